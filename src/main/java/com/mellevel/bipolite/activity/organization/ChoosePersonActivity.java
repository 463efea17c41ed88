/*
 * Takes type, headerEmployeeId and groupId from the intent extras and hosts a ChoosePersonFragment
 * configured with them inside activity_container.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.ChoosePersonFragment;

public class ChoosePersonActivity extends BaseActivity {

    private String type;
    private String headerEmployeeId;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_person);

        // Null when the intent has no extras, leaving every field null; each value is then handed
        // on as null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getString("type");
            headerEmployeeId = bundle.getString("headerEmployeeId");
            groupId = bundle.getString("groupId");
        }


        // Skipped on recreation, since the restored fragment is already attached and a second add
        // would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The arguments go in the order type, groupId, headerEmployeeId, which differs from
            // the order the extras are read above.
            ChoosePersonFragment fragment = ChoosePersonFragment.newInstance(type, groupId, headerEmployeeId);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
