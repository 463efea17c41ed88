package com.mellevel.bipolite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mellevel.bipolite.kotlin.view.MyCommissionActivity;
import com.mellevel.bipolite.kotlin.view.PersonalPerformanceActivity;

/**
 * Opens the module the home grid names in "modeName": "Commission" is the commission screen,
 * "Performance" the personal performance screen. It shows nothing itself and closes.
 */
public class UniAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String modeName = getIntent().getStringExtra("modeName");
        Intent intent = new Intent();
        if ("Commission".equals(modeName)) {
            intent.setClass(this, MyCommissionActivity.class);
        } else if ("Performance".equals(modeName)) {
            intent.setClass(this, PersonalPerformanceActivity.class);
        }
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
        finish();
    }
}
