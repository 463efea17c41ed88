/*
 * Walks the termination form reached from the EmployeeTurnover tile under Robolectric, with Lane
 * seeding answers and recording requests. A helper opens the people picker in dismiss mode and
 * taps a row. The test picks an admin first and expects an alert that clears the choice. It then
 * picks a regular employee and fills the last date and the reason, watching submit stay disabled
 * until all three are set. After confirming, it checks the resign request's reason and midnight
 * timestamp, and that the result screen starts with the name and reason while the form finishes.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.quick_in.HrTransationDismissActivity;
import com.mellevel.bipolite.activity.quick_in.HrTransationResultActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Terminating an employee from the EmployeeTurnover tile: an admin can't be picked (an
 * alert, the pick is undone), the submit waits for employee, last day and reason, and the
 * resignation reaches the server with the result shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class TerminateJobTest {

    /**
     * Opens the picker from the employee field and asserts it was started with type dismiss. It
     * then waits for the member list to load before tapping. Row 0 is the list's header, so row 1
     * is the first seeded employee.
     */
    private static void pickPerson(Activity form, int row) {
        Lane.click(form.findViewById(R.id.dismiss_tv_employee));
        Activity people = Screens.next(1000);
        assertEquals(OrganizationActivity.class, people.getClass());
        assertEquals("dismiss", people.getIntent().getStringExtra("type"));
        Screens.idle(1000);
        Lane.tapRow((RecyclerView) people.findViewById(R.id.organization_recycleview), row);
    }

    @Test
    public void terminateAnEmployee() throws JSONException {
        // e2 is an admin and e3 is not, so the first pick meets the admin rule and the second goes
        // through.
        Lane.start("{" + Msg.tiles("EmployeeTurnover") + ",\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Co-1\","
                + "\"employees\":[{\"id\":\"e2\",\"displayName\":\"P-2\",\"is_admin\":true},{\"id\":\"e3\",\"displayName\":\"P-3\",\"is_admin\":false}]}}");
        Intent tile = Msg.tapTile("EmployeeTurnover");
        assertEquals(HrTransationDismissActivity.class.getName(), tile.getComponent().getClassName());
        Activity form = Screens.open(tile);
        View submit = form.findViewById(R.id.dismiss_tv_submit);
        TextView employee = form.findViewById(R.id.dismiss_tv_employee);
        assertFalse("an empty form can't be confirmed", submit.isEnabled());

        // row 0 of the people list is its header
        pickPerson(form, 1);
        // Picking e2 shows an alert instead of filling the field. Confirming it leaves the
        // employee text empty.
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("HUEAC7", ((TextView) alert.findViewById(R.id.dialog_setting_tv_tips)).getText().toString());
        Lane.click(alert.findViewById(R.id.dialog_setting_tv_confirm));
        assertEquals("", employee.getText().toString());

        pickPerson(form, 2);
        assertEquals("P-3", employee.getText().toString());
        // An employee alone does not enable submit; the last date and the reason are also needed.
        assertFalse(submit.isEnabled());
        Lane.click(form.findViewById(R.id.dismiss_tv_last_date));
        // The lastWorkingDate check below shows that this pick yields today's date.
        Msg.pick(-1);
        assertFalse(submit.isEnabled());
        Lane.click(form.findViewById(R.id.dismiss_tv_reason));
        Msg.pick(1);
        // Only with employee, date and reason all set does submit become enabled.
        assertTrue(submit.isEnabled());

        Lane.click(submit);
        // Submit first asks for confirmation; the resign request goes out only after its confirm
        // button.
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_setting_tv_confirm));
        Screens.idle(1000);
        // The path ends with the picked employee's id, e3.
        JSONObject body = TodoJobTest.body(Lane.once("PUT dukang-employee/employee/resign/e3"));
        assertEquals("L7G13P", body.getString("resignReason"));
        // Takes the part of the formatted current time before the space as today's date. Turned
        // back into a timestamp at 00:00:00, that is the value lastWorkingDate must carry.
        String today = TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0];
        assertEquals(TimeUtils.string2Milliseconds(today + " 00:00:00"), body.getLong("lastWorkingDate"));
        // On success the form starts the result screen with the employee's name and reason, then
        // finishes itself.
        Intent result = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(HrTransationResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("P-3 L7G13P", result.getStringExtra("employeeName") + " " + result.getStringExtra("reason"));
        assertTrue(form.isFinishing());
    }
}
