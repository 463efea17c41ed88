/*
 * Sets up a download screen: the activity registers itself with Aria's download manager, then
 * forwards four intent strings (url, entry, downloadName, type) to a download fragment in its
 * container.
 */
package com.mellevel.bipolite.activity.quick_in.claim;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.arialyy.aria.core.Aria;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.claim.ClaimAccessoryDownloadFragment;

public class ClaimAccessoryDownloadActivity extends BaseActivity {

    private String url, downloadName, entry, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notice accessory download layout, which supplies the activity_container view.
        setContentView(R.layout.activity_notice_accessory_download);

        Bundle extras = getIntent().getExtras();
        // Registration happens on every onCreate, including recreation, and before the extras are
        // read.
        Aria.download(this).register();
        if(extras!=null){
            url = extras.getString("url");
            entry = extras.getString("entry");
            downloadName = extras.getString("downloadName");
            type = extras.getString("type");
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClaimAccessoryDownloadFragment.newInstance(url, entry, downloadName, type));
            transaction.commit();
        }
    }
}
