/*
 * Holds a single static FontLoader that the custom text views call to style themselves from their
 * XML attributes. init must run before any view calls setTypeface, because setTypeface uses the
 * loader directly.
 */
package com.cynovia.mgcommon.ui.customview;

import android.util.AttributeSet;
import android.widget.TextView;

public class MGTypefaceUtils {
    public static final String TAG = "typefaceStyle";
    private static FontLoader fontLoader;

    public static void init(FontLoader fontLoader) {
        MGTypefaceUtils.fontLoader = fontLoader;
    }

    public static void setTypeface(TextView textView, AttributeSet attrs) {
        fontLoader.setFont(textView, attrs);
    }

    public interface FontLoader {
        public void setFont(TextView textView, AttributeSet attrs);
    }
}
