/*
 * Hosts a calendar screen by reading optional string extras from the launching intent and passing
 * them unchanged to CalendarFragment, which is placed in activity_container.
 */
package com.mellevel.bipolite.activity.calendar;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.calendar.CalendarFragment;

public class CalendarActivity extends BaseActivity {

    private String type;
    private String timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // With no extras the bundle is null, so type and timestamp stay null and the fragment
        // receives nulls.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
            timestamp = bundle.getString("timestamp");
        }

        // On recreation the fragment manager restores the earlier fragment itself, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, CalendarFragment.newInstance(type,timestamp));
            ft.commit();
        }
    }
}
