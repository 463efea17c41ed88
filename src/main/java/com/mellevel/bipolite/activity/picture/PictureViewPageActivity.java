/*
 * Shows the pictures named in the list extra in a full-screen pager, one LargePicFragment per
 * entry, opening at the given position. Each page is built from its index together with the whole
 * list and the type. Each swipe posts a LargePictureEvent with the new index on the default
 * EventBus, so other components can follow the current page.
 */
package com.mellevel.bipolite.activity.picture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.helper.ViewPagerFixed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen pager over the pictures of the "list" extra, starting at "position"; each page is a
 * LargePicFragment ("type" invoice names saved files without their query).
 */
public class PictureViewPageActivity extends BaseActivity {

    /**
     * Starts empty, so without a list extra the pager has zero pages.
     */
    private ArrayList<String> list = new ArrayList<>();
    private int position = 0;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view_page);
        // The page resumes the shared-element transition once its picture is laid out.
        supportPostponeEnterTransition();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
            type = extras.getString("type");
            // The extra must hold a serialized ArrayList of strings; its entries are added to this
            // field's list, which the adapter reads.
            if (extras.getSerializable("list") != null) {
                list.addAll((ArrayList<String>) extras.getSerializable("list"));
            }
        }
        ViewPagerFixed viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return LargePicFragment.newFragment(i, list, type);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // Set before the listener is attached, so opening at position 3 posts no event; only a
        // later swipe, for example to 4, posts LargePictureEvent(4).
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                EventBus.getDefault().post(new LargePictureEvent(i));
            }
        });
    }
}
