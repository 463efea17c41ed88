/*
 * Forwards the "type" and "groupId" extras from the launching intent into a new
 * AddressBookSearchFragment placed in activity_container. The activity itself only hosts the
 * fragment.
 */
package com.mellevel.bipolite.activity.addressbook;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.addressbook.AddressBookSearchFragment;

/**
 * Hosts the address-book search (AddressBookSearchFragment) for the caller named by the "type" extra, with its "groupId".
 */
public class AddressBookSearchActivity extends BaseActivity {
    private String type;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_search);

        // Missing extras leave both values null, and the fragment receives them that way.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            groupId = bundle.getString("groupId");
        }

        // Only on a first start: after recreation the fragment manager restores the fragment with
        // its arguments, and adding again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_container, AddressBookSearchFragment.newInstance(type, groupId));
            ft.commit();
        }
    }
}
