/*
 * Shows a dialog fragment through the given fragment manager, always under the fixed tag
 * applause_dialog.
 */
package com.applause.android.ui.controller;

import android.app.DialogFragment;
import android.app.FragmentManager;

public class DialogController {

  public void show(DialogFragment dialog, FragmentManager fragmentManager){
    dialog.show(fragmentManager, "applause_dialog");
  }

}
