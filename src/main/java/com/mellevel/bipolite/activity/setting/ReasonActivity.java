/*
 * Hosts ReasonFragment in activity_container, passing it six string extras from the launching
 * intent: type, status, employeeId, formId, instanceId and workFlowId.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.ReasonFragment;

public class ReasonActivity extends BaseActivity {

    private String type;
    private String status;
    private String employeeId;
    private String formId;
    private String instanceId;
    private String workFlowId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);

        Bundle bundle = this.getIntent().getExtras();

        // Any missing key, or no extras at all, leaves that field null. newInstance takes the
        // values by position in the declared order, so reordering the arguments swaps their
        // meaning.
        if (bundle != null) {
            type = bundle.getString("type");
            status = bundle.getString("status");
            employeeId = bundle.getString("employeeId");
            formId = bundle.getString("formId");
            instanceId = bundle.getString("instanceId");
            workFlowId=bundle.getString("workFlowId");
        }

        // Added only on a fresh start; on recreation the fragment manager restores the fragment,
        // and adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, ReasonFragment.newInstance(type, status, employeeId,formId,instanceId,workFlowId));
            mFragmentTransaction.commit();
        }
    }

}
