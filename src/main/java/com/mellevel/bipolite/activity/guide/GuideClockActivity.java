/*
 * Shows the clock guide step. The company id and serialized GuideAttendanceEntity from the extras
 * go straight into a GuideClockFragment, which is added to the container once.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuideClockFragment;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

public class GuideClockActivity extends BaseActivity {
	private GuideAttendanceEntity entity;
	private String companyId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_clock);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			companyId = bundle.getString("companyId");
			// The cast expects a GuideAttendanceEntity under "entity". An absent key yields null,
			// which is passed on unchanged.
			entity = (GuideAttendanceEntity) bundle.getSerializable("entity");
		}
		// This check keeps a recreated activity from adding a duplicate fragment.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideClockFragment.newInstance(companyId, entity));
			transaction.commit();
		}
	}
}
