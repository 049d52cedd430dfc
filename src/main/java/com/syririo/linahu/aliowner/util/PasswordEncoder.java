package com.syririo.linahu.aliowner.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a password before it leaves the device (it is then also encrypted with
 * MoneyFormatter.encrypt): the MD5 of its UTF-8 bytes as 32 lower-case hex digits.
 */
public class PasswordEncoder {

    /**
     * Same bytes for the same text on every device, since the charset is fixed rather than the
     * platform default.
     */
    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the byte into 0 to 255, and %02x pads to two digits, so 0x0a gives
                // "0a" and the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
