/*
 * Shows the clock-in/out page by itself, adding a ClockInOutFragment built with the launch source
 * from the "type" extra, which is null when the intent carries no extras.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.clock.ClockInOutFragment;

/**
 * 打卡
 */
public class ClockInOutActivity extends BaseActivity {
    private String type;//打开来源，传给打卡页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_out);
        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            type = intent.getExtras().getString("type");
        }
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ClockInOutFragment.newInstance(type));
            transaction.commit();
        }
    }

}
