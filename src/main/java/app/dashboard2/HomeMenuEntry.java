/*
 * Menu entry that pairs a stats dashboard item with its display data: a type key, title, icon
 * resource and the item's id copied as a long. Values are set once in a constructor and only read
 * afterwards.
 */
package app.dashboard2;

import com.cynovia.sitibv.motorist.R;

import app.dashboard.HomeStatsDashboardItem;

public final class HomeMenuEntry {
  private HomeStatsDashboardItem item;
  private String type;
  private long itemId;
  private String title;
  private int iconResId;
  private int position;

  /**
   * Shorthand for a news and products link entry with the news icon; only this constructor sets
   * position, which otherwise stays 0.
   */
  public HomeMenuEntry(String title,
                        HomeStatsDashboardItem item, int position) {
    this("link_news_products", title, R.drawable.icon_news, item);
    this.position = position;
  }

  public HomeMenuEntry(String type,
                        String title, int iconResId,
                        HomeStatsDashboardItem item) {
    this.type = type;
    // item must be non-null, since its id is read here and widened from int to long.
    this.itemId = (long) item.getId();
    this.title = title;
    this.iconResId = iconResId;
    this.item = item;
  }

  public final int getPosition() {
    return this.position;
  }

  public final HomeStatsDashboardItem getItem() {
    return this.item;
  }

  public final int getIconResId() {
    return this.iconResId;
  }

  public final long getItemId() {
    return this.itemId;
  }

  public final String getType() {
    return this.type;
  }

  public final String getTitle() {
    return this.title;
  }
}
