package util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.text.Normalizer;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Null-safe string helpers: emptiness checks and the formatting of translated texts with
 * placeholders (%s, %d, %1$s ...).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Null, empty or only blanks. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean hasText(String text) {
        return !isNullOrEmpty(text);
    }

    /**
     * Fills the placeholders of a (translated) text; a null text gives "", a text whose
     * placeholders don't fit the arguments is returned as it is.
     */
    public static String format(String text, Object... args) {
        if (text == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(Locale.getDefault(), text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    public static String strFormat(String text, Object... args) {
        return format(text, args);
    }

    /** A translated text with its placeholders filled, for a TextView. */
    public static CharSequence getText(String text, Object... args) {
        return format(text, args);
    }

    /** Drops accents and blanks, for ids typed or read in by hand. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").replaceAll("\\s", "");
    }

    /** Shows the characters from start to end smaller and bold, e.g. a unit after a number. */
    public static SpannableStringBuilder styleRange(int start, int end, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (start >= 0 && end <= builder.length() && start < end) {
            builder.setSpan(new RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
