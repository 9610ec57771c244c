/*
 * SSO variant of the FRN loyalty screen. Logged-in content here also needs SSO to be enabled, the
 * payments service to be activated in SSO, and an SSO account reported by
 * MppWalletManager.checkSsoAccount (tracked as hasPin). refreshContent, onProfileRetrieved and
 * onUsaEnablementSuccess all lead into checkForLogin. When the user is logged in, checkForLogin
 * asks for the SSO account and then redraws through doRefreshContent. Otherwise it redraws only
 * when the fragment class would change. hasPin starts false and only that callback changes it, so
 * the logged-out SSO content is chosen until the account check answers.
 */
package com.telnono.motoristphoenix.model.frnv2;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.core.util.Pair;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoUsaEnablement;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.fragment.LoggedInLoyaltyFragment;
import com.telnono.motoristphoenix.ui.sso.presenter.ServiceAccessPresenter;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.SsoPaymentsService;
import com.telnono.motoristphoenix.ui.sso.view.SsoAccountView;
import com.telnono.motoristphoenix.ui.sso.view.SsoLoggedOutFragment;
import com.cynovia.common.T;
import util.StringUtils;

/**
 * Context activity to define the FRN entry point with the V2 features
 */
public class FrnV2SsoLoyaltyActivity extends FrnV2LoyaltyActivity implements ServiceAccessPresenter.ServiceAccessListener {

    /**
     * Start the activity
     * @param activity using the context
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FrnV2SsoLoyaltyActivity.class));
    }

    /**
     * Resolved once when the activity instance is built; isUserLoggedIn reads it on every check.
     */
    private SsoPaymentsService paymentsService = (SsoPaymentsService) SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments);

    /**
     * Set in the checkSsoAccount callback: true when an account object comes back, false for null.
     * A failure leaves it unchanged.
     */
    private boolean hasPin = false;

    @Override
    protected void refreshContent() {
        Fragment currentFragment = getCurrentFragment();
        Pair<String, ? extends Fragment> fragmentPair = getContent();
        // For sso only
        if (ssoContentChanged(currentFragment, fragmentPair.second)) {
            checkForLogin();
        }
    }

    @Override
    protected Pair<String, ? extends Fragment> getLoggedInContent() {
        Pair<String, ? extends Fragment> fragmentPair;
        // The branches run in this order. SSO off gives the logged-out content. SSO on with an
        // account gives the greeting when logged in with a profile, or else a placeholder. No
        // account gives the logged-out content.
        if(!SsoBusiness.isSsoEnabled()) {
            fragmentPair = getLoggedOutContent();
        } else if (hasPin) {
            if (isUserLoggedIn() && MotoristConfig.currentUser != null) {
                final String title = StringUtils.format(T.frnSignedIn.frnTitle, MotoristConfig.currentUser.getFirstName());
                fragmentPair = new Pair<>(title, new LoggedInLoyaltyFragment());
            } else {
                fragmentPair = new Pair<>(T.frn.frnTitle, new Fragment());
            }
        } else {
            fragmentPair = getLoggedOutContent();
        }
        return fragmentPair;
    }

    @Override
    protected Pair<String, ? extends Fragment> getLoggedOutContent() {

        // Both branches pass a null title and ServiceType.Loyalty; only the fragment type depends
        // on SsoUsaEnablement.
        if(SsoUsaEnablement.getInstance().isEnabled()) {
            return new Pair<>(null, SsoLoggedOutFragment.newInstance(SsoBusiness.ServiceType.Loyalty));
        } else {
            return new Pair<>(null, SsoAccountView.newInstance(SsoBusiness.ServiceType.Loyalty));
        }
    }

    @Override
    protected boolean isUserLoggedIn() {
        // All three conditions must hold; the wallet login that the parent checks is not enough
        // here.
        return paymentsService.isActivatedInSso() && SsoBusiness.isSsoEnabled() && MppWalletManager.getInstance().isLoggedIn();
    }

    @Override
    protected void onProfileRetrieved() {
        // Instead of the parent's hide-and-refresh, this routes through the SSO account check
        // before anything is drawn.
        checkForLogin();
    }

    @Override
    public void onUsaEnablementSuccess() {
        checkForLogin();
    }

    /**
     * True when nothing is shown yet, or when the new fragment's class is neither the current
     * class nor a subclass of it. A null new fragment counts as unchanged. Example: the current
     * fragment is a plain Fragment placeholder and the new one is LoggedInLoyaltyFragment;
     * Fragment is assignable from it, so the result is false.
     */
    private boolean ssoContentChanged(Fragment currentFragment, Fragment fragment) {
        return currentFragment == null || (fragment != null &&
                !currentFragment.getClass().isAssignableFrom(fragment.getClass()));
    }

    /**
     * Runs the parent refresh, skipping the sso content check
     */
    private void doRefreshContent() {
        // Calls LoyaltyActivity's refreshContent directly; calling refreshContent here would land
        // in this class's override and go back into checkForLogin.
        super.refreshContent();
    }

    /**
     * Check if the user is logged in or not
     */
    private void checkForLogin() {
        // For a logged-in user the redraw waits for the SSO account answer, on success and on
        // failure alike, so hasPin is up to date when the content is chosen.
        if ( isUserLoggedIn() ) {
            showLoading();
            MppWalletManager.getInstance().checkSsoAccount(new SsoBusiness.SsoBusinessListener() {
                @Override
                public void onSuccess(SsoAccount ssoAccount) {
                    hasPin = ssoAccount != null;
                    doRefreshContent();
                    hideLoading();
                }

                @Override
                public void onFailure(String reason) {
                    doRefreshContent();
                    hideLoading();
                }
            });
        } else if ( ssoContentChanged(getCurrentFragment(), getContent().second) ) {
            // When logged out, the redraw happens only if the fragment class would differ, so the
            // same logged-out fragment is not rebuilt.
            doRefreshContent();
        }
    }

}
