package app.loyalty4;

/**
 * Error code constants for the loyalty services
 */
public final class ErrorCodes {

    /**
     * Values are boxed Integers; compare them with equals, since == on boxed values outside
     * -128..127, such as -2501 or -1400, need not match.
     */
    public static final Integer CODE_0 = 0;
    public static final Integer CODE_MINUS_10 = -10;
    public static final Integer CODE_MINUS_11 = -11;
    public static final Integer CODE_MINUS_2501 = -2501;

    public static final Integer CODE_MINUS_4 = -4;
    public static final Integer CODE_MINUS_5 = -5;

    public static final Integer CODE_MINUS_7 = -7;
    public static final Integer CODE_MINUS_8 = -8;

    public static final Integer CODE_MINUS_1400 = -1400;

    public static final Integer CODE_MINUS_1301 = -1301;
    public static final Integer CODE_MINUS_1302 = -1302;
    public static final Integer CODE_MINUS_1305 = -1305;

    public static final Integer CODE_MINUS_30 = -30;
    public static final Integer CODE_MINUS_301 = -301;

    public static final Integer CODE_MINUS_402 = -402;
    public static final Integer CODE_MINUS_403 = -403;

    public static final Integer CODE_MINUS_601 = -601;
    public static final Integer CODE_MINUS_603 = -603;
    public static final Integer CODE_MINUS_604 = -604;

    public static final Integer CODE_MINUS_701 = -701;
    public static final Integer CODE_MINUS_702 = -702;

    /*
     * Named codes. Each has its own value, apart from the numbered codes above that the screens
     * compare (e.g. -402 and -8 for a wrong card number in forgot password), so no two branches
     * of a check can match the same status.
     */

    // Sign-in answers of the loyalty service
    public static final Integer INVALID_CARD_ID = -901;
    public static final Integer NO_USER = -902;
    public static final Integer IMPOSSIBLE_CARD_NUMBER = -903;
    public static final Integer CARD_BELONGS_TO_OTHER_USER = -904;
    public static final Integer NO_USER_WITH_PASSWORD = -905;
    public static final Integer INVALID_PASSWORD = -906;
    public static final Integer USER_NOT_FOUND = -907;
    public static final Integer CARD_ALREADY_MIGRATED_SSO = -908;
    public static final Integer INVALID_USER_ID = -909;

    // Sign-in input checks made on the device before any request
    public static final Integer SHORT_CARD_ID = -951;
    public static final Integer INVALID_CARD_LENGTH = -952;
    public static final Integer INVALID_EMAIL_USER_ID = -953;

    // Session answers: the member must sign in again
    public static final Integer SESSION_EXPIRED = -921;
    public static final Integer SESSION_INVALID = -922;

    // Change e-mail / change password answers
    public static final Integer OLD_EMAIL_INCORRECT = -611;
    public static final Integer OLD_PASSWORD_INCORRECT = -612;

    // Gift catalogue redemption answers
    public static final Integer GIFT_NOT_ALLOWED_FOR_MOBILE_PARTNER = -1311;
    public static final Integer NO_VALID_PRODUCT_WITH_CODE = -1312;
    public static final Integer NOT_ENOUGH_POINTS = -1313;
}
