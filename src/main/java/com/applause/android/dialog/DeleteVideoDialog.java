/*
 * Same deletion confirmation as for screenshots, with only the body text swapped for the video
 * wording.
 */
package com.applause.android.dialog;

import android.content.Context;

import com.cynovia.sitibv.motorist.R;

public class DeleteVideoDialog extends DeleteScreenshotDialog {

  public DeleteVideoDialog(Context context) {
    super(context);
  }

  @Override
  protected int getBodyText() {
    return R.string.applause_delete_video_title;
  }
}
