/*
 * Hosts the forgot-password entry screen. It reads no extras and, on a fresh start only, places a
 * new ForgetPasswordFragment in activity_container.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.ForgetPasswordFragment;

public class ForgetPasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		// A null savedInstanceState marks first creation; after rotation the restored fragment is
		// reused instead of a duplicate being added.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(R.id.activity_container,
					ForgetPasswordFragment.newInstance());
			transaction.commit();
		}
	}

}
