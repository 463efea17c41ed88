/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), a plain stand-in: there is no gallery or camera here.
 * A picked image (in the result extra "extra_result_items").
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
