/*
 * Handles the outcome of the sign-in request that LoginPresenter.signIn starts, driving the
 * presenter's view through the presenter's static package-level accessors. onStart puts the
 * sign-in button into its loading state, onRefresh routes the user after success, and onFailure
 * reports the error. Both outcomes end by stopping the animation and clearing isLoading, so the
 * guarded links work again. Every access casts the presenter's view to PresenterLoginView.
 */
package login;

import android.app.Activity;

import app.loyalty4.SolLoyaltyService;

import loyalty.consent.LegalConsentView;
import loyalty.consent.PersonalisedOffersConsent;

import callback.RefreshCallback;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;
import com.telnono.motoristphoenix.ui.sso.view.SsoAccountSetupCompletedActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;

import loyalty.lion2.LoginState;

import error.ServiceError;

final class LoginCallback extends RefreshCallback<Void> {

    /**
     * The presenter whose private fields this callback reads and writes through LoginPresenter's
     * static helpers.
     */
    final LoginPresenter presenter;

    LoginCallback (final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStart () {
        final BaseLoginView loginView = ((PresenterLoginView) LoginPresenter.getView (presenter));
        loginView.signInButton.startLoadingAnimation();
        loginView.isLoading = true;
    }

    @Override
    public final void onRefresh(final Void param) {
        // When the loyalty SSO service reports isEnabledInDynamo, success either opens the
        // setup-completed screen for a logged-in user, or sets RESULT_OK and finishes the login
        // activity.
        final boolean postLogin = SsoBusiness.getInstance ().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo();

        if (postLogin) {
            if (LoginState.isLoggedIn()) {
                SsoAccountSetupCompletedActivity.start(
                        LoginPresenter.getActivity (presenter),
                        SsoSetupCompletedParameter.Type.LOYALTY_CONNECTED);
            } else {
                LoginPresenter.getActivity (presenter).setResult (Activity.RESULT_OK);
                ((PresenterLoginView)LoginPresenter.getView (presenter)).activity.finish ();
            }
        } else {
            // Otherwise a fresh consent object becomes the presenter's pendingResult, which
            // hasSession later consults. For an MPP sign-in, mobile payments are enabled on it
            // before LegalConsentView loads the consent flag.
            LoginPresenter.setPendingResult(presenter,
                    new PersonalisedOffersConsent(LoginPresenter.getActivity (presenter)));
            if (LoginPresenter.isMppSignIn(presenter)) {
                final PersonalisedOffersConsent consent = LoginPresenter.getPendingResult (presenter);
                consent.enableMobilePayments();
                LoginPresenter.setPendingResult (presenter, consent);
            }
            LegalConsentView.loadConsentFlag (LoginPresenter.getPendingResult(presenter));
        }

        // Runs after either branch, once any screen has been started or finished.
        final BaseLoginView loginView =
                (PresenterLoginView)LoginPresenter.getView (presenter);
        loginView.signInButton.stopLoadingAnimation ();
        loginView.isLoading = false;
    }

    @Override
    public final void onFailure (final ServiceError e) {
        // Errors of this response type carry a status code that goes to showError, with 0 sent
        // when the status is null, and both credential fields are then marked invalid. Any other
        // failure shows the generic unknown-error dialog without marking fields.
        if (e.getErrorResponse() instanceof SmartOnlineErrorResponse) {
            SmartOnlineErrorResponse smartOnlineErrorResponse = (SmartOnlineErrorResponse)e.getErrorResponse();
            if (smartOnlineErrorResponse.getResponseStatus() != null) {
                presenter.showError(smartOnlineErrorResponse.getResponseStatus());
            } else {
                presenter.showError(0);
            }
            ((PresenterLoginView)LoginPresenter.getView (presenter)).usernameInput.setFieldValid(false);
            ((PresenterLoginView)LoginPresenter.getView (presenter)).passwordInput.setFieldValid(false);
        } else {
            final GenericDialogParam errorDialogParamsBuilder = DialogUtils.createUnknownErrorParam();
            DialogUtils.showDefaultDialog(((PresenterLoginView)LoginPresenter.getView (presenter)).activity, errorDialogParamsBuilder, null);
        }
        ((PresenterLoginView)LoginPresenter.getView (presenter)).passwordInput.setText("");
        // After the password has been cleared, every failure ends the loading state, refreshes the
        // loyalty account with a null argument and sends the error analytics event.
        final BaseLoginView loginView =
                ((PresenterLoginView)LoginPresenter.getView (presenter));
        loginView.signInButton.stopLoadingAnimation ();
        loginView.isLoading = false;
        SolLoyaltyService.refreshLoyaltyAccount(null);
        GAEvent.ConnectServicesErrorsAddServiceErrorError.send("SOL");
    }

}
