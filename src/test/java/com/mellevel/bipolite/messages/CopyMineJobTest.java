/*
 * Checks the list of forms copied to the user, which is reached by tapping the CopyForMe tile.
 * Each test feeds cc_list answers to Lane.start, opens the intent the tile starts, then checks the
 * request parameters, the rows shown, the intent a row tap starts, how a compensated-leave
 * duration is formatted, and that the second page loads. copies builds one page with numbered
 * forms for the paging test.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.quick_in.CopyMineActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forms copied to me from the CopyForMe tile: the list, and one form opened read-only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CopyMineJobTest {

    @Test
    public void copiedFormsOpenReadOnly() {
        // One annual-leave form f1, with dataTotalNum and num both 1.
        Lane.start("{" + Msg.tiles("CopyForMe") + ",\"dukang-employee/employee/cc_list\":{\"dataTotalNum\":1,\"num\":1,\"oaApprovalList\":["
                + "{\"formId\":\"f1\",\"type\":\"LEAVE\",\"title\":\"CC-1\",\"status\":\"S-1\",\"applyTime\":\"1700000000000\",\"leaveType\":\"ANNUAL_LEAVE\"}]}}");
        Intent tile = Msg.tapTile("CopyForMe");
        assertEquals(CopyMineActivity.class.getName(), tile.getComponent().getClassName());
        Activity copied = Screens.open(tile);
        Screens.idle(1000);
        // The list is asked for with the user's employee_id, e1.
        assertTrue(Lane.once("GET dukang-employee/employee/cc_list").contains("employee_id=e1"));
        String shown = Screens.describe(copied);
        assertTrue(shown, shown.contains("CC-1") && shown.contains("S-1"));

        Lane.tapRow((RecyclerView) copied.findViewById(R.id.approval_list_recyclerview), 0);
        Intent form = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(LeaveCheckActivity.class.getName(), form.getComponent().getClassName());
        // The type passed on is "copy", not the form's own "LEAVE", so the leave screen opens the
        // form as a copy; both extras are joined into one assertion.
        assertEquals("f1 copy", form.getStringExtra("formId") + " " + form.getStringExtra("type"));
    }

    @Test
    public void aCopiedCompensatedLeaveShowsItsDaysAndHours() {
        Lane.start("{" + Msg.tiles("CopyForMe") + ",\"dukang-employee/employee/cc_list\":{\"dataTotalNum\":1,\"num\":1,\"oaApprovalList\":["
                + "{\"formId\":\"f2\",\"type\":\"LEAVE\",\"title\":\"CC-2\",\"status\":\"S-2\",\"applyTime\":\"1700000000000\","
                + "\"leaveType\":\"COMPENSATED_LEAVE\",\"attendanceGroupType\":\"FIXED\",\"leaveDuration\":\"1|4\"}]}}");
        // the duration labels are coded templates with their places; the codes stay codes
        SAKIUtils.saveLang("en", "{\"KMYFWR\":\"{number} KMYFWR {hours}\",\"FV8KVV\":\"{number} FV8KVV\"}", "1");
        Activity copied = Screens.open(Msg.tapTile("CopyForMe"));
        Screens.idle(1000);
        String shown = Screens.describe(copied);
        // Both parts are filled into the template with two places, and the template with one place
        // is not used.
        assertTrue(shown, shown.contains("1 KMYFWR 4") && !shown.contains("FV8KVV"));
    }

    /**
     * One page with forms f<from> up to f<from+count-1>; for example, copies(10, 1) holds only f10
     * titled "CC-10". dataTotalNum and num are both set to count.
     */
    private static String copies(int from, int count) {
        StringBuilder out = new StringBuilder("{\"dataTotalNum\":" + count + ",\"num\":" + count + ",\"oaApprovalList\":[");
        for (int i = from; i < from + count; i++) {
            // A comma goes before every entry except the first, so the array is valid JSON.
            out.append(i == from ? "" : ",").append("{\"formId\":\"f").append(i).append("\",\"type\":\"LEAVE\",\"title\":\"CC-")
                    .append(i).append("\",\"status\":\"S-1\",\"applyTime\":\"1700000000000\",\"leaveType\":\"ANNUAL_LEAVE\"}");
        }
        return out.append("]}").toString();
    }

    @Test
    public void aFullFirstPageLoadsTheNextPage() {
        // The answers are keyed on the full query, including the offset, so the second page is
        // answered only when it is asked for with offset=10.
        String list = "dukang-employee/employee/cc_list?employee_id=e1&limit=10";
        // The first page is full at ten rows, the same as the limit, which is the case that should
        // lead to a next request.
        Lane.start("{" + Msg.tiles("CopyForMe") + ",\"" + list + "&offset=0\":" + copies(0, 10) + ",\"" + list + "&offset=10\":" + copies(10, 1) + "}");
        Activity copied = Screens.open(Msg.tapTile("CopyForMe"));
        Screens.idle(1000);
        // Makes sure the first page was requested before the test starts scrolling.
        Lane.once("GET " + list + "&offset=0");
        // the user scrolls on to the list's end: the next page follows a full first page
        for (int i = 0; i < 5 && Lane.sent("GET " + list + "&offset=10").isEmpty(); i++) {
            Screens.swipeUp(copied.findViewById(R.id.approval_list_recyclerview));
        }
        // The second page is requested exactly once.
        Lane.once("GET " + list + "&offset=10");
    }
}
