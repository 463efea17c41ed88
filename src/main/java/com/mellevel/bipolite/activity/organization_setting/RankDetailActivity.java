/*
 * Reads type and itemId from the intent extras and shows a RankDetailFragment created from them in
 * activity_container.
 */
package com.mellevel.bipolite.activity.organization_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization_setting.RankDetailFragment;

public class RankDetailActivity extends BaseActivity {

    private String type;
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rank_detail);

        // A null bundle leaves both type and itemId null; a key that is missing from a non-null
        // bundle also yields null for that value alone.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getString("type");
            itemId = bundle.getString("itemId");
        }


        // Only first creation adds the fragment, because after recreation the fragment manager
        // restores it and a second add would show the detail twice.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            RankDetailFragment fragment = RankDetailFragment.newInstance(type, itemId);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
