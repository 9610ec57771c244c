package com.cynovia.common.ui.shellmap;

/**
 * <p>Sets the height of the sliding panel to zero.</p>
 */
final class PanelCollapseRunnable implements Runnable {
  final RalveTorActivity activity;

  @Override public final void run() {
    // Zero height hides the panel without detaching it.
    RalveTorActivity.getPanelLayout(activity).setPanelHeight(0);
  }

  PanelCollapseRunnable(RalveTorActivity activity) {
    this.activity = activity;
  }
}
