/*
 * Main screen that shows five fragment pages in a BanViewPager tied to a bottom bar, and recolors
 * the status bar when the tab changes. onCreate sets the layout and the home color, then initData
 * fills mFragmentList before initListener attaches the adapter, which reads its pages and count
 * from that list. The bottom bar's selection listener sets the status bar color for the chosen
 * position.
 */
package com.mellevel.bipolite.kotlin

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.Log
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseMainActivity
import com.mellevel.bipolite.fragment.base.BasicFragment
import com.mellevel.bipolite.utils.status.StatusBarUtil
import com.mellevel.bipolite.widget.bottombar.BottomBarLayout
import com.mellevel.bipolite.widget.viewpager.BanViewPager

class MainBottomBarActivity : BaseMainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_bottom_bar)
        StatusBarUtil.setWindowStatusBarColor(this, R.color.color_bg_home)
        // initData has to run before initListener, or the adapter would report zero pages.
        initData()
        initListener()
    }

    val mFragmentList: MutableList<BasicFragment> = ArrayList()
  private fun initData() {
      val fragmentHomeFragment=HomeFragment.newInstance()
      mFragmentList.add(fragmentHomeFragment)
      val fragmentTodoListFragment=TodoListFragment.newInstance()
      mFragmentList.add(fragmentTodoListFragment)
      val fragmentWorkBentchFragment=WorkBentchFragment.newInstance()
      mFragmentList.add(fragmentWorkBentchFragment)
      val fragmentPersonalCalendarFragment=PersonalCalendarFragment.newInstance()
      mFragmentList.add(fragmentPersonalCalendarFragment)
      val fragmentMineFragment=MineFragment.newInstance()
      mFragmentList.add(fragmentMineFragment)
  }

    override fun onResume() {
        super.onResume()
        changeAppLanguage()
    }

    private fun initListener() {

        var viewpager= findViewById<BanViewPager>(R.id.mViewPager)
        viewpager.adapter = MyAdapter(supportFragmentManager)
        (findViewById<BottomBarLayout>(R.id.mBottomBarLayout)).setViewPager(findViewById<BanViewPager>(R.id.mViewPager))

        (findViewById<BanViewPager>(R.id.mViewPager)).currentItem=0
        (findViewById<BottomBarLayout>(R.id.mBottomBarLayout)).setOnItemSelectedListener  { bottomBarItem, previousPosition, currentPosition ->
            Log.e("eee", mFragmentList.get(currentPosition).toString())
            // Position 0 gets the home color and every other position gets white; picking any tab
            // but the first also raises the off-screen limit to the list size (5), so all pages
            // are kept alive from then on.
            if (currentPosition==0){
                StatusBarUtil.setWindowStatusBarColor(this, R.color.color_bg_home)
            }else{

                (findViewById<BanViewPager>(R.id.mViewPager)).offscreenPageLimit = mFragmentList.size
                StatusBarUtil.setWindowStatusBarColor(this, R.color.white)
            }
        }

    }
    /**
     * Inner class so that it serves pages straight from the activity's mFragmentList, indexed by
     * position.
     */
    inner class MyAdapter(fragmentManager: FragmentManager) :
            FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): BasicFragment {
            return mFragmentList.get(position)
        }

        override fun getCount(): Int {
            return mFragmentList!!.size
        }

    }

    private fun initTablayout() {
    }


}
