/*
 * Hosts the change-password screen. It reads type, phoneNumber and areaCode from the launch extras
 * and passes them, in that order, to a ChangePasswordFragment that is added to activity_container
 * on first creation.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.ChangePasswordFragment;

public class ChangePasswordActivity extends BaseActivity {
	private String type;
	private String phoneNumber;
	private String areaCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("type");
			// The key here is "phoneNumber", not the "phoneNum" key read by the forget-password
			// screens, so callers must use this exact name.
			phoneNumber = bundle.getString("phoneNumber");
			areaCode = bundle.getString("areaCode");
		}
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(
					R.id.activity_container,
					ChangePasswordFragment.newInstance(type, phoneNumber,
							areaCode));
			transaction.commit();
		}
	}

}
