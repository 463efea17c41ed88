package com.mellevel.bipolite.activity.quick_in.dimission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.dimission.DimissionCheckFragment;

/**
 * Hosts DimissionCheckFragment: one resignation form, viewed as applicant, approver or cc (extra "type").
 * The fragment gets the intent extras "type", "formId".
 * Keeps the extras returned through onActivityReenter for the fragment (getBundle).
 */
public class DimissionCheckActivity extends BaseActivity {

    Bundle bundle;
    private String type;
    private String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            formId = extras.getString("formId");
        }
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, DimissionCheckFragment.newInstance(type, formId));
            transaction.commit();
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
