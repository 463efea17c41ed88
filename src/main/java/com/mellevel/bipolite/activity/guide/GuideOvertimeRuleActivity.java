/*
 * Reads a company id and a serialized GuideAttendanceEntity from the launching intent and hands
 * both to a GuideOvertimeRuleFragment. The fragment is placed in the container on a fresh start
 * only.
 */
package com.mellevel.bipolite.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.GuideOvertimeRuleFragment;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

/**
 * 加班规则设置
 */
public class GuideOvertimeRuleActivity extends BaseActivity {

	private GuideAttendanceEntity entity;
	private String companyId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_overtime_rule);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			companyId = bundle.getString("companyId");
			// getSerializable returns null for an absent key, so the fragment can receive a null
			// entity as well as a null company id.
			entity = (GuideAttendanceEntity) bundle.getSerializable("entity");
		}
		// A recreated activity skips this because its fragment is restored, and adding again would
		// duplicate it.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.login_container, GuideOvertimeRuleFragment.newInstance(companyId, entity));
			transaction.commit();
		}
	}
}
