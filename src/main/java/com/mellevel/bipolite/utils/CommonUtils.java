/*
 * Builds random strings of ASCII letters and digits using a SecureRandom.
 */
package com.mellevel.bipolite.utils;

import java.security.SecureRandom;

public class CommonUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private CommonUtils() {
    }

    /** Letters and digits at random, e.g. for a request nonce. */
    public static String getRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position draws a uniform index into the 62 characters; a length of zero yields
            // an empty string.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
