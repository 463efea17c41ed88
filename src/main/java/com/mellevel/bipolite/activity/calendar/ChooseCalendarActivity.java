/*
 * Opens a calendar picker: the optional "type" and "orgIds" extras go, in that argument order, to
 * ChooseCalendarFragment in activity_container.
 */
package com.mellevel.bipolite.activity.calendar;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.calendar.ChooseCalendarFragment;

public class ChooseCalendarActivity extends BaseActivity {

    private String type;
    private String orgIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_calendar);
        // Both values stay null if the intent has no extras or either key is absent.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
            orgIds = bundle.getString("orgIds");
        }

        // A non-null saved state means the fragment already exists and is restored automatically.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, ChooseCalendarFragment.newInstance(type, orgIds));
            ft.commit();
        }
    }
}
