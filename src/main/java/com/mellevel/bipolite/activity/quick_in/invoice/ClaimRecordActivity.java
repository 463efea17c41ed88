/*
 * Shows ClaimRecordFragment for a claim "type" read from the intent. The type falls back to "all"
 * when the extra is missing, and the fragment goes into the activity_claim_record container.
 */
package com.mellevel.bipolite.activity.quick_in.invoice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.invoice.ClaimRecordFragment;

/**
 * Hosts ClaimRecordFragment, the employee's claims of one "type" (all or pending; all when absent).
 */
public class ClaimRecordActivity extends BaseActivity {

    /**
     * Defaults to "all", so an intent without extras, or without the "type" key, lists every
     * claim.
     */
    private String type = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_record);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getString with a default returns the default when the key is absent or maps
            // to null. Either way type keeps "all" rather than becoming null.
            type = extras.getString("type", type);
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClaimRecordFragment.newInstance(type));
            transaction.commit();
        }
    }
}
