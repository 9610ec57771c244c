/*
 * Repeats an animation on a view over and over. shakeView loads the animation, listens for its end
 * and posts itself to the handler. run then starts the animation, and each end posts run again
 * after INTERVAL milliseconds, which is 5 seconds.
 */
package com.applause.android.ui.animation;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;

public class ShakeAnimation implements Animation.AnimationListener, Runnable {
  public final static int INTERVAL = 5000;
  Animation shakeAnimation;
  View view;

  Context context = DaggerInjector.get().getContext();

  Handler handler = DaggerInjector.get().getHandler();

  public void shakeView(View view) {
    shakeAnimation = getAnimation();
    this.view = view;
    // Clearing first stops any animation already on the view before the new one is scheduled.
    view.clearAnimation();
    shakeAnimation.setAnimationListener(this);
    handler.post(this);
  }

  Animation getAnimation() {
    return AnimationUtils.loadAnimation(context, R.anim.applause_shake);
  }

  public void onAnimationEnd(Animation animation) {
    handler.postDelayed(this, INTERVAL);
  }

  public void onAnimationRepeat(Animation animation) {

  }

  public void onAnimationStart(Animation animation) {

  }

  public void run() {
    view.startAnimation(shakeAnimation);
  }
}
