/*
 * Shows a PersonalShowFragment configured from the launching intent: personal, employeeId,
 * employeeName, avatar and the isAdmin flag. Like the edit screen, it stores the extras handed
 * back by a returning transition in a Bundle exposed through getBundle and setBundle.
 */
package com.mellevel.bipolite.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.personalinfo.PersonalShowFragment;

public class PersonalShowActivity extends BaseActivity {
    private String personal;
    private String employeeId;
    private String employeeName;
    private String avatar;
    private boolean isAdmin;

    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_show);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            personal = b.getString("personal");
            employeeId = b.getString("employeeId");
            employeeName = b.getString("employeeName");
            avatar = b.getString("avatar");
            // isAdmin defaults to false when the key or the whole extras bundle is missing, so the
            // fragment gets true only when the caller sets it.
            isAdmin = b.getBoolean("isAdmin");
        }

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            PersonalShowFragment mFragment = PersonalShowFragment.newInstance(personal, employeeId, employeeName, avatar,
                    isAdmin);
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }

    /**
     * Each return replaces bundle with a fresh Bundle built from the returning intent's extras,
     * and nothing is merged with the previous value.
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
