/*
 * Opens the profile of colleague e2 through PersonalShowActivity in its organization mode, with e1
 * as the signed-in employee in the cache. It checks the name, the job number and the department
 * list taken from the seeded organization answer. It then checks that the toolbar action starts
 * PersonalEditActivity on the organization tab for e2. The editor is only checked through the
 * recorded intent and never built.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.content.Intent;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.personal.PersonalEditActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: view a colleague's profile from the organization chart (its organization tab), then "edit" for HR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobTest {

    @Before
    public void setUp() {
        // The organization answer supplies the employee code and two departments, and the
        // remaining answers let the profile's tabs load.
        AccOrgTesting.seed("{"
                + "\"dukang-employee/employees/e2/organization?company_id=c1\":{\"employee_id\":\"e2\",\"employee_code\":\"A-042\","
                + "\"department_infos\":[{\"id\":\"d1\",\"name\":\"Sales\"},{\"id\":\"d2\",\"name\":\"Support\"}]},"
                + "\"dukang-employee/mapi/employees/profile?employeeId=e2\":{\"displayName\":\"Bob\",\"natives\":[],"
                + "\"emergency_contact\":[],\"family_contact\":[]},"
                + "\"dukang-employee/employees/e2/education\":[],\"dukang-employee/employees/e2/work\":[],"
                + "\"dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo?employeeId=e2\":{}"
                + "}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        // The cached employee_id is e1, not e2, so the shown profile belongs to someone other than
        // the user.
        cache.put("employee_id", "e1");
    }

    @Test
    public void viewAColleagueAndOpenTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalShowActivity.class);
        intent.putExtra("personal", "organization");
        intent.putExtra("employeeId", "e2");
        intent.putExtra("employeeName", "Bob");
        intent.putExtra("avatar", "");
        intent.putExtra("isAdmin", false);
        PersonalShowActivity show = Robolectric.buildActivity(PersonalShowActivity.class, intent).setup().get();
        // The name is checked without waiting, while the job number below has to wait for the
        // organization answer.
        assertEquals("Bob", AccOrgTesting.text(show.getWindow().getDecorView(), R.id.employee_info_username));
        AccOrgTesting.until(() -> "A-042".equals(AccOrgTesting.text(show.getWindow().getDecorView(), R.id.info_tv_job_number)));
        // Worked example: the two departments are joined with a newline in the order the answer
        // lists them, giving "Sales\nSupport".
        assertEquals("Sales\nSupport", AccOrgTesting.text(show.getWindow().getDecorView(), R.id.info_tv_department_name));

        AccOrgTesting.click(show.findViewById(R.id.toolbar_right_title));
        // Robolectric only records the started intent, so its target and extras are checked
        // instead of running the editor.
        Intent edit = shadowOf(show).getNextStartedActivity();
        assertEquals(PersonalEditActivity.class.getName(), edit.getComponent().getClassName());
        // The "organization" value of the personal extra comes back as the editor's type extra.
        assertEquals("organization", edit.getStringExtra("type"));
        assertEquals("e2", edit.getStringExtra("employeeId"));
    }
}
