/*
 * Builds and inspects Android color state lists for the pressed, selected and enabled states.
 * buildSelector derives a two-entry selector by doubling the alpha of the colors the input
 * resolves for pressed states. ensureNonTransparent replaces a null list with a single transparent
 * color, and isInteractiveState tests a raw state array.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public final class ColorStates {
	// Raw values of android.R.attr.state_pressed, state_selected and state_enabled.
	private static final int[] PRESSED_STATE_SET = new int[]{16842919};
	private static final int[] SELECTED_PRESSED_STATE_SET = new int[]{16842913, 16842919};
	private static final int[] SELECTED_STATE_SET = new int[]{16842913};
	private static final int[] ENABLED_PRESSED_STATE_SET = new int[]{16842910, 16842919};

	/**
	 * State sets match in order, so a selected view gets the selected+pressed color and any other
	 * view falls through to StateSet.NOTHING with the pressed color.
	 */
	public static ColorStateList buildSelector(ColorStateList colorStateList) {
		return new ColorStateList(new int[][]{SELECTED_STATE_SET, StateSet.NOTHING}, new int[]{doubledAlphaColor(colorStateList, SELECTED_PRESSED_STATE_SET), doubledAlphaColor(colorStateList, PRESSED_STATE_SET)});
	}

	private static int doubledAlphaColor(ColorStateList colorStateList, int[] stateSet) {
		int defaultColor = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
		// Null input gives color 0, which stays 0. Alpha is doubled and capped: 64 becomes 128,
		// and 200 becomes 255.
		int alpha = Math.min(android.graphics.Color.alpha(defaultColor) * 2, 255);
		return androidx.core.graphics.ColorUtils.setAlphaComponent(defaultColor, alpha);
	}

	public static ColorStateList ensureNonTransparent(ColorStateList colorStateList) {
		if (colorStateList != null) {
			if (Build.VERSION.SDK_INT <= 27 && android.graphics.Color.alpha(colorStateList.getDefaultColor()) == 0) {
				android.graphics.Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0));
			}
			return colorStateList;
		}
		return ColorStateList.valueOf(0);
	}

	public static boolean isInteractiveState(int[] states) {
		boolean result = false;
		boolean enabled = false;
		boolean interacting = false;
		for (int state : states) {
			// state_enabled; then state_focused, state_pressed, state_hovered
			if (state == 16842910) {
				enabled = true;
			} else if (state == 16842908 || state == 16842919 || state == 16843623) {
				interacting = true;
			}
		}
		// Both flags are needed: {enabled, pressed} gives true, while {pressed} or {enabled} alone
		// gives false.
		if (enabled && interacting) {
			result = true;
		}
		return result;
	}
}
