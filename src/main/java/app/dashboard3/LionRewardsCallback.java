/*
 * Routes the Lion rewards-and-offers responses into LionDashboardCard. The first data response is
 * always stored, and the card is redrawn if it is non-null. Refresh responses are applied only
 * once rewards are already stored, so a refresh that arrives before the data is dropped.
 */
package app.dashboard3;

import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;

import callback.BaseCallback;

final class LionRewardsCallback extends BaseCallback {
  final LionDashboardCard dashboard;

  @Override
  public final void onData(Object object) {
    // The response is cast unchecked. A null result clears the stored rewards and skips the
    // redraw.
    LionRewardsAndOffers offers = (LionRewardsAndOffers) object;
    LionDashboardCard dashboardCard = dashboard;
    LionDashboardCard.setRewards(dashboardCard, offers);
    if (LionDashboardCard.getRewards(dashboardCard) != null) {
      dashboardCard.updateRewards(LionDashboardCard.getRewards(dashboardCard));
    }
  }

  @Override
  public final void onRefresh(Object object) {
    LionRewardsAndOffers offers = (LionRewardsAndOffers) object;
    LionDashboardCard dashboardCard = dashboard;
    // The check reads the rewards stored before this refresh, so a refresh never fills an empty
    // card. If it passes, the new value is stored even when it is null, and then passed to
    // updateRewards.
    if (LionDashboardCard.getRewards(dashboardCard) != null) {
      LionDashboardCard.setRewards(dashboardCard, offers);
      dashboardCard.updateRewards(LionDashboardCard.getRewards(dashboardCard));
    }
  }


  LionRewardsCallback(LionDashboardCard dashboard) {
      super();
      this.dashboard = dashboard;
  }
}
