/*
 * Drives InvoiceClipActivity for employee e1 in claim group g1, with one invoice-list answer for
 * the UNUSED filter and one for ALL. The first test checks that the default list shows only the
 * unused invoice, then switches to all. It deletes row 0 through the long-press menu and confirm
 * dialog, and taps row 1 to open that invoice for editing. The second test seeds no claim group,
 * then checks the no-group panel, the disabled toolbar action and that no list was requested.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invoice folder as the InvoiceClip tile opens it: the unused invoices, the filter,
 * deleting one and opening one; and the folder of an employee in no claim group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class InvoiceClipJobTest {

    /**
     * The time, amount and source are fixed, and attachmentSize is zero. Rows differ only by id,
     * status and expense name, which the tests use to tell them apart.
     */
    private static String invoice(String id, String status, String expense) {
        return "{\"invoiceId\":\"" + id + "\",\"status\":\"" + status + "\",\"type\":\"ELECTRONIC\",\"source\":\"MANUAL\",\"invoiceTime\":\"1700000000000\","
                + "\"invoiceAmount\":\"1234\",\"currency\":\"CNY\",\"expenseName\":\"" + expense + "\",\"consumers\":\"1\",\"attachmentSize\":\"0\"}";
    }

    /**
     * Each list key carries the exact query, with offset 0 and limit 10, for its filter type. i1
     * appears in both answers.
     */
    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/ocr_service/status\":\"OPENED\","
            + "\"dukang-claim/invoice/list?employeeId=e1&type=UNUSED&offset=0&limit=10\":{\"total\":1,\"invoiceList\":[" + invoice("i1", "UNUSED", "EX-1") + "]},"
            + "\"dukang-claim/invoice/list?employeeId=e1&type=ALL&offset=0&limit=10\":{\"total\":2,\"invoiceList\":["
            + invoice("i1", "UNUSED", "EX-1") + "," + invoice("i2", "USED", "EX-2") + "]}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void listFilterDeleteAndOpen() {
        Activity folder = Screens.open(new Intent(MyApp.getApp(), InvoiceClipActivity.class));
        Screens.idle(1000);
        String shown = Screens.describe(folder);
        assertTrue(shown, shown.contains("EX-1"));
        // EX-2 belongs to the USED invoice, so its absence shows the folder starts on the UNUSED
        // filter.
        assertFalse(shown, shown.contains("EX-2"));

        Lane.click(folder.findViewById(R.id.invoice_rl_type));
        // Choosing all makes the folder load the type=ALL answer, which adds i2.
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_invoice_all));
        Screens.idle(1000);
        assertTrue(Screens.describe(folder), Screens.describe(folder).contains("EX-2"));

        RecyclerView list = folder.findViewById(com.mellevel.bipolite.online.R.id.recyclerview);
        Lane.longPressRow(list, 0);
        PopupWindow menu = shadowOf(MyApp.getApp()).getLatestPopupWindow();
        Lane.click(((ListView) menu.getContentView()).getChildAt(0));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));
        Screens.idle(1000);
        // The delete names the invoice as a query parameter, and row 0 of the ALL list is i1.
        Lane.once("DELETE dukang-claim/invoice?invoiceId=i1");

        // Tapping a row opens AddInvoiceActivity in edit mode for that row's invoice; here row 1
        // gives i2.
        Lane.tapRow(list, 1);
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("i2", opened.getStringExtra("invoiceId"));
        assertEquals("edit", opened.getStringExtra("type"));
    }

    @Test
    public void noClaimGroupHidesTheFolder() {
        // The seed is started again, this time with a null claim-group answer for e1.
        Lane.start("{" + Lane.STS + "\"dukang-claim/claimEmployee/e1\":null}");
        Activity folder = Screens.open(new Intent(MyApp.getApp(), InvoiceClipActivity.class));
        Screens.idle(1000);
        assertEquals(View.VISIBLE, folder.findViewById(R.id.rl_no_claim_group).getVisibility());
        assertFalse(folder.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title).isEnabled());
        // An empty result shows the folder never asked for any invoice list.
        assertTrue(Lane.sent("GET dukang-claim/invoice/list").isEmpty());
    }
}
