/*
 * Computes MD5 digests as hex text.
 */
package com.mellevel.bipolite.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    private EncryptUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5Encode(String input) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff keeps negative bytes positive and %02x pads each one to two
            // digits, so the 16-byte digest always becomes 32 lower-case hex characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
