/*
 * Extends a vertical ScrollView so that, while a finger is down, a move is claimed only when it is
 * not too sideways and has travelled more than 50 and less than 150 raw pixels from the down
 * point. onInterceptTouchEvent records that point and judges each move, and both event methods
 * clear the down flag on release.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InnerHorizontalScrollView extends ScrollView {
	
	private static final double MIN_SCROLL_RATIO = 1.5d;
	private static final double MIN_TOUCH_DISTANCE = 50d;
	private static final double MAX_TOUCH_DISTANCE = 150d;
	
	private boolean onDown = false;
	
	private float firstX;
	private float firstY;
	
	public InnerHorizontalScrollView(Context context) {
		super(context);
	}
	
	public InnerHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public InnerHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			onDown = true;
			firstX = ev.getRawX();
			firstY = ev.getRawY();
		}
		if (onDown && action == MotionEvent.ACTION_MOVE) {
			float deltaX = ev.getRawX() - firstX;
			float deltaY = ev.getRawY() - firstY;
			double distance = calculateDistance(deltaX, deltaY);
			// A purely vertical move gets ratio 0.5, and a purely horizontal one gets 2.5, which
			// is never claimed. For example dx 30 and dy 60 give ratio 0.5 and a distance of about
			// 67, so that move is claimed.
			double ratio = calculateRatio(deltaX, deltaY);
			// Intercept mostly vertical moves within the allowed distance range
			if (Math.abs(ratio) < MIN_SCROLL_RATIO && distance > MIN_TOUCH_DISTANCE && distance < MAX_TOUCH_DISTANCE) {
				return true;
			}
			// Returning here skips the base class's own interception for every move that follows a
			// down.
			return false;
		}
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			onDown = false;
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onDown && ev.getActionMasked() == MotionEvent.ACTION_UP) {
			onDown = false;
		}
		return super.onTouchEvent(ev);
	}
	
	private double calculateDistance(double deltaX, double deltaY) {
		return Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2));
	}
	
	private double calculateRatio(double deltaX, double deltaY) {
		if (deltaX == 0) {
			return 0.5d;
		} else if (deltaY == 0) {
			return 2.5d;
		}
		return deltaX / deltaY;
	}
}
