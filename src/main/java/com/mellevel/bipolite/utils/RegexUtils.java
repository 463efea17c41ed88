package com.mellevel.bipolite.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Patterns for passwords and for numbers inside localized labels.
 */
public class RegexUtils {

    /** A password holds at least one letter and one digit, and only visible ASCII characters. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7E]+$");
    private static final Pattern DECIMAL = Pattern.compile("\\d+(\\.\\d+)?");
    private static final Pattern CLOCK_TIME = Pattern.compile("\\d{1,2}:\\d{2}");

    private RegexUtils() {
    }

    /** Whether the password has the required mix; the length (8-32) is checked by the forms. */
    public static boolean isMatch(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** The first number in the text ("1.5" from a label showing 1.5 hours); "" if none. */
    public static String getDecimalNumber(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = DECIMAL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** The HH:mm time inside a label (e.g. a next-day label around "01:00"); else its first number. */
    public static String getDecimalNumber2(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = CLOCK_TIME.matcher(text);
        return matcher.find() ? matcher.group() : getDecimalNumber(text);
    }
}
