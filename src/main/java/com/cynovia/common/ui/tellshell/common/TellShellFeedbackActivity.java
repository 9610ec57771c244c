/*
 * Supplies the shared base for feedback screens: a single feedback object, a way to show fragments
 * in the feedback container, and a footer of device and market details. Subclasses implement
 * onFeedbackComplete, and onActivityResult routes to it. Fragments shown through showFragment
 * replace each other in one container and are stacked so that back returns to the previous step.
 */
package com.cynovia.common.ui.tellshell.common;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.BaseFragment;

import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

public abstract class TellShellFeedbackActivity
        extends BaseNoOfflineActionBarActivity
{
    /**
     * One feedback object per activity, created with the activity; getFeedback returns this same
     * instance, so steps that read it share its state.
     */
    protected TellShellAppFeedback feedback = new TellShellAppFeedback();

    /* ---------------------------------------------------------
	 * Life cycle
	 * --------------------------------------------------------- */

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 998 completes the feedback flow, 999 closes this screen
        switch (requestCode) {
            case 998:
                onFeedbackComplete();
                break;

            case 999:
                finish();
                break;

            // Any other request code falls through to the base class.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public abstract void onFeedbackComplete();

    public final void showFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Only the entering fragment slides in from the bottom; the value 0 gives the exit and pop
        // animations none.
        transaction.setCustomAnimations(R.anim.slide_in_bottom,
                0,
                0,
                0);

        transaction.replace(R.id.feedback_frament_container, fragment, null);
        // Putting each replacement on the back stack lets the back key return to the previous
        // fragment instead of closing the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /* ---------------------------------------------------------
     * Data
     * --------------------------------------------------------- */

    public final TellShellAppFeedback getFeedback()
    {
        return feedback;
    }

    public String getFeedbackInfo()
    {
        StringBuilder sb = new StringBuilder("\n\n");
        // The market line is added only when a market is set and has a country name; otherwise
        // only the platform and version lines appear.
        if (AppConfig.currentMarket != null && AppConfig.currentMarket.getCountryName() != null)
        {
            sb.append("Market: " + AppConfig.currentMarket.getISODisplayLabel());
            sb.append("\n");
        }

        sb.append("Platform: Android" + "\n");
        sb.append("App Version: 7.1.2\n");

        return sb.toString();
    }
}
