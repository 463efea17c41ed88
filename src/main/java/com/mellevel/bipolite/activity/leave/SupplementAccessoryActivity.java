/*
 * Builds the supplement-accessory fragment from two string lists and a form id taken from the
 * intent extras, and places it in activity_container on first creation.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.leave.SupplementAccessoryFragment;

import java.util.ArrayList;

public class SupplementAccessoryActivity extends BaseActivity {

    /**
     * The empty lists are kept only when the intent has no extras. If extras exist but a key is
     * missing, getStringArrayList returns null and replaces them.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private String formId;
    private ArrayList<String> ossList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_supplement_accessory);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pictureList = bundle.getStringArrayList("pictureList");
            formId = bundle.getString("formId");
            // This list is read under the "initList" key but stored as ossList.
            ossList = bundle.getStringArrayList("initList");

        }

        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.activity_container, SupplementAccessoryFragment.newInstance(pictureList,ossList,formId));

            fragmentTransaction.commit();
        }
    }
}
