/*
 * Shows an outside-address screen by passing the optional "type" extra to OutsideAddressFragment
 * in activity_container.
 */
package com.mellevel.bipolite.activity.clock;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.clock.OutsideAddressFragment;

public class OutsideAddressActivity extends BaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_address);

        // type remains null when the intent has no extras or no "type" key.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
        }

        // On recreation the saved fragment is restored, so it is added only on first creation.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, OutsideAddressFragment.newInstance(type));
            ft.commit();
        }
    }
}
