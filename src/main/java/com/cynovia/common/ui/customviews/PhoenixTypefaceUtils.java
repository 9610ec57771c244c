/*
 * Resolves a PhoenixFont style for a TextView from its XML attributes or style and applies the
 * matching typeface. init registers a loader with MGTypefaceUtils that runs fromAttributeSet then
 * setFont; setFont records the style as a view tag, then uses the Comic Sans asset when
 * comicSansFont is set, system styles when the universal-font config is on or the style is Native,
 * and a Futura asset otherwise. Loaded typefaces are cached by asset path.
 */
package com.cynovia.common.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.mgcommon.ui.customview.MGTypefaceUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import styleable.BurgerViewStyleables;

public class PhoenixTypefaceUtils {

    /**
     * Global switch read on each setFont call; views already styled change only when setFont or
     * resetFont runs for them again.
     */
    public static boolean comicSansFont = false;
    public static final String TAG = "typefaceStyle";

    private static Typeface getFuturaFont(final PhoenixFont phoenixFont) {
        switch (phoenixFont) {
            case Bold:
                return getTypeface("fonts/FuturaStd-Bold.otf");
            case Book:
                return getTypeface("fonts/FuturaStd-Book.otf");
            case Heavy:
                return getTypeface("fonts/FuturaStd-Heavy.otf");
            case Italic:
                return getTypeface("fonts/FuturaStd-BookOblique.otf");
            case Light:
                return getTypeface("fonts/FuturaStd-Light.otf");
            case Medium:
                return getTypeface("fonts/FuturaStd-Medium.otf");
            //Native can't be used with getFuturaFont, "native" must be handled as default. See setFont
            case Native:
            // Native and any unlisted value fall back to the Book asset; the Pennzoil variants
            // share the Bold, Light and Book files.
            default:
                return getTypeface("fonts/FuturaStd-Book.otf");
            case Pennzoil:
                return getTypeface("fonts/FuturaStd-Bold.otf");
            case Lightpennzoil:
                return getTypeface("fonts/FuturaStd-Light.otf");
            case PennzoilBook:
                return getTypeface("fonts/FuturaStd-Book.otf");

        }

    }

    public enum PhoenixFont {
        Book, Bold, Heavy, Light, Medium, Italic, Native, Pennzoil, Lightpennzoil, PennzoilBook;

        private static PhoenixFont getFontByString(final String name) {
            if (name != null) {
                for (final PhoenixFont font : PhoenixFont.values()) {
                    if (font.name().equalsIgnoreCase(name)) {
                        return font;
                    }
                }
            }
            // Matching ignores case, so "HEAVY" gives Heavy; a null name or one with no match is
            // reported on stderr and yields Book.
            System.err.println("Failed to find " + name);
            return Book;
        }

        public static PhoenixFont fromAttributeSet(final Context context, final AttributeSet attr) {
            if (attr == null) {
                // A null result makes setFont reset the view to the default typeface.
                return null;
            }

            return fromString(context, attr);
        }

        private static PhoenixFont fromString(final Context context, final AttributeSet attr) {
            final String fontStyle = attr.getAttributeValue("http://schemas.android.com/apk/res-auto", PhoenixTypefaceUtils.TAG);

            if (fontStyle != null) {
                // "default" in any case selects Native, which setFont maps to the system typeface
                // rather than a Futura file.
                if (fontStyle.equalsIgnoreCase("default")) {
                    return Native;
                } else {
                    return getFontByString(fontStyle);
                }
            } else {
                // Fall back to the font set in the view's style
                final TypedArray styledAttributes = context.obtainStyledAttributes(attr.getStyleAttribute(), BurgerViewStyleables.com_telnono_mgcommon_customview_MGTextView);
                final String font = styledAttributes.getString(R.styleable.com_telnono_mgcommon_customview_MGTextView_typefaceStyle);
                // The typed array is recycled once its one value is read; a style without the
                // attribute gives a null name and so Book.
                styledAttributes.recycle();
                return getFontByString(font);
            }
        }
    }

    private static Map<String, Typeface> cache = new HashMap<String, Typeface>();

    private static Typeface getTypeface(final String fontName) {
        // containsKey is used because a failed load stores null: an unreadable asset is tried once
        // and afterwards returns null, which setTypeface treats as the default typeface.
        if (!cache.containsKey(fontName)) {
            try {
                cache.put(fontName, Typeface.createFromAsset(MotoristApplication.getInstance().getAssets(), fontName));
            } catch (final Exception e) {
                cache.put(fontName, null);
            }
        }
        return cache.get(fontName);
    }

    public static void resetFont(final TextView textView) {
        // A view with no recorded style gets null here and is reset to the default typeface.
        setFont(textView, (PhoenixFont) textView.getTag(R.attr.typefaceStyle));
    }

    public static void setFont(final TextView textView, final PhoenixFont phoenixFont) {
        // The tag is written before the Comic Sans check, so the real style survives and resetFont
        // can restore it once comicSansFont is turned off.
        textView.setTag(R.attr.typefaceStyle, phoenixFont);
        if (comicSansFont) {
            textView.setTypeface(getTypeface("fonts/LDFComicSans.ttf"));
        } else {
			if (phoenixFont == null) {
				textView.setTypeface(null);
			} else if (isUseUniversalFont() || phoenixFont == PhoenixFont.Native) {
				// With a null family, TextView uses the default family, bold for Bold, Pennzoil
				// and Heavy, italic for Italic, and plain for the rest.
				switch (phoenixFont) {
					case Bold:
					case Pennzoil:
					case Heavy:
						textView.setTypeface(null, Typeface.BOLD);
						break;
					case Book:
					case Lightpennzoil:
					case Light:
					case Medium:
					case PennzoilBook:
					case Native:
						textView.setTypeface(null);
						break;
					case Italic:
						textView.setTypeface(null, Typeface.ITALIC);
						break;
				}
			} else {
				Typeface futuraFont = getFuturaFont(phoenixFont);
				textView.setTypeface(futuraFont);
			}
        }
    }

    private PhoenixTypefaceUtils() {

    }

    public static void init() {
        MGTypefaceUtils.init(new MGTypefaceUtils.FontLoader() {
            @Override
            public void setFont(final TextView textView, final AttributeSet attrs) {
                final PhoenixTypefaceUtils.PhoenixFont phoenixFont = PhoenixTypefaceUtils.PhoenixFont.fromAttributeSet(textView.getContext(), attrs);
                PhoenixTypefaceUtils.setFont(textView, phoenixFont);
            }
        });
    }

    private static boolean isUseUniversalFont() {
        boolean useUniversalFont = false;
        try {
            // Any null link in the config chain throws NullPointerException, which is swallowed so
            // the Futura fonts stay in use.
            useUniversalFont = AppConfig.getGlobalConfig().getConfig().getUniversalFont();
        } catch (final NullPointerException e) {
        }
        return useUniversalFont;
    }


}
