/*
 * Alert shown for a disabled build, with a title, a body and a single button; pressing that button
 * or cancelling the dialog both end the app by killing its own process.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.view.View;

import com.cynovia.sitibv.motorist.R;

import javax.inject.Inject;

public class DisableAppDialog extends AlertDialog implements View.OnClickListener {

  @Inject
  public DisableAppDialog(Context context) {
    super(context);
    setTitleText(R.string.applause_disabled_build_title);
    setBodyText(R.string.applause_disabled_build_body);

    //Setting up buttons
    setPositiveButton(R.string.applause_disabled_build_kill_button, this);

  }

  void killApp() {
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  public void onCancelled() {
    killApp();
  }

  @Override
  public void onClick(View v) {
    killApp();
  }
}
