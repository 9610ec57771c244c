/*
 * Holds the MPP token and PIN status in one process-wide instance, kept in memory only.
 * clearSession resets both and also clears MobilePaymentSession.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.utils;

import com.telnono.motoristphoenix.model.mpp.MppToken;

/**
 * Class to handle MPP user data such as token.
 */
public class MpUserManager {

    private static final MpUserManager instance = new MpUserManager();

    public enum MppPinStatus {
        SET, UNSET, LOCKED, TO_MIGRATE
    }

    private MppToken token;
    /**
     * Null until setPinStatus is called and again after clearSession.
     */
    private MppPinStatus pinStatus;

    public static MpUserManager getInstance() {
        return instance;
    }

    private MpUserManager() {
    }

    public final MppPinStatus getPinStatus() {
        return pinStatus;
    }

    public final void setPinStatus(final MppPinStatus pinStatus) {
        this.pinStatus = pinStatus;
    }

    public final MppToken getToken() {
        return token;
    }

    public final void setToken(final MppToken token) {
        this.token = token;
    }

    /**
     * Logging out through this method also wipes the shared mobile payment session data.
     */
    public final void clearSession() {
        token = null;
        pinStatus = null;
        MobilePaymentSession.getInstance().clear();
    }
}
