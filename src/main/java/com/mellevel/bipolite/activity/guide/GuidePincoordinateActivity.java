/*
 * Places a GuidePincoordinateFragment in the container, built from the serialized
 * GuideAttendanceEntity and company id found in the intent extras.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuidePincoordinateFragment;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

public class GuidePincoordinateActivity extends BaseActivity {
	/**
	 * This field is package-private, unlike the others, so classes in this package can reach it
	 * directly.
	 */
	GuideAttendanceEntity entity;
	private String companyId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_pincoordinate);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			entity = (GuideAttendanceEntity) bundle.getSerializable("entity");
			companyId = bundle.getString("companyId");
		}
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// The factory takes the company id first, even though the extras are read entity
			// first.
			transaction.add(R.id.login_container, GuidePincoordinateFragment.newInstance(companyId, entity));
			transaction.commit();
		}
	}
}
