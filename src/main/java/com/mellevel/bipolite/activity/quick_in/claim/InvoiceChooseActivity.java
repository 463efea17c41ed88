/*
 * Starts the invoice choice screen by passing the claim category id, an invoice id list and a type
 * string from the intent extras to the fragment it adds to the container.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.InvoiceChooseFragment;

import java.util.ArrayList;

public class InvoiceChooseActivity extends BaseActivity {

    private String claimCategoryId;
    private ArrayList<String> invoiceIdList;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_choose);

        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            claimCategoryId = extras.getString("claimCategoryId");
            // getStringArrayList returns null when the key is absent, so the list may be null.
            invoiceIdList = extras.getStringArrayList("invoiceIdList");
            type = extras.getString("type");
        }

        // Only a first creation adds the fragment; a restored one is already attached.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, InvoiceChooseFragment.newInstance(claimCategoryId,invoiceIdList,type));
            transaction.commit();
        }
    }
}
