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

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A payslip printed from the payslip page: the page asks for its PDF, whose download
 * screen opens under the payslip's name; the tap on download fetches it into Downloads and its
 * preview opens. A name leading out of Downloads is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PaySlipPrintJobTest {

    @Test
    public void payslipPdfDownloadsAndOpensItsPreview() throws IOException {
        Lane.start("{}");
        byte[] payslip = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        String pdf = Lane.upload("payslips/p1.pdf", payslip) + "?Expires=1";
        Activity page = Screens.open(new Intent(MyApp.getApp(), PaySlipActivity.class));
        BridgeWebView web = page.findViewById(R.id.work_flow_setting_webview);
        web.dispatchPageMessage("print", "{\"url\":\"" + pdf + "\",\"name\":\"P-1.pdf\"}", null);
        Activity screen = Screens.next(1000);
        assertEquals(ClaimAccessoryDownloadActivity.class, screen.getClass());
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("P-1.pdf"));

        Lane.opensPreview(screen, "P-1.pdf", payslip);

        // a name that leads out of Downloads is refused
        web.dispatchPageMessage("print", "{\"url\":\"" + pdf + "\",\"name\":\"../P-2.pdf\"}", null);
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
    }
}
