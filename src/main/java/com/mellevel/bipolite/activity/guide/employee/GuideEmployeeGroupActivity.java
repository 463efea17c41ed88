/*
 * Copies ten string extras and three string-list extras from the launching intent into fields,
 * then hands all of them to GuideEmployeeGroupFragment.newInstance on a fresh start. The fields
 * are read only in onCreate, so they serve as temporaries between the extras and the factory call.
 */
package com.mellevel.bipolite.activity.guide.employee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.employee.GuideEmployeeGroupFragment;

import java.util.ArrayList;

public class GuideEmployeeGroupActivity extends BaseActivity {

	private String noticeId, ejaId, inviteeUser, departmentIds, email, jobNum, employeeType, startDate, joinDate, type;

	/**
	 * The empty lists stand only when the intent has no extras. Once a bundle exists, each
	 * getStringArrayList replaces its list, with null for a missing key.
	 */
	private ArrayList<String> idList = new ArrayList<>(),position = new ArrayList<>(),commissionIds = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_employee_group);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			noticeId = bundle.getString("noticeId");
			ejaId = bundle.getString("ejaId");
			inviteeUser = bundle.getString("inviteeUser");
			departmentIds = bundle.getString("departmentIds");
			position = bundle.getStringArrayList("position");
			commissionIds = bundle.getStringArrayList("commissionIds");
			email = bundle.getString("email");
			jobNum = bundle.getString("jobNum");
			employeeType = bundle.getString("employeeType");
			startDate = bundle.getString("startDate");
			joinDate = bundle.getString("joinDate");
			type = bundle.getString("type");
			// The id list travels under the key "list", not "idList".
			idList = bundle.getStringArrayList("list");
		}
		// Runs only on a fresh start; a recreated activity keeps the restored fragment and its
		// arguments.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// The arguments follow newInstance's order, not the read order.
			transaction.add(R.id.login_container, GuideEmployeeGroupFragment.newInstance(
					noticeId,
					ejaId,
					departmentIds,
					inviteeUser,
					email,
					jobNum,
					employeeType,
					startDate,
					joinDate,
					type,
					position,
					idList,
					commissionIds));
			transaction.commit();
		}
	}
}
