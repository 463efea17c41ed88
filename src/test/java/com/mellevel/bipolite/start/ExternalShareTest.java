/*
 * Tests the path a PDF takes when it is opened from another app. share() writes a file of zero
 * bytes under external storage, caches a session, launches WelcomeActivity with ACTION_VIEW and
 * expects ExternalTransferActivity next; add() taps "add" and returns the next started intent.
 * Each test serves status answers keyed by request path, and STATUS is the claim service query for
 * company 100001. The cases are: opened service with no OCR quota leads to manual entry, expired
 * goes home with a toast, unopened shows the promotion page without any claim request, a launcher
 * already showing gets the file as a new intent, and an empty file is refused.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.external.ExternalTransferActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.WelcomeActivity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A file opened with the app from another app: the launcher hands it to the transfer screen,
 * whose "add" passes the claim service gate and the claim group and OCR checks on the way to the
 * invoice screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalShareTest {

    /**
     * Request path and query of the claim service status for company 100001; it is used as the key
     * in the served answers.
     */
    private static final String STATUS = "dukang-coc/workio_service/status?coOrgId=100001&type=CLAIM";
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity share() throws IOException {
        // 2048 bytes, which the transfer screen shows as "2KB" (2048 / 1024).
        return share(2048);
    }

    /**
     * bytes sets the file length; 0 is used by the empty-file case.
     */
    private Activity share(int bytes) throws IOException {
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/report.pdf");
        // Creates Download/ if it does not exist, so the stream can open.
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // The content is all zero bytes; the tests check only name, type label, size and path.
            out.write(new byte[bytes]);
        }
        ACache.get(app).put("login_token", "a1");
        ACache.get(app).put("company_id", "100001");
        ACache.get(app).put("employee_id", "300001");
        // setClass keeps the ACTION_VIEW action and the file data but targets WelcomeActivity
        // directly.
        Screens.open(new Intent(Intent.ACTION_VIEW).setClass(app, WelcomeActivity.class).setDataAndType(Uri.fromFile(pdf), "application/pdf"));
        Activity transfer = Screens.next(1000);
        assertEquals(ExternalTransferActivity.class, transfer.getClass());
        return transfer;
    }

    private Intent add(Activity transfer) {
        Screens.click(transfer.findViewById(R.id.ll_add));
        // Lets the status requests answer before the started intent is read.
        Screens.idle(700);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aSharedFileGoesToManualInvoiceEntryWhenOcrIsUsedUp() throws IOException {
        // Three answers: service opened, claim employee found, OCR quota at zero, which should
        // lead to manual entry.
        StandInServer.serve("{\"" + STATUS + "\": \"OPENED_SERVICES\", \"dukang-claim/claimEmployee/300001\": {\"id\": \"ce1\"},"
                + " \"dukang-claim/ocr_service/status\": \"QUOTA_ZERO\"}");
        Activity transfer = share();
        // The name shows without its extension, and the label pairs the type with the size from
        // 2048 bytes.
        assertTrue(Screens.texts(transfer.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("report", "pdf 2KB")));

        Intent manual = add(transfer);
        assertEquals("com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity", manual.getComponent().getClassName());
        assertEquals("MANUAL", manual.getStringExtra("action"));
        assertEquals("external", manual.getStringExtra("source"));
        assertTrue(manual.getStringExtra("path").endsWith("Download/report.pdf"));
        // The transfer screen finishes once it has handed the file on.
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void theClaimGateHoldsForASharedFile() throws IOException {
        // expired: a notice and back home
        StandInServer.serve("{\"" + STATUS + "\": \"EXPIRED_SERVICES\"}");
        Activity transfer = share();
        // An expired service sends the user back to MainActivity.
        assertEquals(MainActivity.class.getName(), add(transfer).getComponent().getClassName());
        assertEquals(SAKIUtils.getLocalLanguage("D5GK3S"), ShadowToast.getTextOfLatestToast());

        // not opened: the promotion page
        StandInServer.serve("{\"" + STATUS + "\": \"UNOPENED_SERVICES\"}");
        transfer = share();
        Intent promo = add(transfer);
        assertEquals("com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity", promo.getComponent().getClassName());
        assertEquals("CLAIM", promo.getStringExtra("type"));
        // No request went to any dukang-claim path, so the gate stops before the claim employee
        // and OCR checks.
        assertTrue(StandInServer.requests().toString().indexOf("dukang-claim/") < 0);
    }

    @Test
    public void aFileSharedToTheShowingLauncherOpensTheTransferScreenOnly() throws IOException {
        StandInServer.serve("{}");
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/shared.pdf");
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(new byte[2048]);
        }
        ACache.get(app).put("login_token", "a1");
        ACache.get(app).put("company_id", "100001");
        // The launcher is first started plainly, then receives the file through onNewIntent, as
        // happens when it is already on screen.
        Activity welcome = Screens.open(new Intent(app, WelcomeActivity.class));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(welcome,
                new Intent(Intent.ACTION_VIEW).setClass(app, WelcomeActivity.class).setDataAndType(Uri.fromFile(pdf), "application/pdf"));
        Activity transfer = Screens.next(1000);
        assertEquals(ExternalTransferActivity.class, transfer.getClass());
        assertTrue(transfer.getIntent().getStringExtra("path").endsWith("Download/shared.pdf"));
        // the launcher's own two-second wait routes nowhere else
        assertNull(Screens.next(3000));
    }

    @Test
    public void anEmptyFileIsRefused() throws IOException {
        StandInServer.serve("{}");
        // A zero-byte file; the toast is checked right after the transfer screen opens, with no
        // tap.
        Activity transfer = share(0);
        assertEquals(SAKIUtils.getLocalLanguage("80MSSY"), ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());
    }
}
