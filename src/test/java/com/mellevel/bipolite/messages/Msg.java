package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.activity.quick_in.WorkBenchActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the messages tests share beyond claims/Lane: the workbench with the tiles a user may open,
 * and the web pages' part, played through the JS bridge stand-in.
 */
final class Msg {

    private Msg() {
    }

    /** The seed entries of the privileges that show these workbench tiles (titles "W-code"), each also the user's shortcut. */
    static String tiles(String... codes) {
        StringBuilder out = new StringBuilder("\"muscat/appfeatures/allprivileges\":[");
        StringBuilder keys = new StringBuilder("],\"muscat/appfeatures/shortcutkeys\":[");
        for (int i = 0; i < codes.length; i++) {
            out.append(i == 0 ? "" : ",").append("{\"code\":\"").append(codes[i]).append("\",\"title\":\"W-")
                    .append(codes[i]).append("\",\"icon\":\"i/").append(codes[i]).append(".png\"}");
            keys.append(i == 0 ? "" : ",").append("{\"code\":\"").append(codes[i]).append("\",\"icon\":\"i/").append(codes[i]).append(".png\"}");
        }
        return out.append(keys).append("]").toString();
    }

    /** Opens the workbench and taps the tile of this code; returns the intent the tap started. */
    static Intent tapTile(String code) {
        Activity bench = Screens.open(new Intent(MyApp.getApp(), WorkBenchActivity.class));
        Screens.idle(1000);
        View tile = find(bench.getWindow().getDecorView(), "W-" + code);
        if (tile == null) {
            throw new AssertionError("no tile " + code + " on " + Screens.describe(bench));
        }
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        // the sections fill the screen below the shortcuts: the tile shows whole as the workbench opens
        Rect shown = new Rect();
        if (!tile.getGlobalVisibleRect(shown) || shown.height() < tile.getHeight()) {
            throw new AssertionError("tile " + code + " shows " + shown + " of its " + tile.getHeight() + " px unscrolled");
        }
        Screens.click(tile);
        Screens.idle(200);
        return shadowOf(MyApp.getApp()).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item at index (-1: leaves it) on the wheels of the picker sheet shown last, and presses its OK. */
    static void pick(int index) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        collect(sheet.getWindow().getDecorView(), found);
        for (View view : found) {
            if (index >= 0 && view instanceof WheelView) {
                ((WheelView) view).setCurrentItem(index);
            }
        }
        String ok = sheet.getContext().getString(android.R.string.ok);
        for (View view : found) {
            if (view instanceof TextView && ok.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
                Screens.click(view);
                Screens.idle(200);
                return;
            }
        }
        throw new AssertionError("no OK on the picker");
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup && !(view instanceof WheelView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the item at position of the menu (popup list) shown last. */
    static void tapMenu(int position) {
        ListView menu = (ListView) shadowOf(MyApp.getApp()).getLatestPopupWindow().getContentView();
        Screens.click(menu.getChildAt(position - menu.getFirstVisiblePosition()));
    }

    /** The page the screen's bridge web view was last told to load. */
    static String loaded(Activity screen, int webViewId) {
        return shadowOf((BridgeWebView) screen.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** The page sends a bridge message; returns the app's answers to it so far (a live list). */
    static List<String> page(Activity screen, int webViewId, String handler, String data) {
        List<String> answers = new ArrayList<>();
        ((BridgeWebView) screen.findViewById(webViewId)).dispatchPageMessage(handler, data, answers::add);
        Screens.idle(300);
        return answers;
    }
}
