/*
 * Opens a screen that hosts one ShortcutFragment and hands it two strings taken from the launching
 * intent's extras under the ALL_LIST and SEL_LIST keys.
 */
package com.mellevel.bipolite.activity.shortcut;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.shortcut.ShortcutFragment;

public class ShortcutActivity extends BaseActivity {
    public static final String ALL_LIST = "allList";
    public static final String SEL_LIST = "selList";

    private String allList;
    private String selList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields stay null, and the fragment receives null for each.
        if (bundle != null) {
            allList = bundle.getString(ALL_LIST);
            selList = bundle.getString(SEL_LIST);
        }

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment already in the container, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.activity_container, ShortcutFragment.newInstance(allList, selList));
            fragmentTransaction.commit();
        }
    }
}
