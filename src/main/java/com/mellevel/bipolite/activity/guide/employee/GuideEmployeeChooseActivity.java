/*
 * Hosts GuideEmployeeAttendanceFragment, not a fragment named after this activity, and passes it
 * the attendance id from the intent extras.
 */
package com.mellevel.bipolite.activity.guide.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.employee.GuideEmployeeAttendanceFragment;

public class GuideEmployeeChooseActivity extends BaseActivity {
	private String attendanceId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_employee_choose);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// This is null when the key or the whole extras bundle is absent, and the fragment
			// then gets null.
			attendanceId = bundle.getString("attendanceId");
		}
		// Skipped on recreation so the restored fragment is not duplicated.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container,
					GuideEmployeeAttendanceFragment.newInstance(attendanceId));
			transaction.commit();
		}
	}
}
