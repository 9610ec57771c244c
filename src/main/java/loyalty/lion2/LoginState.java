package loyalty.lion2;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;

/**
 * Whether the user is signed in with an SSO account or uses the app as a guest.
 */
public final class LoginState {

    private LoginState() {
    }

    /**
     * True while the SSO feature is on and an account is held.
     */
    public static boolean isLoggedIn() {
        return SsoBusiness.isSignedIn();
    }

    /**
     * A guest is anyone not signed in.
     */
    public static boolean isGuest() {
        return !isLoggedIn();
    }
}
