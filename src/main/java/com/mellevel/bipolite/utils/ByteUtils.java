package com.mellevel.bipolite.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Shrinks photos before upload: decode, scale down, recompress.
 */
public class ByteUtils {

    /** Target size of a compressed photo. */
    private static final int MAX_KB = 100;

    private ByteUtils() {
    }

    public static Bitmap getBitmapForFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Scales the bitmap so that its longer side is at most {@code maxSide} pixels. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    /** JPEG-recompresses, lowering the quality until the data is under 100 KB. */
    public static Bitmap comp(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        return result == null ? bitmap : result;
    }
}
