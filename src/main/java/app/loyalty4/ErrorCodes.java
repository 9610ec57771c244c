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
}
