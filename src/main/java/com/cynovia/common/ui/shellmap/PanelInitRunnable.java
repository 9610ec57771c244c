/*
 * Records the detail navigation bar height as the saved panel height, then applies it to the
 * sliding panel. It is set directly when the panel already has a height, or animated up from zero
 * when the panel is closed.
 */
package com.cynovia.common.ui.shellmap;

import android.animation.ValueAnimator;

/**
 * <p>Sizes the sliding panel to the detail navigation bar, animating it in when the panel is still closed.</p>
 */
final class PanelInitRunnable implements Runnable {
  final RalveTorActivity activity;

  @Override public final void run() {
    RalveTorActivity activity = this.activity;
    RalveTorActivity.setSavedPanelHeight(activity, RalveTorActivity.getDetailNavigationBar(activity).getHeight());

    if (RalveTorActivity.getPanelLayout(activity).getPanelHeight() > 0) {
      activity.setPanelHeight(RalveTorActivity.getSavedPanelHeight(activity));
    } else {
      ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
      valueAnimator.addUpdateListener(
          new ValueAnimator.AnimatorUpdateListener() {
            @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
              float value = (float) valueAnimator.getAnimatedValue();
              // Offset grows from 0 to the saved height. With 150 saved and a value of 0.4 it is
              // 60, so the panel gets height 60 and the price roll moves up by the unrounded 60.
              float offset = RalveTorActivity.getSavedPanelHeight(activity) * value;
              RalveTorActivity.getPanelLayout(activity).setPanelHeight(Math.round(offset));
              RalveTorActivity.getPriceRoll(activity).setTranslationY(-offset);
            }
          });

      valueAnimator.start();
    }
  }

  PanelInitRunnable(RalveTorActivity activity) {
    this.activity = activity;
  }
}
