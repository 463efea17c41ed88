/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), a plain stand-in: there is no gallery or camera here.
 * What the app supplies to show images in the picker.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
