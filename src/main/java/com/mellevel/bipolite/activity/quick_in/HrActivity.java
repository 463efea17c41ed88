/*
 * Shows the HR page, passing the "eventId" extra to HrFragment as the candidate id; the id is null
 * when the intent has no extras.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.HrFragment;

/**
 * 人事
 */
public class HrActivity extends BaseActivity {
    private String candidateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key read here is "eventId", not a candidate key, so callers must put the id
            // under that name.
            candidateId = bundle.getString("eventId");
        }
        // On recreation the restored fragment keeps its own arguments, so no fragment is added a
        // second time.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, HrFragment.newInstance(candidateId));
            transaction.commit();
        }
    }
}
