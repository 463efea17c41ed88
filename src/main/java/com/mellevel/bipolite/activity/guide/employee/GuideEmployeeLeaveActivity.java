/*
 * Receives the leave group id from the intent extras and adds a GuideEmployeeLeaveFragment built
 * with it to the container when the activity starts fresh.
 */
package com.mellevel.bipolite.activity.guide.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.employee.GuideEmployeeLeaveFragment;

/**
 * 假期设置
 */
public class GuideEmployeeLeaveActivity extends BaseActivity {
	private String leaveGroupId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_employee_leave);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// This is null when absent, and the fragment is created with that null.
			leaveGroupId = bundle.getString("leaveGroupId");
		}
		// A recreated activity skips this because its earlier fragment is restored.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideEmployeeLeaveFragment.newInstance(leaveGroupId));
			transaction.commit();
		}
	}
}
