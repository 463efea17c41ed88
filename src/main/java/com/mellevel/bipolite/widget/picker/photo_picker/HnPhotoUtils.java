package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files and intent extras for taking, picking and cropping a photo. Temporary files live in the
 * app's cache and are handed out through the app's FileProvider ({@code <package>.fileprovider}).
 */
public class HnPhotoUtils {

    private HnPhotoUtils() {
    }

    public static Uri generateTempImageUri(Activity activity) {
        return uriFor(activity, "photo_temp.jpg");
    }

    public static Uri generateTempCroppedImageUri(Activity activity) {
        return uriFor(activity, "photo_cropped_" + System.currentTimeMillis() + ".jpg");
    }

    private static Uri uriFor(Context context, String name) {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(dir, name));
    }

    /** Where the camera or picker writes, with write access for it. */
    public static void addPhotoPickerExtras(Intent intent, Uri output) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
    }

    /** A square crop to the given output size in pixels. */
    public static void addCropExtras(Intent intent, int width, int height) {
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
    }

    public static Bitmap getBitmapFromUri(Activity activity, Uri uri) throws FileNotFoundException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
                // closing a read stream
            }
        }
    }

    /** Copies the content of one URI into another; optionally deletes the source afterwards. */
    public static boolean savePhotoFromUriToUri(Context context, Uri input, Uri output, boolean deleteAfterSave) {
        try (InputStream in = context.getContentResolver().openInputStream(input);
             OutputStream out = context.getContentResolver().openOutputStream(output, "rw")) {
            if (in == null || out == null) {
                return false;
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return false;
        }
        if (deleteAfterSave) {
            context.getContentResolver().delete(input, null, null);
        }
        return true;
    }
}
