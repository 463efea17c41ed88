package com.mellevel.bipolite.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers for the views: empty checks, null-safe text and search-key highlighting.
 */
public class StringUtils {

    /** Colour of the part of a name that matches the search key. */
    private static final String TAG_COLOR = "#3B7CFF";

    private StringUtils() {
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence string) {
        return string == null || string.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /** "" for null, else the text itself. */
    public static String null2Length0(String string) {
        return string == null ? "" : string;
    }

    /**
     * The text as HTML with every occurrence of the key (case-insensitive) wrapped in a coloured
     * font tag; the rest is escaped. A null text gives "", an empty key the escaped text.
     */
    public static String getTagString(String text, String key) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return TextUtils.htmlEncode(text);
        }
        Matcher matcher = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(text);
        StringBuilder builder = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            builder.append(TextUtils.htmlEncode(text.substring(last, matcher.start())))
                    .append("<font color=\"").append(TAG_COLOR).append("\">")
                    .append(TextUtils.htmlEncode(matcher.group()))
                    .append("</font>");
            last = matcher.end();
        }
        builder.append(TextUtils.htmlEncode(text.substring(last)));
        return builder.toString();
    }

    /**
     * The department names of a person for a list row: all of them joined by "/", or, when the
     * row is short of room ({@code onlyFirst}), the first one followed by "..." if there are more.
     */
    public static String getDepartmentName(List<String> names, boolean onlyFirst) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        if (onlyFirst) {
            return null2Length0(names.get(0)) + (names.size() > 1 ? "..." : "");
        }
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (isEmpty(name)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("/");
            }
            builder.append(name);
        }
        return builder.toString();
    }
}
