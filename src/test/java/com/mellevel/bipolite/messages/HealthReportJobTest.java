/*
 * Opens the daily health report with a device position already set and fills in everything except
 * the temperature and the location. setUp waits until the location label changes from its starting
 * text, enters a status, and picks the second "has other" option; form and submit are shared with
 * the tests. temperature checks what the field's input rules let through. chooseLocation taps the
 * location field, checks the address screen it starts, and posts the event that screen would send.
 * One test checks when submit is enabled, and the other checks the full request body, the submit
 * time, and the move to the success screen.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.clock.OutsideAddressActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.event.OutsideAddressEvent;
import com.mellevel.bipolite.kotlin.view.HealthReportActivity;
import com.mellevel.bipolite.kotlin.view.HealthSuccessfullyActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily health report from the home shortcut, on a device whose GPS has a position:
 * the form's checks (a temperature of at most two digits and two decimals; no submit before a
 * location is chosen) and a report sent with a location picked on the address screen, which a tap
 * on the location field opens once the fix is in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class HealthReportJobTest {

    private Activity form;
    private View submit;

    @Before
    public void setUp() {
        Lane.start("{}");
        // The position is set before the screen opens, so the location lookup has a fix to start
        // from.
        Screens.locate(31.2310, 121.4740);
        form = Screens.open(new Intent(MyApp.getApp(), HealthReportActivity.class));
        // Waits at most 20 × 500 ms = 10 s, for as long as the location label still shows its
        // starting text.
        for (int i = 0; i < 20 && "OZWPEZ".contentEquals(((TextView) form.findViewById(R.id.health_tv_location)).getText()); i++) {
            Screens.idle(500);
        }
        submit = form.findViewById(R.id.health_tv_submit);
        ((EditText) form.findViewById(R.id.health_tv_current_status)).setText("S-1");
        Lane.click(form.findViewById(R.id.health_tv_has_other));
        // The option at index 1 is the one sent as haveFellowResidents "0" in the report below.
        Msg.pick(1);
    }

    /**
     * Clears the field and then appends the typed text as one edit, so the field's input rules act
     * on it; the caller reads back what was kept.
     */
    private EditText temperature(String typed) {
        EditText field = form.findViewById(R.id.health_tv_temperature);
        field.setText("");
        field.getText().append(typed);
        return field;
    }

    /** The address screen's choice, as it posts it when the user confirms it. */
    private void chooseLocation() {
        Lane.click(form.findViewById(R.id.health_tv_location));
        Intent address = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(OutsideAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("health", address.getStringExtra("type"));
        // Name P-1, address A-1, longitude 121.5, latitude 31.2; the report sends A-1 as the
        // position along with these coordinates, and does not send the name.
        EventBus.getDefault().post(new OutsideAddressEvent("P-1", "A-1", 121.5, 31.2));
        Screens.idle(300);
    }

    @Test
    public void theFormsChecks() {
        // A third digit before the point is refused: "365" keeps "36".
        assertEquals("36", temperature("365").getText().toString());
        // A third decimal is refused: "36.555" keeps "36.55".
        assertEquals("36.55", temperature("36.555").getText().toString());
        // A bare point gets a leading zero.
        assertEquals("0.", temperature(".").getText().toString());
        temperature("36.5");
        assertFalse("no location chosen yet", submit.isEnabled());
        chooseLocation();
        assertTrue(submit.isEnabled());
        ((EditText) form.findViewById(R.id.health_tv_current_status)).setText("");
        // Clearing the status disables submit again, even after a location has been chosen.
        assertFalse(submit.isEnabled());
    }

    @Test
    public void reportTodaysHealth() throws JSONException {
        temperature("36.5");
        // the fix's address, which AMap's own servers would give (none here), not OC1FFY (no fix)
        assertEquals("", ((TextView) form.findViewById(R.id.health_tv_location)).getText().toString());
        chooseLocation();
        assertEquals("A-1", ((TextView) form.findViewById(R.id.health_tv_location)).getText().toString());
        Lane.click(submit);
        Screens.idle(1000);
        JSONObject body = TodoJobTest.body(Lane.once("POST dukang-checkup/employeeHealthCondition"));
        // The values are joined into one string so a single assertion shows them all: employee,
        // status, temperature, fellow residents, position, latitude and longitude.
        assertEquals("e1 S-1 36.5 0 A-1 31.2 121.5", body.getString("employeeId") + " " + body.getString("healthCondition") + " "
                + body.getString("temperature") + " " + body.getString("haveFellowResidents") + " " + body.getString("position") + " "
                + body.getString("latitude") + " " + body.getString("longitude"));
        // The date part of the current time, formatted by TimeUtils; with " 00:00:00" added, it
        // becomes the start of today, and that is the submitTime the report must send.
        String today = TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0];
        assertEquals(String.valueOf(TimeUtils.string2Milliseconds(today + " 00:00:00")), body.getString("submitTime"));
        Intent done = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(HealthSuccessfullyActivity.class.getName(), done.getComponent().getClassName());
        // After a report is sent, the success screen is started and the form closes.
        assertTrue(form.isFinishing());
    }
}
