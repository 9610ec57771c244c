/*
 * Shows the mobile payments walkthrough deck through the common tutorial base, taking its pages
 * from the mobile payments config. In the sampus market it uses its own layout, an alternative
 * pager adapter and a page indicator. Otherwise it uses the base pager setup. Login and register
 * first check connectivity, mark the CRM registration call type as PAYMENTS, and then open MPP
 * authentication, registration review or registration steps. Results come back through
 * MpActivityResultHandler. The login and register buttons container is either always shown or
 * slides in on the last page and out on the others.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationReviewActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationStepsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import com.telnono.motoristphoenix.ui.tutorial.AlternativeTutorialPagerAdapter;
import com.telnono.motoristphoenix.ui.tutorial.CommonTutorialActivity;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.CommonWalkthrough;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.PageIndicator;

import java.util.List;

/**
 * Common tutorial activity with the MPP tutorial deck
 */
public class MpTutorialActivity extends CommonTutorialActivity {

    /**
     * Starts the mpp tutorial
     *
     * @param context The context
     */
    public static void start(Activity context) {
        // Uses startActivity, so the caller gets no result back.
        Intent intent = new Intent(context, MpTutorialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Turns on the login and register buttons that onLoginClicked and onRegisterClicked
        // handle.
        enableAuthenticationButtons(true);
        setScreenTitles(T.paymentsWalkthrough.paymentsWalkthroughTitle, T.paymentsWalkthrough.paymentsWalkthroughSubtitle);
        // When the buttons are always shown, the container is pinned at its resting position and
        // setupViewPager adds no slide listener.
        if (alwaysShowButtons) {
            buttonsContainer.setTranslationY(0);
        }
    }

    @Override
    protected final void setupViewPager() {
        // getLayoutId makes the same market check, so this branch always runs with the sampus
        // layout and its titles indicator.
        if (AppConfig.isSampusMarket()) {
            AlternativeTutorialPagerAdapter pagerAdapter = new AlternativeTutorialPagerAdapter(this);
            pagerAdapter.setWalkthroughs(getWalkthroughs());
            viewPager.setAdapter(pagerAdapter);
            PageIndicator pageIndicator = (PageIndicator) findViewById(R.id.titles);
            pageIndicator.setViewPager(viewPager);
        } else {
            super.setupViewPager();
        }
        // The page listener is attached only when the buttons are not always shown.
        if (!alwaysShowButtons) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The buttons slide in on the last page and slide out on the others
                    if (getWalkthroughs().size() - 1 == position) {
                        buttonsContainer.animate().translationY(0).start();
                    } else {
                        // Slides out only from the fully shown position, pushing the container
                        // down by the bottom container's height. With four pages, moving from
                        // index 3 back to 2 slides it out, and moving from 2 to 1 leaves it where
                        // it is.
                        if (buttonsContainer.getTranslationY() == 0) {
                            buttonsContainer.animate().translationY(bottomContainer.getHeight()).start();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Set after the base resume on every resume.
        isPaymentsActivity = true;
    }

    @Override
    protected int getLayoutId() {
        return AppConfig.isSampusMarket() ? R.layout.activity_sampus_tutorial : super.getLayoutId();
    }

    protected final boolean isTutorialFinished() {
        MppWalletManager.getWalletService();
        return getViewPager().getCurrentItem() == getPagerAdapter().getCount();
    }

    public final void onCloseClicked() {
        // Intentionally empty.
    }

    @Override
    protected final boolean shouldSkipWalkthrough() {
        // A config flag decides whether the base skips this deck.
        return AppConfig.getConfig().getMobilePayments().isSkipWalkthroughDeck();
    }

    @Override
    public final void onLoginClicked() {
        // When there is no connection, nothing below runs.
        if (checkConnectivity()) {
            // The GA event carries the page index at the time of the tap.
            GAEvent.WalkthroughLoginAndRegisterClickLogin.send(getViewPager().getCurrentItem());
            CrmPushBusiness.getInstance();
            // The call type is set before authentication is launched.
            CrmPushBusiness.setRegistrationCallType(CrmPushBusiness.RegistrationCallType.PAYMENTS);
            MpAuthenticationActivity.launch(this);
        }
    }

    @Override
    public final void onRegisterClicked() {
        if (checkConnectivity()) {
            GAEvent.WalkthroughLoginAndRegisterClickRegister.send(getViewPager().getCurrentItem());
            // Resets registration state before a new registration begins.
            com.cynovia.common.business.registration.RegistrationBusiness.reset();
            PaymentAmountTracker.track(this);
            CrmPushBusiness.getInstance();
            CrmPushBusiness.setRegistrationCallType(CrmPushBusiness.RegistrationCallType.PAYMENTS);
            // A filled user model goes straight to the review screen; otherwise registration
            // starts at the steps screen.
            if (MpUserModel.getInstance().isFilled()) {
                MpRegistrationReviewActivity.start(this);
            } else {
                MpRegistrationStepsActivity.start(this);
            }
        }
    }

    @Override
    public final List<CommonWalkthrough> getWalkthroughs() {
        // The cast through a raw List reinterprets the config list as List<CommonWalkthrough>
        // without copying it, and is unchecked.
        return (List<CommonWalkthrough>) (List) MotoristConfig.getConfig().getMobilePayments().getPaymentsWalkthrough();
    }

    @Override
    protected final void prepareContent() {
    }

    /** Continue moves to the next page; on the last page only login and register go on. */
    @Override
    protected final void onOneButtonClicked() {
        // With four pages, taps on indexes 0 to 2 advance by one, and a tap on index 3 changes
        // nothing.
        if (getViewPager().getCurrentItem() < getViewPager().getAdapter().getCount() - 1) {
            getViewPager().setCurrentItem(getViewPager().getCurrentItem() + 1);
        }
    }

    @Override
    protected final String getPrimaryButtonLabel() {
        return T.paymentsWalkthrough.buttonTitleContinue;
    }

    @Override
    protected final String getLoginButtonTitle() {
        return T.paymentsWalkthrough.buttonTitleLogin;
    }

    @Override
    protected final String getRegisterButtonTitle() {
        return T.paymentsWalkthrough.buttonTitleRegister;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach the handler; the result data is not passed on.
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }
}
