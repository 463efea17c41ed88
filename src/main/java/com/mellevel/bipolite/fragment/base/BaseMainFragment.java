package com.mellevel.bipolite.fragment.base;

import android.widget.Toast;

import com.mellevel.bipolite.utils.SAKIUtils;

/**
 * The base of the home screen: back closes the app only when pressed twice within WAIT_TIME; the
 * first press shows the hint (as BaseMainActivity does).
 */
public class BaseMainFragment extends BasicFragment {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public void onbackForward() {
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            super.onbackForward();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, SAKIUtils.getLocalLanguage("QD3SDX"), Toast.LENGTH_SHORT).show();
        }
    }
}
