/*
 * Opens a schedule detail page. The "noticeId" and "ejaId" extras are read from the launching
 * intent and passed to ScheduleDetailFragment, which fills activity_container.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.ScheduleDetailFragment;

public class ScheduleDetailActivity extends BaseActivity {

    private String noticeId;
    private String ejaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);

        Bundle bundle = this.getIntent().getExtras();
        // Without extras both ids stay null and reach the fragment as null.
        if (bundle != null) {
            noticeId = bundle.getString("noticeId");
            ejaId = bundle.getString("ejaId");
        }

        // Guarded so that after recreation the restored fragment is not joined by a second copy.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, ScheduleDetailFragment.newInstance(noticeId, ejaId));
            mFragmentTransaction.commit();
        }
    }
}
