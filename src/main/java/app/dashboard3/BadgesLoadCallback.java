/*
 * Receives the outcome of the badge load that BadgesDashboardCard starts. On success or failure it
 * stores a badge map on the card, refreshes the texts and returns the card to idle. On failure it
 * uses BadgeRepository's default map, so the subtitle can still be built.
 */
package app.dashboard3;

import java.util.LinkedHashMap;
import java.util.Map;

import app.badges.BadgeRepository;
import callback.SimpleCallback;
import error.ServiceError;

final class BadgesLoadCallback extends SimpleCallback {
  final BadgesDashboardCard dashboard;

  @Override
  public final void onResult(Object object) {
    // The result is cast unchecked to a Map and stored as the card's badges by family.
    Map map = (Map) object;
    BadgesDashboardCard dashboardCard = dashboard;
    BadgesDashboardCard.setBadgesByFamily(dashboardCard, map);
    dashboard.syncTexts();
    dashboard.showIdle();
  }

  @Override
  public final void onFailure(ServiceError serviceError) {
    // Falls back to the repository's default map, so the card leaves its loading state instead of
    // staying on the loader.
    LinkedHashMap map = BadgeRepository.getDefaultBadgeMap();
    BadgesDashboardCard dashboardCard = dashboard;
    BadgesDashboardCard.setBadgesByFamily(dashboardCard, map);
    dashboard.syncTexts();
    // showIdle hides the status area and writes the texts again with isLoading false, after
    // syncTexts has used the current view state.
    dashboard.showIdle();
  }

  BadgesLoadCallback(BadgesDashboardCard dashboard) {
      super();
      this.dashboard = dashboard;
  }
}
