/*
 * Builds a three-page Lion tutorial and decides at creation whether to show it at all.
 * onCreateInternal reads the "nextScreen" flow and the "deepLinkingArg" extras from the intent,
 * then reads a stored preference. If that preference is false, it forwards to the loyalty card or
 * overview screen and finishes. Completing the tutorial calls LionLoyaltyBusiness.completeTutorial
 * with a callback that holds an ActivityHolder, and that callback opens the overview when the
 * result arrives. The last page's secondary button and onFinish both send the same analytics event
 * and open the FAQ screen.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionPreferencesDataSource;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.GoPlusCardLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;
import com.telnono.motoristphoenix.ui.tutorial.AbstractTutorialActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import loyalty.lion2.LionLoyaltyBusiness;
import tasks.LoadTutorialShownTask;
import tutorial.TutorialItemBuilder;

import java.util.ArrayList;

/**
 * Lion application tutorial
 *
 */

public class LionTutorialActivity extends AbstractTutorialActivity {

    public static final int DEFAULT_SCREEN_INDEX = 0;
    /**
     * Read from the "nextScreen" extra and may be null. Null is treated like GOPLUS_LANDING_PAGE.
     */
    private GoPlusScreenFlow screenFlow;
    /**
     * Taken from the "deepLinkingArg" extra and forwarded under the "DeepLinkingArg" key, but only
     * to the overview screen.
     */
    private DeepLinking deepLinking;
    /**
     * Set at the end of onCreateInternal and handed to the business callback in onComplete, so it
     * is null until creation finishes.
     */
    private ActivityHolder activityHolder;

    /**
     * Get the tutorial items
     *
     * @return all the list of items
     */
    @Override
    protected final ArrayList getTutorialItems() {
        // Three pages are built in order. The first two carry only a Next button, while the third
        // adds a Show more secondary button and a Finish primary button.
        ArrayList items = new ArrayList<>();
        //build up the objects
        TutorialItemBuilder builder1 = new TutorialItemBuilder();
        builder1.setGifId(R.drawable.lion_tutorial_1);
        builder1.setDescription(T.loyaltyLionTutorial.tutorialDescription1);
        builder1.setPrimaryButtonText(T.loyaltyLionTutorial.buttonTextNext);
        items.add(builder1.getItem());


        TutorialItemBuilder builder2 = new TutorialItemBuilder();
        builder2.setGifId(R.drawable.lion_tutorial_2);
        builder2.setDescription(T.loyaltyLionTutorial.tutorialDescription2);
        builder2.setPrimaryButtonText(T.loyaltyLionTutorial.buttonTextNext);
        items.add(builder2.getItem());

        TutorialItemBuilder builder3 = new TutorialItemBuilder();
        builder3.setGifId(R.drawable.lion_tutorial_3);
        builder3.setDescription(T.loyaltyLionTutorial.tutorialDescription3);
        builder3.setSecondaryButtonText(T.loyaltyLionTutorial.buttonTextShowMore);
        builder3.setPrimaryButtonText(T.loyaltyLionTutorial.buttonTextFinish);
        items.add(builder3.getItem());

        return items;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // A missing extra yields null here, so the skip branch below sends the user to the
        // overview.
        screenFlow = (GoPlusScreenFlow) getIntent().getSerializableExtra("nextScreen");
        deepLinking = getIntent().getParcelableExtra("deepLinkingArg");

        // The stored flag is read directly on this call. False means the tutorial is not shown and
        // the user is forwarded instead.
        final boolean isInTutorial = new LoadTutorialShownTask(new LionPreferencesDataSource()).getPreference().getData();
        if (!isInTutorial) {
            // Only GOPLUS_LOYALTY_CARD leads to the loyalty card screen, and that path carries no
            // deep link. Null and GOPLUS_LANDING_PAGE both lead to the overview, with the deep
            // link attached.
            if (screenFlow != null && screenFlow == GoPlusScreenFlow.GOPLUS_LOYALTY_CARD) {
                Intent intent = new Intent(LionTutorialActivity.this, GoPlusCardLoyaltyActivity.class);
                startActivity(intent);
            } else {
                final Intent intent = new Intent(LionTutorialActivity.this, LionOverviewActivity.class);
                intent.putExtra("DeepLinkingArg", deepLinking);
                startActivity(intent);
            }
            // finish() does not return from this method, so the titles and the holder below are
            // still set even while the activity is closing.
            finish();
        }

        setScreenTitles(T.loyaltyLionTutorial.screenTitle, null);
        // Created after the skip decision, so onComplete has a holder whenever creation has run to
        // the end.
        activityHolder = new ActivityHolder(this);
    }

    @Override
    public final void onBack() {
        // Closing here never calls completeTutorial, so leaving by back does not mark the tutorial
        // complete.
        finish();
    }

    /**
     * Called when the tutorial is completed; the overview is opened
     * once the business call returns.
     */
    @Override
    public final void onComplete() {
        // This activity is not finished here. The overview opens only when the business layer
        // delivers a result to the callback.
        LionLoyaltyBusiness.getInstance().completeTutorial(new TutorialOverviewCallback(activityHolder));
    }

    @Override
    public final boolean isAllowed() {
        return false;
    }

    @Override
    public final void onFinish() {
        // Sends the same event and opens the same FAQ screen as the secondary button in onClick.
        GAEvent.GoPlusLandingGoPlusInfoIcon.send();
        LionFAQActivity.start(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                // Steps back one tutorial page instead of leaving, unlike onBack.
                tutorialFragment.goToPreviousPage();
                break;
            case R.id.secondaryButton:
                GAEvent.GoPlusLandingGoPlusInfoIcon.send();
                LionFAQActivity.start(this);
                break;
            default:
                break;
        }
    }

}
