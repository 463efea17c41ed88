/*
 * Shows one announcement in detail by reading its id from the "announcementId" extra and giving it
 * to a detail fragment added to the activity container.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.notice.NoticeDetailFragment;

public class NoticeDetailActivity extends BaseActivity {

    private String announcementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        Bundle extras = getIntent().getExtras();
        // A launch without extras leaves the id null, and the fragment is still created with null
        // rather than the activity stopping.
        if(extras!=null){
            announcementId = extras.getString("announcementId");
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, NoticeDetailFragment.newInstance(announcementId));
            transaction.commit();
        }
    }
}
