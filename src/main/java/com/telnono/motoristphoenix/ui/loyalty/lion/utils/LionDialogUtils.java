/*
 * Shows Lion loyalty dialogs built on AlertDialogBuilder: two OK-only error dialogs for reward
 * activation and deactivation, a reward popup for surprise or goodwill offers, and a visit boost
 * popup. The reward popup forwards its button taps to a LionOverviewPresenter, while the visit
 * boost popup forwards its single button to a RewardListener. A null presenter or listener does
 * not stop a dialog from showing; the click handlers then simply do nothing.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.utils;

import androidx.fragment.app.FragmentActivity;

import loyalty.lion2.LionLoyaltyBusiness;
import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListenerAdapter;
import lion.LionOverviewPresenter;

/**
 * Utils class to show dialogs
 *
 */
public final class LionDialogUtils {

    /**
     * Shows the reward activation error dialog.
     *
     * @param fragmentActivity the activity.
     */
    public static void showActivationError(FragmentActivity fragmentActivity) {
        // OkAlertDialog already sets the OK button text, so only the title and message are added
        // before build().
        final AlertDialogBuilder builder = new OkAlertDialog(fragmentActivity);
        builder.setTitle(T.loyaltyLionConditionalReward.rewardActivationErrorTitle);
        builder.setMessage(T.loyaltyLionConditionalReward.rewardActivationErrorText);
        builder.build();
    }

    /**
     * Shows the reward deactivation error dialog.
     *
     * @param fragmentActivity the activity.
     */
    public static void showDeactivationError(FragmentActivity fragmentActivity) {
        // Same steps as showActivationError, using the deactivation texts.
        final AlertDialogBuilder builder = new OkAlertDialog(fragmentActivity);
        builder.setTitle(T.loyaltyLionConditionalReward.rewardDeactivationErrorTitle);
        builder.setMessage(T.loyaltyLionConditionalReward.rewardDeactivationErrorText);
        builder.build();
    }


    /**
     * Shows the surprise or goodwill dialog.
     *
     * @param fragmentActivity  the activity.
     * @param offer             the offer to show.
     * @param presenter         the presenter controller.
     */
    public static void showRewardPopup(
            FragmentActivity fragmentActivity,
            final LionOffer offer,
            final LionOverviewPresenter presenter) {
        // offer is dereferenced without a check here and below, so it must not be null. The offer
        // load starts only when a presenter exists and the offer is not a visit boost. Its null
        // callback means the load result is not observed here.
        if (presenter != null && !offer.isVisitBoostReward()) {
            LionLoyaltyBusiness.getInstance().loadOffer(offer, null);
        }
        final AlertDialogBuilder builder = new AlertDialogBuilder(fragmentActivity);
        builder.setTitle(offer.getTitle());
        // isGoodwillReward picks every text. Goodwill offers get the goodwill subtitle and button
        // texts, and any other offer, a visit boost included, gets the surprise variants.
        builder.setSubtitle(offer.isGoodwillReward() ?
                T.loyaltyLionOverview.goodwillRewardSubtitle :
                T.loyaltyLionOverview.surpriseRewardSubtitle);
        // The first text is the view-later choice, which is handled by onFirstButton, and the
        // second is see-details, handled by onSecondButton.
        builder.setButtonTexts(
                offer.isGoodwillReward() ? T.loyaltyLionOverview.goodwillRewardViewLater : T.loyaltyLionOverview.surpriseRewardViewLater,
                offer.isGoodwillReward() ? T.loyaltyLionOverview.goodwillRewardSeeDetails : T.loyaltyLionOverview.surpriseRewardSeeDetails
        );
        builder.setImageHeader();
        builder.setCloseable();
        builder.setClickListener(new CustomFragmentClickListenerAdapter() {

            @Override
            public void onFirstButton() {
                // Hands the offer to the presenter's onRewardSelected with no visit boost check,
                // unlike the second button.
                if (presenter != null) {
                    presenter.onRewardSelected(offer);
                }
            }

            @Override
            public void onSecondButton() {
                // Uses the same guard as the loadOffer call above, so a visit boost offer never
                // reaches onOfferClicked from this dialog.
                if (presenter != null && !offer.isVisitBoostReward()) {
                    presenter.onOfferClicked(offer);
                }
            }
        });
        builder.showDialog();
    }

    /**
     * Shows the visit boost dialog.
     *
     * @param fragmentActivity the activity.
     * @param offer            the offer to show.
     * @param reward           reward goodies.
     * @param listener         listener reward.
     */
    public static void showVisitBoostPopup(
            FragmentActivity fragmentActivity,
            final LionOffer offer,
            ConditionalFuelReward reward,
            final RewardListener listener) {
        // Unlike showRewardPopup, only one button text is set, the ConditionalFuelReward is
        // attached to the dialog, and setCloseable is not called.
        final AlertDialogBuilder builder = new AlertDialogBuilder(fragmentActivity);
        builder.setTitle(T.loyaltyLionBoostPopup.visitBoostTitle);
        builder.setSubtitle(T.loyaltyLionBoostPopup.visitBoostSubtitle);
        builder.setFirstButtonText(T.loyaltyLionBoostPopup.visitBoostButton);
        builder.setImageHeader();
        builder.setReward(reward);
        builder.setClickListener(new CustomFragmentClickListenerAdapter() {
            @Override
            public void onFirstButton() {
                // With a null listener, tapping the button triggers nothing from this class.
                if (listener != null) {
                    listener.onRewardSelected(offer);
                }
            }
        });
        builder.showDialog();
    }

    /**
     * Reward listener
     */
    public interface RewardListener {
        /** Triggers when a reward is selected.
         *
         * @param offer Reward offer selected.
         */
        void onRewardSelected(LionOffer offer);
    }

    /**
     * Reward dialog listener.
     */
    public interface RewardDialogListener extends RewardListener {
    }
}
