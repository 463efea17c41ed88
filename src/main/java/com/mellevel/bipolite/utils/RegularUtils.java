/*
 * Validates phone and e-mail input with fixed patterns; null input is always rejected.
 */
package com.mellevel.bipolite.utils;

import java.util.regex.Pattern;

/**
 * Checks for mainland mobile numbers and e-mail addresses.
 */
public class RegularUtils {

    /** 11 digits: 1, then 3-9, then nine digits. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Requires a domain that ends in a dot and a label of at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegularUtils() {
    }

    public static boolean isMobileExact(String mobile) {
        // The number is not trimmed, so surrounding spaces fail.
        return mobile != null && MOBILE_EXACT.matcher(mobile).matches();
    }

    public static boolean isCorrectEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
