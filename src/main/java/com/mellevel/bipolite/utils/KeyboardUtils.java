/*
 * Static helpers that hide, show or toggle the soft keyboard through InputMethodManager. Two
 * methods only log a hint about code to add to an Activity.
 */
package com.mellevel.bipolite.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类
 *
 */

public class KeyboardUtils {
    /**
     * Throwing here stops instances even from being made by reflection.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity) {
        // peekDecorView returns null before the window's decor view exists, and then nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Context context, EditText mSearchEditText) {
        // Focus is cleared first so the field no longer holds the cursor once the keyboard is
        // gone.
        mSearchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
    }

    /**
     * 点击空白位置隐藏软键盘:0
     * <p>
     * 只输出提示日志；需在activity最外层布局的setOnTouchListener中调用hideSoftInput(Activity)
     */

    public static void clickBlankArea2HideSoftInput0() {
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * 点击空白位置隐藏软键盘:1
     * <p>
     * 只输出提示日志；需在activity基类的dispatchTouchEvent中，点击输入框以外区域时隐藏软键盘
     */
    public static void clickBlankArea2HideSoftInput1() {
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * Show the soft input.
     *
     * @param context The context.
     */
    public static void showSoftInput(Context context, EditText mSearchEditText) {
        // The field is made focusable and given focus first, since showSoftInput acts on the
        // focused view.
        mSearchEditText.setFocusable(true);
        mSearchEditText.setFocusableInTouchMode(true);
        mSearchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchEditText, 0);
    }

    /**
     * Toggle the soft input display or not.
     * 切换键盘显示与否状态
     *
     * @param context The context.
     */
    public static void toggleSoftInput(Context context, EditText mSearchEditText) {
        mSearchEditText.setFocusable(true);
        mSearchEditText.setFocusableInTouchMode(true);
        mSearchEditText.requestFocus();
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the keyboard at window level, so the field is used only to take
        // focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
