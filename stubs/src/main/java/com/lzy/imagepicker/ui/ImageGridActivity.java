/*
 * Stand-in for ImagePicker (com.lzy.imagepicker), a plain stand-in: there is no gallery or camera here.
 * The picker screen: it ends at once, cancelled, with no image picked.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
