/*
 * Hosts the fragment that takes a file handed in from outside, giving it the path, type and name
 * read from the launching intent's extras. onCreate adds a new fragment only on a fresh start, and
 * otherwise looks up the one the fragment manager restored. onNewIntent later pushes fresh extras
 * into that same instance through initView instead of creating another.
 */
package com.mellevel.bipolite.activity.external;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.external.ExternalTransferFragment;

/**
 * 接收由外部传入的文件
 */
public class ExternalTransferActivity extends BaseActivity {

	private String path, type, name;
	/**
	 * Set when this activity creates or restores the fragment; onNewIntent forwards new extras only while
	 * it is non-null.
	 */
	private ExternalTransferFragment externalTransferFragment;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_external_transfer);
		// A missing key leaves its field null. With no extras at all, all three stay null and the
		// fragment is still created with them.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			path = bundle.getString("path");
			type = bundle.getString("type");
			name = bundle.getString("name");
		}
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			externalTransferFragment = ExternalTransferFragment.newInstance(path, type, name);
			transaction.add(R.id.activity_container, externalTransferFragment);
			transaction.commit();
		} else {
			// Picks up the fragment restored from saved state, so the field points at the instance
			// on screen.
			externalTransferFragment = (ExternalTransferFragment) getSupportFragmentManager().findFragmentById(R.id.activity_container);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (externalTransferFragment != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				path = bundle.getString("path");
				type = bundle.getString("type");
				name = bundle.getString("name");
			}
			// When the new intent has no extras, the previous intent's values are passed again.
			externalTransferFragment.initView(path, type, name);
		}
	}
}
