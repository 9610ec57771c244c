/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, then layers
 * any theme set through themeAttrs on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.cynovia.sitibv.motorist.R;

public final class ThemeOverlays
{
    /**
     * Order matters: createThemedContext reads index 0 first and uses index 1 as the fallback.
     */
    private static final int[] themeAttrs = { 16842752, R.attr.theme };
    private static final int[] overlayAttrs = { R.attr.materialThemeOverlay };

    // Wraps the context in the theme overlay given by the attributes, unless that overlay is already applied.
    public static Context createThemedContext(Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        TypedArray overlayTypedArray = baseContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        final int themeOverlayId = overlayTypedArray.getResourceId(0, 0);
        overlayTypedArray.recycle();

        // Skips wrapping when the context already uses this exact overlay, so identical wrappers
        // do not stack up.
        boolean themedContext = (baseContext instanceof ContextThemeWrapper) && ((ContextThemeWrapper)baseContext).getThemeResId() == themeOverlayId;

        if ((themeOverlayId != 0) && (!themedContext)) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(baseContext, themeOverlayId);

            // Read from baseContext with only the attrs, and with no default style.
            TypedArray ta = baseContext.obtainStyledAttributes(attrs, themeAttrs);

            int theme = ta.getResourceId(0, 0);
            int theme2 = ta.getResourceId(1, 0);
            ta.recycle();

            // For example, if index 0 resolves to 0 and index 1 to a style id, that style is
            // applied; if both are 0, nothing is layered.
            int resultedTheme = theme != 0 ? theme : theme2;

            if (resultedTheme != 0) {
                // force=true lets this style override values that the overlay already set.
                wrappedContext.getTheme().applyStyle(resultedTheme, true);
            }
            return wrappedContext;
        }
        return baseContext;
    }
}
