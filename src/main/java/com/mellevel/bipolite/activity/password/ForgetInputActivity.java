/*
 * Hosts the forgot-password input step. type, phoneNum and areaCode from the launch extras go to a
 * ForgetInputFragment placed in activity_container.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.ForgetInputFragment;

public class ForgetInputActivity extends BaseActivity {

	private String type;
	private String phoneNum;
	private String areaCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_input);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("type");
			phoneNum = bundle.getString("phoneNum");
			areaCode = bundle.getString("areaCode");
		}
		
		// Only a fresh start adds the fragment, because after recreation the fragment manager
		// restores the existing one. Any absent extras arrive at the fragment as null.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(
					R.id.activity_container,
					ForgetInputFragment.newInstance(type, phoneNum,
							areaCode));
			transaction.commit();
		}
	}

}
