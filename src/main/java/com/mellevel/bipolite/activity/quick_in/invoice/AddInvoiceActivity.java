/*
 * Passes eleven string extras from the starting intent straight into AddInvoiceFragment, which is
 * added to the activity_add_invoice container. The activity only reads and forwards them. How
 * "entry", "action", "source" and the other keys change the form is left to the fragment.
 */
package com.mellevel.bipolite.activity.quick_in.invoice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.invoice.AddInvoiceFragment;

/**
 * Hosts AddInvoiceFragment: enter or edit one invoice, from the folder ("entry" clip), the claim form ("entry" claim) or a shared file ("source" external).
 */
public class AddInvoiceActivity extends BaseActivity {

    /**
     * Each field mirrors the intent extra of the same name. Every one stays null when the intent
     * has no extras or lacks that key.
     */
    private String entry;
    private String type;
    private String action;
    private String invoiceId;
    private String categoryId;
    private String expenseId;
    private String invoiceAmount;
    private String claimType;
    private String formId;
    private String path;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice);

        Bundle extras = getIntent().getExtras();
        // Without extras all eleven values stay null, and the fragment is still created with those
        // nulls.
        if (extras != null) {
            entry = extras.getString("entry");
            type = extras.getString("type");
            action = extras.getString("action");
            invoiceId = extras.getString("invoiceId");
            categoryId = extras.getString("categoryId");
            expenseId = extras.getString("expenseId");
            invoiceAmount = extras.getString("invoiceAmount");
            claimType = extras.getString("claimType");
            formId = extras.getString("formId");
            path = extras.getString("path");
            source = extras.getString("source");
        }

        // The fragment is created only on a fresh start. After recreation the restored fragment
        // keeps the arguments it was first built with.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The arguments go in by position, so this order must match the parameter order of
            // AddInvoiceFragment.newInstance. Swapping two strings would compile but mix up the
            // values.
            transaction.add(R.id.activity_container, AddInvoiceFragment.newInstance(entry, type, action, invoiceId, categoryId, expenseId, invoiceAmount, claimType, formId, path, source));
            transaction.commit();
        }
    }
}
