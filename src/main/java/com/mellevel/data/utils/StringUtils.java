package com.mellevel.data.utils;

/**
 * String helpers of the data layer.
 */
public class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** null becomes "", any other string is returned as it is. */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
