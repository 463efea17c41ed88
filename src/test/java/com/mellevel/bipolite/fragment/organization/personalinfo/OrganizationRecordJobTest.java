/*
 * Exercises the organization tab of PersonalEditActivity, opened in "organization" mode for a
 * colleague. seed(admin) supplies replies for e2's other tabs and for e2's organization record,
 * with is_admin set as requested, plus a last-working-date reply; setUp caches company c1 and the
 * current employee e1. edit() opens the editor and waits for the organization GET,
 * organizationTab() finds that tab's view among the nested fragments, and pick() drives the wheel
 * dialogs. The tests cover off-boarding with a save, deleting a plain record, and refusing an
 * admin's record and one's own.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.personal.PersonalEditActivity;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: HR edits a colleague's organization record from the profile's "edit" (organization mode):
 * off-boarding needs a last working date, the company e-mail is checked; delete, except for an
 * admin's record or one's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizationRecordJobTest {
    /**
     * Replies for e2's other tabs. The trailing comma lets more entries follow, and the last test
     * reuses the string for e1 by replacing "e2".
     */
    private static final String OTHER_TABS = "\"dukang-employee/mapi/employees/profile?employeeId=e2\":{\"displayName\":\"Bob\","
            + "\"natives\":[],\"emergency_contact\":[],\"family_contact\":[]},"
            + "\"dukang-employee/employees/e2/education\":[],\"dukang-employee/employees/e2/work\":[],"
            + "\"dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo?employeeId=e2\":{},";

    /**
     * The admin flag is spliced into is_admin as a bare JSON boolean. The lastWorkingDate entry
     * answers the lookup made once a last working date is chosen.
     */
    private static void seed(boolean admin) {
        AccOrgTesting.seed("{" + OTHER_TABS
                + "\"dukang-employee/employees/e2/organization?company_id=c1\":{\"employee_id\":\"e2\",\"employee_code\":\"A-042\","
                + "\"is_admin\":" + admin + ",\"employeeStatus\":\"inservice\",\"employment_type\":\"FULL_TIME\",\"workCity\":\"P|C\",\"country\":\"CN\","
                + "\"department_infos\":[{\"id\":\"d1\",\"name\":\"Sales\"}]},"
                + "\"dukang-employee/employee/lastWorkingDate/e2\":{\"endLandTime\":\"1767225600000\",\"employeeStatus\":\"resigned\"}}");
    }

    @Before
    public void setUp() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("employee_id", "e1");
    }

    /**
     * Position 0 and an empty avatar are the extras the editor is opened with. Waiting for the
     * organization GET ensures the tab has asked for its data, but callers still wait for that
     * data to show.
     */
    private static PersonalEditActivity edit(String employeeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalEditActivity.class);
        intent.putExtra("type", "organization");
        intent.putExtra("employeeId", employeeId);
        intent.putExtra("avatar", "");
        intent.putExtra("position", 0);
        PersonalEditActivity edit = Robolectric.buildActivity(PersonalEditActivity.class, intent).setup().get();
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-employee/employees/" + employeeId + "/organization") != null);
        return edit;
    }

    /** The organization tab (the first): its views, apart from the other tabs' same ids. */
    private static View organizationTab(PersonalEditActivity edit) {
        // The tabs live in the child fragment managers of the editor's fragments, so both levels
        // are searched.
        for (Fragment editor : edit.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : editor.getChildFragmentManager().getFragments()) {
                if (tab instanceof PersonalEditOrganizationFragment) {
                    return tab.getView();
                }
            }
        }
        throw new AssertionError("no organization tab");
    }

    /** Turns the first wheel of the shown picker to the row and confirms, as a finger would. */
    private static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = firstWheel(picker.getWindow().getDecorView());
        // A negative row leaves the wheel where it opened, so pick(-1) confirms the wheel's
        // initial value.
        if (row >= 0) {
            wheel.setCurrentItem(row);
        }
        // The dialog is confirmed by clicking the view whose text is the platform "OK" string.
        AccOrgTesting.clickText(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    /**
     * Searches depth-first with children in index order, returning the first wheel in layout
     * order, or null when the tree holds none.
     */
    private static WheelView firstWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void offBoardAnEmployee() {
        seed(false);
        PersonalEditActivity edit = edit("e2");
        View tab = organizationTab(edit);
        AccOrgTesting.until(() -> "A-042".equals(AccOrgTesting.text(tab, R.id.info_tv_job_number)));
        // The record's workCity "P|C" is shown with a space for the separator, and the PUT below
        // sends it back unchanged.
        assertEquals("P C", AccOrgTesting.text(tab, R.id.info_tv_work_city));

        // Status "resigned" (second row) asks for the last working date; the save waits for it.
        AccOrgTesting.click(tab.findViewById(R.id.info_tv_last_employee_status));
        // Picks row 1 of the status wheel, which is the status that calls for a last working date.
        pick(1);
        assertEquals("Z5IFC1", AccOrgTesting.text(tab, R.id.info_tv_last_employee_status));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_edit_lastwork_data_tip).getVisibility());
        // A company e-mail is checked as it is typed and on save.
        EditText email = tab.findViewById(R.id.info_tv_company_email);
        // An address the check rejects shows the tip while it is still being typed.
        email.setText("bob@acme");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_edit_email_tip).getVisibility());
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        email.setText("bob@acme.example");
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.settle();
        // Neither save sends the PUT: the first fails the e-mail check, and the second still lacks
        // the last working date.
        assertNull(AccOrgTesting.request("PUT dukang-employee/employees/e2/organization"));

        // Today as the last working date: the server gives the last login and status for it.
        AccOrgTesting.click(tab.findViewById(R.id.info_tv_last_work_date));
        pick(-1);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_edit_lastwork_data_tip).getVisibility());
        // The expected date is today at local midnight in milliseconds, the value the request and
        // the PUT must carry.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        String midnight = String.valueOf(today.getTimeInMillis());
        // The last-login field changing from the text it showed before marks that the
        // lastWorkingDate reply has arrived.
        AccOrgTesting.until(() -> !"FJFLNX".equals(AccOrgTesting.text(tab, R.id.info_tv_last_login_time)));
        assertTrue(AccOrgTesting.request("GET dukang-employee/employee/lastWorkingDate/e2").contains("lastWorkingDate=" + midnight));

        // This third save has a valid address and a date, so the PUT is sent.
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-employee/employees/e2/organization") != null);
        String put = AccOrgTesting.request("PUT dukang-employee/employees/e2/organization");
        // The PUT carries the edited fields together with the untouched ones from the loaded
        // record; department_infos goes back as department_ids ["d1"].
        assertTrue(put, put.contains("\"employeeStatus\":\"resigned\"") && put.contains("\"last_working_date\":\"" + midnight + "\"")
                && put.contains("\"companyEmail\":\"bob@acme.example\"") && put.contains("\"employee_code\":\"A-042\"")
                && put.contains("\"workCity\":\"P|C\"") && put.contains("\"employment_type\":\"FULL_TIME\"")
                && put.contains("\"department_ids\":[\"d1\"]"));
        // The editor closes once every tab has saved.
        AccOrgTesting.until(edit::isFinishing);
    }

    @Test
    public void deleteAnEmployee() {
        seed(false);
        PersonalEditActivity edit = edit("e2");
        View tab = organizationTab(edit);
        AccOrgTesting.until(() -> "A-042".equals(AccOrgTesting.text(tab, R.id.info_tv_job_number)));
        AccOrgTesting.click(tab.findViewById(R.id.info_tv_delete));
        // dialogWith finds the shown dialog that contains the given view id.
        Dialog confirm = AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm);
        AccOrgTesting.click(confirm.findViewById(R.id.dialog_delete_group_confirm));
        AccOrgTesting.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent chart = shadowOf(edit).getNextStartedActivity();
        assertEquals(OrganizationStructureActivity.class.getName(), chart.getComponent().getClassName());
        // CLEAR_TOP sends the user back to an existing chart instance, closing the screens above
        // it.
        assertTrue((chart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNotNull(AccOrgTesting.request("DELETE dukang-employee/employees/e2?company_id=c1"));
    }

    @Test
    public void anAdminsRecordAndOnesOwnAreNotDeleted() {
        // Here e2 is seeded as an admin.
        seed(true);
        PersonalEditActivity admin = edit("e2");
        View tab = organizationTab(admin);
        AccOrgTesting.until(() -> "A-042".equals(AccOrgTesting.text(tab, R.id.info_tv_job_number)));
        AccOrgTesting.click(tab.findViewById(R.id.info_tv_delete));
        Dialog alert = AccOrgTesting.dialogWith(R.id.dialog_setting_tv_tips);
        assertEquals("HUEAC7", AccOrgTesting.text(alert.getWindow().getDecorView(), R.id.dialog_setting_tv_tips));
        // Nor are its last working date and last login changed.
        AccOrgTesting.click(alert.findViewById(R.id.dialog_setting_tv_confirm));
        AccOrgTesting.click(tab.findViewById(R.id.info_tv_last_work_date));
        // For an admin's record, the last-working-date field opens the same tips dialog instead of
        // a picker.
        assertNotNull(AccOrgTesting.dialogWith(R.id.dialog_setting_tv_tips));
        AccOrgTesting.settle();
        // Without the company_id query, this checks that no DELETE of e2 was logged in any form.
        assertNull(AccOrgTesting.request("DELETE dukang-employee/employees/e2"));

        // The "x":0 entry only closes the JSON after the trailing comma of OTHER_TABS.
        AccOrgTesting.seed("{" + OTHER_TABS.replace("e2", "e1") + "\"x\":0}");
        // e1 is the cached employee_id, so this is one's own record; its delete control is
        // INVISIBLE, which keeps its space in the layout, rather than GONE.
        View own = organizationTab(edit("e1"));
        assertEquals(View.INVISIBLE, own.findViewById(R.id.info_tv_delete).getVisibility());
    }
}
