/*
 * Previews an attachment at the address sent in the "url" extra, forwarding it to a preview
 * fragment that the activity adds to its container on first creation.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.AttachmentPreviewFragment;

public class AttachmentPreviewActivity extends BaseActivity {

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_preview);

        Bundle extras = getIntent().getExtras();
        // No extras means url stays null.
        if(extras!=null){
            url = extras.getString("url");
        }

        // Recreation restores the existing fragment, so it is only added when there is no saved
        // state.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttachmentPreviewFragment.newInstance(url));
            transaction.commit();
        }
    }
}
