/*
 * Drives the invoice folder's add sheet under two OCR service states. folder() seeds the OCR
 * status answer, opens the folder, taps the add button and drains the activity intents already
 * started. After that, each test's getNextStartedActivity call sees only what the sheet's choices
 * start. With status QUOTA_ZERO the gallery choice raises a notice dialog and starts nothing,
 * while manual entry still starts the invoice editor. With UNOPENED_SERVICES the photo choice
 * starts the promo page, whose web view loads the OCR flyer page with the mobile number and area
 * code in its query.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The OCR service gate of the folder's add sheet: with no OCR quota left the picture and
 * PDF imports give a notice and manual entry still opens; with the service not opened they lead to
 * its promo page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ServiceGateJobTest {

    private static Activity folder(String ocrStatus) {
        // ocrStatus becomes the whole body of the OCR status answer; the claim-employee record is
        // seeded alongside it.
        Lane.start("{" + Lane.STS
                + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
                + "\"dukang-claim/ocr_service/status\":\"" + ocrStatus + "\"}");
        Activity folder = Screens.open(new Intent(MyApp.getApp(), InvoiceClipActivity.class));
        Screens.idle(1000);
        // Names the status request the folder sent on opening, with its full query of company c1,
        // employee e1 and type OCR, before the add button is tapped.
        Lane.once("GET dukang-claim/ocr_service/status?coOrgId=c1&employeeId=e1&type=OCR");
        Lane.click(folder.findViewById(R.id.invoice_rl_add));
        Screens.idle(500);
        // what the folder started before (the storage permission request)
        while (shadowOf(MyApp.getApp()).getNextStartedActivity() != null) {
        }
        return folder;
    }

    @Test
    public void noQuotaLeavesManualEntry() {
        Activity folder = folder("QUOTA_ZERO");
        Dialog sheet = ShadowDialog.getLatestDialog();
        Lane.click(sheet.findViewById(R.id.dialog_ll_gallery));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("CAQN2W", ((TextView) notice.findViewById(R.id.dialog_tv_tips)).getText().toString());
        // Under QUOTA_ZERO the gallery import stops at the notice, and no picker or other screen
        // is started.
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
        Lane.click(notice.findViewById(R.id.dialog_delete_group_confirm));

        // the sheet closed on the first choice: the user opens it again
        Lane.click(folder.findViewById(R.id.invoice_rl_add));
        // dialog_tv_handle is the manual-entry choice, which the OCR quota does not gate.
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_handle));
        Intent manual = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("MANUAL", manual.getStringExtra("action"));
        assertEquals("clip", manual.getStringExtra("entry"));
    }

    @Test
    public void unopenedServiceLeadsToItsPromoPage() {
        folder("UNOPENED_SERVICES");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The photo row's status label is shown while the service has not been opened.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.dialog_tv_photo_status).getVisibility());
        Lane.click(sheet.findViewById(R.id.dialog_ll_photo));
        Intent promo = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(PublicityPageActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("OCR", promo.getStringExtra("type"));

        // The promo intent is actually launched here so that its web view loads the page.
        Activity page = Screens.open(promo);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://flyers.example/server-management/ocr-invoice-identification-flyer-page?"));
        // The mobile number and area code sit as consecutive query parameters in the middle of the
        // URL, hence the ampersands on both sides.
        assertTrue(url, url.contains("&mobile=13800000000&mobileAreaCode=86&"));
    }
}
