/*
 * Hosts the update-mobile screen. It reads no extras and adds one UpdateMobileFragment to
 * activity_container on a fresh start only, letting the fragment manager restore it after
 * recreation.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.UpdateMobileFragment;

public class UpdateMobileActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_mobile);
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(R.id.activity_container,
					UpdateMobileFragment.newInstance());
			transaction.commit();
		}
	}

}
