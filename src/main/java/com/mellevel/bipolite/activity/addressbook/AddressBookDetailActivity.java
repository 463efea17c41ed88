/*
 * Reads a contact's employee id, company id and name from the launching intent and hands all three
 * to a new AddressBookDetailFragment in activity_container, which does the showing.
 */
package com.mellevel.bipolite.activity.addressbook;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.addressbook.AddressBookDetailFragment;

/**
 * Hosts a contact's card (AddressBookDetailFragment) with the "employee_id", "company_id" and "name" extras.
 */
public class AddressBookDetailActivity extends BaseActivity {
    private String employeeId;
    private String companyId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_detail);

        // With no extras, all three fields stay null and are still passed on, so the fragment must
        // cope with null ids.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            employeeId = bundle.getString("employee_id");
            companyId = bundle.getString("company_id");
            name = bundle.getString("name");
        }

        // Skipped on recreation, since the restored fragment already holds its arguments and
        // adding again would show two cards.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_container, AddressBookDetailFragment.newInstance(employeeId, companyId, name));
            ft.commit();
        }
    }
}
