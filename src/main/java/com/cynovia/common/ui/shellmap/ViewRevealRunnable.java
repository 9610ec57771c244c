package com.cynovia.common.ui.shellmap;

import android.view.View;

/**
 * <p>Moves the search container down by its own height and makes it visible.</p>
 */
final class ViewRevealRunnable implements Runnable {
  final RalveTorActivity activity;

  @Override public final void run() {
    RalveTorActivity activity = this.activity;
    // Needs a laid out view, since the height is zero before layout.
    int height = RalveTorActivity.getSearchFragmentContainer(activity).getHeight();
    // The container is placed one height down before it is shown, so it first appears out of
    // place.
    RalveTorActivity.getSearchFragmentContainer(activity).setY(height);
    RalveTorActivity.getSearchFragmentContainer(activity).setVisibility(View.VISIBLE);
  }

  ViewRevealRunnable(RalveTorActivity activity) {
    this.activity = activity;
  }
}
