/*
 * Personalised offers version of the consent panel. applyFlagState picks one of three outcomes: it
 * shows the panel for an unset flag, finishes setup for a declined one, and calls completeFlow for
 * an accepted one. Both completeFlow and finishSetup close the activity with RESULT_OK unless the
 * SSO completion screen is opened instead, and finishSetup may first start the password setup
 * screen.
 */
package loyalty.consent;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import app.animation.FadeSlideAnimation;
import app.loyalty4.NotificationSettings;
import app.loyalty4.SolLoyaltyService;
import callback.DataCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.loyalty.authentication.SetupPasswordActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;
import com.telnono.motoristphoenix.ui.sso.view.SsoAccountSetupCompletedActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.LegalTermsHelper;
import loyalty.lion2.LoginState;
import config.AppConfig;

import java.util.Objects;

/**
 * Personalised offers consent panel.
 */
public final class PersonalisedOffersConsent extends LegalConsentView {

    /**
     * Set only by enableMobilePayments and passed to the password setup screen as the
     * mobile_payments_key extra.
     */
    private boolean mobilePayments = false;

    public PersonalisedOffersConsent(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final void applyFlagState(RobbinsFlagState flagState) {
        SolUser solUser = MotoristConfig.solUser;
        // Without a loyalty user, nothing happens and the panel keeps its current state.
        if (solUser == null) {
            return;
        }

        solUser.isPmAcceptRequired();
        MotoristConfig.solUser.isFirstLogin();
        // Users for whom isPmAcceptRequired or isFirstLogin holds always see the panel, whatever
        // flag is stored. For example, a stored ACCEPTED is treated as NOT_SET.
        if (MotoristConfig.solUser.isPmAcceptRequired() || MotoristConfig.solUser.isFirstLogin()) {
            flagState = RobbinsFlagState.NOT_SET;
        }

        Objects.toString(flagState);
        if (RobbinsFlagState.NOT_SET.equals(flagState)) {

            titleView.setText("");
            titleView.setVisibility(View.GONE);
            termsView.setText(Html.fromHtml(T.solLogIn.checkPersonalisedOffers));

            // Opt-in markets start with the box unchecked; all other markets start with it
            // checked.
            checkIcon.setSelected(!AppConfig.getConfig().isOptInMarket());
            LegalTermsHelper.linkifyTerms(activity, termsView, null);
            continueButton.setText(T.legalAgreement.continueButton);

            FadeSlideAnimation fadeInAnimation = new FadeSlideAnimation(
                    this.containerView,
                    this.panelLayout,
                    300L,
                    Boolean.TRUE,
                    new LegalPanelAnimationListener(this)
            );

            this.panelLayout.clearAnimation();
            this.panelLayout.startAnimation(fadeInAnimation);

        } else if (RobbinsFlagState.NOT_ACCEPTED.equals(flagState)) {
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }
            finishSetup();

        } else if (RobbinsFlagState.ACCEPTED.equals(flagState)) {
            // Any other state, including null, matches none of the branches and leaves the panel
            // as it is.
            completeFlow();
        }

    }

    @Override
    protected final void completeFlow() {
        // When opt-in is enabled and isNotNetherlands() holds, accepting personalised offers also
        // turns the general offers flag on locally.
        if (AppConfig.isOptInEnabled() && NotificationSettings.isNotNetherlands()) {
            NotificationSettings.getInstance().updateFlag(RobbinsFlagEnum.GENERAL_OFFERS, true);
        }
        if (activity != null) {
            // Logged-in SSO users are sent to the completion screen, and on this branch the
            // activity is neither given a result nor finished.
            if (ssoEnabled && LoginState.isLoggedIn()) {
                SsoAccountSetupCompletedActivity.start(activity, SsoSetupCompletedParameter.Type.LOYALTY_CONNECTED);
            } else {
                activity.setResult(Activity.RESULT_OK);
                finishSetup();
            }
        }
    }

    public final void finishSetup() {
        // The password screen starts only when a password change is needed and loyalty SSO is off.
        // The activity still finishes right after, with RESULT_OK.
        if (MotoristConfig.solUser.isPasswordChangeNeeded() && !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
            BaseActivity activity = this.activity;
            boolean mobilePayments = this.mobilePayments;
            int defaultValue = SetupPasswordActivity.DEFAULT_VALUE;
            Intent intent = new Intent(activity, SetupPasswordActivity.class);
            intent.putExtra("mobile_payments_key", mobilePayments);
            activity.startActivity(intent);
        }

        // Callers that already set RESULT_OK only repeat the same value here.
        if (this.activity != null) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    /**
     * Hides the panel once the loyalty account refresh finishes.
     *
     * @return whether the panel is currently visible.
     */
    public final boolean dismissPanel() {
        // hidePanel runs from onFinish, not onData, once the refresh ends. The visibility returned
        // below is read right after the refresh call, before any hide animation could have ended.
        SolLoyaltyService.refreshLoyaltyAccount(new DataCallback<Void>() {
            @Override
            public final void onData(Void data) {
            }

            @Override
            public final void onFinish() {
                PersonalisedOffersConsent.this.hidePanel();
            }
        });
        return this.panelLayout.getVisibility() == View.VISIBLE;
    }

    public final void enableMobilePayments() {
        mobilePayments = true;
    }
}
