/*
 * Hosts a Flutter screen with MyPlugin attached and a LoadingDelegate behind showLoading and
 * dismissLoading, and reapplies the saved language whenever a LanguageEvent arrives through
 * EventBus. onCreate applies the language, registers with EventBus and hides the content view
 * until Flutter reports its first frame. onDestroy unregisters and releases the delegate, after
 * which showLoading and dismissLoading do nothing.
 */
package com.mellevel.bipolite.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mellevel.bipolite.activity.base.LoadingDelegate;
import com.mellevel.bipolite.event.LanguageEvent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFlutterActivity extends FlutterActivity {

    private LoadingDelegate mLoadingDelegate;

    /**
     * One plugin instance per activity, added to the engine in configureFlutterEngine.
     */
    private MyPlugin mPlugin = new MyPlugin();

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is created only when absent and is bound to this activity through its
        // onCreate.
        if (mLoadingDelegate == null) {
            mLoadingDelegate = new LoadingDelegate();
            mLoadingDelegate.onCreate(this);
        }
        ChangeLanguageUtils.changeAppLanguage(this);
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);

        // 在 Flutter 界面显示前先隐藏内容
        findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
    }


    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();
        View viewById = findViewById(android.R.id.content);
        // Shows the content 200 ms after the first Flutter frame is reported, undoing the hide
        // from onCreate.
        viewById.postDelayed(() -> {
            viewById.setVisibility(View.VISIBLE);
        }, 200);

    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(mPlugin);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mLoadingDelegate is non-null here because onCreate created it and only onDestroy clears
        // it.
        mLoadingDelegate.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mLoadingDelegate.onDestroy();
        mLoadingDelegate = null;
    }

    public void showLoading() {
        if (mLoadingDelegate != null) {
            mLoadingDelegate.showLoading();
        }
    }

    public void dismissLoading() {
        if (mLoadingDelegate != null) {
            mLoadingDelegate.dismissLoading();
        }
    }

    @Subscribe
    public void changeLanguage(LanguageEvent languageEvent) {
        ChangeLanguageUtils.changeAppLanguage(this);
    }


    /**
     * Opens this activity with the given Flutter route name in the initial_route extra.
     */
    public static void start(Context context, String route) {
        Intent intent = new Intent(context, MyFlutterActivity.class);
        intent.putExtra("initial_route", route);
        context.startActivity(intent);
    }
}
