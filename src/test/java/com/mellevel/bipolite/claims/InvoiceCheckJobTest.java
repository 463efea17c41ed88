/*
 * Opens InvoiceExamineActivity on one invoice picture and follows it from the attachment's reading
 * to a verification. The seed turns the OCR service on and gives a reading of one recognised
 * invoice. The test checks the attachment query and the result panel, then long-presses the shown
 * PhotoView found by photo(). It confirms the check and compares the verdict dialog's text. The
 * service status is asked again with the verify type before the check is posted.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.picture.InvoiceExamineActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An invoice picture opened from an invoice's attachments: the server's reading of it
 * (recognised, failed, unsupported, and per invoice its check result), then a check of the invoice
 * with the verification service, whose verdict is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class InvoiceCheckJobTest {

    @Test
    public void pictureShowsItsReadingAndIsVerified() {
        String base = StandInServer.serve("{}");
        // The picture's address is built on the base address that StandInServer.serve returns.
        String picture = base + "common/images/1.png";
        Lane.start("{\"dukang-claim/ocr_service/status\":\"OPENED\","
                + "\"dukang-claim/attachment_result/list\":{\"successNum\":\"1\",\"failedNum\":\"0\",\"unsupportNum\":\"0\","
                + "\"resultList\":[{\"invoiceNumber\":\"N-1\",\"checkResultCode\":\"10000\"}]}}");
        Intent intent = new Intent(MyApp.getApp(), InvoiceExamineActivity.class);
        intent.putExtra("position", 0);
        // The list entry carries an extra "?Expires=1" query, yet the attachment query and the
        // check body both expect the bare address, so the screen drops that query before using it.
        intent.putExtra("list", new ArrayList<>(Collections.singletonList(picture + "?Expires=1")));
        intent.putExtra("type", "invoice");
        Activity screen = Screens.open(intent);
        Screens.idle(1000);
        // The expected query URL-encodes ':' and '/' as %3A and %2F.
        Lane.once("GET dukang-claim/attachment_result/list?attachmentUrl=" + picture.replace(":", "%3A").replace("/", "%2F"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.examine_ll_result).getVisibility());
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("N-1"));

        // photo() returns null if no PhotoView is shown, and that null would go straight into the
        // long press.
        Screens.longPress(photo(screen.getWindow().getDecorView()));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_tv_indenty));
        Screens.idle(500);
        // Before checking, the screen asks whether the verify service is on for c1 and e1.
        Lane.once("GET dukang-claim/ocr_service/status?coOrgId=c1&employeeId=e1&type=INVOICE_VERIFY");
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));
        Screens.idle(1000);
        // The check is posted only after the second dialog is confirmed.
        String check = Lane.once("POST dukang-claim/ocr/invoice/check");
        assertTrue(check, check.contains("\"image_url\":\"" + picture + "\""));
        Dialog verdict = ShadowDialog.getLatestDialog();
        String text = ((TextView) verdict.findViewById(R.id.dialog_tv_tips)).getText().toString();
        // Only containment is checked, so the verdict may carry more text than the expected
        // string.
        assertTrue(text, text.contains("PE9OJI"));
    }

    /**
     * Depth-first search in child order that returns the first PhotoView that is itself shown. A
     * PhotoView that is not shown is skipped, and null comes back when none is found.
     */
    private static PhotoView photo(View view) {
        if (view instanceof PhotoView && view.isShown()) {
            return (PhotoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PhotoView found = photo(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
