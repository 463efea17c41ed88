/*
 * Opens the claim update screen: formId, invoiceIdList, claimCategoryId and type are read from the
 * intent and passed, in that order, to the update fragment placed in the container.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.ClaimUpdateFragment;

import java.util.ArrayList;

public class ClaimUpdateActivity extends BaseActivity {

    private String formId;
    private ArrayList<String> invoiceIdList;
    private String claimCategoryId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_update);

        Bundle extras = getIntent().getExtras();
        // Any missing key, or missing extras altogether, leaves the matching field null, and the
        // fragment receives null for it.
        if (extras!=null){
            formId = extras.getString("formId");
            invoiceIdList = extras.getStringArrayList("invoiceIdList");
            claimCategoryId = extras.getString("claimCategoryId");
            type = extras.getString("type");
        }

        // On recreation the restored fragment is reused instead of adding another.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClaimUpdateFragment.newInstance(formId, invoiceIdList, claimCategoryId, type));
            transaction.commit();
        }
    }
}
