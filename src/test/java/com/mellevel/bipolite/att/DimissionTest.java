/*
 * Robolectric tests for the resignation flow. Each test builds the form through fill, submits it,
 * answers the workflow web page and then checks one of the following: the POST body, the screen
 * opened with the returned form id, a toast, or the intent that sends a super admin to hand over
 * the role. Answers are served before the form opens, so every request the flow makes finds one.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.permission.TransferManagerActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionSubmitActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Resigning from the Dimission entry: last working day, a reason type ("other" needs a
 * text of its own), an approver from the workflow page, submit; a super admin is sent to hand
 * the role over first. The server answers the new form's id, which the submitted screen loads.
 */
@RunWith(RobolectricTestRunner.class)
public class DimissionTest {

    /**
     * Serves "f1" as the id the resignation POST answers with, object-store credentials, and f1's
     * details. It then opens the form inside a department, takes today as the last working day and
     * sets the reason-type wheel to reasonType.
     */
    private static Activity fill(int reasonType) {
        Att.serve("{\"POST dukang-employee/dimission\":\"f1\",\"muscat/get_sts_credential\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\","
                + "\"securityToken\":\"t\"},\"dukang-employee/dimission/f1\":{\"orgName\":\"Sales\",\"lastWorkDate\":\"" + today() + "\","
                + "\"reason\":\"moving away\",\"status\":\"PENDING\"}}");
        Att.inDepartment();
        Activity form = Att.open(DimissionApplicationActivity.class);
        Att.click(form, R.id.dimission_ll_start);
        // Confirming the date dialog without turning a wheel keeps today, which the tests later
        // compare with today().
        Att.press(Att.dialog(), form.getString(android.R.string.ok));
        Att.click(form, R.id.dimission_ll_end);
        Dialog types = Att.dialog();
        // Type 4 is the one that shows a reason row of its own and holds submit back until text is
        // entered. Type 0 needs no text.
        Att.wheels(types).get(0).setCurrentItem(reasonType);
        Att.press(types, form.getString(android.R.string.ok));
        return form;
    }

    private static long today() {
        // Formats the current time, keeps the date before the first space and parses it back with
        // 00:00:00, which gives midnight in TimeUtils' format.
        return TimeUtils.string2Milliseconds(TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0] + " 00:00:00");
    }

    @Test
    public void resigningForAnOtherReasonReachesTheServer() {
        Activity form = fill(4);
        View submit = form.findViewById(R.id.dimission_tv_submit);
        // After type 4 is chosen, the reason row is shown and submit stays disabled while it is
        // empty.
        assertEquals(View.VISIBLE, form.findViewById(R.id.dimission_ll_reason).getVisibility());
        assertFalse(submit.isEnabled());
        Att.reason(form, R.id.dimission_ll_reason, "moving away");
        assertTrue(submit.isEnabled());

        Att.click(form, R.id.dimission_tv_submit);
        Att.pageGivesApprover(form, R.id.dimission_webview);

        List<String> posts = Att.requests("POST dukang-employee/dimission");
        assertEquals(1, posts.size());
        // All whitespace is stripped before matching, so the reason appears as "movingaway".
        String body = posts.get(0).replaceAll("\\s", "");
        assertTrue(body, body.contains("\"lastWorkDate\":" + today()) && body.contains("\"reason\":\"movingaway\"")
                && body.contains("\"orgId\":\"d1\"") && body.contains("\"approverList\":[{\"employee_id\":\"e2\""));
        // The submitted screen gets the form id "f1" that the POST answered with.
        Activity submitted = Screens.next(1000);
        assertTrue(submitted instanceof DimissionSubmitActivity);
        assertEquals("f1", submitted.getIntent().getStringExtra("formId"));
        // The submitted screen gets time to load f1's details before its texts are read.
        Screens.idle(1000);
        String shown = Att.texts(submitted);
        // The loaded reason is shown, together with the coded status text RU52FX for the PENDING
        // form.
        assertTrue(shown, shown.contains("moving away") && shown.contains("RU52FX"));
    }

    @Test
    public void anApproverWhoseNameHoldsAQuoteStillLetsTheResignationReachTheServer() {
        Activity form = fill(0);
        Att.click(form, R.id.dimission_tv_submit);
        // The approver's name holds an escaped double quote (O"Brien), and the resignation must
        // still go out with approver e2.
        Att.pageGives(form, R.id.dimission_webview,
                "{\"approverList\":[{\"employee_id\":\"e2\",\"name\":\"O\\\"Brien\",\"sort_order\":1}],\"ccList\":[]}");

        List<String> posts = Att.requests("POST dukang-employee/dimission");
        assertEquals(1, posts.size());
        String body = posts.get(0).replaceAll("\\s", "");
        assertTrue(body, body.contains("\"lastWorkDate\":" + today()) && body.contains("\"approverList\":[{\"employee_id\":\"e2\""));
        assertTrue(Screens.next(1000) instanceof DimissionSubmitActivity);
    }

    @Test
    public void aSelectionThatCannotBeReadIsToldToTheUser() {
        Activity form = fill(0);
        Att.click(form, R.id.dimission_tv_submit);
        // the page answers with the selection object itself rather than its JSON text
        ValueCallback<String> page = shadowOf((WebView) form.findViewById(R.id.dimission_webview)).getLastEvaluatedJavascriptCallback();
        page.onReceiveValue("{\"approverList\":[{\"employee_id\":\"e2\",\"sort_order\":1}],\"ccList\":[]}");
        Screens.idle(500);

        // No POST goes out for an unreadable selection, and the user sees the coded toast K6N9Q7
        // instead.
        assertEquals(0, Att.requests("POST dukang-employee/dimission").size());
        assertEquals("K6N9Q7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuperAdminHandsTheRoleOverBeforeResigning() {
        Activity form = fill(0);
        // The super-admin flag is set after the form is filled but before submit, so the check
        // happens at submit time.
        ACache.get(MyApp.getApp()).put("is_super_admin", "true");
        Att.click(form, R.id.dimission_tv_submit);
        Att.pageGivesApprover(form, R.id.dimission_webview);

        assertEquals(0, Att.requests("POST dukang-employee/dimission").size());
        // Instead of posting, the app starts the transfer screen and passes on the last working
        // day, the reason type's coded text GM8ZEK and the approver list.
        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransferManagerActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(String.valueOf(today()), transfer.getStringExtra("lastWorkDate"));
        assertEquals("GM8ZEK", transfer.getStringExtra("reason"));
        assertTrue(transfer.getStringExtra("approvalList"), transfer.getStringExtra("approvalList").contains("e2"));
    }
}
