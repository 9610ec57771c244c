/*
 * Generic alert view on the applause_dialog_generic layout with a title, a body and up to two
 * buttons, each hidden until its setter is called. Each setter records the resource id (and
 * listener) it was given and applies it to the view at once. show() hands the dialog to the
 * superclass and then replays every recorded id that is above zero, so whatever was set before
 * showing is written to the views again.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

/**
 * This class represents a generic dialog view with title, body and a negative and positive buttons.
 * Any text request a resources ID (int R.string.{WHATEVER}), not the string itself
 */
public class AlertDialog extends ApplauseDialog {
  /**
   * Zero, the field default, marks a value as never set, and show() skips those.
   */
  private int titleResId, bodyResId, negativeBtnResId, positiveBtnResId;
  private View.OnClickListener positiveBtnOnClickListener, negativeBtnOnClickListener;

  public TextView title;
  public TextView body;

  public Button positiveBtn;
  public Button negativeBtn;

  public AlertDialog(Context context) {
    super(context, R.layout.applause_dialog_generic);
  }

  /**
   * Runs from the ApplauseDialog constructor, before this class's own construction continues, so
   * these view fields must stay without initializers or they would be reset to null afterwards.
   */
  @Override
  void attachViews() {
    super.attachViews();

    title = (TextView) findViewById(R.id.applause_generic_dialog_title);
    title.setVisibility(View.GONE);

    body = (TextView) findViewById(R.id.applause_generic_dialog_body);
    body.setVisibility(View.GONE);

    positiveBtn = (Button) findViewById(R.id.applause_generic_dialog_positive_btn);
    positiveBtn.setVisibility(View.GONE);

    negativeBtn = (Button) findViewById(R.id.applause_generic_dialog_negative_btn);
    negativeBtn.setVisibility(View.GONE);
  }

  public void setBodyText(int resId) {
    bodyResId = resId;
    body.setText(resId);
    body.setVisibility(View.VISIBLE);
  }

  public void setNegativeButton(int resId, View.OnClickListener onClickListener) {
    negativeBtnResId = resId;
    negativeBtnOnClickListener = onClickListener;

    if (onClickListener == null) {
      throw new IllegalArgumentException("Button onClickListener can't be null");
    }

    negativeBtn.setText(resId);
    negativeBtn.setVisibility(View.VISIBLE);
    negativeBtn.setOnClickListener(onClickListener);
  }

  public void setPositiveButton(int resId, View.OnClickListener onClickListener) {
    positiveBtnResId = resId;
    positiveBtnOnClickListener = onClickListener;

    if (onClickListener == null) {
      throw new IllegalArgumentException("Button onClickListener can't be null");
    }

    positiveBtn.setText(resId);
    positiveBtn.setVisibility(View.VISIBLE);
    positiveBtn.setOnClickListener(onClickListener);
  }

  public void setTitleText(int resId) {
    titleResId = resId;
    title.setText(resId);
    title.setVisibility(View.VISIBLE);
  }

  @Override
  public void show() {
    super.show();
    // Android resource ids are positive, so this test only separates set from unset.
    if (titleResId > 0) {
      setTitleText(titleResId);
    }

    if (bodyResId > 0) {
      setBodyText(bodyResId);
    }

    if (positiveBtnResId > 0) {
      setPositiveButton(positiveBtnResId, positiveBtnOnClickListener);
    }

    if (negativeBtnResId > 0) {
      setNegativeButton(negativeBtnResId, negativeBtnOnClickListener);
    }
  }
}
