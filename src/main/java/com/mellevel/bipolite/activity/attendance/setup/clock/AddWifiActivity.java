/*
 * Hosts the Wi-Fi entry fragment. It reads the group type, pin id and group id from the intent
 * extras and passes them to AddWifiFragment in one container transaction on first creation.
 */
package com.mellevel.bipolite.activity.attendance.setup.clock;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.clock.AddWifiFragment;

public class AddWifiActivity extends BaseActivity {

    public static final String GROUP_ID = "group_id";
    public static final String GROUP_TYPE = "group_type";
    /**
     * Any missing key leaves its field null, and that null is forwarded unchanged to the fragment.
     */
    public static final String PIN_ID = "pin_id";

    private String pin_id;
    private String type;
    private String group_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            type = bundle.getString(GROUP_TYPE);
            pin_id = bundle.getString(PIN_ID);
            group_id = bundle.getString(GROUP_ID);
        }

        // This runs only when there is no saved state, because a restored activity already has its
        // fragment back from the fragment manager.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container,AddWifiFragment.newInstance(type,pin_id,group_id));
            transaction.commit();
        }
    }
}
