package com.telnono.motoristphoenix.model.mpp;

/**
 * Holds the integer result codes of wallet operations; only SUCCESS, zero, means the call went
 * through. Codes are grouped by source, but the groups are not contiguous numeric ranges: the
 * wallet group mixes 1011 to 1026 with 2041, 2046 and 2047, and the Shell group includes 9362 and
 * 9363, so never classify a code by its range. Each value must stay distinct, since a caller can
 * only tell errors apart by the number. Keep the values fixed, as they are compared against codes
 * received from outside the app, and a renumbered constant would silently stop matching. A new
 * code should be checked against every existing value before it is added, because a duplicate
 * would make two different failures look the same to any switch or comparison.
 */
public final class MppWalletError {
    /**
     * Success.
     */
    public final static int SUCCESS = 0;
    /**
     * Exception
     */
    public final static int ERR_EXCEPTION = 10000;

    /**
     * Invalid PIN.
     */
    public final static int ERR_INVALID_PIN = 1013;

    /*
	 * Connection errors
	 */
    /**
     * The network error
     */
    public final static int ERR_NETWORK_ERROR = 11000;
    /**
     * The server does not respond
     */
    public final static int ERR_SERVER_NOT_RESPONSE = 11001;
    /**
     * HTTP connection error
     */
    public final static int ERR_RECV_HTTP_ERROR = 11002;
    /**
     * Data receive error
     */
    public final static int ERR_RECV_RESULT_ERROR = 11003;
    /**
     * Unknown error
     */
    public final static int ERR_UNKNOWN_ERROR = 9999;
    /***************************
     * Mpp Errors
     ***************************/

    /**
     * Already registered.
     */
    public final static int ERR_ALREADY_REGISTERED = 2007;

    /**
     * Customer not registered.
     */
    public final static int ERR_CUSTOMER_NOT_REGISTERED = 2036;

    /**
     * Invalid session.
     */
    public final static int ERR_INVALID_SESSION = 2044;

    /**
     * Invalid provider code.
     */
    public final static int ERR_PROVIDER_NOT_EXIST = 2034;

    /**
     * Wallet does not exist.
     */
    public final static int ERR_WALLET_NOT_EXIST = 2028;

    /**
     * Crypto operation failed
     */
    public final static int ERR_CRYPTO_OPERATION_FAILED = 2038;

    /**
     * Not registered.
     */
    public final static int ERR_NOT_REGISTERED_USER = 2008;

    /**
     * Wrong answer to security question.
     */
    public final static int ERR_WRONG_SECURITY_ANSWER = 2010;

    /**
     * Exceeded answering security question.
     */
    public final static int ERR_EXCEED_SECURITY_ANSWER = 2011;

    /**
     * SIM being used not a valid one.
     */
    public final static int ERR_INVALID_SIM = 2045;

    /**
     * External System Malfunction Error Code
     */
    public final static int ERR_MALFUNCTION_EXTERNAL_SYSTEM = 9003;


    /***********************************
     * Wallet Errors.
     ***********************************/

    /**
     * Invalid email
     */
    public final static int ERR_INVALID_EMAIL = 1011;

    /**
     * Invalid password
     */
    public final static int ERR_INVALID_PASSWORD = 1012;

    /**
     * PIN locked
     */
    public final static int ERR_PIN_LOCKED = 1014;

    /**
     * Not activated wallet
     */
    public final static int ERR_LOGIN_NOT_ACTIVATED_WALLET = 1015;

    /**
     * Not supported authentication method
     */
    public final static int ERR_LOGIN_NOT_SUPPORTED_AUTHENTICATION = 1016;

    /**
     * Need user login
     */
    public final static int ERR_LOGIN_NEED_TO_USERLOGIN = 1017;

    /**
     * Fingerprint authentication failure
     */
    public final static int ERR_FINGERPRINT_AUTH_FAILURE = 1018;

    /**
     * Fingerprint not used
     */
    public final static int ERR_FINGERPRINT_NOT_USED = 1019;

    /**
     * Fingerprint authentication canceled
     */
    public final static int ERR_FINGERPRINT_AUTH_CANCELED = 1020;

    /**
     * User locked
     */
    public final static int ERR_USER_LOCKED = 1023;

    /**
     * Device locked
     */
    public final static int ERR_DEVICE_LOCKED = 1024;

    /**
     * User suspended
     */
    public final static int ERR_USER_SUSPENDED = 1025;

    /**
     * User terminated
     */
    public final static int ERR_USER_TERMINATED = 1026;

    /**
     * Provider (merchant) suspended
     */
    public final static int ERR_PROVIDER_SUSPENDED = 2046;

    /**
     * Provider (merchant) terminated
     */
    public final static int ERR_PROVIDER_TERMINATED = 2047;

    /**
     * Not eligible device
     */
    public final static int ERR_NOT_ELIGIBLE_DEVICE = 2041;

    /*******************************
     * Promotion Errors.
     *******************************/

    /**
     * Invalid coupon
     */
    public final static int ERR_INVALID_COUPON = 7001;

    /**
     * Coupon already saved
     */
    public final static int ERR_COUPON_ALREADY_SAVED = 7002;

    /**
     * Coupon already redeemed
     */
    public final static int ERR_COUPON_ALREADY_REDEEMED = 7003;

    /**
     * Coupon deleted
     */
    public final static int ERR_COUPON_DELETED = 7004;

    /**
     * Coupon expired
     */
    public final static int ERR_COUPON_EXPIRED = 7005;


    /*******************************
     * Prepaid gift card Errors.
     *******************************/

    /**
     * Invalid gift card.
     */
    public final static int ERR_INVALID_GIFT_CARD = 8002;

    /**
     * Invalid gift card status.
     */
    public final static int ERR_INVALID_GIFT_CARD_STATUS = 8003;

    /**
     * Gift Card already added
     */
    public final static int ERR_GIFT_CARD_ALREADY_ADDED = 8004;

    /**
     * No such prepaid catalog exists
     */
    public final static int ERR_NO_SUCH_PREPAID_CATALOG_EXIST = 8001;

    /**************************************
     * Shell Error Codes
     ***************************************/

    /**
     * Shell paypal wallet issue
     */
    public final static int ERR_SHELL_PAYPAL_WALLET_ISSUE = 50001;

    /**
     * Shell technical problem
     */
    public final static int ERR_SHELL_TECHNICAL_PROBLEM = 50002;
    /**
     * Shell invalid code
     */
    public final static int ERR_SHELL_INVALID_CODE = 50003;

    /**
     * Shell fueling dispensed
     */
    public final static int ERR_SHELL_FUELING_DISPENSED = 50004;

    /**
     * Shell SIP timeout
     */
    public final static int ERR_SHELL_SIP_TIMEOUT = 50005;

    /**
     * Shell transaction running
     */
    public final static int ERR_TRANS_RUNNING = 50006;

    /**
     * Shell PIN verification required
     */
    public final static int ERR_SHELL_PIN_VERIFICATION_REQUIRED = 50007;

    /**
     * No default payment method available
     */
    public final static int ERR_NO_DEFAULT_PAYMENT_METHOD_AVAILABLE = 50062;

    /**
     * Shell location not found
     */
    public final static int ERR_SHELL_LOCATION_NOT_FOUND = 50033;

    /**
     * Shell invalid fleet id
     */
    public final static int ERR_INVALID_FLEET_ID = 9362;

    /**
     * Shell Max Number Of Fleet Id Attempts
     */
    public final static int ERR_MAX_NUMBER_OF_FLEET_ID_ATTEMPTS = 9363;

    /**************************************
     * Paypal account errors
     **************************************/
    /**
     * Access denied by paypal.
     */
    public final static int ERR_PAYPAL_ACCESS_DENIED = 6001;

    /**
     * Paypal connection timeout
     */
    public final static int ERR_PAYPAL_CONNECTION_TIMEOUT = 6002;

    /**************************************
     * Login exception
     **************************************/
    /**
     * User cancelled.
     */
    public final static int ERR_USER_CANCELLED = 10010;

    /**
     * Unspecified paypal login error
     */
    public final static int ERR_PAYPAL_LOGIN_ERROR_UNSPECIFIED = 10011;

    /**
     * Paypal login cancelled.
     */
    public final static int ERR_PAYPAL_LOGIN_CANCELLED = 10012;

    /**************************************
     * InApp service errors
     **************************************/
    /**
     * Invalid InApp id.
     */
    public final static int ERR_INAPP_INVALID_ID = 20010;

    /**************************************
     * Signature error
     **************************************/
    /**
     * Invalid HMAC.
     */
    public final static int ERR_INVALID_HMAC = 10020;

}
