/*
 * Shows the company address book by placing a new AddressBookFragment into the activity_container
 * view of its layout. The activity passes the fragment no arguments and keeps no state of its own.
 */
package com.mellevel.bipolite.activity.addressbook;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.addressbook.AddressBookFragment;

/**
 * Hosts the company address book (AddressBookFragment).
 */
public class AddressBookActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);


        // The fragment is added only on a first start: after recreation the fragment manager
        // restores the earlier fragment itself, so a second add would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_container, AddressBookFragment.newInstance());
            ft.commit();
        }
    }
}
