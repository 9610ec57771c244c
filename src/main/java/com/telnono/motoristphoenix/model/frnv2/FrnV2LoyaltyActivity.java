/*
 * Shows the FRN loyalty screen and makes sure a wallet-logged-in user has a profile in
 * MotoristConfig.currentUser before the content is drawn. create picks one of three paths:
 * loginInMozido when MobilePaymentSession has no user, retrieveUserProfile when it has one, or
 * straight to onProfileRetrieved when nothing needs fetching. loginInMozido hands off to
 * retrieveUserProfile on success, and retrieveUserProfile stores the profile and then calls
 * onProfileRetrieved. The error callbacks hide the loader and refresh, so a failure still ends
 * with content drawn. getLoggedInContent reads currentUser, so what it picks depends on that fetch
 * having finished.
 */
package com.telnono.motoristphoenix.model.frnv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.util.Pair;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.fragment.LoggedInLoyaltyFragment;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.fragment.LoggedOutLoyaltyFragment;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.ProfileRetriever;
import com.cynovia.common.T;
import util.StringUtils;
import error.ServiceError;

/**
 * Context activity to define the FRN entry point with the V2 features
 */
public class FrnV2LoyaltyActivity extends LoyaltyActivity {

    /**
     * Start the activity
     * @param activity using the context
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FrnV2LoyaltyActivity.class));
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        // A fetch runs only when the wallet reports a login and no profile is cached yet; in every
        // other case the content is drawn at once from the current state.
        if(isUserLoggedIn() && MotoristConfig.currentUser == null) {
            if(MobilePaymentSession.getInstance().getUser() == null) {
                loginInMozido();
            } else{
                retrieveUserProfile();
            }
        } else {
            onProfileRetrieved();
        }
    }

    @Override
    protected Pair<String, ? extends Fragment> getLoggedInContent() {
        Pair<String, ? extends Fragment> fragmentPair;
        // With no profile the logged-out fragment is used even when the wallet is logged in, so
        // the greeting title always has a first name to format.
        if(MotoristConfig.currentUser == null) {
            fragmentPair = getLoggedOutContent();
        } else if(isUserLoggedIn() && MotoristConfig.currentUser != null) {
            final String title = StringUtils.format(T.frnSignedIn.frnTitle, MotoristConfig.currentUser.getFirstName());
            fragmentPair = new Pair<>(title, new LoggedInLoyaltyFragment());
        } else {
            // Reached when a profile is cached but isUserLoggedIn is false: the plain title over
            // an empty Fragment placeholder.
            fragmentPair = new Pair<>(T.frn.frnTitle, new Fragment());
        }
        return fragmentPair;
    }

    @Override
    protected Pair<String, ? extends Fragment> getLoggedOutContent() {
        return new Pair<>(T.frn.frnTitle, new LoggedOutLoyaltyFragment());
    }

    @Override
    protected boolean isUserLoggedIn() {
        // Here the wallet login state alone decides; subclasses can narrow it with more
        // conditions.
        return MppWalletManager.getInstance().isLoggedIn();
    }

    /**
     * Start user login in mozido
     */
    private void loginInMozido() {
        showLoading();
        // Asks for both user info and transactions. On success the returned info is not used here;
        // the loader stays up while the flow moves on to the profile fetch.
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {

            @Override
            public void onRetrievedInfo(final MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                retrieveUserProfile();
            }

            @Override
            public void onError(final int walletError, final Object data) {
                hideLoading();
                refreshContent();
            }
        }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS);
    }

    /**
     * Retrieve the user profile
     */
    private void retrieveUserProfile() {
        showLoading();
        ProfileRetriever.retrieveProfile(new ProfileRetriever.ProfileListener() {
            @Override
            public void onRetrievedInfo(ProfileRetriever.ProfileInfo profileInfo) {
                // The profile is saved and published to MotoristConfig.currentUser before
                // onProfileRetrieved, because the refresh that follows reads currentUser to build
                // the title.
                ProfileRetriever.saveProfile(profileInfo);
                MotoristConfig.currentUser = profileInfo.getProfile();
                onProfileRetrieved();
            }

            @Override
            public void onFrError(final ServiceError error) {
                hideLoading();
                refreshContent();
            }
        });
    }

    /**
     * Profile retrieved
     */
    protected void onProfileRetrieved() {
        // Protected so subclasses can replace what happens once the profile is available; here it
        // only ends loading and redraws.
        hideLoading();
        refreshContent();
    }
}
