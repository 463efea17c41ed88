/*
 * Opens a user manual detail screen for the value passed in the "type" extra, forwarding that
 * string to the detail fragment it puts into the activity container.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.UserManualDetailFragment;

public class UserManualDetailActivity extends BaseActivity {

    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual_detail);

        Bundle extras = getIntent().getExtras();
        // Missing extras leave type null, which is forwarded as is.
        if (extras!=null){
            type = extras.getString("type");
        }

        // Guards against a second fragment after a configuration change restores the first.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, UserManualDetailFragment.newInstance(type));
            transaction.commit();
        }
    }
}
