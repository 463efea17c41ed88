/*
 * Hosts OvertimeReasonFragment. It reads a type and a reason string from the intent extras and
 * passes both to the fragment the first time the screen is created.
 */
package com.mellevel.bipolite.activity.attendance.setup.overtime;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.overtime.OvertimeReasonFragment;

public class OvertimeReasonActivity extends BaseActivity {

    public static final String TYPE = "type";
    /**
     * These are the keys callers use for the extras. Any missing value stays null and is passed on
     * as null.
     */
    public static final String REASON = "reason";

    private String type;
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_reason);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            type = bundle.getString(TYPE);
            reason = bundle.getString(REASON);
        }

        // The fragment is added only when there is no saved state, so recreation keeps the single
        // restored instance.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container,OvertimeReasonFragment.newInstance(type,reason));
            transaction.commit();
        }
    }
}
