/*
 * Opens a preview for one notice attachment: the file name sent in the "fileName" extra is handed
 * to the preview fragment that fills the activity container.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.notice.NoticeAccessoryPreviewFragment;

public class NoticeAttachmentPreviewActivity extends BaseActivity {

    private String mFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_attachment_preview);

        Bundle extras = getIntent().getExtras();
        // Without extras the name stays null and is still passed on unchanged.
        if(extras!=null){
            mFileName = extras.getString("fileName");
        }

        // Only on a fresh start, since after recreation the fragment manager restores the earlier
        // fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, NoticeAccessoryPreviewFragment.newInstance(mFileName));
            transaction.commit();
        }
    }
}
