/*
 * Hosts a single-person chooser that passes the "groupId" and "type" extras, in that order, to
 * ChooseSinglePersonFragment placed in activity_container.
 */
package com.mellevel.bipolite.activity.choose;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.choose.ChooseSinglePersonFragment;

public class ChooseSinglePersonActivity extends BaseActivity {

    private String groupId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_single_person);

        // Keys absent from the intent, or no extras at all, leave the fields null for the
        // fragment.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            groupId = bundle.getString("groupId");
            type = bundle.getString("type");
        }
        
        // Adding only when savedInstanceState is null keeps a single fragment across
        // configuration-change recreation.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, ChooseSinglePersonFragment.newInstance(groupId,type));
            ft.commit();
        }
    }
}
