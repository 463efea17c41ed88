/*
 * Carries seven string extras from the launching intent into a TransferManagerFragment and places
 * it in activity_container on first creation. The fields only hold the values between reading the
 * bundle and calling the factory; the activity keeps no other state.
 */
package com.mellevel.bipolite.activity.permission;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.permission.TransferManagerFragment;

public class TransferManagerActivity extends BaseActivity {

    private String type;
    private String departmentId;        // 部门Id
    private String lastWorkDate;        // 最后一天上班
    private String reason;
    private String attachment;
    private String approvalList;        // 审批人
    private String ccList;              // 抄送人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_manager);

        // The reads run in a different order from the field declarations, but each key is matched
        // by name. Only the argument order of newInstance below matters, and without extras every
        // value stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
            departmentId = b.getString("departmentId");
            reason = b.getString("reason");
            attachment = b.getString("attachment");
            lastWorkDate = b.getString("lastWorkDate");
            approvalList = b.getString("approvalList");
            ccList = b.getString("ccList");
        }

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Arguments follow the factory's order, with lastWorkDate before reason and
            // attachment. This runs only on fresh launches, because restored state brings the
            // fragment back.
            TransferManagerFragment mFragment = TransferManagerFragment.newInstance(type, departmentId,
                    lastWorkDate, reason, attachment, approvalList, ccList);
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }
}
