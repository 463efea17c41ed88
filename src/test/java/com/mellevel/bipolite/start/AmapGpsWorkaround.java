package com.mellevel.bipolite.start;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * WORKAROUND for tests (issue 24), a rule until Screens.locate does this part itself. A screen's
 * first one-shot location in AMap's Hight_Accuracy mode asks AMap's network location first (cell
 * and Wi-Fi data resolved by AMap's own servers, which can't run here), on the SDK thread that also
 * takes the GPS fixes; its error 13 then ends the request, unless an AMap GPS fix less than five
 * seconds old is at hand, which that request takes at once. keepFix keeps a GPS-only AMap client
 * running, as another user of AMap on the device, so such a fix is at hand. After the test the
 * client ends and AMap's last fix, kept in statics with its SystemClock time, is forgotten: the
 * next test's clock starts again from zero, and AMap would take that fix for a fresh one.
 */
public final class AmapGpsWorkaround extends ExternalResource {

    private AMapLocationClient running;

    /** After Screens.locate: keeps a GPS-only AMap client running and lets the looper run until it has a fix. */
    public void keepFix() {
        boolean[] fixed = {false};
        running = new AMapLocationClient(RuntimeEnvironment.getApplication());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors).setInterval(1000);
        running.setLocationOption(option);
        running.setLocationListener(fix -> fixed[0] |= fix.getErrorCode() == 0);
        running.startLocation();
        for (int i = 0; i < 50 && !fixed[0]; i++) {
            Screens.idle(100);
        }
        if (!fixed[0]) {
            throw new AssertionError("the device's GPS gave AMap no fix");
        }
    }

    @Override
    protected void after() {
        if (running == null) {
            return;
        }
        running.onDestroy();
        try {
            // the AMap location SDK's GpsLocation: its last fix (j) and when it came (k)
            Class<?> gps = Class.forName("com.loc.g");
            Field fix = gps.getDeclaredField("j");
            Field time = gps.getDeclaredField("k");
            fix.setAccessible(true);
            time.setAccessible(true);
            fix.set(null, null);
            time.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
