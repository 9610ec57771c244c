package com.cynovia.common.util;

import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

/**
 * Whether the payments session can still be used for a payment.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    /** A payments user is signed in and the session holds its token. */
    public static boolean isSessionValid() {
        MobilePaymentSession session = MobilePaymentSession.getInstance();
        return session.isLoggedIn() && session.getSessionToken() != null;
    }
}
