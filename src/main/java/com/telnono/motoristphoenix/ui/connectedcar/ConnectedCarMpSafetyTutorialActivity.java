/*
 * Runs a four-page safety walkthrough for the connected-car payment flow, each page pairing a
 * thumbnail, a GIF and a text. onCreateInternal builds the pages into the adapter and renders page
 * 0. After that, every page change, whether from a swipe, the next button or back, goes through
 * PageChangeListener into updateSubtitle and showPage. The next button advances one page at a time
 * until the last page; there it records the safety video as watched and moves on to the safety
 * message or the fuelling value screen, depending on whether a payment value is already selected.
 * A lost network shows a no-internet popup in a fragment container that is added to the layout on
 * first use.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.tutorial.MpSafetyTutorialActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.tutorial.SafetyWalkthroughAdapter;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.PaymentsSafetyWalkthrough;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Mp tutorial activity.
 */
public class ConnectedCarMpSafetyTutorialActivity extends BaseConnectedCarActivity implements View.OnClickListener, ConnectedCarGenericPopupFragment.PopupActionListener {

    private RelativeLayout popupParentContainer;

    private FrameLayout errorFragmentContainer;

    /**
     * Stops one disconnect from stacking several popups; it is set in onDisconnected and cleared
     * on each resume.
     */
    private boolean networkErrorShown;

    private PhoenixTextViewLoading nextButton;
    private ViewPager viewPager;
    private MGTextView titleText;
    private MGTextView subtitleText;

    protected ImageView helpButton;

    protected GifImageView gifView;

    protected ImageView videoThumbnail;

    private SafetyWalkthroughAdapter walkthroughAdapter;
    /**
     * Height of the pager as measured on its first layout; 0 means not yet measured. Once it is
     * set, later pages reapply it.
     */
    private int pagerHeight;

    protected Handler handler = new Handler();
    private View backButton;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConnectedCarMpSafetyTutorialActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        setContentView(R.layout.activity_connectedcar_safety);

        nextButton = (PhoenixTextViewLoading) findViewById(R.id.mp_safety_button);
        viewPager = (ViewPager) findViewById(R.id.mp_safety_view_pager);
        titleText = (MGTextView) findViewById(R.id.screen_title);
        subtitleText = (MGTextView) findViewById(R.id.screen_sub_title);
        helpButton = (ImageView) findViewById(R.id.secondaryButton);
        gifView = (GifImageView) findViewById(R.id.mp_safety_gif_view);
        videoThumbnail = (ImageView) findViewById(R.id.mp_safety_video_thumbnail);
        backButton = findViewById(R.id.backButton);

        nextButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        walkthroughAdapter = new SafetyWalkthroughAdapter(ConnectedCarMpSafetyTutorialActivity.this, null, true);
        List<PaymentsSafetyWalkthrough> list = new ArrayList<>();

        // The first page uses connected-car text, and only the last page carries an extra button
        // label.
        list.add(new PaymentsSafetyWalkthrough(getPackageName(), R.raw.mp_video_1_pump, R.drawable.mp_video_1_pump_thumbnail, R.drawable.mp_gif_1, T.connectedCar.safetyMessageContent, null));
        list.add(new PaymentsSafetyWalkthrough(getPackageName(), R.raw.mp_video_2, R.drawable.mp_video_2_thumbnail, R.drawable.mp_gif_2, T.paymentsSafetyTutorial.descriptionPage2, null));
        list.add(new PaymentsSafetyWalkthrough(getPackageName(), R.raw.mp_video_3, R.drawable.mp_video_3_thumbnail, R.drawable.mp_gif_3, T.paymentsSafetyTutorial.descriptionPage3, null));
        list.add(new PaymentsSafetyWalkthrough(getPackageName(), R.raw.mp_video_4, R.drawable.mp_video_4_thumbnail, R.drawable.mp_gif_4, T.paymentsSafetyTutorial.descriptionPage4, T.paymentsSafetyTutorial.buttonFullInstructions));

        walkthroughAdapter.setWalkthroughs(list);
        ConnectedCarMpSafetyTutorialActivity.PageChangeListener pageChangeListener = new ConnectedCarMpSafetyTutorialActivity.PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(walkthroughAdapter);
        // Keeps two pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(2);
        titleText.setText(T.paymentsSafetyTutorial.topTitle);
        subtitleText.setVisibility(View.VISIBLE);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setImageResource(R.drawable.helpcenter_icon);

        // Page 0 is rendered by hand here; later pages reach updateSubtitle and showPage only
        // through PageChangeListener.
        updateSubtitle(0);
        showPage(0);

        GAEvent.HSSESafetyWalkthroughSc1FillUpGoStartWalkthrough1.send();

        addSubscription(new CancellationSubscriber(ConnectedCarMpSafetyTutorialActivity.this));
        helpButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The loading animation started on the last page is stopped here, so the button is usable
        // again when the screen comes back.
        if (nextButton.isLoading()) {
            nextButton.stopLoadingAnimation();
        }
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        // Resetting the flag lets the next disconnect show the popup again.
        networkErrorShown = false;
    }

    @Override
    public void onBackPressed() {
        // While connected, the press is consumed and does nothing. Otherwise it steps back one
        // page, or finishes on page 0.
        if (!connected) {
            showPreviousPageOrFinish();
        }
    }

    private void updateSubtitle(int currentPosition) {
        // Page numbers are one-based: with four pages, position 0 formats as 1 and 4, and position
        // 3 as 4 and 4.
        String subtitleText = StringUtils.format(T.paymentsSafetyTutorial.topSubtitle, currentPosition + 1, walkthroughAdapter.getCount());
        this.subtitleText.setText(subtitleText);
    }

    private void showPage(int position) {
        PaymentsSafetyWalkthrough item = walkthroughAdapter.getWalkthrough(position);

        videoThumbnail.setImageResource(item.getThumbnailResId());
        videoThumbnail.setVisibility(View.VISIBLE);
        gifView.setImageResource(item.getGifId());
        if (pagerHeight == 0) {
            // The pager height is only known once it has been laid out
            ViewTreeObserver vto = viewPager.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes the listener run only once. It records the
                    // height and sets the button text that the else branch sets on later calls.
                    viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                    pagerHeight = viewPager.getHeight();
                    updateNextButton(position + 1 == walkthroughAdapter.getCount());
                    return true;
                }
            });
        } else {
            // Every page after the first is laid out with the height recorded on the pager's first
            // layout.
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            layoutParams.height = pagerHeight;
            viewPager.setLayoutParams(layoutParams);
            updateNextButton(position + 1 == walkthroughAdapter.getCount());
        }
    }

    private void updateNextButton(boolean isOnTheLastPage) {
        // With four pages, position 3 gives 3 + 1 == 4, so the last page shows OK and every
        // earlier page shows Continue.
        nextButton.setText(isOnTheLastPage ? T.paymentsSafetyTutorial.buttonOk : T.paymentsSafetyTutorial.buttonContinue);
    }

    @Override
    public void onDisconnected() {
        if (!networkErrorShown) {
            networkErrorShown = true;
            showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
            // The shared no-internet event is tagged with the safety message screen before it is
            // sent.
            GAEvent gaEvent = GAEvent.CCNoInternet;
            gaEvent.setScreen(GAScreen.CCSafetyMessage);
            gaEvent.send(ConnectedCarUtils.getVehicleMake());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backButton) {
            showPreviousPageOrFinish();
        } else if (id == R.id.mp_safety_button) {
            // The analytics value is the one-based page the button was pressed on.
            GAEvent.CCSafetyMessageWalkthroughSafetyMessageWalkthrough.send(ConnectedCarUtils.getVehicleMake(), viewPager.getCurrentItem()+1);
            // Before the last index the button only scrolls forward, and the page listener then
            // updates the subtitle and button text.
            if (viewPager.getCurrentItem() < walkthroughAdapter.getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            } else {
                // Leaving the walkthrough shows a spinner, marks the safety video message as seen
                // and picks the next screen. It then finishes this activity, so going back does
                // not return here.
                nextButton.startLoadingAnimation();
                OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SafetyVideoWatched, null);
                if (MppBusiness.getSelectedPaymentValue() != null){
                    ConnectedCarSafetyMessageActivity.start(this);
                }else {
                    ConnectedCarFuellingValueActivity.start(this);
                }
                finish();
            }
        }
    }

    private void showPreviousPageOrFinish() {
        // Back from page 0 closes the walkthrough; from any other page it scrolls one page back.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } else {
            finish();
        }
    }

    @Override
    public final void onDismiss(String popupType) {
        hidePopup();
    }

    @Override
    public final void onRetry(String popupType) {
        // Retry does the same as dismiss: it only removes the popup.
        hidePopup();
    }

    private void hidePopup() {
        // Removes whatever fragment sits in the error container and hides the container. It relies
        // on showPopup having created errorFragmentContainer, which is null until then.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.error_fragment_container));
        fragmentTransaction.commit();
        this.errorFragmentContainer.setVisibility(View.GONE);
    }

    @Override
    protected final void showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType popupType) {
        popupParentContainer = (RelativeLayout) this.findViewById(R.id.parent_container);
        // If the layout has no parent_container view, nothing is shown.
        if (popupParentContainer != null) {
            // The container is created and attached once, then reused; each call adds a new popup
            // fragment into it.
            if (errorFragmentContainer == null) {
                errorFragmentContainer = new FrameLayout(ConnectedCarMpSafetyTutorialActivity.this);
                errorFragmentContainer.setId(R.id.error_fragment_container);
                // The popup covers the whole parent container.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                popupParentContainer.addView(errorFragmentContainer, params);
            }
            errorFragmentContainer.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.error_fragment_container, ConnectedCarGenericPopupFragment.newInstance(popupType));
            fragmentTransaction.commit();
        }
    }

    @Override
    protected final void openMobilePayment() {
        // The payments flag is set before the standard mobile-payment tutorial opens.
        ConnectedCarPaymentsConnectionHelper.paymentsConnected = true;
        MpSafetyTutorialActivity.start(this);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Runs for swipes and for the setCurrentItem calls made by the next and back buttons
            // alike.
            updateSubtitle(position);
            showPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
