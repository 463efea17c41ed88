/*
 * Adds press-back-twice-to-exit to BaseActivity. A second back press within two seconds finishes
 * the screen, cancels the shared CountTimer and kills the process.
 */
package com.mellevel.bipolite.activity.base;

import android.view.KeyEvent;
import android.widget.Toast;

import com.mellevel.bipolite.utils.CountTimer;
import com.mellevel.bipolite.utils.SAKIUtils;

public class BaseMainActivity extends BaseActivity {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // TOUCH_TIME starts at 0, so the first press always takes the else branch. For
            // example, a press at 10000 ms stores that time; a press at 11500 ms is 1500 ms later,
            // below 2000, so the app exits.
            if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
                finish();
                CountTimer.instance().cancle();
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {

                }
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                Toast.makeText(this, SAKIUtils.getLocalLanguage("QD3SDX"), Toast.LENGTH_SHORT).show();
                // Consuming the first press keeps the default back handling from finishing the
                // activity.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
