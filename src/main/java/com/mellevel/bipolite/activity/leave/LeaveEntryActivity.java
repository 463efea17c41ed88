/*
 * Reads the list and type extras and shows the entry-date tiers fragment in the shared container;
 * the list stays a single string here and is passed through unparsed.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveEntryFragment;

/**
 * Hosts LeaveEntryFragment: the entry-date tiers editor.
 * The fragment gets the intent extras "list", "type".
 */
public class LeaveEntryActivity extends BaseActivity {

    private String list;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // Missing extras leave both values null for the fragment.
        if (extras != null) {
            list = extras.getString("list");
            type = extras.getString("type");
        }
        // Adds the fragment only on first creation, so recreation does not put a second editor
        // over the restored one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, LeaveEntryFragment.newInstance(list, type));
            transaction.commit();
        }
    }
}
