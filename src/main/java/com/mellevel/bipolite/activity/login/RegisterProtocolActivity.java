/*
 * Collects seven string extras from the launching intent and hands them, in the order they are
 * read, to the register-protocol fragment, which is placed in login_container on first creation.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.RegisterProtocolFragment;

public class RegisterProtocolActivity extends BaseActivity {
    private String name;
    private String sizeMin;
    private String sizeMax;
    private String address;
    private String displayName;
    private String area;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_protocol);

        Bundle bundle = getIntent().getExtras();
        // Each value, including sizeMin and sizeMax, is kept as a String exactly as sent, and a
        // missing key gives null. The factory receives the seven values by position, so reordering
        // either list changes what the fragment gets.
        if (bundle != null) {
            name = bundle.getString("name");
            sizeMin = bundle.getString("sizeMin");
            sizeMax = bundle.getString("sizeMax");
            address = bundle.getString("address");
            displayName = bundle.getString("displayName");
            area = bundle.getString("area");
            areaCode = bundle.getString("areaCode");
        }

        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.login_container, RegisterProtocolFragment.newInstance(name, sizeMin, sizeMax, address, displayName, area, areaCode));

            fragmentTransaction.commit();
        }
    }
}
