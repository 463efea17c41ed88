/*
 * Hosts the leave-submit fragment for the form id from the intent extras. It also holds a Bundle
 * that callers read or replace through getBundle and setBundle, and that is filled from the result
 * data when the activity is re-entered through a transition.
 */
package com.mellevel.bipolite.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.leave.LeaveSubmitFragment;

public class LeaveSubmitActivity extends BaseActivity{

    Bundle bundle;
    private String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_amend);

        // This local variable shadows the field, so the field stays null until onActivityReenter
        // or setBundle assigns it.
        Bundle bundle = getIntent().getExtras();

        if(bundle != null) {
            formId = bundle.getString("formId");
        }

        if (savedInstanceState == null) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.activity_container, LeaveSubmitFragment.newInstance(formId));

            fragmentTransaction.commit();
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
