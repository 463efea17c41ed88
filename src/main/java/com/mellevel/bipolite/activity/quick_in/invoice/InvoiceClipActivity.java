/*
 * Shows InvoiceClipFragment in the activity_invoice_clip container and forwards two optional
 * intent extras, "path" and "source", to it. The fragment decides what to do with them.
 */
package com.mellevel.bipolite.activity.quick_in.invoice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.invoice.InvoiceClipFragment;

/**
 * Hosts InvoiceClipFragment, the invoice folder; "path" is a file shared from another app.
 */
public class InvoiceClipActivity extends BaseActivity {

    /**
     * Both fields are null when the intent carries no extras or lacks the key. An ordinary launch
     * can therefore pass two nulls to the fragment.
     */
    private String path;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_clip);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            path = extras.getString("path");
            source = extras.getString("source");
        }

        // Only a fresh start creates the fragment; after recreation the restored one already holds
        // the path and source it was created with.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, InvoiceClipFragment.newInstance(path, source));
            transaction.commit();
        }
    }
}
