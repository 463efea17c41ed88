/*
 * Reads the employee name, last date and reason extras and hands all three, in that order, to
 * HrTransationResultFragment, which is added on first creation.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.dismiss.HrTransationResultFragment;

/**
 * 人事转岗调动
 */
public class HrTransationResultActivity extends BaseActivity {
    private String employeeName;
    private String lastData;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_transation_result);
        Bundle bundle = getIntent().getExtras();
        // With no extras, all three values stay null and are passed to the fragment as null; a
        // single missing key gives null for that value only.
        if (bundle != null) {
            employeeName = bundle.getString("employeeName");
            lastData = bundle.getString("lastData");
            reason = bundle.getString("reason");
        }
        // On recreation the fragment comes back with its original arguments, so adding it again is
        // skipped.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, HrTransationResultFragment.newInstance(employeeName, lastData,reason));
            transaction.commit();
        }
    }

}
