/*
 * Hosts the outgoing check screen. onCreate reads the type and formId strings from the launching
 * intent and passes them to a new OutGoingCheckFragment in activity_container. onActivityReenter
 * stores a copy of returned extras in the bundle field, exposed by getBundle and setBundle.
 */
package com.mellevel.bipolite.activity.out_going;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.out_going.OutGoingCheckFragment;

public class OutGoingCheckActivity extends BaseActivity {

    Bundle bundle;
    private String type;
    private String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_going_check);
        // This local bundle shadows the field and holds only the launch extras. Without extras,
        // type and formId stay null and the fragment receives nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            formId = bundle.getString("formId");
        }
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OutGoingCheckFragment.newInstance(type,formId));
            transaction.commit();
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
