/*
 * Reads the url extra and shows the QR code fragment for it; unlike the leave screens it uses its
 * own layout, which must still contain the activity_container view that the fragment is added to.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.QrCodeFragment;

/**
 * Hosts the invitation QR code (QrCodeFragment) for the "url" extra.
 */
public class QrCodeActivity extends BaseActivity {
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);

        Bundle bundle = getIntent().getExtras();
        // Without extras the url stays null and the fragment receives null.
        if (bundle != null) {
            url = bundle.getString("url");
        }

        // Adds the fragment only on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_container, QrCodeFragment.newInstance(url));
            ft.commit();
        }
    }
}
