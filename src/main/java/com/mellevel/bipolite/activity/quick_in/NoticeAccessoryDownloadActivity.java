/*
 * Hosts an attachment download page: it registers itself with the Aria download library, then adds
 * a NoticeAccessoryDownloadFragment built from the url, entry and fileName extras.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.arialyy.aria.core.Aria;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.notice.NoticeAccessoryDownloadFragment;

/**
 * 通知附件下载
 */
public class NoticeAccessoryDownloadActivity extends BaseActivity {
    private String url;
    private String entry;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_accessory_download);
        Bundle bundle = getIntent().getExtras();
        // Registration runs before the fragment is added and on every creation, including
        // recreation.
        Aria.download(this).register();// 注册Aria
        // Without extras, url, entry and fileName all stay null and are passed to the fragment as
        // null.
        if (bundle != null) {
            url = bundle.getString("url");
            entry = bundle.getString("entry");
            fileName = bundle.getString("fileName");
        }
        // On recreation the fragment manager brings back the earlier fragment with its arguments,
        // so only the first creation adds one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, NoticeAccessoryDownloadFragment.newInstance(url,entry,fileName));
            transaction.commit();
        }
    }


}
