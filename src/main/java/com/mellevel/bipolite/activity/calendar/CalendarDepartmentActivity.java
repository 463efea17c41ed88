/*
 * Shows a department calendar by passing the optional "orgIds" string extra to
 * CalendarDepartmentFragment inside activity_container.
 */
package com.mellevel.bipolite.activity.calendar;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.calendar.CalendarDepartmentFragment;

public class CalendarDepartmentActivity extends BaseActivity {

    private String orgIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_department);

        // A missing bundle or key leaves orgIds null, and it is passed through as is.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orgIds = bundle.getString("orgIds");
        }

        // Only a fresh start adds the fragment; after recreation the restored one is reused, which
        // avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, CalendarDepartmentFragment.newInstance(orgIds));
            ft.commit();
        }
    }
}
