/*
 * Forwards the claim group id from the launching intent to GuideEmployeeClaimFragment. That
 * fragment is added to the container the first time the activity is created.
 */
package com.mellevel.bipolite.activity.guide.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.employee.GuideEmployeeClaimFragment;

public class GuideEmployeeClaimActivity extends BaseActivity {
	private String claimGroupId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_employee_claim);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// An absent key gives null, which is passed through unchanged.
			claimGroupId = bundle.getString("claimGroupId");
		}
		// After a configuration change the fragment manager restores the fragment, so it is not
		// added again.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideEmployeeClaimFragment.newInstance(claimGroupId));
			transaction.commit();
		}
	}
}
