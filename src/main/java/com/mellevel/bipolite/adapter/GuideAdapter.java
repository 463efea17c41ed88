/*
 * Feeds a ViewPager a fixed list of ready-made fragments, one page per list entry. A null list
 * yields no pages.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of the first-start guide. */
public class GuideAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public GuideAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own fragment instance for the position, with no copy or fresh
        // creation.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Null counts as zero pages, so the pager never calls getItem on a null list.
        return fragments == null ? 0 : fragments.size();
    }
}
