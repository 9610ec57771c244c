/*
 * Dialog drawn as a plain view: a FrameLayout that stacks a full-size transparent layer and, above
 * it, the inflated layout resource, inset by margins taken from dimension resources. Showing and
 * dismissing are both delegated to the injected NavigationCenter, and state save, restore and
 * cancel are empty hooks for subclasses.
 */
package com.applause.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.navigation.NavigationCenter;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class ApplauseDialog extends FrameLayout {

  @Inject
  NavigationCenter navigationCenter;

  @Inject
  Context context;

  @Inject
  Handler handler;

  Bundle lastBundle = new Bundle();

  public int resId;

  public ApplauseDialog(Context context, int resId) {
    super(context);
    this.resId = resId;

    // Injection has to come before attachViews(), which inflates with the injected context field
    // rather than the constructor argument.
    DaggerInjector.get().inject(this);

    attachViews();
  }

  /**
   * Template method for subclasses.
   */
  void attachViews() {
    // Clearing first lets attachViews() run again without stacking duplicate layers.
    removeAllViews();

    FrameLayout transparentBackground = new FrameLayout(context);

    // Inflated without a parent, so the layout's root sizing is replaced by the params built
    // below.
    View dialogView = LayoutInflater.from(context).inflate(resId, null);

    // Added first so the dialog view, added later, draws on top of it.
    this.addView(transparentBackground);

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;

    int horizontalMargin = getHorizontalMargin();
    int verticalMargin = getVerticalMargin();

    params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

    this.addView(dialogView, params);

    // Prevent background clicks from passing through.
    dialogView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
  }

  /**
   * Removes the dialog from its parent view, if there is one.
   */
  public void removeFromParent() {

    ViewGroup parentView = (ViewGroup) this.getParent();
    if (parentView != null) {
      parentView.removeView(this);
    }
  }

  /**
   * Dismiss the dialog.
   */
  public void dismiss() {
    // Removal goes through the navigation center rather than calling removeFromParent() here.
    navigationCenter.dismissDialog(this);
  }

  protected int getHorizontalMargin() {
    // getDimension returns pixels as a float; the cast truncates, so 24.75 becomes 24.
    return (int) context.getResources().getDimension(R.dimen.applause_dialog_horizontal_margin);
  }

  protected int getVerticalMargin() {
    return (int) context.getResources().getDimension(R.dimen.applause_dialog_vertical_margin);
  }

  /**
   * Called when the dialog is cancelled.
   */
  public void onCancelled() {
  }

  /**
   * Restore the state.
   */
  public void restoreState(Bundle savedInstanceState) {
  }

  /**
   * Save the state.
   */
  public Bundle saveState() {
    return new Bundle();
  }

  /**
   * Show the dialog.
   */
  public void show() {
    navigationCenter.showDialog(this);
  }
}
