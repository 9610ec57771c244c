/*
 * Builds the title and subtitle texts for a fuel-reward tracker and drives the medal and
 * visit-boost views that show it, with wording that depends on the Screen given at construction.
 * Callers pass data in through setTrackerData or showVisitBoostMedal and then read the texts back
 * with the getters, so the getters return null until one of those has run. Each badge or tracker
 * display ends in updateCurrentVisits, which stores the last shown visit count and target. The
 * next tracker call compares against those stored values to decide whether the progress change is
 * animated.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import android.view.View;

import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardMedalView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardTrackerView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardVisitBoostView;
import com.cynovia.common.T;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

public class LionTrackerViewContent {

    private String title;
    private String subtitle;
    private String fuelRewardSubtitle;

    private LionConditionalRewardMedalView rewardMedalView;
    private LionConditionalRewardVisitBoostView rewardVisitBoostView;
    private Screen screen;
    /**
     * Both start at -1, so on the first tracker call oldTarget cannot match a real target, and the
     * first display is not animated unless the target is itself -1.
     */
    private int oldCurrent = -1;
    private int oldTarget = -1;

    public LionTrackerViewContent(
            LionConditionalRewardMedalView rewardMedalView,
            LionConditionalRewardVisitBoostView rewardVisitBoostView, Screen screen) {
        this.rewardMedalView = rewardMedalView;
        this.rewardVisitBoostView = rewardVisitBoostView;
        this.screen = screen;
    }

    public enum Screen {
        LION_DASHBOARD_CARD, LION_OVERVIEW
    }

    /**
     * Shows an achieved reward as a badge: the title comes from the offer, and the subtitles come
     * from the unlocked labels for the current screen.
     */
    private void showBadgeMedal(LionOffer lionOffer) {
        LionQualifyingVisits fuelRewardQualifyingVisits = lionOffer.getFuelRewardQualifyingVisits();
        title = lionOffer.getTitle();
        if (screen == Screen.LION_OVERVIEW) {
            subtitle = T.loyaltyLionFuelRewardsInfo.fuelRewardCardSubtitle;
            fuelRewardSubtitle = T.loyaltyLionFuelRewardsInfo.fuelRewardUnlockedLabel;
        } else if (screen == Screen.LION_DASHBOARD_CARD) {
            subtitle = T.loyaltyLionDashboardCard.fuelRewardUnlockedLabel;
        }
        rewardMedalView.setBadge(lionOffer.getBadgeText(), fuelRewardQualifyingVisits);
        // Storing these visits means a later tracker call compares against the badge's numbers
        // instead of older tracker values.
        updateCurrentVisits(fuelRewardQualifyingVisits);
    }

    /**
     * Clears the medal without animation and shows a dash as the title; subtitle,
     * fuelRewardSubtitle and the stored visit counts keep their earlier values.
     */
    private void showNoDataForConditionalFuelReward() {
        rewardMedalView.updateReward(null, false);
        title = "-";
    }

    /**
     * Fills the texts with how many visits remain and passes the reward to the given view, which
     * is the medal view when called from setTrackerData or the visit-boost view when called from
     * showVisitBoostMedal.
     */
    private void showTrackerAnimation(ConditionalFuelReward conditionalFuelReward, LionConditionalRewardTrackerView rewardTrackerView) {
        LionQualifyingVisits lionQualifyingVisits = conditionalFuelReward.getFuelRewardQualifyingVisits();
        int current = lionQualifyingVisits.getCurrent();
        int target = lionQualifyingVisits.getTarget();

        // Animate only when the visit count changed while the target stayed the same
        boolean shouldBeAnimated = oldCurrent != current && oldTarget == target;
        if (screen == Screen.LION_OVERVIEW) {
            // Visits still needed: target 5 and current 4 give 1 and the singular text, while
            // current 2 gives 3 and the plural text.
            int diffVisits = target - current;
            if (diffVisits == 1) {
                title = StringUtils.format(T.loyaltyLionFuelRewardsInfo.visitRemaining, String.valueOf(diffVisits));
            } else {
                title = StringUtils.format(T.loyaltyLionFuelRewardsInfo.visitsRemaining, String.valueOf(diffVisits));
            }
            subtitle = T.loyaltyLionFuelRewardsInfo.visitsRemainingLabel;
            // Shows the first qualifying visits as current and target through the subtext format,
            // or a dash when there are none.
            fuelRewardSubtitle = conditionalFuelReward.getFirstQualifyingVisits() != null ? StringUtils
                    .format(T.loyaltyLionConditionalReward.fuelRewardSubtext, conditionalFuelReward.getFirstQualifyingVisits().getCurrent(),
                            conditionalFuelReward.getFirstQualifyingVisits().getTarget()) : "-";
        } else if (screen == Screen.LION_DASHBOARD_CARD) {
            title = T.loyaltyLionDashboardCard.fuelReward;
            int diffVisits = target - current;
            if (diffVisits == 1) {
                // The dashboard formats pass the count as an int, while the overview ones pass it
                // as a String.
                subtitle = StringUtils.format(T.loyaltyLionDashboardCard.visitLeft, diffVisits);
            } else {
                subtitle = StringUtils.format(T.loyaltyLionDashboardCard.visitsLeft, diffVisits);
            }
        }

        // shouldBeAnimated was computed above from the previous counts, so the stored counts may
        // only be replaced after this call.
        rewardTrackerView.updateReward(conditionalFuelReward, shouldBeAnimated);
        updateCurrentVisits(lionQualifyingVisits);
    }

    private void updateCurrentVisits(LionQualifyingVisits lionQualifyingVisits) {
        int current = lionQualifyingVisits.getCurrent();
        int target = lionQualifyingVisits.getTarget();
        oldCurrent = current;
        oldTarget = target;
    }

    /**
     * Entry point for the standard tracker. It shows the medal view, hides the visit-boost view,
     * and then picks one of three displays: an achieved badge when the medal should show, progress
     * when the reward has qualifying visits, or a no-data placeholder otherwise.
     */
    public void setTrackerData(LionRewardsAndOffers lionRewardsAndOffers) {
        rewardMedalView.setVisibility(View.VISIBLE);
        rewardVisitBoostView.setVisibility(View.GONE);
        ConditionalFuelReward conditionalFuelReward = lionRewardsAndOffers.getConditionalFuelReward();
        LionQualifyingVisits fuelRewardQualifyingVisits =
                conditionalFuelReward != null ? conditionalFuelReward.getFuelRewardQualifyingVisits() : null;
        LionOffer latestAchievedFuelReward = lionRewardsAndOffers.getLatestAchievedFuelReward();
        if (lionRewardsAndOffers.shouldShowFuelMedal()) {
            if (fuelRewardQualifyingVisits != null) {
                // Replaces the achieved offer's visits with one fuel entry built from the target
                // twice, so the badge shows a completed count; for target 5 that is 5 and 5.
                latestAchievedFuelReward.setVisits(Collections.singletonList(LionQualifyingVisits.createFuelLionQualifyingVisits(fuelRewardQualifyingVisits.getTarget(), fuelRewardQualifyingVisits.getTarget())));
            }
            showBadgeMedal(latestAchievedFuelReward);
        } else {
            if (fuelRewardQualifyingVisits != null) {
                showTrackerAnimation(conditionalFuelReward, rewardMedalView);
            } else {
                showNoDataForConditionalFuelReward();
            }
        }
    }

    /**
     * Runs the normal tracker fill on the visit-boost view, then overwrites the title and subtitle
     * with the visit-boost texts. It restarts that view's tracker and rotation and swaps which of
     * the two views is visible.
     */
    public void showVisitBoostMedal(ConditionalFuelReward conditionalFuelReward) {
        showTrackerAnimation(conditionalFuelReward, rewardVisitBoostView);
        title = T.loyaltyLionDashboardCard.visitBoostTitle;
        subtitle = T.loyaltyLionDashboardCard.visitBoostSubtitle;
        fuelRewardSubtitle = conditionalFuelReward.getFirstQualifyingVisits() != null ? StringUtils
                .format(T.loyaltyLionConditionalReward.fuelRewardSubtext, conditionalFuelReward.getFirstQualifyingVisits().getCurrent(),
                        conditionalFuelReward.getFirstQualifyingVisits().getTarget()) : "-";
        rewardVisitBoostView.resetTracker();
        rewardVisitBoostView.startRotation();
        rewardMedalView.setVisibility(View.GONE);
        rewardVisitBoostView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one to the fuel reward's current visit count on the passed object itself, so current 3
     * becomes 4. It then sets the object's visits to a new list holding only that entry and
     * returns the same object.
     */
    public ConditionalFuelReward updateConditionalQualifyingVisits(ConditionalFuelReward conditionalFuelReward) {
        LionQualifyingVisits fuelRewardQualifyingVisits = conditionalFuelReward.getFuelRewardQualifyingVisits();
        fuelRewardQualifyingVisits.setCurrent(conditionalFuelReward.getFuelRewardQualifyingVisits().getCurrent() + 1);
        ArrayList<LionQualifyingVisits> lionQualifyingVisits = new ArrayList<>();
        lionQualifyingVisits.add(fuelRewardQualifyingVisits);
        conditionalFuelReward.setVisits(lionQualifyingVisits);
        return conditionalFuelReward;
    }

    /**
     * Only starts the scale animation on the visit-boost view; it changes no texts or visibility.
     */
    public void animateFirstOpeningVisitBoostMedal() {
        rewardVisitBoostView.startScaleAnimation();
    }

    public String getFuelRewardSubtitle() {
        return fuelRewardSubtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
