/*
 * First-run guide. It records the installed version name and a launched flag in ACache, then fills
 * a ViewPager with three GuideFragment pages through GuideAdapter. WelcomeActivity reads from the
 * same cache, using the keys "app_version_code" and "keyword_app_launched".
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.adapter.GuideAdapter;
import com.mellevel.bipolite.fragment.GuideFragment;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */

public class GuideActivity extends AppCompatActivity {

    ViewPager mGuideViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mGuideViewPager = findViewById(R.id.guide_viewPager);

        String versionName = PackageUtils.getPackageVersion(this);

        // Stores the version name string from PackageUtils.getPackageVersion under
        // "app_version_code", the key WelcomeActivity reads back.
        ACache.get(this).put("app_version_code", versionName);
        initView();
    }

    private void initView() {
        List<Fragment> listFragment = new ArrayList<>();

        //填充ViewPager的数据适配器
        for (int i = 0; i < 3; i++) {
            GuideFragment otherFragment = new GuideFragment();
            Bundle b = new Bundle();
            b.putInt("id", i);
            otherFragment.setArguments(b);
            listFragment.add(otherFragment);
        }
        mGuideViewPager.setAdapter(new GuideAdapter(getSupportFragmentManager(), listFragment));
        mGuideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set on every creation of this screen, once the pages are in place.
        ACache.get(this).put("keyword_app_launched", true);
    }
}
