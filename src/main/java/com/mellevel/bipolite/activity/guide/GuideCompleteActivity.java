/*
 * Shows the final guide step by adding a GuideCompleteFragment to the container. It reads no
 * extras, so the fragment is built without arguments.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuideCompleteFragment;

public class GuideCompleteActivity extends BaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_complete);
		// Runs only on a fresh start; after recreation the restored fragment is kept.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideCompleteFragment.newInstance());
			transaction.commit();
		}
	}
}
