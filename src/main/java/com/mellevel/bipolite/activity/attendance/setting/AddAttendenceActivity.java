/*
 * Opens the form for a new attendance group by adding an AddAttendenceFragment, with no arguments,
 * to activity_container.
 */
package com.mellevel.bipolite.activity.attendance.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.AddAttendenceFragment;

/**
 * Hosts AddAttendenceFragment: the new attendance group form.
 */
public class AddAttendenceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        // After recreation the fragment manager brings back the earlier fragment, so adding here
        // again would show two forms.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AddAttendenceFragment.newInstance());
            transaction.commit();
        }
    }
}
