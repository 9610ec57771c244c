/*
 * Passes a start-for-result request straight through to the given activity, unchanged.
 */
package com.applause.android.ui.controller;

import android.app.Activity;
import android.content.Intent;

public class ActivityController {
  public void startActivityForResult(Activity activity, Intent intent, int requestCode){
    activity.startActivityForResult(intent, requestCode);
  }
}
