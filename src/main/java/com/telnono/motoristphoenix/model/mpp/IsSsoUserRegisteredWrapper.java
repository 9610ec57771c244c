/*
 * Holds two flags, whether user data is available and whether the user is SSO subscribed; the
 * constructor sets both in that order.
 */
package com.telnono.motoristphoenix.model.mpp;

public class IsSsoUserRegisteredWrapper {
    private boolean isUserDataAvailable;
    private boolean isUserSsoSubscribed;

    public IsSsoUserRegisteredWrapper(boolean isUserDataAvailable, boolean isUserSsoSubscribed) {
        this.isUserDataAvailable = isUserDataAvailable;
        this.isUserSsoSubscribed = isUserSsoSubscribed;
    }

    public boolean isUserDataAvailable() {
        return isUserDataAvailable;
    }

    public boolean isUserSsoSubscribed() {
        return isUserSsoSubscribed;
    }

    /**
     * Setter names drop the is prefix, following bean naming for boolean properties.
     */
    public void setUserDataAvailable(boolean userDataAvailable) {
        isUserDataAvailable = userDataAvailable;
    }

    public void setUserSsoSubscribed(boolean userSsoSubscribed) {
        isUserSsoSubscribed = userSsoSubscribed;
    }
}
