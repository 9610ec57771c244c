/*
 * TextView that shows and hides itself with the platform fade-in and fade-out animations. Every
 * constructor calls init, which loads both animations once; show and hide then reuse them.
 */
package com.applause.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * Text label animated with fade in and fade out 
 */
public class MagicLabel extends TextView {

  public Animation fadeInAnimation, fadeOutAnimation;
  
  public MagicLabel(Context context) {
    super(context);
    init();
  }

  public MagicLabel(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MagicLabel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
  }
  
  /** Hide text label with animation */
  public void hide() {
    // INVISIBLE keeps the label's space in the layout, unlike GONE, so hiding it does not shift
    // nearby views.
    setVisibility(View.INVISIBLE);
    startAnimation(fadeOutAnimation);
  }
  
  /** Show text label with animation */
  public void show() {
    setVisibility(View.VISIBLE);
    startAnimation(fadeInAnimation);
  }
}
