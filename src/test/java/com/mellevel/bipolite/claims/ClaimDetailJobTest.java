/*
 * Opens the detail of claim f1, another employee's pending claim, and checks what it shows and
 * what it sends. setUp serves seed("e1"), which makes the viewer the approver;
 * anotherApproverSeesNoButtons serves e9 instead, which hides the action buttons. The seed also
 * answers the invoice detail with one attachment and the print request with a PDF address, used by
 * the picture and print tests.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A claim waiting for my approval, opened from a message: its code, department,
 * category, total and invoices, and my approval; an invoice's attached picture; its print (the PDF the server makes, read from
 * the object store by a signed address).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ClaimDetailJobTest {

    /**
     * approver sets approveEmployeeId; the applicant is always e2 and the status always PENDING,
     * so only the approver choice changes what the viewer can do.
     */
    private static String seed(String approver) {
        return "{" + Lane.STS
                + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
                + "\"dukang-claim/claimApprove/result/f1\":{\"claimCode\":\"CL-1\",\"categoryId\":\"k1\",\"categoryName\":\"CAT-1\",\"employeeId\":\"e2\","
                + "\"displayName\":\"P-2\",\"departmentId\":\"d1\",\"departmentName\":\"DEP-1\",\"approveEmployeeId\":\"" + approver + "\",\"approveDisplayName\":\"P-9\","
                + "\"status\":\"PENDING\",\"claimAllAmount\":\"12.34\",\"currency\":\"CNY\",\"claimGroupId\":\"g1\",\"invoiceVos\":["
                + "{\"invoiceId\":\"i1\",\"type\":\"ELECTRONIC\",\"invoiceTime\":\"1700000000000\",\"invoiceAmount\":\"12.34\",\"claimAmount\":\"12.34\",\"currency\":\"CNY\",\"claimCurrency\":\"CNY\",\"expenseName\":\"EX-1\"}]},"
                + "\"dukang-claim/claim/f1/workflow\":{\"workflowSettingId\":\"w1\",\"employeeVoList\":[],\"ccVoList\":[]},"
                + "\"dukang-claim/claimApprove/logs/CL-1\":[],"
                + "\"dukang-claim/claimApply/invoice?claimApproveFormId=f1&invoiceId=i1\":{\"invoiceId\":\"i1\",\"type\":\"ELECTRONIC\",\"invoiceAmount\":\"12.34\",\"currency\":\"CNY\","
                + "\"attachmentList\":[{\"attachment\":\"https://files-lite.oss-cn-shanghai.aliyuncs.com/common/images/1.png\"}]},"
                + "\"dukang-claim/claim/createPdf/f1\":\"https://files-lite.oss-cn-shanghai.aliyuncs.com/common/pdf/CL-1.pdf?Expires=1\","
                + "\"common/images/CL-1.pdf\":\"data:application/pdf;base64,JVBERi0xLjQKJSVFT0YK\"}";
    }

    @Before
    public void setUp() {
        Lane.start(seed("e1"));
    }

    @Test
    public void approverSeesTheClaimAndAgrees() {
        Intent intent = new Intent(MyApp.getApp(), ClaimApplyDetailActivity.class);
        intent.putExtra("formId", "f1");
        intent.putExtra("type", "other");
        Activity detail = Screens.open(intent);
        Screens.idle(1000);
        // describe gives the screen's visible text, which is then searched for the code, the
        // department and the formatted total.
        String shown = Screens.describe(detail);
        assertTrue(shown, shown.contains("CL-1"));
        assertTrue(shown, shown.contains("DEP-1"));
        assertTrue(shown, shown.contains("CNY 12.34"));
        // With e1 as approver, the agree button is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.apply_submit_tv_agree).getVisibility());

        Lane.click(detail.findViewById(R.id.apply_submit_tv_agree));
        Screens.idle(1000);
        // Agreeing completes the task with result AGREED and the form id.
        String done = Lane.once("PUT dukang-claim/task/complete");
        assertTrue(done, done.contains("\"result\":\"AGREED\""));
        assertTrue(done, done.contains("\"formId\":\"f1\""));
    }

    @Test
    public void anotherApproverSeesNoButtons() {
        // Lane.start replaces the answers setUp served, so the approver becomes e9 and viewer e1
        // gets no agree button.
        Lane.start(seed("e9"));
        Intent intent = new Intent(MyApp.getApp(), ClaimApplyDetailActivity.class);
        intent.putExtra("formId", "f1");
        intent.putExtra("type", "other");
        Activity detail = Screens.open(intent);
        Screens.idle(1000);
        assertTrue(Screens.describe(detail).contains("CL-1"));
        // The agree button must be GONE, not merely invisible, for a viewer who is not the
        // approver.
        assertEquals(View.GONE, detail.findViewById(R.id.apply_submit_tv_agree).getVisibility());
    }

    @Test
    public void printDownloadsTheClaimPdfAndOpensItsPreview() throws IOException {
        Intent intent = new Intent(MyApp.getApp(), ClaimApplyDetailActivity.class);
        intent.putExtra("formId", "f1");
        intent.putExtra("type", "other");
        Activity detail = Screens.open(intent);
        Screens.idle(1000);
        // The print action is the toolbar's right title; it starts the download screen, which
        // Screens.next then returns.
        Screens.click(detail.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Activity download = Screens.next(2000);
        assertEquals(ClaimAccessoryDownloadActivity.class, download.getClass());

        // opensPreview is given the file name and the bytes the preview must receive.
        Lane.opensPreview(download, "CL-1.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void invoiceItemShowsItsUploadedPicture() {
        Lane.upload("common/images/1.png");
        Intent intent = new Intent(MyApp.getApp(), ClaimApplyDetailActivity.class);
        intent.putExtra("formId", "f1");
        intent.putExtra("type", "other");
        Activity detail = Screens.open(intent);
        Screens.idle(1000);
        // Tapping the only invoice opens a dialog that lists its attachments.
        Lane.tapRow(detail.findViewById(R.id.recycleview_invoice), 0);
        // The latest dialog is that invoice dialog, and its list holds the one served attachment.
        RecyclerView attachments = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview_attachment);
        // The wait checks two things: that row 0 is bound, since findViewHolderForAdapterPosition
        // returns null before layout, and that Glide has set a bitmap drawable, which it loads off
        // the main thread.
        Screens.until(10000, () -> attachments.findViewHolderForAdapterPosition(0) != null && ((ImageView) attachments
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon)).getDrawable() instanceof GlideBitmapDrawable);
        ImageView icon = attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
        // The assertion repeats the condition so that its message reports the drawable actually
        // set.
        assertTrue(String.valueOf(icon.getDrawable()), icon.getDrawable() instanceof GlideBitmapDrawable);
    }
}
