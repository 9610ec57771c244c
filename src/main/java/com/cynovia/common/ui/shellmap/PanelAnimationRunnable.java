/*
 * Animates the map padding and the user location view by a fraction of the detail navigation bar's
 * height. The fraction goes from 0 to 1 when expanding and from 1 to 0 otherwise.
 */
package com.cynovia.common.ui.shellmap;

import android.animation.ValueAnimator;

/**
 * <p>Animates the map offset and the user location view in or out by the height of the detail navigation bar.</p>
 */
final class PanelAnimationRunnable implements Runnable {
  final RalveTorActivity activity;
  final boolean expand;

  @Override public final void run() {
    ValueAnimator valueAnimator;
    if (expand) {
      valueAnimator = ValueAnimator.ofFloat(0, 1f);
    } else {
      valueAnimator = ValueAnimator.ofFloat(1f, 0);
    }
    valueAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float floatValue = (float) valueAnimator.getAnimatedValue();
            // The bar height is read on every frame. With a 120 px bar and an animated value of
            // 0.5 this gives 60, so the map gets 60 as its panel padding and the location view
            // moves up by 60.
            int panelOffset = Math.round(RalveTorActivity.getDetailNavigationBar(activity).getHeight() * floatValue);

            RalveTorActivity.getMapFragment(activity).setMapPadding(RalveTorActivity.getTopBarOffset(activity), panelOffset);
            RalveTorActivity.getUserLocationView(activity).setTranslationY(-panelOffset);
          }
        });
    valueAnimator.start();
  }

  PanelAnimationRunnable(RalveTorActivity activity, boolean expand) {
    this.activity = activity;
    this.expand = expand;
  }
}
