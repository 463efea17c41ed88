/*
 * Shows the missed-punch form fragment in the shared container, passing it five optional string
 * extras, and keeps the extras that come back when a launched activity returns through an activity
 * transition. The fragment reads those with getBundle and can replace or clear them with
 * setBundle.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.amend.AmendFragment;

/**
 * Hosts AmendFragment: the missed-punch (amend) form; every extra is optional.
 * The fragment gets the intent extras "date", "period", "time", "shiftId", "amendType".
 * Keeps the extras returned through onActivityReenter for the fragment (getBundle).
 */
public class AmendActivity extends BaseActivity {

    /**
     * Null until the first returning transition or a setBundle call.
     */
    Bundle bundle;
    private String date;
    private String period;
    private String time;
    private String shiftId;
    private String amendType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // Any absent key reads as null, and without extras all five stay null; the fragment gets
        // them unchanged.
        if (extras != null) {
            date = extras.getString("date");
            period = extras.getString("period");
            time = extras.getString("time");
            shiftId = extras.getString("shiftId");
            amendType = extras.getString("amendType");
        }
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AmendFragment.newInstance(date, period, time, shiftId, amendType));
            transaction.commit();
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Takes a copy of the returned extras, replacing any earlier one; the result code is not
        // used.
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
