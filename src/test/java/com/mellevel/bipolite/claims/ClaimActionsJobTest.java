/*
 * Drives the detail screen of claim f1 through each role's actions and checks the request each one
 * sends. seed builds the served answers for a claim in a given status, placing the viewer e1 as
 * applicant or approver. detail restarts Lane with that seed and opens the screen, and withReason
 * covers the actions that pass through the reason screen first. Each test then reads a request
 * with Lane.once and matches fields of its JSON body, or checks which screen was started next.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimUpdateActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the people on a claim do with it from its detail: the approver refuses with
 * a reason, the operator pays out or sends it back for change, the applicant recalls or revises a
 * claim sent back (the revise screen reads its invoices by POST), and re-applies a refused one if
 * the server allows it; anyone prints it as the PDF the server makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ClaimActionsJobTest {

    /**
     * applicant and approver decide which buttons viewer e1 gets. more is spliced in just before
     * the logs entry, so each value passed for it must be empty or end with a comma, as every one
     * here does.
     */
    private static String seed(String status, String applicant, String approver, String more) {
        return "{" + Lane.STS
                + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
                + "\"dukang-claim/claimApprove/result/f1\":{\"claimCode\":\"CL-1\",\"categoryId\":\"k1\",\"categoryName\":\"CAT-1\",\"employeeId\":\"" + applicant + "\","
                + "\"displayName\":\"P-2\",\"departmentId\":\"d1\",\"departmentName\":\"DEP-1\",\"approveEmployeeId\":\"" + approver + "\",\"approveDisplayName\":\"P-9\","
                + "\"processInstanceId\":\"p1\",\"status\":\"" + status + "\",\"claimAllAmount\":\"12.34\",\"currency\":\"CNY\",\"claimGroupId\":\"g1\",\"invoiceVos\":["
                + "{\"invoiceId\":\"i1\",\"type\":\"ELECTRONIC\",\"invoiceTime\":\"1700000000000\",\"invoiceAmount\":\"12.34\",\"claimAmount\":\"12.34\",\"currency\":\"CNY\",\"claimCurrency\":\"CNY\",\"expenseName\":\"EX-1\"}]},"
                + "\"dukang-claim/claim/f1/workflow\":{\"workflowSettingId\":\"w1\",\"employeeVoList\":[],\"ccVoList\":[]},"
                + more + "\"dukang-claim/claimApprove/logs/CL-1\":[]}";
    }

    /**
     * Lane.start runs on each call, so one test can open the detail twice under different answers,
     * as the refused-claim test does.
     */
    private static Activity detail(String seed) {
        Lane.start(seed);
        Intent intent = new Intent(MyApp.getApp(), ClaimApplyDetailActivity.class);
        intent.putExtra("formId", "f1");
        intent.putExtra("type", "other");
        Activity detail = Screens.open(intent);
        Screens.idle(1000);
        return detail;
    }

    /** Taps the button, gives the reason screen it opens a reason and sends it. */
    private static void withReason(Activity detail, int button, String status, String reason) {
        Lane.click(detail.findViewById(button));
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        // Every reason action must go through ReasonActivity with a status naming the action:
        // refuse, reject_update or rollback in these tests.
        assertEquals(ReasonActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(status, opened.getStringExtra("status"));
        // The started intent is opened for real so the reason can be typed and sent from that
        // screen.
        Activity screen = Screens.open(opened);
        ((EditText) screen.findViewById(R.id.overtime_reason_et_content)).setText(reason);
        Lane.click(screen.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        // The wait lets the request triggered by sending the reason be made before the caller
        // reads it.
        Screens.idle(1000);
    }

    @Test
    public void approverRefusesWithAReason() {
        // Viewer e1 is the approver of a pending claim made by e2.
        Activity detail = detail(seed("PENDING", "e2", "e1", ""));
        withReason(detail, R.id.apply_submit_tv_refuse, "refuse", "R-1");
        // The refusal is a task completion with result REFUSED, carrying the reason as
        // cancelReason along with the form id.
        String sent = Lane.once("PUT dukang-claim/task/complete");
        assertTrue(sent, sent.contains("\"result\":\"REFUSED\""));
        assertTrue(sent, sent.contains("\"cancelReason\":\"R-1\""));
        assertTrue(sent, sent.contains("\"formId\":\"f1\""));
    }

    @Test
    public void operatorPaysOutOrSendsBack() {
        // OPERATEPENDING with e1 as approver shows the pay-out button.
        Activity detail = detail(seed("OPERATEPENDING", "e2", "e1", ""));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.apply_submit_tv_operation).getVisibility());
        Lane.click(detail.findViewById(R.id.apply_submit_tv_operation));
        Screens.idle(1000);
        // Paying out completes the task with result UPDATE and opens no reason screen.
        String paid = Lane.once("PUT dukang-claim/task/complete");
        assertTrue(paid, paid.contains("\"result\":\"UPDATE\""));

        // Sending a claim back goes through the reason screen and then a separate revise request
        // whose body holds the reason.
        withReason(detail, R.id.apply_submit_tv_reject_update, "reject_update", "R-2");
        String back = Lane.once("PUT dukang-claim/claimApply/revise/f1");
        assertTrue(back, back.contains("R-2"));
    }

    /** What the revise screen reads besides the claim: its category, approvers and (by POST) the claim's invoices. */
    private static final String REVISE = "\"dukang-claim/claimCategory/k1\":{\"id\":\"k1\",\"name\":\"CAT-1\"},"
            + "\"dukang-claim/claim/d1/workflow/approval\":{\"workflowSettingId\":\"w1\",\"ccVoList\":[],\"employeeVoList\":["
            + "{\"id\":\"e9\",\"employeeId\":\"e9\",\"userCode\":\"u9\",\"actionType\":\"APPROVER\"}]},";

    /**
     * The revised invoice is 20.00 and stamped with the current time, unlike the fixed time on the
     * detail's own invoice.
     */
    private static final String REVISED_INVOICES = "\"POST dukang-claim/invoiceList/ids\":{\"total\":1,\"invoiceList\":[{\"invoiceId\":\"i1\",\"type\":\"ELECTRONIC\","
            + "\"invoiceTime\":\"" + System.currentTimeMillis() + "\",\"invoiceAmount\":\"20.00\",\"currency\":\"CNY\",\"claimAmount\":\"20.00\",\"claimCurrency\":\"CNY\","
            + "\"claimCategoryName\":\"CAT-1\",\"expenseName\":\"EX-1\",\"claimDescr\":\"D-1\"}]},";

    @Test
    public void applicantRecallsOrRevisesAClaimSentBack() {
        // Viewer e1 is the applicant of a claim sent back for revision, with both the revise
        // answers and the invoice answer served.
        Activity detail = detail(seed("REVISEPENDING", "e1", "e9", REVISE + REVISED_INVOICES));
        withReason(detail, R.id.apply_submit_tv_recall, "rollback", "R-3");
        // Recall sends its reason as cancelReason on the rollback path.
        String recalled = Lane.once("PUT dukang-claim/claim/f1/rollback");
        assertTrue(recalled, recalled.contains("\"cancelReason\":\"R-3\""));

        Lane.click(detail.findViewById(R.id.apply_submit_tv_update));
        Intent revise = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimUpdateActivity.class.getName(), revise.getComponent().getClassName());
        // The revise screen starts as update, with the claim's category and the invoice ids taken
        // from the detail's invoiceVos.
        assertEquals("update", revise.getStringExtra("type"));
        assertEquals("k1", revise.getStringExtra("claimCategoryId"));
        assertEquals("[i1]", revise.getStringArrayListExtra("invoiceIdList").toString());

        // the revise screen lists the claim's invoices as the server answers them, and sends the claim back
        Activity screen = Screens.open(revise);
        Screens.idle(1000);
        // The invoices are read by POST with the form id in the query and the ids in the body;
        // endsWith works because the request text is the path, a space, then the body.
        String read = Lane.once("POST dukang-claim/invoiceList/ids?formId=f1");
        assertTrue(read, read.endsWith(" {\"invoiceIds\":[\"i1\"]}"));
        // The total shown is the served invoice's 20.00, not the detail's 12.34.
        assertEquals("CNY 20.00", ((TextView) screen.findViewById(R.id.claim_money)).getText().toString());
        Lane.click(screen.findViewById(R.id.claim_tv_submit));
        String sent = Lane.once("PUT dukang-claim/claimApply/submit/f1");
        // The amount is sent in hundredths, so 20.00 becomes 2000, together with the same invoice
        // id.
        assertTrue(sent, sent.contains("\"claimAllAmount\":\"2000\"") && sent.contains("\"invoiceIds\":[\"i1\"]"));
        Intent shown = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimApplyDetailActivity.class.getName(), shown.getComponent().getClassName());
        // After submitting, the detail is started again with type update.
        assertEquals("update", shown.getStringExtra("type"));
    }

    @Test
    public void revisedClaimIsNotSentBeforeItsInvoicesArrive() {
        // REVISE without REVISED_INVOICES leaves the invoice POST unanswered.
        Activity detail = detail(seed("REVISEPENDING", "e1", "e9", REVISE));
        Lane.click(detail.findViewById(R.id.apply_submit_tv_update));
        Activity screen = Screens.open(shadowOf(MyApp.getApp()).getNextStartedActivity());
        Screens.idle(1000);
        // The POST is still made, but with no answer the submit button stays disabled.
        Lane.once("POST dukang-claim/invoiceList/ids?formId=f1");
        assertFalse(screen.findViewById(R.id.claim_tv_submit).isEnabled());
    }

    @Test
    public void refusedClaimIsReappliedOnlyIfTheServerAllows() {
        // checkByCode answers false, so re-applying must start nothing.
        Activity detail = detail(seed("REFUSED", "e1", "e9", "\"dukang-claim/claimApproveFrom/checkByCode\":false,"));
        Lane.click(detail.findViewById(R.id.apply_submit_tv_update_apply));
        Screens.idle(1000);
        // The check is asked with the claim code CL-1 and organization c1.
        Lane.once("GET dukang-claim/claimApproveFrom/checkByCode?code=CL-1&coOrgId=c1");
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());

        // The second detail is seeded with true, and re-applying then starts the revise screen
        // with type refused.
        detail = detail(seed("REFUSED", "e1", "e9", "\"dukang-claim/claimApproveFrom/checkByCode\":true,"));
        Lane.click(detail.findViewById(R.id.apply_submit_tv_update_apply));
        Screens.idle(1000);
        Intent again = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimUpdateActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("refused", again.getStringExtra("type"));
    }

    @Test
    public void claimIsPrintedAsItsPdf() {
        // An agreed claim, with the PDF address served for the print action.
        Activity detail = detail(seed("AGREED", "e1", "e9", "\"dukang-claim/claim/createPdf/f1\":\"https://files-lite.oss-cn-shanghai.aliyuncs.com/claim/CL-1.pdf\","));
        // an approved claim offers no action
        for (int button : new int[]{R.id.apply_submit_tv_agree, R.id.apply_submit_tv_refuse, R.id.apply_submit_tv_operation, R.id.apply_submit_tv_reject_update,
                R.id.apply_submit_tv_recall, R.id.apply_submit_tv_update, R.id.apply_submit_tv_update_apply}) {
            // isShown is false whenever the view or any parent is hidden, so a button inside a
            // hidden bar also counts as not offered.
            assertFalse(detail.findViewById(button).isShown());
        }
        // This drains every activity started while the detail opened, so the next one read is the
        // one the print tap starts.
        while (shadowOf(MyApp.getApp()).getNextStartedActivity() != null) {
        }
        Lane.click(detail.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Screens.idle(1000);
        Lane.once("GET dukang-claim/claim/createPdf/f1");
        Intent download = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimAccessoryDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("invoice", download.getStringExtra("entry"));
        // The served address has no query, but the one passed on must carry one after the file
        // name, so the address is changed before the download screen gets it.
        assertTrue(download.getStringExtra("url"), download.getStringExtra("url").contains("/CL-1.pdf?"));
        Activity screen = Screens.open(download);
        // The download screen lists the file by its name.
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("CL-1.pdf"));
    }
}
