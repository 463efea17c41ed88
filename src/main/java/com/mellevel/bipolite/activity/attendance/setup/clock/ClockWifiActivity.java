/*
 * Hosts ClockWifiFragment. It takes the group id and group list string from the launching intent
 * and hands both to the fragment when the screen is first created.
 */
package com.mellevel.bipolite.activity.attendance.setup.clock;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.clock.ClockWifiFragment;

public class ClockWifiActivity extends BaseActivity {

    public static final String GROUP_ID = "group_id";
    /**
     * This key is read with getString, so the list must be sent as a String extra. A missing key
     * yields null.
     */
    public static final String GROUP_LIST = "group_list";

    private String groupId;
    private String chooseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_wifi);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            groupId = bundle.getString(GROUP_ID);
            chooseList = bundle.getString(GROUP_LIST);
        }
        // The add is guarded by the missing saved state so a restored instance does not gain a
        // second fragment.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClockWifiFragment.newInstance(groupId, chooseList));
            transaction.commit();
        }
    }
}
