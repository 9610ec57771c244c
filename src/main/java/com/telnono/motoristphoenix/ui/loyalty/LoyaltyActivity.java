package com.telnono.motoristphoenix.ui.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import sso.access.SsoServiceAccessFragment;
import util.StringUtils;

/**
 * Base activity of the loyalty screens
 */
public abstract class LoyaltyActivity extends BaseActionBarActivity {

    /**
     * The fragment container
     */
    private View fragmentContainer;

    /**
     * The loading view
     */
    private View loaderView;

    /**
     * Finds the views of the screen
     *
     * @param savedInstanceState The bundle
     */
    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Get the action bar, fragment container and the loader view
        topBar = findViewById(R.id.activity_loyalty_action_bar);
        fragmentContainer = findViewById(R.id.activity_loyalty_fragment_container);
        loaderView = findViewById(R.id.activity_loyalty_loader);

        topBar.setBackgroundResource(R.color.white);
    }

    /**
     * Resume activity
     */
    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Runs on every resume, so the page is re-evaluated after the sign-in state changes
        // elsewhere.
        showCurrentPage();
    }

    /**
     * The page to show, depending on the sign in state
     *
     * @return The title and the fragment of the page
     */
    protected Pair<String, ? extends Fragment> getCurrentPage() {
        return isSignedIn() ? getSignedInPage() : getSignedOutPage();
    }

    abstract protected boolean isSignedIn();

    abstract protected Pair<String, ? extends Fragment> getSignedInPage();

    abstract protected Pair<String, ? extends Fragment> getSignedOutPage();

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Results are forwarded to the fragment currently in the container, since fragments may
        // have started activities for a result through the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_loyalty_fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(reqCode, resultCode, data);
        }
    }

    /**
     * Shows the current page to the fragment container.
     */
    protected final void showCurrentPage() {
        Fragment oldFragment = getSupportFragmentManager().findFragmentById(R.id.activity_loyalty_fragment_container);

        // Get the current page
        Pair<String, ? extends Fragment> currentPage = getCurrentPage();
        Fragment newFragment = currentPage.second;

        boolean fragmentsEquals = false;

        // The fragment is left in place when its class matches the old one or when no new fragment
        // is given. Access fragments are the exception and are always swapped, so a fresh access
        // flow shows each time.
        if (oldFragment != null) {
            if (newFragment != null) {
                // The check is one-way: a new fragment whose class is the old one's class or a
                // subclass counts as equal.
                if (oldFragment.getClass().isAssignableFrom(newFragment.getClass())) {
                    // Access fragments are always replaced
                    if (oldFragment instanceof SsoServiceAccessFragment && newFragment instanceof SsoServiceAccessFragment) {
                        fragmentsEquals = false;
                    } else {
                        fragmentsEquals = true;
                    }
                }
            } else {
                fragmentsEquals = true;
            }
        }
        // The transaction is skipped when the fragment manager reports that state is already
        // saved, which avoids committing after onSaveInstanceState.
        if (!fragmentsEquals && !getSupportFragmentManager().isStateSaved()) {

            // Set the title
            if (currentPage.first != null) {
                setScreenTitles(currentPage.first, null);
                topBar.setVisibility(View.VISIBLE);
            } else {
                topBar.setVisibility(View.GONE);
            }

            // Set the total points on the actionBar
            if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL) && isSignedIn()) {
                setScreenTitles(T.bottomBar.titleLoyaltySignedIn, StringUtils.format(T.bottomBar.subtitleTotalPoints, MotoristConfig.solUser.getPointBalanceMinusPending()));
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Put the fragment into the container
            fragmentTransaction.replace(R.id.activity_loyalty_fragment_container, currentPage.second, null);
            // Commit the transaction
            fragmentTransaction.commit();

        }

    }

    /**
     * Return the layout id to be set on the activity content
     *
     * @return The layout id to be set on the content
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_loyalty;
    }

}
