/*
 * Passes seven string extras from the launching intent to GuideEmployeeInfoFragment in the order
 * they are read: inviteeUser, departmentName, departmentId, ejaId, noticeId, type and
 * commissionList. The fragment is added once.
 */
package com.mellevel.bipolite.activity.guide.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.employee.GuideEmployeeInfoFragment;

public class GuideEmployeeInfoActivity extends BaseActivity {

	private String inviteeUser, departmentName, departmentId, ejaId, noticeId, type, commissionList;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_employee_info);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			inviteeUser = bundle.getString("inviteeUser");
			departmentName = bundle.getString("departmentName");
			departmentId = bundle.getString("departmentId");
			ejaId = bundle.getString("ejaId");
			noticeId = bundle.getString("noticeId");
			type = bundle.getString("type");
			// commissionList is read as a single string here, whereas GuideEmployeeGroupActivity
			// reads commission ids as a string list.
			commissionList = bundle.getString("commissionList");
		}
		// After recreation the fragment manager restores the fragment with its arguments, so it is
		// not built again.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideEmployeeInfoFragment.newInstance(
					inviteeUser, departmentName, departmentId, ejaId, noticeId, type, commissionList));
			transaction.commit();
		}
	}
}
