/*
 * Reads a whole input stream into a UTF-8 string, copying it through an 8 KB buffer into memory
 * and closing the stream whether the read succeeds or throws.
 */
package com.mellevel.bipolite.utils.downloadfile.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    private IOUtils() {
    }

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String toString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once, after the last read, so a multi-byte character split
            // across two reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
