/*
 * Loyalty screen that overrides the page choices of LoyaltyActivity using login, SSO and card
 * state. On create it sends one analytics event that depends on login state, and registers for CRM
 * push when loyalty is active. A blocked card takes priority over every other page. The signed-out
 * page depends on whether the loyalty service is enabled in Dynamo and whether guest migration is
 * needed. Results for request code 291 either show an error alert or reload the current page.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.tutorial.GoPlusScreenFlow;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.BaseSolWebViewActivity;
import com.cynovia.common.T;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;

import app.loyalty4.NotificationSettings;
import app.loyalty4.SolLoyaltyService;
import loyalty.lion2.LoginState;
import sso.access.SsoServiceAccessFragment;
import sso.access.SsoServiceAccessScreen;

public class SolLoyaltyActivity extends LoyaltyActivity {

    public static final int NO_STATUS = 0;

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Sends a login-or-signup event when logged out, an attach-card event when logged in but
        // loyalty is not activated in SSO, and nothing otherwise.
        if (!LoginState.isLoggedIn()) {
            GAEvent.ClickLoginOrSignupLoyaltyNotSignedIn.send();
        } else {
            if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
                GAEvent.ClickAttachCardLoyaltySignedIn.send();
            }
        }

        // Push registration depends only on loyalty being active, not on the login checks above.
        if (SolLoyaltyService.isLoyaltyActive()) {
            CrmPushBusiness.getInstance().register(CrmPushBusiness.RegistrationCallType.LOYALTY);
        }
    }

    @Override
    protected final Pair<String, ? extends Fragment> getCurrentPage() {
        Pair<String, ? extends Fragment> result;
        // When the card is blocked, the locked-card page is shown instead of whatever the base
        // class would pick.
        boolean cardBlocked = SsoBusiness.getInstance().isCardBlocked();
        if (cardBlocked) {
            result = new Pair<>(T.ssoLoyaltyCardBlocked.headerTitle, new LoyaltySolLockedCardFragment());
        } else {
            result = super.getCurrentPage();
        }

        return result;
    }

    @Override
    protected Pair<String, ? extends Fragment> getSignedOutPage() {
        Pair<String, ? extends Fragment> pair;
        SsoBusiness service = SsoBusiness.getInstance();

        // When Loyalty is not enabled in Dynamo, the older signed-out fragment is used with its
        // own title; the SSO pages below get a null title.
        if (service.getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {

            boolean isGuestMigrationNeeded = DradaTixManager.getInstance().isGuestMigrationNeeded();

            if (isGuestMigrationNeeded) {

                // The migration screen gets its service type and migration flag as serializable
                // arguments under string keys.
                Fragment fragment = new SsoServiceAccessScreen();
                Bundle args = new Bundle();
                args.putSerializable("serviceTypeArg", SsoBusiness.ServiceType.Loyalty);
                args.putSerializable("showMigrationUiArg", Boolean.TRUE);
                fragment.setArguments(args);

                pair = new Pair<>(null, fragment);

            } else {

                Fragment fragment = SsoServiceAccessFragment.newInstance(SsoBusiness.ServiceType.Loyalty, false, false, GoPlusScreenFlow.GOPLUS_LOYALTY_CARD);
                pair = new Pair<>(null, fragment);
            }
        } else {
            pair = new Pair<>(T.bottomBar.titleLoyaltySignedOut, new LoyaltySignedOutFragment());
        }
        return pair;
    }

    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An error status shows a generic alert; any other result reloads the page only when
        // isNotNetherlands is true.
        if (requestCode == 291) {
            if (resultCode == BaseSolWebViewActivity.Status.STATUS_ERROR.getErrorCode()) {
                DialogUtils.showUnknownErrorAlert(this);
            } else if (NotificationSettings.isNotNetherlands()) {
                showCurrentPage();
            }
        }
    }

    @Override
    protected final boolean isSignedIn() {
        // Signed in here means loyalty is active, whatever the SSO login state is.
        return SolLoyaltyService.isLoyaltyActive();
    }

    @Override
    protected Pair<String, ? extends Fragment> getSignedInPage() {
        return new Pair<>(T.bottomBar.titleLoyaltySignedIn, new LoyaltySignedInFragment());
    }

}
