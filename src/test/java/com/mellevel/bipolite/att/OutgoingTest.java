package com.mellevel.bipolite.att;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.out_going.OutGoingApplicationActivity;
import com.mellevel.bipolite.activity.out_going.OutgoingSubmitActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Applying for outgoing in a fixed group, from the OUTGOING entry: start and end days with
 * their half days, the duration the form asks the server for and shows, submit with the approver
 * the workflow page gives, and the submitted form opens. A same-day range that starts in the
 * afternoon and ends in the morning is refused (the start is reset). The submitted form's two
 * attachment pictures, read from the object store by the signed addresses the app makes, show in
 * the picture pager.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingTest {

    /** Taps the row and confirms today with this half day (0 first half, 1 second half). */
    private static void pick(Activity form, int row, int half) {
        Att.click(form, row);
        Dialog dialog = Att.dialog();
        Att.wheels(dialog).get(3).setCurrentItem(half);
        Att.press(dialog, form.getString(android.R.string.ok));
    }

    @Test
    public void outgoingDaysAndHalvesGoToTheDurationRequestAndTheFormIsSent() {
        Att.serve("{\"leave/leaveform/employee/check\":{\"hasAttendanceGroup\":true,\"attendanceGroupType\":\"FIXED\"},"
                + "\"POST leave/outgoingform/duration/new\":{\"durationDay\":\"0.5\",\"durationHour\":\"4\"},\"POST leave/outgoingform\":\"g1\","
                + Att.STS + "}");
        Att.inDepartment();
        // the duration label is a coded text with a {number} place; the code stays a code
        SAKIUtils.saveLang("en", "{\"FV8KVV\":\"FV8KVV {number}\"}", "1");
        Activity form = Att.open(OutGoingApplicationActivity.class);
        TextView start = form.findViewById(R.id.apply_overtime_tv_start);

        pick(form, R.id.apply_overtime_ll_start, 1);
        pick(form, R.id.apply_overtime_ll_end, 0);
        assertEquals("FJFLNX", start.getText().toString());
        assertEquals(0, Att.requests("POST leave/outgoingform/duration/new").size());

        pick(form, R.id.apply_overtime_ll_start, 0);
        List<String> asked = Att.requests("POST leave/outgoingform/duration/new");
        assertEquals(1, asked.size());
        long today = TimeUtils.string2Milliseconds(TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0] + " 00:00:00");
        String body = asked.get(0);
        assertTrue(body, body.contains("\"beginDate\":" + today + ",") && body.contains("\"endDate\":" + today + ",")
                && body.contains("\"beginDateHalfDay\":\"FIRSTHALF\"") && body.contains("\"endDateHalfDay\":\"FIRSTHALF\"")
                && body.contains("\"outgoingUnit\":\"BYSHIFT\"") && body.contains("\"attendanceGroupType\":\"FIXED\""));
        assertTrue(Att.texts(form), Att.texts(form).contains("FV8KVV 0.5"));

        Att.click(form, R.id.apply_overtime_tv_submit);
        Att.pageGivesApprover(form, R.id.apply_overtime_webview);
        List<String> sent = Att.requests("POST leave/outgoingform ");
        assertEquals(1, sent.size());
        String form1 = sent.get(0).replaceAll("\\s", "");
        assertTrue(form1, form1.contains("\"duration\":\"0.5\"") && form1.contains("\"orgId\":\"d1\"")
                && form1.contains("\"approverList\":[{\"employee_id\":\"e2\""));
        // the submitted screen shows the new form
        assertTrue(Screens.next(1000) instanceof OutgoingSubmitActivity);
        Screens.idle(1000);
        assertEquals(1, Att.requests("GET leave/outgoingform/g1").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFormsTwoAttachmentPicturesShowInThePager() {
        String png = "\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==\"";
        String store = "https://files-lite.oss-cn-shanghai.aliyuncs.com/common/images/";
        Att.serve("{" + Att.STS + ",\"leave/outgoingform/g1\":{\"employeeId\":\"e1\",\"status\":\"PENDING\",\"orgName\":\"Sales\",\"beginDate\":\"1700000000000\","
                + "\"endDate\":\"1700000000000\",\"attendanceGroupType\":\"FIXED\",\"attachment\":\"[\\\"" + store + "a.png\\\",\\\"" + store + "b.png\\\"]\"},"
                + "\"common/images/a.png\":" + png + ",\"common/images/b.png\":" + png + "}");
        Activity form = Att.open(OutgoingSubmitActivity.class, "formId", "g1");
        RecyclerView accessories = form.findViewById(R.id.recycle_view_accessory);
        Screens.until(10000, () -> accessories.getChildCount() > 0);
        Screens.click(accessories.getChildAt(0));
        Activity pictures = Screens.next(1000);
        assertTrue(pictures instanceof PictureViewPageActivity);
        ViewPager pager = pictures.findViewById(R.id.viewpager);
        Screens.until(10000, () -> shows(pager, 0) && shows(pager, 1));
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.image);
            assertTrue(String.valueOf(image.getDrawable()), image.getDrawable() instanceof GlideBitmapDrawable);
        }
    }

    /** Whether the pager's page at this index holds a loaded picture. */
    private static boolean shows(ViewPager pager, int index) {
        return pager.getChildCount() > index
                && ((ImageView) pager.getChildAt(index).findViewById(R.id.image)).getDrawable() instanceof GlideBitmapDrawable;
    }
}
