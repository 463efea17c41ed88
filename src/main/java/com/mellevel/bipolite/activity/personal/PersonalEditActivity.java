/*
 * Hosts a PersonalEditFragment built from the launching intent's type, employeeId, avatar and
 * position. It also holds a Bundle captured when an activity started with a transition returns
 * here, readable through getBundle. That bundle stays null until the first reenter or a setBundle
 * call.
 */
package com.mellevel.bipolite.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.personalinfo.PersonalEditFragment;

public class PersonalEditActivity extends BaseActivity {

    private String type;
    private String employeeId;
    private String avatar;
    private int position;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
            employeeId = b.getString("employeeId");
            avatar = b.getString("avatar");
            // getInt yields 0 when the key is absent, so a missing position looks the same as
            // position 0.
            position = b.getInt("position");
        }

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            PersonalEditFragment mFragment = PersonalEditFragment.newInstance(type, employeeId, avatar, position);
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }

    /**
     * Called when an activity started with a scene transition returns to this one. The returning
     * intent's extras are wrapped in a new Bundle that replaces any earlier one.
     */
    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
