/*
 * Hosts an address search: the city and type strings plus the lat and longi doubles come from the
 * intent and go to OutsideAddressSearchFragment in that order.
 */
package com.mellevel.bipolite.activity.clock;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.clock.OutsideAddressSearchFragment;

public class OutsideAddressSearchActivity extends BaseActivity {

    private String city;
    private String type;
    private double lat;
    private double longi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_address_search);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            city = bundle.getString("city");
            type = bundle.getString("type");
            // getDouble returns 0.0 for a missing key, so an absent coordinate arrives as 0.0
            // rather than null; with no bundle at all, both fields also keep their default of 0.0.
            lat = bundle.getDouble("lat");
            longi = bundle.getDouble("longi");
        }

        // Guarded like the other hosts, so the fragment is not duplicated when the activity is
        // recreated.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, OutsideAddressSearchFragment.newInstance(city,type,lat,longi));
            ft.commit();
        }
    }
}
