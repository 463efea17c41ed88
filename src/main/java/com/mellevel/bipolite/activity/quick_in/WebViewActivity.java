/*
 * Hands the whole extras bundle of its launch intent, unread, to a web view fragment placed in the
 * activity container; which keys matter is decided by that fragment.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.WebViewFragment;

public class WebViewActivity extends BaseActivity {

    /**
     * Null when the intent carries no extras; the fragment then receives null.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        if (intent!=null){
            bundle = intent.getExtras();
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, WebViewFragment.newInstance(bundle));
            transaction.commit();
        }
    }
}
