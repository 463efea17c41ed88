/*
 * Wraps GuideWifiFragment for the guide. The entity and company id carried by the intent are read
 * once in onCreate and passed to the fragment created on a fresh start.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuideWifiFragment;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

public class GuideWifiActivity extends BaseActivity {
	private GuideAttendanceEntity entity;
	private String companyId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_wifi);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// The cast relies on a GuideAttendanceEntity being stored under "entity"; a missing
			// key gives null.
			entity = (GuideAttendanceEntity) bundle.getSerializable("entity");
			companyId = bundle.getString("companyId");
		}
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// The argument order is company id then entity, the reverse of the reads above.
			transaction.add(R.id.login_container, GuideWifiFragment.newInstance(companyId, entity));
			transaction.commit();
		}
	}
}
