package com.mellevel.bipolite.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.NotificationCountEntity;

import java.util.List;

/**
 * A tapped notice belongs to another of the user's companies ("companyId"): asks to switch to it.
 * Confirm makes it the current company and reopens the main screen with the notice's payload,
 * which then goes on to the notice; cancel just closes. A company the user can't enter (not in
 * the list, or not yet approved) closes the dialog.
 */
public class NoticeChooseCompanyDialogActivity extends BaseActivity {

    private NotificationCountEntity company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_choose_company_dialog);
        final String companyId = getIntent().getStringExtra("companyId");
        findViewById(R.id.notice_choose_company_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.notice_choose_company_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCompany();
            }
        });
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationCount(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<List<NotificationCountEntity>>() {
            @Override
            public void onNext(List<NotificationCountEntity> data) {
                for (NotificationCountEntity entity : data) {
                    if (entity.getCompanyId() != null && entity.getCompanyId().equals(companyId)
                            && Boolean.TRUE.equals(entity.getCompanyChecked())) {
                        company = entity;
                    }
                }
                if (company == null) {
                    finish();
                    return;
                }
                ((TextView) findViewById(R.id.notice_choose_company_name)).setText(company.getCompanyName());
            }
        }, this));
    }

    private void switchCompany() {
        if (company == null) {
            return;
        }
        ACache.get(MyApp.getApp()).put("company_id", company.getCompanyId());
        ACache.get(MyApp.getApp()).put("company_name", company.getCompanyName());
        ACache.get(MyApp.getApp()).put("is_super_admin", String.valueOf(company.isSuperAdmin()));
        Intent intent = new Intent(this, MainActivity.class);
        PushNavigationHelper.passPushExtra(intent, getIntent());
        // The cached employee id is the old company's: home opens the notice once its profile
        // has loaded the new one.
        PushNavigationHelper.setPendingEmployeeId(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
