/*
 * Opens the Flutter screen with initial_route set to login, reusing all of the MyFlutterActivity
 * setup; its own onCreate adds nothing beyond the superclass.
 */
package com.mellevel.bipolite.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoginFlutterActivity extends MyFlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginFlutterActivity.class);
        intent.putExtra("initial_route", "login");
        context.startActivity(intent);
    }
}
