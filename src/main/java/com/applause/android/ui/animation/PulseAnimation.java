/*
 * A one-shot form of the shake that plays the pulse animation a single time per instance. Later
 * shakeView calls are ignored, and the empty end callback never reschedules.
 */
package com.applause.android.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cynovia.sitibv.motorist.R;

public class PulseAnimation extends ShakeAnimation {

  boolean played = false;

  @Override
  public void onAnimationEnd(Animation animation) {

  }

  @Override
  public void shakeView(View view) {
    if (!played) {
      super.shakeView(view);
      played = true;
    }
  }

  @Override
  Animation getAnimation() {
    return AnimationUtils.loadAnimation(context, R.anim.applause_pulse);
  }
}
