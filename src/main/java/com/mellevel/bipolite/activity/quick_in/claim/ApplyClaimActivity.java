/*
 * Starts a claim application: the category id and invoice id list from the intent go to the apply
 * fragment in the container, and extras returned through an activity transition are kept in a
 * bundle that other code reads through getBundle.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.ApplyClaimFragment;

import java.util.ArrayList;

public class ApplyClaimActivity extends BaseActivity {

    private String claimCategoryId;
    private ArrayList<String> invoiceIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_claim);

        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            claimCategoryId = extras.getString("claimCategoryId");
            // Null when the key is absent; the list reference is passed on without copying here.
            invoiceIdList = extras.getStringArrayList("invoiceIdList");
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ApplyClaimFragment.newInstance(claimCategoryId,invoiceIdList));
            transaction.commit();
        }
    }
    Bundle bundle;
    /**
     * Android calls this when an activity started with a transition returns; the returned extras
     * are copied into a new Bundle stored in the field.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

        bundle = new Bundle(data.getExtras());
    }

    /**
     * Null until a return has stored extras or setBundle was called.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

}
