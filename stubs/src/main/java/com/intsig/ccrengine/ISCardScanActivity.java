/*
 * Stand-in for the intsig card scanner SDK (com.intsig), a plain stand-in: there is no camera or
 * recognition engine here. The bank card scan screen: it ends at once, cancelled, with
 * the error code (extra "EXTRA_KEY_RESULT_ERROR_CODE") -1, as a scan that could not be made.
 */
package com.intsig.ccrengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("EXTRA_KEY_RESULT_ERROR_CODE", -1));
        finish();
    }
}
