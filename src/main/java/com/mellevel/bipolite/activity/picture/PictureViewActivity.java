/*
 * Shows a swipeable full-screen gallery of image URLs passed in the Intent, with no save or
 * identify actions. onCreate reads the list and the optional start page, and the inner adapter
 * builds a plain ImageView for each page and loads it with Glide. A tap on a picture or on the
 * pager, or the back key, finishes the activity.
 */
package com.mellevel.bipolite.activity.picture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.helper.ViewPagerFixed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;

/**
 * Expects a Serializable ArrayList<String> under "list" and an optional int "position".
 */
public class PictureViewActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPagerFixed mViewPager;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    private ArrayList<String> list = new ArrayList<>();
    private int position = 0;
    private MyPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view_page);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("position")) {
            position = getIntent().getExtras().getInt("position");
        }
        list.clear();
        // The cast assumes the extra holds an ArrayList<String>.
        list.addAll((ArrayList<String>) getIntent().getExtras().getSerializable("list"));
        adapter = new MyPageAdapter(this);
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to select.
        mViewPager.setCurrentItem(position);
        mViewPager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; false is returned for every key without calling the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Creates pages on demand from list and keeps no cache; destroyItem removes each page from the
     * container.
     */
    private class MyPageAdapter extends PagerAdapter {
        private Context context;

        public MyPageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView imageView = new ImageView(container.getContext());

            // Glide loads the URL with no animation; both overrides only call through to the
            // default target.
            Glide.with(context).load(list.get(position)).dontAnimate().into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                }
            });


            container.addView(imageView);

            // Tapping a picture closes the gallery.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView((View) object);
        }


    }


}
