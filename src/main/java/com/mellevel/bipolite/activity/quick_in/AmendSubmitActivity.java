/*
 * Shows the fragment for the submitted amend form named by the form id extra, and holds the extras
 * that come back with a returning transition from a launched activity, for that fragment to read
 * through getBundle.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.amend.AmendSubmitFragment;

/**
 * Hosts AmendSubmitFragment: the amend form just submitted.
 * The fragment gets the intent extras "formId".
 * Keeps the extras returned through onActivityReenter for the fragment (getBundle).
 */
public class AmendSubmitActivity extends BaseActivity {

    Bundle bundle;
    private String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // The form id stays null when the intent has no extras.
        if (extras != null) {
            formId = extras.getString("formId");
        }
        // Only the first creation adds the fragment; after recreation the restored one is reused.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AmendSubmitFragment.newInstance(formId));
            transaction.commit();
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Copies the returned extras into a fresh Bundle, replacing any held before; resultCode is
        // ignored.
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
