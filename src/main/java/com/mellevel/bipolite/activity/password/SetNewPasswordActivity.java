/*
 * Hosts the set-new-password screen. It forwards phoneNum, the "type" extra and oldPassword from
 * the launch intent to a SetNewPasswordFragment in activity_container.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.SetNewPasswordFragment;

public class SetNewPasswordActivity extends BaseActivity {

	private String phoneNum;
	private String entryType;
	private String oldPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_new_password);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			phoneNum = bundle.getString("phoneNum");
			// The "type" key is stored as entryType and passed second, between the phone number
			// and the old password, in the fragment factory's parameter order.
			entryType = bundle.getString("type");
			oldPassword = bundle.getString("oldPassword");
		}
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(
					R.id.activity_container,
					SetNewPasswordFragment.newInstance(phoneNum, entryType,
							oldPassword));
			transaction.commit();
		}
	}

}
