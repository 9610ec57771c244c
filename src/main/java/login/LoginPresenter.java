/*
 * Sends sign-in requests and shows login errors for one login view. signIn logs analytics, puts
 * the view into its loading state, hides the keyboard and passes the credentials to
 * SolLoyaltyService.activateLoyalty with a LoginCallback bound to this presenter. The fields are
 * private, so that callback reads and writes them through the static package-level helpers at the
 * bottom. pendingResult is filled by the callback on some successful logins and read back by
 * hasSession. showError turns an error code into a localized dialog.
 */
package login;

import loyalty.consent.PersonalisedOffersConsent;

import app.loyalty4.ErrorCodes;
import app.loyalty4.SolLoyaltyService;

import sso.SsoActivityListener;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;

import app.loyalty3.CustomerInfoParam;
import solsalin.InAppMessageText;

import app.ui.util.NetworkMonitor;

import loginview.LoginView;

public final class LoginPresenter implements SsoActivityListener{
    /**
     * Cast to PresenterLoginView wherever widgets or the activity are needed, so it must be an
     * instance of that class.
     */
    private LoginView view;
    private BaseActivity activity;
    /**
     * Set only by enableMppSignIn. It changes which analytics event signIn sends and makes the
     * callback enable mobile payments on the consent.
     */
    private boolean mppSignIn;
    private PersonalisedOffersConsent pendingResult;

    public LoginPresenter(BaseActivity activity, LoginView loginView) {
        this.activity = activity;
        view = loginView;
        mppSignIn = false;
    }

    public final void signIn(CustomerInfoParam loginParam) {
        // loginLoyaltySignIn is always SOLLoginLoyaltyClickSignin, so with mppSignIn the switch
        // takes its first case and sends only the MPP event; without it the plain event is sent.
        final GAEvent loginLoyaltySignIn = GAEvent.SOLLoginLoyaltyClickSignin;
        if (mppSignIn) {
            switch (loginLoyaltySignIn) {
                case SOLLoginLoyaltyClickSignin:
                    GAEvent.SOLLoginLoyaltyClickSigninMPP.send();
                    break;
                default:
                    loginLoyaltySignIn.send();
                    break;
            }
        } else {
            loginLoyaltySignIn.send();
        }
        // Sends an extra event when a sign-in starts while MotoristConfig.signedIn is set.
        if (MotoristConfig.signedIn) {
            GAEvent.ForcedLogoutLogin.send();
        }
        final BaseLoginView loginView = (PresenterLoginView) view;

        // Loading starts here, before the request is sent, and LoginCallback.onStart sets the same
        // state when the request begins.
        loginView.signInButton.startLoadingAnimation();
        loginView.isLoading = true;

        ((PresenterLoginView) view).activity.hideKeyboard(
                ((PresenterLoginView) view).activity.getCurrentFocus());
        // Wraps the username and password in an InAppMessageText; the result arrives in the
        // LoginCallback created here.
        SolLoyaltyService.activateLoyalty(new InAppMessageText(loginParam.getUsername(), loginParam.getPassword()), new LoginCallback(this));
    }

    public final boolean hasSession() {
        // False until a login has set the consent object; then the consent panel is dismissed and
        // the answer is whether it was showing.
        return pendingResult != null && pendingResult.dismissPanel();
    }

    public final void showError(int errorCode) {

        final GenericDialogParam errorDialogParamsBuilder = new GenericDialogParam();

        // The title is always the unknown-error title, and only the body text depends on the code.
        errorDialogParamsBuilder.setDialogTitle( T.generalAlerts.titleAlertUnknownError);

        // Each known code is compared with equals on its ErrorCodes constant. The two user-id
        // codes share one text, and NO_USER and USER_NOT_FOUND share another.
        if (ErrorCodes.INVALID_CARD_ID.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorInvalidCardId);
        } else if (ErrorCodes.NO_USER.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorNoUser);
        } else if (ErrorCodes.IMPOSSIBLE_CARD_NUMBER.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorImpossibleCardNumber);
        } else if (ErrorCodes.CARD_BELONGS_TO_OTHER_USER.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorCardBelong);
        } else if (ErrorCodes.NO_USER_WITH_PASSWORD.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorNoUserWithPassword);
        } else if (ErrorCodes.INVALID_PASSWORD.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorInvalidPassword);
        } else if (ErrorCodes.SHORT_CARD_ID.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorShortCardId);
        } else if (ErrorCodes.INVALID_CARD_LENGTH.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorCardLength);
        } else if (ErrorCodes.INVALID_USER_ID.equals(errorCode) || ErrorCodes.INVALID_EMAIL_USER_ID.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorInvalidUserId);
        } else if (ErrorCodes.USER_NOT_FOUND.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorNoUser);
        } else if (ErrorCodes.CARD_ALREADY_MIGRATED_SSO.equals(errorCode)) {
            errorDialogParamsBuilder.setDialogText( T.solLogIn.errorCardAlreadyMigratedSso);
        } else {
            // Any unmatched code shows the no-internet text when NetworkMonitor reports no
            // connection, and the generic unknown text otherwise.
            if (!NetworkMonitor.isConnected()) {
                errorDialogParamsBuilder.setDialogText( T.solLogIn.errorInternet);
            } else {
                errorDialogParamsBuilder.setDialogText( T.solLogIn.errorUnknown);
            }
        }
        errorDialogParamsBuilder.setDialogPositiveButtonText(T.solLogIn.buttonOk);
        DialogUtils.showDefaultDialog(((PresenterLoginView) view).activity, errorDialogParamsBuilder, null);

    }

    /**
     * These static helpers give LoginCallback, in the same package, access to the private fields
     * without public getters.
     */
    static PersonalisedOffersConsent getPendingResult(final LoginPresenter p) {
        return p.pendingResult;
    }

    static BaseActivity getActivity(final LoginPresenter p) {
        return p.activity;
    }

    static boolean isMppSignIn(final LoginPresenter p) {
        return p.mppSignIn;
    }

    static LoginView getView(final LoginPresenter p) {
        return p.view;
    }

    static void setPendingResult(final LoginPresenter p, final PersonalisedOffersConsent consent) {
        p.pendingResult = consent;
    }

    /**
     * Called through PresenterLoginView.enableMppSignIn; this class has no method that clears the
     * flag again.
     */
    public final void enableMppSignIn() {
        mppSignIn = true;
    }

}
