/*
 * Feeds a state-saving fragment pager from a given list of schedule fragments. The page count is
 * the list size, and each position returns the fragment at that index.
 */
package com.mellevel.bipolite.kotlin.view.team

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class ViewPagerAdapter(fm: FragmentManager, fragmentList: List<TeamScheduleFragment>) : FragmentStatePagerAdapter(fm) {

    var fragmentList: List<TeamScheduleFragment> = fragmentList

    override fun getItem(position: Int): TeamScheduleFragment? {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size // 总的页数
    }
}
