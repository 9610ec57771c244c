/*
 * Shows a four-page safety walkthrough on top of the shared tutorial base and reports each page's
 * button tap to GA and Adobe analytics by page index. start opens it for a result under request
 * code 201 and stores a flag in the intent. continueToFillUp reads that flag to either close or
 * open the fill-up safety message screen. Close and skip decisions from the last page go through
 * MpSafetyTutorialPresenter, which is created in onCreateInternal with this activity.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpSafetyMessageActivity;
import com.telnono.motoristphoenix.ui.tutorial.AbstractTutorialActivity;
import com.telnono.motoristphoenix.ui.tutorial.TutorialItem;
import tutorial.TutorialItemBuilder;
import com.cynovia.common.T;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety tutorial activity
 */
public class MpSafetyTutorialActivity extends AbstractTutorialActivity {

    /**
     * Intent extra key for the boolean that start writes and continueToFillUp reads back.
     */
    private static String comingFromErrorScreenExtra = "coming_from_error_screen";

    /**
     * Starts the activity.
     *
     * @param fromContext        is the context
     */
    public static void start(final Activity fromContext) {
        // Passes false, so continueToFillUp opens the fill-up safety message screen instead of
        // just finishing.
        start(fromContext, false);
    }

    /**
     * Starts the activity.
     *
     * @param fromContext        is the context
     * @param skipSheetsActivity true to finish instead of opening the fill up safety message screen, false otherwise.
     */
    public static void start(final Activity fromContext, boolean skipSheetsActivity) {
        Intent intent = new Intent(fromContext, MpSafetyTutorialActivity.class);
        intent.putExtra(comingFromErrorScreenExtra, skipSheetsActivity);
        // The caller gets the outcome in its onActivityResult under request code 201.
        fromContext.startActivityForResult(intent, 201);
    }

    /**
     * Assigned in onCreateInternal after the base setup, so the button callbacks below rely on
     * onCreateInternal having run.
     */
    private MpSafetyTutorialPresenter presenter;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        presenter = new MpSafetyTutorialPresenter(this);
        setScreenTitles(T.paymentsSafetyTutorial.topTitle, null);
        // Sends the walkthrough start event each time onCreateInternal runs.
        GAEvent.HSSESafetyWalkthroughSc1FillUpGoStartWalkthrough1.send();
    }

    @Override
    public final void onComplete() {
        // Records the tap for the page shown before closing, so the final button is counted like
        // the Continue taps.
        onPageButtonClicked(currentPage());
        presenter.onClose();
        finish();
    }

    /**
     * Continues to fill up screen
     */
    public final void continueToFillUp() {
        // True only when the activity was started through start(activity, true): it then returns
        // to the caller, otherwise it opens the fill-up screen while this activity stays on the
        // stack.
        if (getIntent().getExtras().getBoolean(comingFromErrorScreenExtra)) {
            finish();
        } else {
            MpFillUpSafetyMessageActivity.start(this);
        }
    }

    @Override
    public final void onFinish() {
        // Finishing takes the same presenter route as the secondary button in onClick.
        presenter.onSkip();
    }

    @Override
    public final void onSkip() {
        // Closes without sending any analytics.
        finish();
    }

    @Override
    public final void onNext() {
        // Only records the tap for the page shown; it does not change the page itself.
        onPageButtonClicked(currentPage());
    }

    /** The page shown by the tutorial fragment's pager. */
    private int currentPage() {
        // Looks up the pager by id, so the tutorial fragment's view must already be in the layout;
        // the result is zero-based.
        return ((ViewPager) findViewById(R.id.tutorial_view_pager)).getCurrentItem();
    }

    private void onPageButtonClicked(final int index) {
        // Only the index is used below; each Continue tap sends both a GA event and an Adobe state
        // carrying the page number.
        // Indexes 0 to 3 match the four items built in getTutorialItems; any other index sends
        // nothing.
        switch (index) {
            case 0:
                GAEvent.HSSESafetyWalkthroughSc1FillUpGoClickHSSEContinue1.send();
                // The tap number is the index plus one, e.g. index 0 sends "1".
                sendSafetyAnalytics("1");
                break;
            case 1:
                GAEvent.HSSESafetyWalkthroughSc2FillUpGoClickHSSEContinue2.send();
                sendSafetyAnalytics("2");
                break;
            case 2:
                GAEvent.HSSESafetyWalkthroughSc3FillUpGoClickHSSEContinue3.send();
                sendSafetyAnalytics("3");
                break;
            case 3:
                GAEvent.HSSESafetyWalkthroughSc4FillUpGoClickHSSEContinue4.send();
                sendSafetyAnalytics("4");
                break;
        }
    }

    @Override
    protected final ArrayList<TutorialItem> getTutorialItems() {
        final ArrayList<TutorialItem> items = new ArrayList<>();
        // The order of these items fixes the indexes that onPageButtonClicked maps to pages 1 to
        // 4.
        items.add(new TutorialItemBuilder().setGifId(R.drawable.mp_gif_1).setDescription(T.paymentsSafetyTutorial.descriptionPage1).setPrimaryButtonText(T.paymentsSafetyTutorial.buttonContinue).getItem());
        items.add(new TutorialItemBuilder().setGifId(R.drawable.mp_gif_2).setDescription(T.paymentsSafetyTutorial.descriptionPage2).setPrimaryButtonText(T.paymentsSafetyTutorial.buttonContinue).getItem());
        items.add(new TutorialItemBuilder().setGifId(R.drawable.mp_gif_3).setDescription(T.paymentsSafetyTutorial.descriptionPage3).setPrimaryButtonText(T.paymentsSafetyTutorial.buttonContinue).getItem());
        // Only the last page has a secondary button; onClick sends its tap to presenter.onSkip.
        items.add(new TutorialItemBuilder().setGifId(R.drawable.mp_gif_4).setDescription(T.paymentsSafetyTutorial.descriptionPage4).setPrimaryButtonText(T.paymentsSafetyTutorial.buttonOk).setSecondaryButtonText(T.paymentsSafetyTutorial.buttonFullInstructions).getItem());
        return items;
    }

    @Override
    public void onClick(View v) {

        // Back goes one page back in the fragment, the secondary button goes to the presenter, and
        // any other view id is ignored here.
        if (v.getId() == R.id.backButton) {
            tutorialFragment.goToPreviousPage();
        } else {
            if (v.getId() == R.id.secondaryButton) {
                presenter.onSkip();
            }
        }
    }

    /**
     * Builds a new context map on each call, tags it with cvp set to Payments, and sends the
     * PaymentsSafetyMessage state with the tap number.
     */
    static void sendSafetyAnalytics(String tapNumber) {
        AdobeAnalyticsHelper.ContextDataMap contextDataMap = AdobeAnalyticsHelper.createContextDataMap();
        contextDataMap.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        AdobeAnalyticsState.PaymentsSafetyMessage.send(contextDataMap, tapNumber);
    }
}
