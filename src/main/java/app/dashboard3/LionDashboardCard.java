/*
 * Shows the Lion loyalty card on the dashboard. The title and subtitle, and the logout image,
 * switch to their logout variants when LionLoyaltyBusiness reports loyalty visible or the account
 * eligible. loadData requests rewards and offers only when loyalty is available and the account is
 * not eligible. The response reaches updateRewards through LionRewardsCallback, and updateRewards
 * replaces the image with tracker texts, a medal and possibly a visit-boost popup. Choosing a
 * reward in that popup activates the offer. VisitBoostOfferCallback then reloads it, and
 * VisitBoostAnimationCallback sets the medal to animate and runs updateRewards again.
 */
package app.dashboard3;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTrackerViewContent;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardMedalView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionConditionalRewardVisitBoostView;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionDialogUtils;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import loyalty.lion2.LionLoyaltyBusiness;

public class LionDashboardCard extends DashboardCardFragment implements LionDialogUtils.RewardListener {
  /**
   * These views are bound in createContentView and used by updateRewards, so updateRewards needs
   * the content view to exist.
   */
  protected PhoenixImageView cardImage;
  private TextView titleView2;
  private TextView subtitleView2;
  private View rewardsContainer;
  private LionConditionalRewardVisitBoostView visitBoostView;
  private LionConditionalRewardMedalView medalView;
  private LionTrackerViewContent trackerContent;
  /**
   * The latest rewards, set only by the callbacks through setRewards. updateRewards and
   * onRewardSelected read this field, not just their arguments.
   */
  private LionRewardsAndOffers rewards;

  @Override
  protected final SpannableString getTitle() {
    String title;
    if (LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible()
            || LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount()) {
      title = T.dashboardCards.titleCardLionLogout;
    } else {
      title = T.dashboardCards.titleCardLion;
    }

    SpannableString spannableString = new SpannableString(title);

    // Only the first "Go+" in the chosen title is coloured, covering its three characters. For
    // example, "Go+ card" gets yellow on indices 0 to 3. A title without it stays plain.
    int start = title.indexOf("Go+");
    if (start != -1) {
      spannableString.setSpan(
              new ForegroundColorSpan(getResources().getColor(R.color.yellow)),
              start,
              start + 3,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
    }

    return spannableString;
  }

  @Override
  protected final SpannableString getSubtitle(boolean isLoading) {
    String subtitle;
    if (LionLoyaltyBusiness.getInstance()
            .isLionLoyaltyVisible()
            || LionLoyaltyBusiness.getInstance()
            .isLionEligibleForCurrentAccount()) {
      subtitle = T.dashboardCards.subtitleCardLionLogout;
    } else {
      subtitle = T.dashboardCards.subtitleCardLion;
    }

    return new SpannableString(subtitle);
  }

  @Override
  protected final void loadData() {
    if (LionLoyaltyBusiness.getInstance()
            .isLionLoyaltyAvailable()) {
      if (LionLoyaltyBusiness.getInstance()
              .isLionEligibleForCurrentAccount()) {
        // An available and eligible account loads nothing, so the card keeps its image and texts.
        return;
      }

      LionLoyaltyBusiness.getInstance().loadRewardsAndOffers(new LionRewardsCallback(this));
    }
  }

  @Override
  protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
    View contentView = inflater.inflate(R.layout.view_go_plus_dashboard_card_content, container, false);

    cardImage = contentView.findViewById(R.id.card_image_view);
    rewardsContainer = contentView.findViewById(R.id.fragment_card_for_lion_loyalty_rewards_container);
    titleView2 = contentView.findViewById(R.id.fragment_card_for_lion_loyalty_tracker_title);
    subtitleView2 = contentView.findViewById(R.id.fragment_card_for_lion_loyalty_tracker_subtitle);
    medalView = contentView.findViewById(R.id.fragmet_card_for_lion_reward_tracker_medal);
    visitBoostView = contentView.findViewById(R.id.fragmet_card_for_lion_reward_tracker_visit_boost);
    visitBoostView.setBadgeSize(LionConditionalRewardVisitBoostView.BadgeSize.BIG);

    trackerContent = new LionTrackerViewContent(
            medalView,
            visitBoostView,
            LionTrackerViewContent.Screen.LION_DASHBOARD_CARD
    );
    // The logout image replaces the layout's default only in the visible-or-eligible case, and
    // only when the config has a Lion loyalty section.
    if (LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible()
            || LionLoyaltyBusiness.getInstance()
            .isLionEligibleForCurrentAccount()) {
      if (AppConfig.getConfig().getLionLoyalty() != null) {
        cardImage.setImageUrl(AppConfig.getConfig().getLionLoyalty().getLogoutImageUrl());
      }
    }


    return contentView;
  }

  public final void updateRewards(LionRewardsAndOffers rewards) {
    ConditionalFuelReward fuelReward = rewards.getConditionalFuelReward();
    // Without a conditional fuel reward, nothing changes, and the card image stays in place of the
    // tracker.
    if (fuelReward == null) {
      return;
    }

    this.trackerContent.setTrackerData(rewards);
    // Tracker texts that are null become empty strings, so an old value never stays on screen.
    this.titleView2.setText(this.trackerContent.getTitle() != null ? this.trackerContent.getTitle() : "");
    this.subtitleView2.setText(this.trackerContent.getSubtitle() != null ? this.trackerContent.getSubtitle() : "");

    if (rewards.shouldShowVisitBoostPopUp()) {
      LionOffer reward = rewards.getPopUpReward(true);
      // The popup needs a running activity, a popup reward and a fuel reward on the stored
      // rewards. A fragment already tagged "SurpriseRewardDialogTag" also blocks it.
      if (this.isActivityRunning()
              && reward != null
              && this.rewards.getConditionalFuelReward() != null
              && getFragmentManager().findFragmentByTag("SurpriseRewardDialogTag") == null) {
        // The medal flag is set before the popup opens, so a later updateRewards that finds no
        // pending popup shows the medal.
        this.rewards.getConditionalFuelReward().setShouldShowVisitBoostMedal(true);

        LionDialogUtils.showVisitBoostPopup(
                this.getActivity(),
                reward,
                this.trackerContent.updateConditionalQualifyingVisits(this.rewards.getConditionalFuelReward()),
                this
        );
      }
    } else if (fuelReward.shouldShowVisitBoostMedal()) {
      // The animation only runs when VisitBoostAnimationCallback has set the flag. The plain medal
      // is shown either way.
      if (fuelReward.shouldAnimateVisitBoostMedal()) {
        this.trackerContent.animateFirstOpeningVisitBoostMedal();
      }

      this.trackerContent.showVisitBoostMedal(fuelReward);
      // The texts are read again after showVisitBoostMedal, so they reflect the tracker state
      // after the medal is applied.
      this.titleView2.setText(this.trackerContent.getTitle() != null ? this.trackerContent.getTitle() : "");
      this.subtitleView2.setText(this.trackerContent.getSubtitle() != null ? this.trackerContent.getSubtitle() : "");
    }

    // Reached on every path past the null check, so any fuel reward swaps the card image for the
    // rewards container.
    this.rewardsContainer.setVisibility(View.VISIBLE);
    this.cardImage.setVisibility(View.GONE);
  }

  @Override
  public final void onRewardSelected(LionOffer reward) {
    if (reward.isVisitBoostReward()) {
      // Visit-boost rewards also go through activateOfferNoCallback, in addition to the
      // activateOffer call below.
      LionLoyaltyBusiness.getInstance().activateOfferNoCallback(reward);
    }

    // Removing the chosen reward from the popup list happens before activation starts.
    this.rewards.removePopUpReward(reward);

    LionLoyaltyBusiness.getInstance().activateOffer(reward, new VisitBoostOfferCallback(this));
  }

  /**
   * Package-level accessors through which the callback classes read and replace the private
   * rewards field.
   */
  static LionRewardsAndOffers getRewards(LionDashboardCard card) {
    return card.rewards;
  }

  static void setRewards(LionDashboardCard card, LionRewardsAndOffers rewards) {
    card.rewards = rewards;
  }
}
