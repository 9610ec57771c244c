package com.cynovia.common.ui.shellmap;

import android.view.View;

import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;

/**
 * <p>Lets the sliding panel treat touches on the custom bar as touches on its drag view.</p>
 */
final class DragViewOverride implements SlidingUpPanelLayout.DragViewUnderOverride {
  final RalveTorActivity activity;
  final View customBar;

  DragViewOverride(RalveTorActivity activity, View view) {
    this.activity = activity;
    this.customBar = view;
  }

  @Override
  public final boolean isOverrideDragView(int x, int y) {
    // Coordinates are passed to the panel layout unchanged, as the panel gives them.
    return RalveTorActivity.getPanelLayout(this.activity).isViewUnder(this.customBar, x, y);
  }
}
