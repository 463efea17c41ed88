/*
 * Opens the attendance-time step of the guide by reading a company id and a serialized
 * GuideAttendanceEntity from the intent extras. It places a GuideAttendanceTimeFragment built from
 * them into R.id.login_container.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuideAttendanceTimeFragment;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

public class GuideAttendanceTimeActivity extends BaseActivity {
	private GuideAttendanceEntity entity;
	private String companyId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_attendance_time);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			companyId = bundle.getString("companyId");
			entity = (GuideAttendanceEntity) bundle.getSerializable("entity");
		}
		// After recreation the fragment manager restores the fragment already added, so adding it
		// again here would stack a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container,
					GuideAttendanceTimeFragment.newInstance(companyId, entity));
			transaction.commit();
		}
	}
}
