/*
 * Shows the reset-success screen by placing a ResetSuccessfullyFragment in activity_container when
 * the activity is first created. No launch extras are passed to the fragment.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.ResetSuccessfullyFragment;

public class ResetSuccessfullyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_successfully);
		getIntent().getExtras();
		// Skipping this on recreation leaves the fragment restored by the manager as the single
		// instance.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(R.id.activity_container,
					ResetSuccessfullyFragment.newInstance());
			transaction.commit();
		}
	}

}
