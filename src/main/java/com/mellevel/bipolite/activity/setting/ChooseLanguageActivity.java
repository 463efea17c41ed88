/*
 * Opens the language picker. It reads the "language" extra from the launching intent and passes it
 * to ChooseLanguageFragment, which is added to activity_container on a fresh start only.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.ChooseLanguageFragment;

public class ChooseLanguageActivity extends BaseActivity {

    /**
     * Stays null when the intent has no extras or no "language" key, and that null is then passed
     * to newInstance as is.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            language = bundle.getString("language");
        }

        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, ChooseLanguageFragment.newInstance(language));
            mFragmentTransaction.commit();
        }
    }
}
