/*
 * Hosts the area-code picker. On first creation, type and entry from the launch extras are passed
 * to a SelectAreaCodeFragment in activity_container.
 */
package com.mellevel.bipolite.activity.password;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.SelectAreaCodeFragment;

public class SelectAreaCodeActivity extends BaseActivity {
	private String type;
	private String entry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_area_code);
		Bundle bundle = getIntent().getExtras();
		// Without extras both values stay null, and the fragment is still created with those
		// nulls.
		if (bundle != null) {
			type = bundle.getString("type");
			entry = bundle.getString("entry");
		}
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(R.id.activity_container,
					SelectAreaCodeFragment.newInstance(type, entry));
			transaction.commit();
		}
	}

}
