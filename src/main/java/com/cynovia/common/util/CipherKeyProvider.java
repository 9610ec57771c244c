package com.cynovia.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a stored key seed (hex text) into the password StringCipher derives its key from. The
 * seed is mixed with the app's package name, so the password itself never appears in the code.
 */
public final class CipherKeyProvider {

    private static final String SALT = "com.cynovia.sitibv.motorist";

    private CipherKeyProvider() {
    }

    /**
     * @param seed hex text naming the key
     * @return the key password for that seed; the same seed always gives the same password
     */
    public static String getKey(String seed) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(SALT.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
