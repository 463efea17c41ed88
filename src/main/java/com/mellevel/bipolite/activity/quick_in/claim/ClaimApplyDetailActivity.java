/*
 * Shows one claim form in detail: formId, type and push from the intent extras go to the detail
 * fragment in the container, and extras returned through an activity transition are saved in a
 * bundle exposed by getBundle and setBundle.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.ClaimApplyDetailFragment;

public class ClaimApplyDetailActivity extends BaseActivity {

    private String formId;
    private String type;
    private String push;
    /**
     * Package-visible; written by onActivityReenter or setBundle, null before either runs.
     */
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_apply_detail);

        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // Each value is null when its key is missing or there are no extras.
            formId = extras.getString("formId");
            type = extras.getString("type");
            push = extras.getString("push");
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClaimApplyDetailFragment.newInstance(formId,type,push));
            transaction.commit();
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
