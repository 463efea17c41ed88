/*
 * Shows claim rules for the group id in the "claimGroupId" extra by handing it to a rule fragment,
 * and keeps the extras of an activity returning through a transition in a bundle field.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.ClaimRuleFragment;

public class ClaimRuleActivity extends BaseActivity {

    private String claimGroupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_rule);

        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            claimGroupId = extras.getString("claimGroupId");
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClaimRuleFragment.newInstance(claimGroupId));
            transaction.commit();
        }
    }
    Bundle bundle;
    /**
     * Each return copies the result extras into a new Bundle, overwriting the previous one;
     * getBundle gives null before any return or set.
     */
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
