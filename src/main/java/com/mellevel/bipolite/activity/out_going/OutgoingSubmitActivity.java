/*
 * Hosts the outgoing submit screen. onCreate takes formId from the launch extras and hands it to a
 * new OutGoingSubmitFragment in activity_container. onActivityReenter keeps a copy of returned
 * extras in the bundle field for getBundle callers.
 */
package com.mellevel.bipolite.activity.out_going;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.out_going.OutGoingSubmitFragment;

public class OutgoingSubmitActivity extends BaseActivity {

    Bundle bundle;
    private String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outgoing_submit);
        // Shadows the bundle field and carries launch extras only; a missing "formId" key leaves
        // formId null for the fragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            formId = bundle.getString("formId");
        }
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OutGoingSubmitFragment.newInstance(formId));
            transaction.commit();
        }

    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Each reenter overwrites the field with a new copy instead of merging into it.
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
