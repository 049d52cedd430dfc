// Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4), which no registry serves here:
// hex text to bytes and back.
package com.clj.fastble.utils;

import java.util.Locale;

public class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** "0a1B" -> {0x0a, 0x1b}; null for null or empty text. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) return null;
        hex = hex.trim().toUpperCase(Locale.US);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Lower-case hex digits, two per byte. */
    public static char[] encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return out;
    }
}
