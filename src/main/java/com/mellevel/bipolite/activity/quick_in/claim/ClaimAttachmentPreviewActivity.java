/*
 * Previews a claim attachment by file name, read from the "fileName" extra and passed to a preview
 * fragment; it shares the notice attachment preview layout.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.ClaimAccessoryPreviewFragment;

public class ClaimAttachmentPreviewActivity extends BaseActivity {

    private String mFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_attachment_preview);

        Bundle extras = getIntent().getExtras();
        // The name stays null when the intent has no extras.
        if(extras!=null){
            mFileName = extras.getString("fileName");
        }

        // Adding only without saved state keeps one fragment after recreation.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClaimAccessoryPreviewFragment.newInstance(mFileName));
            transaction.commit();
        }
    }
}
