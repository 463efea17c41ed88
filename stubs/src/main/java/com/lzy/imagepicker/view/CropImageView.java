/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), a plain stand-in: there is no gallery or camera here.
 * The crop shapes the picker's cropper offers (the cropper itself is not here).
 */
package com.lzy.imagepicker.view;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
