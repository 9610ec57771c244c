package com.cynovia.common.ui.shellmap;

/**
 * <p>Stores the height of the top bar as the top bar offset.</p>
 */
final class ViewHeightRunnable implements Runnable {
  final RalveTorActivity activity;

  @Override public final void run() {
    RalveTorActivity activity = this.activity;
    // Needs a laid out top bar; before layout this stores zero.
    RalveTorActivity.setTopBarOffset(activity, RalveTorActivity.getTopBar(activity).getHeight());
  }

  ViewHeightRunnable(RalveTorActivity activity) {
    this.activity = activity;
  }
}
