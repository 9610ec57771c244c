package com.cynovia.common.ui.shellmap;

import android.view.View;

import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Ties slide events to the top bar, the detail fragment fades and analytics.
 */
final class PanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {

  final RalveTorActivity activity;

  /**
   * Restores the detail fragment to its collapsed state.
   *
   * @param panel the collapsed panel
   */
  @Override
  public final void onPanelCollapsed(View panel) {
    super.onPanelCollapsed(panel);
    RalveTorActivity activity = this.activity;
    // Full alpha is set again because the slide fades may stop at a partial value.
    RalveTorActivity.getDetailFragment(activity).setHeaderAlpha(1.0f);
    RalveTorActivity.getDetailFragment(activity).setDetailsAlpha(1.0f);
    RalveTorActivity.getDetailFragment(activity).onPanelCollapsed();
  }

  /**
   * Sends the analytics events for opening the station details.
   *
   * @param panel the expanded panel
   */
  @Override
  public final void onPanelExpanded(View panel) {
    GAEvent.RalveTorRalveTorOpenDetailsStation.send();
    AdobeAnalyticsState.MotoristStationDetailsPage.send(AdobeAnalyticsHelper.createDefaultContextData()
        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
  }

  /**
   * Shows or hides the top bar and fades the detail fragment while the panel slides.
   *
   * @param view       slide up panel
   * @param slideOffset scale factor
   */
  @Override
  public final void onPanelSlide(View view, float slideOffset) {
    double offset = slideOffset;
    // Between 0.92 and 0.96 nothing changes, so small moves near the top do not flicker the top
    // bar.
    if (offset < 0.92) {
      RalveTorActivity.hideTopBar(activity);
    } else if (offset > 0.96) {
      RalveTorActivity.showTopBar(activity);
    }
    // Above 0.9 the details fade in, e.g. 0.95 gives (0.95 - 0.9) / 0.1 = 0.5.
    if (slideOffset > 0.9f) {
      float fade_alpha = (slideOffset - 0.9f) / (1 - 0.9f);
      RalveTorActivity.getDetailFragment(activity).setDetailsAlpha(fade_alpha);
      RalveTorActivity.getDetailFragment(activity).setHeaderAlpha(1.0f);
    } else {
      // At or below 0.9 the header fades, e.g. 0.45 / 0.9 = 0.5, and the details stay hidden.
      float hide_alpha = slideOffset / 0.9f;
      RalveTorActivity.getDetailFragment(activity).setHeaderAlpha(hide_alpha);
      RalveTorActivity.getDetailFragment(activity).setDetailsAlpha(0.0f);
    }
    String.valueOf(slideOffset);
  }

  PanelSlideListener(RalveTorActivity activity) {
    this.activity = activity;
  }
}
