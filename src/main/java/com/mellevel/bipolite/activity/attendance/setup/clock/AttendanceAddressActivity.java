/*
 * Hosts AttendanceAddressFragment. A single "type" extra is handed to the fragment on first
 * creation.
 */
package com.mellevel.bipolite.activity.attendance.setup.clock;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.clock.AttendanceAddressFragment;

public class AttendanceAddressActivity extends BaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_address);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The key is the literal "type" with no constant. A missing bundle leaves type null.
            type = bundle.getString("type");
        }

        // The add is skipped on recreation because the restored fragment is already attached.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttendanceAddressFragment.newInstance(type));
            transaction.commit();
        }
    }
}
