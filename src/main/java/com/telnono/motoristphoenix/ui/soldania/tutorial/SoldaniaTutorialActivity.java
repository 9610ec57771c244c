/*
 * Drive walkthrough shown before the drive service opens. On creation the window is marked secure,
 * and the pager and bottom bar stay hidden over a background image until the one-time
 * DriveTutorial message status arrives. If the message was already seen, or no walkthrough pages
 * are configured, the screen goes straight to the drive service; otherwise the pages are revealed.
 * The primary button steps through the pages and, on the last one, checks the message and launches
 * the service. launchDriveService always finishes this activity, whichever branch it takes.
 */
package com.telnono.motoristphoenix.ui.soldania.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.tutorial.CommonTutorialActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.CommonWalkthrough;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import callback.DataCallback;

import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class SoldaniaTutorialActivity extends CommonTutorialActivity {

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setupBackground();

        getPagerAdapter().setTitleColor();
        getPagerAdapter().setDescriptionColor();

        tutorialBackButton.setImageResource(R.drawable.back_icon);
        bottomContainer.setTranslationY(0);
    }

    private void setupBackground() {
        layoutContainer.setBackgroundResource(R.drawable.motorist_background);
        pagerContainer.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.DriveTutorial, new DataCallback<Boolean>() {

            @Override
            public final void onData(Boolean data) {
                // Any of four conditions skips the walkthrough: already seen, no Soldania config,
                // no walkthrough list, or an empty list.
                if(data || AppConfig.getConfig().getSoldania() == null || AppConfig.getConfig().getSoldania().getDriveWalkthrough() == null ||
                        AppConfig.getConfig().getSoldania().getDriveWalkthrough().isEmpty()) {
                    launchDriveService();
                } else {
                    // Resource 0 removes the background image once the pages are shown.
                    layoutContainer.setBackgroundResource(0);
                    pagerContainer.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onFailure(ServiceError e) {
                // On failure a log entry is written and the walkthrough is treated as not yet seen.
                e.log();
                onData(false);
            }
        });
    }

    @Override
    public final void onOneButtonClicked() {
        int viewPagerIndex = getViewPager().getCurrentItem();
        // With 3 pages, indexes 0 and 1 advance to the next page and only index 2 ends the
        // walkthrough.
        if (viewPagerIndex < getPagerAdapter().getCount() - 1) {
            getViewPager().setCurrentItem(viewPagerIndex + 1);
        } else {
            GAEvent.SoldaniaWalkthroughContinue.send();
            // Passing null means no result callback is used; launchDriveService is called right
            // after without waiting on any result.
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.DriveTutorial, null);
            launchDriveService();
        }
    }

    @Override
    protected final void prepareContent() {

    }

    @Override
    protected final String getPrimaryButtonLabel() {
        return T.driveWalkthrough.continueButton;
    }

    @Override
    public final List<CommonWalkthrough> getWalkthroughs() {
        if (AppConfig.getConfig().getSoldania() != null) {
            // The double cast through the raw List reinterprets the configured list as
            // CommonWalkthrough elements, with no runtime check and no copy.
            return (List<CommonWalkthrough>) (List) AppConfig.getConfig().getSoldania().getDriveWalkthrough();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Launches the drive service
     */
    private void launchDriveService() {
        ISsoService service = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive);
        // A disabled service shows an unknown-error toast. An enabled one opens directly when
        // already activated in SSO and otherwise starts its access flow.
        if(service.isEnabledInDynamo()) {
            if(service.isActivatedInSso()) {
                service.openService(this);
            } else {
                service.startServiceAccess(this);
            }
        } else {
            Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
        }

        finish();
    }
}
