package com.chase.payments.sdk.domain;

/**
 * Defines the types of application authentication supported in the app.
 *
 */
public enum AppAuthenticationType {

    /** Indicates that the app requires username and password to login. */
    USERNAME_PWD(1),

    /** Indicates that the app requires username, password and a secondary authentication step to login. */
    USERNAME_PWD_STEP_UP(2),

    /** Indicates that the app performs authentication on device using biometrics. */
    DEVICE_BIOMETRICS(3),

    /** Indicates that the app performs tokenized transparent authentication. */
    TOKENIZED_TRANSPARENT(4),

    /** Indicates that the app performs a proprietary type of authentication on device. */
    OTHER(5),

    /** Indicates that the app does not require identity verification. */
    NONE(6);

    /** An integer identifying the type of authentication. */
    private final int authType;

    /** Private constructor. */
    private AppAuthenticationType(int authType) {
        // The numeric code is fixed per constant and independent of ordinal(), so reordering the
        // constants does not change the value getAuthType returns.
        this.authType = authType;
    }

    /**
     * Returns an integer representing the type of user authentication in the application.
     *
     * @return an integer representing the type of user authentication in the application
     */
    public final int getAuthType() {
        // Returns 1 through 6 in declaration order; callers that persist or send this value rely
        // on those numbers staying stable.
        return authType;
    }
}
