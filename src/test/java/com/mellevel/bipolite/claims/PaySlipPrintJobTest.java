package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.payslip.PaySlipActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAccessoryDownloadActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A payslip printed from the payslip page (job 13): the page asks for its PDF, whose download
 * screen opens under the payslip's name; a name leading out of Downloads is refused. (Aria's
 * download itself starts no request under Robolectric here.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PaySlipPrintJobTest {

    @Test
    public void payslipPdfOpensForDownload() {
        Lane.start("{}");
        String pdf = Lane.upload("payslips/p1.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII)) + "?Expires=1";
        Activity page = Screens.open(new Intent(MyApp.getApp(), PaySlipActivity.class));
        BridgeWebView web = page.findViewById(R.id.work_flow_setting_webview);
        web.dispatchPageMessage("print", "{\"url\":\"" + pdf + "\",\"name\":\"P-1.pdf\"}", null);
        Intent download = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimAccessoryDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("payslip", download.getStringExtra("entry"));
        assertEquals("P-1.pdf", download.getStringExtra("downloadName"));

        Activity screen = Screens.open(download);
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("P-1.pdf"));
        // the storage permission request the download screen makes
        while (shadowOf(MyApp.getApp()).getNextStartedActivity() != null) {
        }

        // a name that leads out of Downloads is refused
        web.dispatchPageMessage("print", "{\"url\":\"" + pdf + "\",\"name\":\"../P-2.pdf\"}", null);
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
    }
}
