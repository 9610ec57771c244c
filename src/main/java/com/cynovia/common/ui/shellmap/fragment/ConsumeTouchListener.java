/*
 * Touch listener whose onTouch returns true for every event, so each touch counts as consumed by
 * the view it is set on.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

	ConsumeTouchListener() {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return true;
	}
}
