/*
 * Platform dialog asking to confirm a deletion, built on the generic dialog layout with its title
 * hidden. The body text comes from the getBodyText() hook and the negative button just dismisses.
 * The positive button has no action until a caller passes one to setPositiveButtonListener(),
 * which only works once onCreate() has run and found the buttons.
 */
package com.applause.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

/**
 * Asks the user to confirm deleting a screenshot.
 */
public class DeleteScreenshotDialog extends Dialog implements android.view.View.OnClickListener {

  protected Button positiveButton;
  TextView bodyTextView;
  Button negativeButton;

  public DeleteScreenshotDialog(Context context) {
    super(context);
  }

  protected int getBodyText() {
    return R.string.applause_delete_screenshot_title;
  }

  @Override
  public void onClick(android.view.View v) {
    // Wired only to the negative button.
    this.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before setContentView, as the platform rejects window features requested after
    // content is set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Transparent window background so only the layout's own background shows.
    this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    this.setContentView(R.layout.applause_dialog_generic);

    //title
    this.findViewById(R.id.applause_generic_dialog_title).setVisibility(View.GONE);

    //body
    bodyTextView = (TextView) this.findViewById(R.id.applause_generic_dialog_body);
    bodyTextView.setText(getBodyText());

    negativeButton = (Button) this.findViewById(R.id.applause_generic_dialog_negative_btn);
    negativeButton.setText(R.string.applause_delete_screenshot_negative);
    negativeButton.setOnClickListener(this);

    positiveButton = (Button) this.findViewById(R.id.applause_generic_dialog_positive_btn);
    positiveButton.setText(R.string.applause_delete_screenshot_positive);

    this.setCancelable(true);
  }

  public void setPositiveButtonListener(View.OnClickListener listener) {
    positiveButton.setOnClickListener(listener);
  }
}
