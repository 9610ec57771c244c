package com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch so that the views below do not receive it.
 */
final class TouchBlocker
		implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the event so nothing under the view receives it.
		return true;
	}
}
