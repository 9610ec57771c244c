/*
 * Shows the user's badge progress as a dashboard card. loadData switches the card to its loading
 * state and asks BadgeRepository for badges grouped by family, and BadgesLoadCallback stores the
 * result through setBadgesByFamily before the texts are refreshed. getSubtitle then turns that map
 * into a progress line. The image comes from a configured URL or a bundled drawable, and both
 * click handlers add an analytics event after the base class has notified the listener.
 */
package app.dashboard3;

import android.text.SpannableString;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.T;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.model.badges.BadgeFamily;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.badges.BadgeRepository;
import config.AppConfig;
import util.StringUtils;

public class BadgesDashboardCard extends DashboardCardFragment {
  /**
   * Starts empty, so until the first load returns, getSubtitle takes the zero-won branch. It is
   * replaced as a whole, never merged, by setBadgesByFamily.
   */
  private Map<BadgeFamily, List<Badge>> badgesByFamily = new HashMap();

  @Override
  protected final long getRefreshInterval() {
    // Ten seconds. The base class multiplies this by 1000 in refreshIfStale, so a new load starts
    // only after 10000 ms have passed since the last one.
    return 10;
  }

  @Override
  protected final SpannableString getTitle() {
    return new SpannableString(T.dashboardCards.titleCardBadges);
  }

  @Override
  protected final SpannableString getSubtitle(boolean loading) {
    String subtitle;
    if (loading) {
      subtitle = T.dashboardCards.subtitleCardBadgesLoading;
    } else if (badgesByFamily.size() > 0) {
      // The pair comes from BadgeRepository. Only its first value decides which text is shown;
      // both values are passed to the format string.
      Pair<Integer, Integer> progress = BadgeRepository.getProgress(badgesByFamily);
      // A null or zero first value uses the zero-won text. For example, progress (3, 12) gives
      // subtitleCardBadges formatted with 3 and 12, while (0, 12) gives subtitleCardBadgesZeroWon.
      if (progress.first != null && progress.first.intValue() != 0) {
        subtitle = StringUtils.format(T.dashboardCards.subtitleCardBadges, progress.first, progress.second);
      } else {
        subtitle = T.dashboardCards.subtitleCardBadgesZeroWon;
      }
    } else {
      subtitle = T.dashboardCards.subtitleCardBadgesZeroWon;
    }
    return new SpannableString(subtitle);
  }

  @Override
  protected final void loadData() {
    // Shows the loader and loading texts before the asynchronous request, so the card is never
    // blank while it waits for the callback to call showIdle.
    showLoading();
    BadgeRepository.loadBadges(new BadgesLoadCallback(this));
  }

  /**
   * A package-level accessor so BadgesLoadCallback can replace the private map. It takes a raw Map
   * and assigns it without copying or checking it.
   */
  static void setBadgesByFamily(BadgesDashboardCard card, Map badges) {
    card.badgesByFamily = badges;
  }

  @Override
  protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
    PhoenixImageView contentView = (PhoenixImageView) inflater.inflate(R.layout.view_badges_dashboard_card_content, container, false);
    String badgeCardImageUrl = AppConfig.getConfig().getBadgeCardImageUrl();
    // With no configured URL, the bundled drawable is shown directly. Otherwise the URL is loaded
    // with that same drawable passed as both of the remaining image arguments.
    if (badgeCardImageUrl == null) {
      contentView.setImageResource(R.drawable.dashboard_card_loading_beta);
      return contentView;
    } else {
      contentView.setImageUrl(badgeCardImageUrl, R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta);
    }
    return contentView;
  }

  @Override
  protected final void onSubtitleClick() {
    // super forwards the click to the listener first, and the analytics event is sent afterwards.
    super.onSubtitleClick();
    GAEvent.DashboardBadgesClickCardSubtitle.send();
  }

  @Override
  protected final void onImageClick() {
    super.onImageClick();
    GAEvent.DashboardBadgesClickCardImage.send();
  }
}
