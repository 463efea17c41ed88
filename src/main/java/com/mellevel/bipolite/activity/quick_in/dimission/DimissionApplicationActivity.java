/*
 * Shows DimissionApplicationFragment in the activity_amend container and keeps a Bundle for that
 * fragment to read. The Bundle is filled when onActivityReenter runs, or directly through
 * setBundle. It stays null until one of those happens, so the fragment must allow for a null from
 * getBundle.
 */
package com.mellevel.bipolite.activity.quick_in.dimission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.dimission.DimissionApplicationFragment;

/**
 * Hosts DimissionApplicationFragment: the resignation form.
 * Keeps the extras returned through onActivityReenter for the fragment (getBundle).
 */
public class DimissionApplicationActivity extends BaseActivity {

    /**
     * Holds the extras last returned through onActivityReenter, or whatever setBundle stored. It
     * is shared with the fragment via getBundle.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        // Adds the form fragment only on a fresh start; after recreation the restored fragment is
        // already in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, DimissionApplicationFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Wraps the returned extras in a new Bundle, so later changes to this field do not write
        // into the Intent's own extras.
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
