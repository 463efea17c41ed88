package com.mellevel.bipolite.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EncodeUtils {

    private EncodeUtils() {
    }

    /** UTF-8 URL decoding; text that is not valid URL encoding comes back unchanged. */
    public static String urlDecode(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
