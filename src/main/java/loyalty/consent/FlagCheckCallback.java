/*
 * Tracks the request that stores the user's personalised offers choice. While the request runs,
 * the Continue button is disabled and shows its loading animation, and it is re-enabled when the
 * request finishes. On success, an accepted choice calls completeFlow and a declined one looks up
 * the one-time alert for the current market through ConsentResultCallback. On failure, the panel
 * that was hidden on the tap slides back and an error alert is shown.
 */
package loyalty.consent;

import app.animation.FadeSlideAnimation;
import app.ui.util.NetworkMonitor;
import callback.SimpleCallback;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.util.DialogUtils;
import config.AppConfig;
import error.ServiceError;

/**
 * Callback for setting the personalised offers consent flag.
 */
final class FlagCheckCallback extends SimpleCallback<RobbinsFlag> {
    final LegalConsentView owner;
    /**
     * This is the choice that was sent, captured at tap time, so toggling the check icon
     * afterwards does not change how the result is handled.
     */
    final boolean selected;

    FlagCheckCallback(LegalConsentView owner, boolean flag) {
        super(0);
        this.owner = owner;
        selected = flag;
    }

    @Override
    public final void onStart() {
        LegalConsentView owner = this.owner;
        owner.continueButton.setEnabled(false);
        owner.continueButton.startLoadingAnimation();
    }

    @Override
    public final void onResult(RobbinsFlag result) {
        boolean selected = this.selected;
        LegalConsentView owner = this.owner;
        if (selected) {
            owner.completeFlow();
        } else {
            ((PersonalisedOffersConsent) owner).getClass();
            OneTimeMessageBusiness.MessageId id = OneTimeMessageBusiness.MessageId.PersonalisedOffersSettingAlert;
            String isoCode = AppConfig.currentMarket.getIsoCode();
            OneTimeMessageBusiness.fetchMessageWithDefault(id, new ConsentResultCallback(this), isoCode);
        }
    }

    @Override
    public final void onFinish() {
        LegalConsentView owner = this.owner;
        owner.continueButton.stopLoadingAnimation();
        owner.continueButton.setEnabled(true);
    }

    @Override
    public final void onFailure(ServiceError error) {
        LegalConsentView owner = this.owner;
        // The panel was hidden on the tap: it fades in again with the choice kept, so Continue can
        // send it once more, and the alert tells why.
        owner.panelLayout.clearAnimation();
        owner.panelLayout.startAnimation(new FadeSlideAnimation(owner.containerView, owner.panelLayout, 300L, Boolean.TRUE, new LegalPanelAnimationListener(owner)));
        // The connection state picks the alert: no-internet when offline, the generic
        // unknown-error alert otherwise.
        if (NetworkMonitor.isConnected()) {
            DialogUtils.showUnknownErrorAlert(owner.activity);
        } else {
            DialogUtils.showNoInternetAlert(owner.activity);
        }
    }
}
