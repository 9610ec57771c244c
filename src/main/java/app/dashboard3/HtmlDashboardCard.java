/*
 * Shows a configured HTML container as a dashboard card. onCreate reads the container from the
 * dashboard item that the base class has resolved, and the title, subtitle and image are drawn
 * from it. No data is loaded, so the status area never shows the loading state. Clicks send
 * analytics events labelled with the market and the container title after the listener is
 * notified.
 */
package app.dashboard3;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.model.global.config.HtmlContainer;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.Locale;

import config.AppConfig;
import dashboard.menu.Html5ContainerMenuItem;
import util.StringUtils;

public class HtmlDashboardCard extends DashboardCardFragment {
  /**
   * Set in onCreate, after super.onCreate has resolved dashboardItem. The base lifecycle runs
   * onCreate before onCreateView and the text getters, so the field is set before they use it.
   */
  private HtmlContainer container;

  @Override
  protected final void loadData() {
    /* Do nothing */
  }

  @Override
  protected final SpannableString getTitle() {
    // When StringUtils.isEmpty reports the title empty, an empty string is used. Otherwise the
    // title is upper-cased with Locale.US, so the result does not depend on the device locale.
    return new SpannableString(StringUtils.isEmpty(container.getTitle()) ? "" : container.getTitle().toUpperCase(Locale.US));
  }

  @Override
  protected final SpannableString getSubtitle(boolean isLoading) {
    return new SpannableString(StringUtils.isEmpty(container.getSubtitle()) ? "" : container.getSubtitle());
  }

  @Override
  protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
    PhoenixImageView contentView = (PhoenixImageView) inflater.inflate(R.layout.view_generic_html_dashboard_card_content, container, false);
    // this.container is the HTML container field. The container parameter is only the view parent
    // used during inflation.
    contentView.setImageUrl(this.container.getImage());
    return contentView;
  }

  @Override
  protected final void onSubtitleClick() {
    super.onSubtitleClick();
    // The event is skipped when no market is selected or the container is null. Its label joins
    // two values with "+", so a market label "NL" and a title "Offers" give "NL+Offers".
    if (AppConfig.currentMarket != null && container != null) {
      GAEvent.DashboardHtml5ContainerClickCardSubtitle.send(StringUtils.format(
              "%s+%s",
              AppConfig.currentMarket.getISODisplayLabel(),
              container.getTitle()
      ));
    }
  }

  @Override
  protected final void onImageClick() {
    super.onImageClick();
    if (AppConfig.currentMarket != null && container != null) {
      GAEvent.DashboardHtml5ContainerClickCardImage.send(StringUtils.format(
              "%s+%s",
              AppConfig.currentMarket.getISODisplayLabel(),
              container.getTitle()
      ));
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dashboard item must be an Html5ContainerMenuItem, otherwise this cast fails.
    container = ((Html5ContainerMenuItem) dashboardItem).getHtmlContainer();
  }
}
