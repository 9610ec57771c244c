/*
 * Stand-in for the zenrevan wallet SDK's crypto helper (the SDK is served by no registry),
 * written from the calls WKSManager makes: random 8-byte keys and block-cipher encryption and
 * decryption with the JCE (CBC with an all-zero IV).
 */
package com.zenrevan.wallet.core.wks.crypto;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    private Crypto() {
    }

    public static byte[] generateRandomKey8() throws NoSuchAlgorithmException {
        byte[] key = new byte[8];
        SecureRandom.getInstance("SHA1PRNG").nextBytes(key);
        return key;
    }

    public static byte[] encrypt(Key key, String algorithm, byte[] data, String transformation) throws Exception {
        return run(Cipher.ENCRYPT_MODE, key, algorithm, data, transformation);
    }

    public static byte[] decrypt(Key key, String algorithm, byte[] data, String transformation) throws Exception {
        return run(Cipher.DECRYPT_MODE, key, algorithm, data, transformation);
    }

    private static byte[] run(int mode, Key key, String algorithm, byte[] data, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec spec = new SecretKeySpec(key.getEncoded(), algorithm);
        cipher.init(mode, spec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(data);
    }
}
