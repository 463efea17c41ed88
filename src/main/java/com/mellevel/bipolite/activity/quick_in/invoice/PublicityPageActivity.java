/*
 * Shows PublicityPageFragment in the activity_publicity_page container for the service named by
 * the "type" intent extra. The "source" extra is passed along with it, and both are forwarded
 * unchanged.
 */
package com.mellevel.bipolite.activity.quick_in.invoice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.invoice.PublicityPageFragment;

/**
 * Hosts PublicityPageFragment, the flyer of a service ("type") that the company has not opened.
 */
public class PublicityPageActivity extends BaseActivity {

    /**
     * These fields keep null when the extras are absent, and the fragment receives those nulls as
     * they are.
     */
    private String type;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicity_page);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            source = extras.getString("source");
        }

        // Creates the fragment only when nothing was saved, since a recreated activity gets its
        // earlier fragment and arguments back.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, PublicityPageFragment.newInstance(type, source));
            transaction.commit();
        }
    }
}
