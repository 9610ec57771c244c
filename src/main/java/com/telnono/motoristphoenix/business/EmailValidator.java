package com.telnono.motoristphoenix.business;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks of the e-mail address and the names a user types into the payment account forms.
 */
public final class EmailValidator {

    /** Letters of any alphabet, with single spaces, hyphens or apostrophes between them. */
    private static final Pattern NAME = Pattern.compile("^\\p{L}+(?:[ '\\-]\\p{L}+)*$");

    private EmailValidator() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }
}
