/*
 * Hosts the second forgot-password input step. It carries type, phoneNum, password and areaCode
 * from the launch extras into a ForgetInputTwiceFragment in activity_container.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.ForgetInputTwiceFragment;

public class ForgetInputTwiceActivity extends BaseActivity {

	private String type;
	private String phoneNum;
	private String areaCode;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_input_twice);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("type");
			phoneNum = bundle.getString("phoneNum");
			password = bundle.getString("password");
			areaCode = bundle.getString("areaCode");
		}

		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(
					R.id.activity_container,
					ForgetInputTwiceFragment.newInstance(type, phoneNum, 
							password, areaCode));
			transaction.commit();
		}
	}

}
