/*
 * Drives the personal-data editor end to end under Robolectric. setUp gives canned server answers
 * for employee e1 and fills the cache the activity reads, and the test then opens
 * PersonalEditActivity on its personal tab. It checks three things: the name field cuts input to
 * 20 characters; a malformed e-mail shows the tip and sends no profile PUT; a valid one hides the
 * tip and lets the save through. It ends by waiting for the activity to finish and checking that
 * the education and work tabs sent their own PUTs as well.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.personal.PersonalEditActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job: edit my personal data (the profile's "edit", personal tabs): the 20-character name cap and the e-mail check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoJobTest {

    @Before
    public void setUp() {
        // Keys are request paths and values their JSON answers. The empty education and work lists
        // give those tabs no data rows, and the profile answer supplies the starting name and
        // e-mail.
        AccOrgTesting.seed("{"
                + "\"dukang-employee/mapi/employees/profile?employeeId=e1\":{\"displayName\":\"Ann\",\"legalName\":\"Ann Lee\","
                + "\"personEmail\":\"ann@acme.example\",\"gender_value\":\"FEMALE\",\"nationality_value\":\"HK\","
                + "\"natives\":[],\"emergency_contact\":[],\"family_contact\":[],\"phone_number\":\"51234567\",\"mobile_area_code\":\"852\"},"
                + "\"dukang-employee/employees/e1/education\":[],"
                + "\"dukang-employee/employees/e1/work\":[],"
                + "\"dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo?employeeId=e1\":{}"
                + "}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The activity takes the employee and company ids from this cache, so both must be stored
        // before it is built.
        cache.put("employee_id", "e1");
        cache.put("company_id", "c1");
    }

    @Test
    public void editNameAndEmail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalEditActivity.class);
        intent.putExtra("type", "personal");
        intent.putExtra("employeeId", "e1");
        intent.putExtra("avatar", "");
        intent.putExtra("position", 0);
        // setup() runs the activity through its creation and resume steps, so its views and first
        // requests exist when this returns.
        PersonalEditActivity edit = Robolectric.buildActivity(PersonalEditActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.tv_edit_name);
        // The profile loads asynchronously, so the test waits for the seeded display name before
        // editing; otherwise a late load could overwrite the typed text.
        AccOrgTesting.until(() -> "Ann".equals(name.getText().toString()));

        name.setText("Annabelle-Josephine Lee-Smith");
        // Worked example: the 29-character input keeps only its first 20 characters,
        // "Annabelle-Josephine " with its trailing space.
        assertEquals("Annabelle-Josephine ", name.getText().toString());
        EditText email = edit.findViewById(R.id.tv_edit_email);
        email.setText("ann@acme");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_edit_email_tip).getVisibility());
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        // settle lets pending work run, so the null below means no PUT was sent rather than one
        // still in flight.
        AccOrgTesting.settle();
        assertNull(AccOrgTesting.request("PUT dukang-employee/employees/profile"));

        email.setText("ann.lee@acme.example");
        assertEquals(View.GONE, edit.findViewById(R.id.tv_edit_email_tip).getVisibility());
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        // The request is recorded asynchronously, so poll for it before reading its body.
        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-employee/employees/profile") != null);
        String put = AccOrgTesting.request("PUT dukang-employee/employees/profile");
        // The body must hold the truncated name, trailing space kept, and the new e-mail; passing
        // put as the message prints the body if the check fails.
        assertTrue(put, put.contains("\"displayName\":\"Annabelle-Josephine \"") && put.contains("\"personEmail\":\"ann.lee@acme.example\""));
        // Every tab saves itself; the editor closes once all have answered.
        AccOrgTesting.until(edit::isFinishing);
        assertTrue(AccOrgTesting.request("PUT dukang-employee/employees/education") != null);
        assertTrue(AccOrgTesting.request("PUT dukang-employee/employees/work") != null);
    }
}
