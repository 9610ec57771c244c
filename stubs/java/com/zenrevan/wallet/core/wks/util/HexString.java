/*
 * Stand-in for the zenrevan wallet SDK's hex helper (the SDK is served by no registry), written
 * from the calls WKSManager makes: bytes to upper-case hex and back.
 */
package com.zenrevan.wallet.core.wks.util;

public final class HexString {

    private HexString() {
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
