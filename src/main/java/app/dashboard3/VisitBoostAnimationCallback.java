/*
 * Handles the reloaded visit-boost offer. It sets the stored fuel reward to animate its medal and
 * runs LionDashboardCard.updateRewards again.
 */
package app.dashboard3;

import callback.DataCallback;

final class VisitBoostAnimationCallback extends DataCallback {
  final VisitBoostOfferCallback owner;

  @Override
  public final void onData(Object object) {
    LionDashboardCard dashboardCard = owner.owner;
    // This needs the stored rewards and their conditional fuel reward to be non-null. The
    // animation runs only if updateRewards also finds the medal flag set and no popup pending.
    LionDashboardCard.getRewards(dashboardCard).getConditionalFuelReward().setShouldAnimateVisitBoostMedal(true);
    owner.owner.updateRewards(LionDashboardCard.getRewards(owner.owner));
  }


  VisitBoostAnimationCallback(VisitBoostOfferCallback owner) {
      super();
      this.owner = owner;
  }
}
