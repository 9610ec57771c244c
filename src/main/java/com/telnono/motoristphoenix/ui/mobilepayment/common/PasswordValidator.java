package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

/**
 * The wallet's password rules. A password is valid with 8 to 20 characters, at least one letter
 * and one digit, and only characters the wallet accepts (letters and digits of the basic Latin
 * alphabet and the punctuation in {@link #ALLOWED_SYMBOLS}; no spaces).
 */
public final class PasswordValidator {

    public static final int MIN_LENGTH = 8;
    public static final int MAX_LENGTH = 20;
    public static final String ALLOWED_SYMBOLS = "!@#$%^&*()_-+=.,:;?/~[]{}<>|'\"\\`";

    /** What the screens show instead of the stored password. */
    private static final String MASKED_PASSWORD = "••••••••";

    private PasswordValidator() {
    }

    public static boolean isValid(CharSequence password) {
        if (password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH || isInvalid(password)) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            letter |= (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            digit |= c >= '0' && c <= '9';
        }
        return letter && digit;
    }

    public static boolean isValidPassword(String password) {
        return isValid(password);
    }

    /**
     * @return true when the password holds a character the wallet does not accept (a space,
     * an accented letter, an emoji...). An empty or null password holds none.
     */
    public static boolean isInvalid(CharSequence password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || ALLOWED_SYMBOLS.indexOf(c) >= 0;
            if (!allowed) {
                return true;
            }
        }
        return false;
    }

    /**
     * The French wallet's rule: at least 8 characters, no space, only accepted characters.
     */
    public static boolean isFrenchPassword(String password) {
        return password != null && password.length() >= MIN_LENGTH && !password.contains(" ") && !isInvalid(password);
    }

    public static String getMaskedPassword() {
        return MASKED_PASSWORD;
    }

    /**
     * @return the password hint, green once the password is valid and red before.
     */
    public static CharSequence getValidityText(Context context, String password) {
        String hint = T.paymentsRegister.hintPassword == null ? "" : T.paymentsRegister.hintPassword;
        int color = ContextCompat.getColor(context, isValid(password) ? R.color.live_green : R.color.red);
        SpannableStringBuilder text = new SpannableStringBuilder(hint);
        text.setSpan(new ForegroundColorSpan(color), 0, hint.length(), 0);
        return text;
    }
}
