/*
 * Drives the reason screen end to end under Robolectric, with Lane seeding server answers and
 * recording requests, and Screens opening activities and letting them settle. The first test
 * reaches the screen from a long-pressed claim in the home to-do list and submits an empty reason.
 * It then checks that the refusal goes out without a cancelReason field. The second opens the
 * screen directly, as a leave rollback would, and checks three things: submit is blocked while the
 * reason is empty, input stops at 100 characters, and the full reason reaches the rollback
 * request. Both tests end by asserting that the screen finishes once its request is sent.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Refusing, withdrawing or cancelling with a reason: a claim refused from the home to-do
 * list goes through the reason screen, where the reason may stay empty; a rollback needs one, and
 * a reason holds at most 100 characters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ReasonJobTest {

    @Test
    public void refuseAClaimFromTheToDoList() throws JSONException {
        // Seeds one folded claim group holding a single form, c1, and an empty announcement list,
        // so the home list shows only that group.
        Lane.start("{\"dukang-employee/employee/foldtodolist\":[{\"type\":\"CLAIM_APPROVER\",\"sum\":1,\"time\":\"1700000000000\","
                + "\"formIdList\":[\"c1\"],\"myApprovalVo\":{\"type\":\"OA\",\"applyTime\":\"1700000000000\","
                + "\"oa\":{\"type\":\"CLAIM_APPROVER\",\"formId\":\"c1\",\"displayName\":\"N-1\",\"applyTime\":\"1700000000000\"}}}],"
                + "\"dukang-announcement/todolist/employees/status/pending\":[]}");
        Activity home = Screens.open(new Intent(MyApp.getApp(), MainActivity.class));
        Screens.idle(1500);
        RecyclerView groups = home.findViewById(R.id.schedule_recyclerview);
        // Adapter position 1 is the group because position 0 of the home list is its header.
        // Inside the group, position 0 is the group's own header, so the form is at position 1.
        RecyclerView forms = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_recyclerview);
        Screens.longPress(forms.findViewHolderForAdapterPosition(1).itemView);
        // Menu item 1 leads to a confirm dialog. Confirming it opens the reason screen instead of
        // sending the refusal at once.
        Msg.tapMenu(1);
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));

        Activity reason = Screens.next(2000);
        assertEquals(ReasonActivity.class, reason.getClass());
        assertEquals("ACGP6V", ((TextView) reason.findViewById(R.id.tv_all_title)).getText().toString());
        // The required-field dot stays hidden, which marks the reason as optional for a refusal.
        assertEquals(View.GONE, reason.findViewById(R.id.reason_tv_dot).getVisibility());
        // Submits while the reason field is still empty; the toolbar button's id comes from the
        // online module's R class.
        Lane.click(reason.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Screens.idle(1000);
        String sent = Lane.once("PUT dukang-claim/task/complete");
        JSONObject body = TodoJobTest.body(sent);
        // Joins four fields into one string so that a single assertion checks them all. e1 is not
        // in the seed JSON above.
        assertEquals("REFUSED c1 CLAIM e1", body.getString("result") + " " + body.getString("formId") + " "
                + body.getString("formType") + " " + body.getString("employeeId"));
        // An empty reason leaves cancelReason out entirely; the raw request serves as the failure
        // message.
        assertFalse(sent, body.has("cancelReason"));
        assertTrue(reason.isFinishing());
    }

    @Test
    public void rollbackNeedsAReasonOfAtMost100Characters() {
        // An empty seed is enough, because the screen is opened directly and the only request
        // checked is the rollback PUT.
        Lane.start("{}");
        // as the applicant's pending leave form opens it
        Intent intent = new Intent(MyApp.getApp(), ReasonActivity.class);
        // Status rollback makes the reason mandatory. formId f1 ends up in the request path and
        // instanceId w1 in the body as processInstanceId.
        intent.putExtra("type", "leave");
        intent.putExtra("status", "rollback");
        intent.putExtra("employeeId", "e1");
        intent.putExtra("formId", "f1");
        intent.putExtra("instanceId", "w1");
        intent.putExtra("workFlowId", "s1");
        Activity reason = Screens.open(intent);
        // A rollback shows the required dot, unlike the refusal in the first test.
        assertEquals(View.VISIBLE, reason.findViewById(R.id.reason_tv_dot).getVisibility());
        View submit = reason.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title);

        // A first submit with the field empty only shows a toast: no PUT is recorded and the
        // screen stays open.
        Lane.click(submit);
        assertEquals("NH5OGT", ShadowToast.getTextOfLatestToast());
        assertTrue(Lane.sent("PUT").isEmpty());
        assertFalse(reason.isFinishing());

        EditText text = reason.findViewById(R.id.overtime_reason_et_content);
        // A char array of 100 zero chars, each replaced by 'r', gives a string of exactly 100
        // characters.
        String hundred = new String(new char[100]).replace('\0', 'r');
        text.setText(hundred);
        // The cursor goes to the end and a 101st character is inserted. The field's limit must
        // drop it, so the text stays the hundred r's.
        text.setSelection(100);
        text.getText().insert(100, "x");
        assertEquals(hundred, text.getText().toString());
        // The counter shows the length against the limit, here full at 100.
        assertEquals("(100/100)", ((TextView) reason.findViewById(R.id.tv_word_number)).getText().toString());

        Lane.click(submit);
        Screens.idle(1000);
        // The path carries formId f1. The body must hold w1 and the whole 100-character reason.
        String sent = Lane.once("PUT leave/leaveform/f1/rollback");
        assertTrue(sent, sent.contains("\"processInstanceId\":\"w1\"") && sent.contains("\"cancelReason\":\"" + hundred + "\""));
        assertTrue(reason.isFinishing());
    }
}
