/*
 * Exercises the home to-do list under Robolectric. Lane seeds three folded groups and records
 * every request, and setUp opens the home screen before each test. The first test opens the leave
 * group, which pages in its forms, then refuses one form from its long-press menu, checking that
 * the list reloads. It then approves the whole group. The second test pushes two leave to-dos
 * through the message service before a bulk approval, and checks that only the one for this
 * company is excluded by id. It then approves a claim group and checks its request lists only that
 * group's form ids.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.receiver.MyMessageIntentService;
import com.mellevel.bipolite.start.Screens;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home to-do list: a folded group of leave forms opened from its summary, one form
 * refused from its long-press menu and the group approved in bulk; and what a bulk approval
 * covers: not the to-dos pushed since the list was loaded, and only the claims of its own group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class TodoJobTest {

    /**
     * Wraps a leave form in the OA envelope that both the folded list and the paged list use for
     * each item.
     */
    private static String leave(String formId, String name) {
        return "{\"type\":\"OA\",\"applyTime\":\"1700000000000\",\"oa\":" + leaveForm(formId, name) + "}";
    }

    private static String leaveForm(String formId, String name) {
        return "{\"type\":\"LEAVE\",\"formId\":\"" + formId + "\",\"displayName\":\"" + name
                + "\",\"leaveType\":\"ANNUAL_LEAVE\",\"leaveDuration\":\"1\",\"applyTime\":\"1700000000000\"}";
    }

    /**
     * The display name is "C-" followed by the form id, so c1 shows as C-c1.
     */
    private static String claim(String type, String formId) {
        return "{\"type\":\"OA\",\"applyTime\":\"1700000000000\",\"oa\":{\"type\":\"" + type + "\",\"formId\":\"" + formId
                + "\",\"displayName\":\"C-" + formId + "\",\"applyTime\":\"1700000000000\"}}";
    }

    /**
     * Three groups in order: leave, claim approver and claim operation. Each shows only its first
     * form; the claim groups list all their ids. The typetodolist answer is the page that opening
     * the leave group fetches, with f1 and f2.
     */
    private static final String SEED = "{"
            + "\"dukang-employee/employee/foldtodolist\":["
            + "{\"type\":\"LEAVE\",\"sum\":2,\"time\":\"1700000000000\",\"myApprovalVo\":" + leave("f1", "N-1") + "},"
            + "{\"type\":\"CLAIM_APPROVER\",\"sum\":2,\"time\":\"1700000000000\",\"formIdList\":[\"c1\",\"c2\"],\"myApprovalVo\":" + claim("CLAIM_APPROVER", "c1") + "},"
            + "{\"type\":\"CLAIM_OPERATION\",\"sum\":2,\"time\":\"1700000000000\",\"formIdList\":[\"c3\",\"c4\"],\"myApprovalVo\":" + claim("CLAIM_OPERATION", "c3") + "}],"
            + "\"dukang-announcement/todolist/employees/status/pending\":[],"
            + "\"dukang-employee/employee/typetodolist\":{\"num\":2,\"dataTotalNum\":2,\"myApprovalVoList\":[" + leave("f1", "N-1") + "," + leave("f2", "N-2") + "]}"
            + "}";

    /**
     * Set anew by setUp before each test.
     */
    private Activity home;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Loads the seed before the activity opens, so the home screen's first fetch gets it. The
        // wait lets the list bind.
        Lane.start(SEED);
        home = Screens.open(new Intent(MyApp.getApp(), MainActivity.class));
        Screens.idle(1500);
        list = home.findViewById(R.id.schedule_recyclerview);
    }

    /** The group row at data position (row 0 of the list is the home header). */
    private View group(int position) {
        // For example, group(0) reads adapter position 1, the leave group.
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** Confirms the dialog the action opened, after checking its tip. */
    private static void confirm(String tip) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the tip before clicking confirm. The wait afterwards lets the request and any
        // list reload run.
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).getText().toString());
        Lane.click(dialog.findViewById(R.id.dialog_delete_group_confirm));
        Screens.idle(1000);
    }

    @Test
    public void refuseOneAndApproveTheGroup() throws JSONException {
        View leaves = group(0);
        // Folded, the leave group shows its count and only its first form, so N-2 is absent.
        assertEquals("9MQ7WD", ((TextView) leaves.findViewById(R.id.item_todo_num)).getText().toString());
        assertFalse(Screens.texts(leaves).contains("N-2"));

        // Tapping the summary unfolds the group, which requests the first page of leave forms
        // (limit 20, offset 0).
        Lane.click(leaves.findViewById(R.id.item_todo_ll));
        Lane.once("GET dukang-employee/employee/typetodolist?company_id=c1&type=LEAVE&limit=20&offset=0");
        // The row is looked up again after the load, and now shows N-2 with the summary hidden.
        leaves = group(0);
        assertTrue(Screens.texts(leaves).contains("N-2"));
        assertEquals(View.GONE, leaves.findViewById(R.id.item_todo_ll).getVisibility());

        RecyclerView forms = leaves.findViewById(R.id.item_recyclerview);
        // row 0 of a group's list is its header (fold, approve all)
        Screens.longPress(forms.findViewHolderForAdapterPosition(2).itemView);
        ListView menu = (ListView) shadowOf(MyApp.getApp()).getLatestPopupWindow().getContentView();
        // The label at item 1 is checked before that item is tapped.
        assertEquals("Q5LK8F", menu.getItemAtPosition(1));
        Msg.tapMenu(1);
        confirm("ROB6HB");
        // This refusal uses snake_case fields on the attendance endpoint, unlike the camelCase
        // claim request in ReasonJobTest.
        JSONObject refused = body(Lane.once("PUT dukang-attendance/api/task/complete"));
        assertEquals("e1 REFUSED f2 LEAVE", refused.getString("employee_id") + " " + refused.getString("result")
                + " " + refused.getString("form_id") + " " + refused.getString("form_type"));
        // the list is loaded again after each decision
        assertTrue(Lane.sent("GET dukang-employee/employee/foldtodolist").size() > 1);

        // The approve-all button is in the unfolded group's header, so the summary is tapped
        // first.
        Lane.click(group(0).findViewById(R.id.item_todo_ll));
        Lane.click(group(0).findViewById(R.id.todo_head_rl_pass));
        confirm("1M7V90");
        // The bulk request names form type and result rather than form ids. With nothing pushed,
        // it carries no filterFormIds.
        assertTrue(Lane.once("PUT dukang-attendance/api/task/batchcomplete").endsWith(
                "{\"employeeId\":\"e1\",\"formType\":\"LEAVE\",\"result\":\"AGREED\"}"));
    }

    @Test
    public void bulkApprovalLeavesOutNewPushesAndOtherGroups() {
        // f3 is pushed for company c1, the company the list request above asks for; f4 is pushed
        // for c2.
        push("c1", "f3");
        push("c2", "f4");
        // The pushed to-do changes the count text on the home screen, and f3 shows in the push
        // list.
        assertTrue(Screens.texts(home.getWindow().getDecorView()).contains("PBSOV5(7)"));
        assertTrue(Screens.texts(home.findViewById(R.id.push_recyclerview)).contains("N-f3"));

        Lane.click(group(0).findViewById(R.id.item_todo_ll));
        Lane.click(group(0).findViewById(R.id.todo_head_rl_pass));
        confirm("1M7V90");
        // filterFormIds holds only f3, the form pushed after the list was loaded, so the approval
        // leaves it out. f4, pushed for the other company, is not listed.
        assertTrue(Lane.once("PUT dukang-attendance/api/task/batchcomplete").endsWith(
                "{\"employeeId\":\"e1\",\"filterFormIds\":[\"f3\"],\"formType\":\"LEAVE\",\"result\":\"AGREED\"}"));

        // Long-pressing the claim approver group's summary opens the group menu; item 0 is checked
        // and then tapped.
        Screens.longPress(group(1).findViewById(R.id.item_todo_ll));
        ListView menu = (ListView) shadowOf(MyApp.getApp()).getLatestPopupWindow().getContentView();
        assertEquals("E8TXVY", menu.getItemAtPosition(0));
        Msg.tapMenu(0);
        confirm("1M7V90");
        // The batch must carry exactly this group's ids, c1 and c2, and none from the claim
        // operation group.
        String batch = Lane.once("PUT dukang-claim/task/complete/batch");
        assertTrue(batch, batch.contains("\"result\":\"AGREED\"") && batch.contains("\"formIdList\":[\"c1\",\"c2\"]"));
    }

    /** The JSON body of a request as the stand-in lists it ("METHOD path body"). */
    static JSONObject body(String request) throws JSONException {
        // Parses from the first '{', so "PUT path {...}" yields the body. A request with no brace
        // gives index -1, and substring then throws StringIndexOutOfBoundsException.
        return new JSONObject(request.substring(request.indexOf('{')));
    }

    /** A to-do pushed to this device for a company, as the push service hands it on. */
    private static void push(String companyId, String formId) {
        // Runs the message service's handleIntent directly on an intent shaped like a push. The
        // info JSON carries the company, the event and notice ids, and the leave form.
        Intent intent = new Intent(MyApp.getApp(), MyMessageIntentService.class);
        intent.putExtra("type", "LEAVE");
        intent.putExtra("info", "{\"coOrgId\":\"" + companyId + "\",\"EVENTID\":\"" + formId + "\",\"NOTICEID\":\"n-" + formId
                + "\",\"OaApprovalVo\":" + leaveForm(formId, "N-" + formId) + "}");
        Robolectric.buildIntentService(MyMessageIntentService.class, intent).create().handleIntent();
        // Lets the home screen take in the pushed to-do before the caller's assertions.
        Screens.idle(500);
    }
}
