package com.cynovia.common.ui.customviews;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

/**
 * This class handles the enabled/disabled and pressed elements for a MGTextView.
 */
public class TextViewStateManager
{

	private static final int DEFAULT_ENABLED_BACKGROUND = R.color.yellow;

	private static final int DEFAULT_ENABLED_TEXT_COLOR = R.color.black;

	private static final int DEFAULT_DISABLED_BACKGROUND = R.color.inactive_light_grey;

	private static final int DEFAULT_DISABLED_TEXT_COLOR = R.color.davy_grey;

	private int enabledBackground = DEFAULT_ENABLED_BACKGROUND;

	private int enabledTextColor = DEFAULT_ENABLED_TEXT_COLOR;

	private int disabledBackground = DEFAULT_DISABLED_BACKGROUND;

	private int disabledTextColor = DEFAULT_DISABLED_TEXT_COLOR;

	private MGTextView view;

	private boolean isPressed;

	public TextViewStateManager(final MGTextView view, final AttributeSet attrs)
	{
		this.view = view;

		if (attrs != null)
		{
			// Missing attributes fall back to the DEFAULT_* colour resources, so a button declared
			// without styling still shows yellow on black when enabled.
			final TypedArray a = view.getContext().obtainStyledAttributes(attrs, BurgerViewStyleables.DoubleStatePanelButton);

			if (a != null)
			{
				enabledBackground = a.getResourceId(R.styleable.DoubleStatePanelButton_enabledBackground, DEFAULT_ENABLED_BACKGROUND);

				disabledBackground = a.getResourceId(R.styleable.DoubleStatePanelButton_disabledBackground, DEFAULT_DISABLED_BACKGROUND);

				enabledTextColor = a.getResourceId(R.styleable.DoubleStatePanelButton_enabledTextColor, DEFAULT_ENABLED_TEXT_COLOR);

				disabledTextColor = a.getResourceId(R.styleable.DoubleStatePanelButton_disabledTextColor, DEFAULT_DISABLED_TEXT_COLOR);

				// The TypedArray is recycled right after reading. Every value needed later is
				// copied into fields first.
				a.recycle();
			}
		}

		// This replaces any touch listener already set on the view. The manager becomes the only
		// one that tracks its pressed state.
		view.setOnTouchListener(new ViewTouchListener());
	}

	/**
	 * Draws the pressed rectangle.
	 * 
	 * @param canvas
	 * @see #setPressed(boolean)
	 */
	public void onDraw(final Canvas canvas)
	{
		// Manually draw the pressed rectangle
		if (isPressed)
			canvas.drawARGB(8, 0, 0, 0);
	}

	/**
	 * Configures the current background and text color just according to
	 * <code>enabled</code>.
	 * 
	 * @param enabled
	 */
	public void refreshColors(final boolean enabled)
	{
		// Background and text colour are both picked from the same flag. The view never mixes
		// enabled and disabled resources.
		view.setBackgroundResource(enabled ? enabledBackground : disabledBackground);
		TextViewColors.setTextColorRes(view, enabled ? enabledTextColor : disabledTextColor);
	}

	/**
	 * Customization

	 * 
	 * @param disabledBackground
	 * @param disabledTextColor
	 * @see #setEnabledBackgroundResource(int, int)
	 */
	public void setDisabledBackgroundResource(final int disabledBackground, final int disabledTextColor)
	{
		// Only the stored resource ids change here. Nothing is shown until refreshColors is
		// called.
		this.disabledBackground = disabledBackground;
		this.disabledTextColor = disabledTextColor;
	}

	/**
	 * Customization

	 * 
	 * @param enabledBackground
	 * @param enabledTextColor
	 * @see #setDisabledBackgroundResource(int, int)
	 */
	public void setEnabledBackgroundResource(final int enabledBackground, final int enabledTextColor)
	{
		this.enabledBackground = enabledBackground;
		this.enabledTextColor = enabledTextColor;
	}

	/**
	 * Handles the pressed event when consuming the
	 * {@link MotionEvent#ACTION_DOWN}, {@link MotionEvent#ACTION_UP},
	 * {@link MotionEvent#ACTION_CANCEL} and
	 * {@link MotionEvent#ACTION_HOVER_EXIT} events.
	 * 
	 * @param pressed
	 * @see #onDraw(Canvas)
	 * @see ViewTouchListener
	 */
	private void setPressed(final boolean pressed)
	{
		isPressed = pressed;
	}

	/**
	 * When touched, marks the view as pressed or released and redraws it.
	 * 
	 */
	private class ViewTouchListener implements View.OnTouchListener
	{

		@Override
		public boolean onTouch(final View v, final MotionEvent ev)
		{
			// getAction() is compared raw, without masking. Pointer-index bits on multi-touch
			// events keep those actions from matching these cases, so the pressed state does not
			// change for them.
			switch (ev.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_HOVER_EXIT:
				setPressed(false);
				break;
			}
			// The view is invalidated on every event, even unhandled ones, so onDraw always
			// reflects the current isPressed.
			v.invalidate();

			// Returning false leaves the event unconsumed, so the view's own click handling still
			// runs.
			return false;
		}
	}
}
