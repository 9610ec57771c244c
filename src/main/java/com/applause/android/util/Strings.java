package com.applause.android.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * String helpers of the kit.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * Never null: null becomes the empty string.
     */
    public static String ensure(String value) {
        return value == null ? "" : value;
    }

    /**
     * The items in order with the separator between them: ["A", "B"] and ", " give "A, B".
     */
    public static String join(Iterable<String> items, String separator) {
        StringBuilder joined = new StringBuilder();
        boolean first = true;
        for (String item : items) {
            if (!first) {
                joined.append(separator);
            }
            joined.append(item);
            first = false;
        }
        return joined.toString();
    }

    /**
     * A random identifier, used for local keys and ids.
     */
    public static String randomString() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The MD5 digest of the text as 32 lowercase hex digits.
     */
    public static String md5Hex(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(value.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return randomString();
        }
    }
}
