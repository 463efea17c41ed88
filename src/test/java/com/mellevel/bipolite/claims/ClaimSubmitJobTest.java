/*
 * Drives ApplyClaimActivity through its submit path against a seeded server. FORM holds the shared
 * seed entries. open() adds the invoice-list answer, caches the department crumb, opens the form
 * for category k1 with invoice ids i1 and i2, and checks the read request. The tests then read the
 * total label and the submit button's enabled state, remove rows through the long-press menu, or
 * enter an invoice by hand. Each test ends by checking the request bodies the form sent. The form
 * field is shared by the helpers, so it must be set before submitEnabled or removeRow runs.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ApplyClaimActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A claim made from invoices chosen in the folder: its total, sent in cents, its
 * approvers, and when submit is enabled: every invoice within the category's claim cycle, bought
 * under the company's title (spaces and brackets aside), with an approver in the chain. The form
 * reads its invoices by POST, and the server's answer to the claim names the new form, whose
 * detail opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ClaimSubmitJobTest {

    /**
     * FORM ends with a trailing comma and no closing brace, so each test appends its invoice-list
     * answer and closes the JSON itself. The workflow lists one APPLICANT (u1) and one APPROVER
     * (u2); the submit test expects only u2 in the claim.
     */
    private static final String FORM = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/employee/invoiceTitle\":\"ACME (Shanghai) Ltd\","
            + "\"dukang-claim/claimCategory/k1\":{\"id\":\"k1\",\"name\":\"CAT-1\",\"claimCycle\":\"3\"},"
            + "\"dukang-claim/claim/d1/workflow/approval\":{\"workflowSettingId\":\"w1\",\"ccVoList\":[],\"employeeVoList\":["
            + "{\"id\":\"1\",\"employeeId\":\"e1\",\"userCode\":\"u1\",\"actionType\":\"APPLICANT\"},"
            + "{\"id\":\"e2\",\"employeeId\":\"e2\",\"userCode\":\"u2\",\"displayName\":\"P-2\",\"actionType\":\"APPROVER\"}]},"
            + "\"POST dukang-claim/claim/apply\":{\"claimApproveFormId\":\"f9\"},";

    /**
     * invoiceTime is now minus monthsAgo months, in milliseconds, so the age check is relative to
     * the day the test runs. The one decimal amount, such as "12.50", fills both invoiceAmount and
     * claimAmount.
     */
    private static String invoice(String id, int monthsAgo, String buyer, String claimAmount) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -monthsAgo);
        return "{\"invoiceId\":\"" + id + "\",\"type\":\"ELECTRONIC\",\"invoiceTime\":\"" + cal.getTimeInMillis() + "\",\"buyer\":\"" + buyer + "\","
                + "\"invoiceAmount\":\"" + claimAmount + "\",\"currency\":\"CNY\",\"claimAmount\":\"" + claimAmount + "\",\"claimCurrency\":\"CNY\","
                + "\"claimCategoryName\":\"CAT-1\",\"expenseName\":\"EX-1\",\"claimDescr\":\"D-1\"}";
    }

    private FragmentActivity form;

    /** The claim form as the folder's invoice chooser opens it; the server answers with these invoices. */
    private void open(String... invoices) {
        // total is the number of invoices passed in. The two closing braces end the list answer
        // and the whole seed.
        Lane.start(FORM + "\"POST dukang-claim/invoice/list/ids\":{\"total\":" + invoices.length + ",\"invoiceList\":[" + String.join(",", invoices) + "]}}");
        // The crumb is cached before opening. Its orgId d1 matches the workflow path in FORM and
        // the orgId expected in the claim body, and DEP-1 is what the screen shows.
        ACache.get(MyApp.getApp()).put("employee_crumb", "[{\"orgId\":\"d1\",\"crumb\":\"DEP-1\"}]");
        Intent intent = new Intent(MyApp.getApp(), ApplyClaimActivity.class);
        intent.putExtra("claimCategoryId", "k1");
        // The ids are always i1 and i2, whatever the seeded answer holds; a third invoice such as
        // i3 reaches the form only through the server's answer.
        intent.putStringArrayListExtra("invoiceIdList", new ArrayList<>(Arrays.asList("i1", "i2")));
        form = (FragmentActivity) Screens.open(intent);
        Screens.idle(1500);
        String read = Lane.once("POST dukang-claim/invoice/list/ids");
        // The leading space in the expected suffix separates the path from the JSON body.
        assertTrue(read, read.endsWith(" {\"invoiceIds\":[\"i1\",\"i2\"]}"));
    }

    private boolean submitEnabled() {
        return form.findViewById(R.id.claim_tv_submit).isEnabled();
    }

    @Test
    public void claimIsSubmittedWithItsTotalInCents() {
        // The two buyers differ only in full-width versus ASCII brackets and spacing. Once those
        // are set aside, both give the same name as the title, so neither blocks submit.
        open(invoice("i1", 1, "ACME（Shanghai）Ltd", "12.50"), invoice("i2", 0, "ACME (Shanghai) Ltd", "3.05"));
        String shown = Screens.describe(form);
        assertTrue(shown, shown.contains("DEP-1"));
        assertTrue(shown, shown.contains("CAT-1"));
        // 12.50 + 3.05 = 15.55, shown with the currency in front.
        assertEquals("CNY 15.55", ((TextView) form.findViewById(R.id.claim_money)).getText().toString());
        assertTrue(submitEnabled());

        Lane.click(form.findViewById(R.id.claim_tv_submit));
        Screens.idle(1000);
        String sent = Lane.once("POST dukang-claim/claim/apply");
        // 15.55 is sent as the string "1555", in cents.
        assertTrue(sent, sent.contains("\"claimAllAmount\":\"1555\""));
        assertTrue(sent, sent.contains("\"invoiceIds\":[\"i1\",\"i2\"]"));
        assertTrue(sent, sent.contains("\"orgId\":\"d1\""));
        assertTrue(sent, sent.contains("\"categoryId\":\"k1\""));
        assertTrue(sent, sent.contains("\"claimGroupId\":\"g1\""));
        assertTrue(sent, sent.contains("\"workflowSettingId\":\"w1\""));
        assertTrue(sent, sent.contains("\"userCode\":\"u2\""));
        // The applicant's userCode u1 stays out of the approver chain that is sent.
        assertFalse(sent, sent.contains("\"userCode\":\"u1\""));
        Intent detail = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("f9", detail.getStringExtra("formId"));
        assertEquals("form", detail.getStringExtra("type"));
        // The form closes itself once it has started the detail screen.
        assertTrue(form.isFinishing());
    }

    @Test
    public void tooOldOrOtherTitleInvoicesBlockSubmit() {
        // i2 is four months old, past the category's cycle of three; i3 was bought under another title
        open(invoice("i1", 0, "ACME (Shanghai) Ltd", "10.00"), invoice("i2", 4, "ACME (Shanghai) Ltd", "5.00"), invoice("i3", 0, "OTHER Ltd", "1.00"));
        // Submit is blocked twice over: i2 is older than the cycle and i3 carries another title.
        assertFalse(submitEnabled());
        // Positions shift after each removal. Position 1 is first i2, leaving 10.00 + 1.00 = 11.00
        // with i3 still blocking. Position 1 is then i3, leaving only i1 at 10.00.
        removeRow(1);
        assertEquals("CNY 11.00", ((TextView) form.findViewById(R.id.claim_money)).getText().toString());
        assertFalse(submitEnabled());
        removeRow(1);
        assertEquals("CNY 10.00", ((TextView) form.findViewById(R.id.claim_money)).getText().toString());
        assertTrue(submitEnabled());
    }

    @Test
    public void handEnteredInvoiceJoinsTheClaim() {
        // This seed adds what the hand-entry path loads: currencies, categories, expenses and a
        // rate of 1. The save answer "i7" is the id the form must then read back.
        Lane.start(FORM + "\"dukang-claim/currency/list\":{\"defaultCurrency\":\"CNY\",\"currencyList\":[\"CNY\"]},"
                + "\"dukang-claim/claimCategory/byClaimGroupId\":[{\"id\":\"k1\",\"name\":\"CAT-1\",\"claimCycle\":\"3\"}],"
                + "\"dukang-claim/claimCategory/list\":[{\"id\":\"k1\",\"name\":\"CAT-1\"}],"
                + "\"dukang-claim/expense/list\":[{\"id\":\"x1\",\"name\":\"EX-1\"}],"
                + "\"dukang-claim/exchangeRate\":{\"exchangeRate\":\"1\",\"customExchangeRateSwitch\":false},"
                + "\"POST dukang-claim/invoice\":\"i7\","
                + "\"POST dukang-claim/invoice/list/ids\":{\"total\":1,\"invoiceList\":[" + invoice("i7", 0, "ACME (Shanghai) Ltd", "12.00") + "]}}");
        ACache.get(MyApp.getApp()).put("employee_crumb", "[{\"orgId\":\"d1\",\"crumb\":\"DEP-1\"}]");
        // the form as the Claim tile opens it: the user picks the category first
        form = (FragmentActivity) Screens.open(new Intent(MyApp.getApp(), ApplyClaimActivity.class));
        Screens.idle(1500);
        Lane.click(form.findViewById(R.id.claim_type));
        // Index 0 is CAT-1 (k1), the only category in the seed.
        Lane.pick(0);
        Lane.click(form.findViewById(R.id.ll_claim_add));
        // The add button offers a choice, and the hand-entry option opens the invoice entry
        // screen.
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_handle));

        // the invoice entered by hand, with a picture from the gallery
        Activity entry = Screens.next(1000);
        Screens.idle(1000);
        Lane.click(entry.findViewById(R.id.invoice_tv_type));
        Lane.pick(1);
        Lane.click(entry.findViewById(R.id.invoice_tv_date));
        Lane.confirm();
        ((EditText) entry.findViewById(R.id.invoice_et_money)).setText("12");
        Lane.click(entry.findViewById(R.id.invoice_tv_expense_type));
        Lane.pick(0);
        ((EditText) entry.findViewById(R.id.invoice_et_des)).setText("D-1");
        Lane.click(entry.findViewById(R.id.invoice_ll_accessory));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_gallery));
        Lane.album(Lane.photo("receipt.png"));
        // The toolbar's right title saves the invoice; its id comes from the online module's
        // resources.
        Lane.click(entry.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Screens.idle(1000);
        // The trailing space ends the path, so this matches the save request and not the
        // invoice/list/ids read.
        Lane.once("POST dukang-claim/invoice ");

        // the server's new invoice id is what the form reads back
        String read = Lane.once("POST dukang-claim/invoice/list/ids");
        // The form asks for i7, the id from the save answer, so the new invoice joined the claim
        // through the server's id.
        assertTrue(read, read.endsWith(" {\"invoiceIds\":[\"i7\"]}"));
        assertEquals("CNY 12.00", ((TextView) form.findViewById(R.id.claim_money)).getText().toString());
    }

    /**
     * Removes the row at the given current position: a long press opens the popup menu, its first
     * item asks to delete, and the confirm dialog removes the row.
     */
    private void removeRow(int position) {
        RecyclerView list = form.findViewById(R.id.recyclerview_claim);
        Lane.longPressRow(list, position);
        PopupWindow menu = shadowOf(MyApp.getApp()).getLatestPopupWindow();
        Lane.click(((ListView) menu.getContentView()).getChildAt(0));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));
    }
}
