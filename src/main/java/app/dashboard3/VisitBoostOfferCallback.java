/*
 * After an offer activation refreshes, this callback reloads the offer built from the card's
 * current conditional fuel reward. The result goes to VisitBoostAnimationCallback, which triggers
 * the medal animation.
 */
package app.dashboard3;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;

import callback.RefreshCallback;
import loyalty.lion2.LionLoyaltyBusiness;

final class VisitBoostOfferCallback extends RefreshCallback {
  final LionDashboardCard owner;

  @Override
  public final void onRefresh(Object object) {
    // The object passed to this method is ignored. The offer is rebuilt from the card's stored
    // rewards, so those rewards and their fuel reward must be present.
    LionLoyaltyBusiness.getInstance().loadOffer(new LionOffer(LionDashboardCard.getRewards(owner).getConditionalFuelReward()), new VisitBoostAnimationCallback(this));
  }


  VisitBoostOfferCallback(LionDashboardCard dashboard) {
      super();
      this.owner = dashboard;
  }
}
