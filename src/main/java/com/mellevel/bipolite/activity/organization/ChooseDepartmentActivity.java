/*
 * Reads the parentId, name and id strings from the launching intent's extras and shows a
 * ChooseDepartmentFragment built from them in the activity_container view of its layout.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.ChooseDepartmentFragment;

public class ChooseDepartmentActivity extends BaseActivity {

    private String parentId;
    private String name;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_department);

        // With no extras at all this is null, so all three fields stay null and reach newInstance
        // as nulls; a missing single key also yields null from getString.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            parentId = bundle.getString("parentId");
            name = bundle.getString("name");
            id = bundle.getString("id");
        }


        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ChooseDepartmentFragment fragment = ChooseDepartmentFragment.newInstance(parentId, name, id);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
