/*
 * Launches GuideCompanyFragment with three strings from the intent extras: type, company id and
 * company name, in the same order in the factory call.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuideCompanyFragment;

public class GuideCompanyActivity extends BaseActivity {
	private String type, companyId, companyName;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_company);
		Bundle bundle = this.getIntent().getExtras();
		// An absent key, or an intent with no extras, leaves the field null, and the fragment
		// receives that null.
		if (bundle != null) {
			type = bundle.getString("type");
			companyId = bundle.getString("companyId");
			companyName = bundle.getString("companyName");
		}
		// Skipped after recreation, when the fragment manager already restores the earlier
		// fragment.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideCompanyFragment.newInstance(type, companyId, companyName));
			transaction.commit();
		}
	}
}
