/*
 * Picks the title, subtitle and button text for a setup-completed screen from the given type and
 * sends an analytics event for some types while doing so; the getters then just return those
 * strings.
 */
package com.telnono.motoristphoenix.ui.sso.util;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.util.googleanalitics.GAEvent;
import util.StringUtils;

public final class SsoSetupCompletedParameter {

    private String title;
    private String subtitle;
    private String button;

    public SsoSetupCompletedParameter(final Type type, final boolean isFacebook) {
        switch (type) {
            // PAYPAL_ATTACHED and ANDROID_PAY_ATTACHED set nothing, so all three getters return
            // null for them.
            case PAYPAL_ATTACHED:
                break;
            case ANDROID_PAY_ATTACHED:
                break;
            case PAYMENTS_CONNECTED:
                // The analytics event is sent during construction, once for each object created.
                GAEvent.ShowConnectMPPConfirmationScreen.send();
                title = T.ssoServiceConnected.mobilePaymentsConnectedTitle;
                // Needs a current SSO account with a profile, since its email fills the
                // placeholder in the subtitle text.
                subtitle = StringUtils.format(T.ssoServiceConnected.mobilePaymentsConnectedSubtitle, SsoBusiness.getInstance().getAccount().getProfile().getEmail());
                button = T.ssoServiceConnected.mobilePaymentsConnectedButton;
                break;
            case DRIVE_CONNECTED:
                // isFacebook is read only in this case, where it chooses the "Social" or "Mail"
                // label for the analytics event.
                if (isFacebook) {
                    GAEvent.ShowConfirmationScreenDrive.send("Social");
                } else {
                    GAEvent.ShowConfirmationScreenDrive.send("Mail");
                }
                title = T.ssoServiceConnected.driveConnectedTitle;
                subtitle = T.ssoServiceConnected.driveConnectedSubtitle;
                button = T.ssoServiceConnected.driveConnectedButton;
                break;
            case LOYALTY_CONNECTED:
                title = T.ssoServiceConnected.loyaltyConnectedTitle;
                subtitle = T.ssoServiceConnected.loyaltyConnectedSubtitle;
                button = T.ssoServiceConnected.loyaltyConnectedButton;
                break;
            case PIN_CHANGED:
                // Uses the setup-completed strings instead of the service-connected strings that
                // the other cases use.
                title = T.ssoSetupCompleted.pinChangedTitle;
                subtitle = T.ssoSetupCompleted.pinChangedSubtitle;
                button = T.ssoSetupCompleted.completeButton;
                break;
        }
    }

    public final String getButton() {
        return button;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Returns false for every type.
     */
    public final boolean isAutoDismiss() {
        return false;
    }

    public enum Type {
        PAYPAL_ATTACHED,
        ANDROID_PAY_ATTACHED,
        PAYMENTS_CONNECTED,
        LOYALTY_CONNECTED,
        DRIVE_CONNECTED,
        PIN_CHANGED
    }

}
