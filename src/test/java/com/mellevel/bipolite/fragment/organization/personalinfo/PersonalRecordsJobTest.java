/*
 * Drives the education, work-history and identity-document tabs of PersonalEditActivity under
 * Robolectric. edit() opens the editor for e1. tab() finds a tab fragment nested inside the editor
 * and waits until its list has the expected row count. pick() turns the wheel in the latest dialog
 * and confirms it. The tests add rows and check the PUT and POST bodies, and feed a bank card scan
 * result back as an activity result. They also check that a document row without a type blocks the
 * save with a toast, and that a save made while the documents tab is still empty sends no document
 * POST.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.intsig.ccrengine.CCREngine;
import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: edit my education, work history and identity documents (the profile's "edit"): rows are
 * added and filled, each document type on one row only, a document without a type stops the save;
 * the bank card scanner (a stand-in) gives its result as the SDK would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalRecordsJobTest {

    @Before
    public void setUp() {
        // Each tab starts with one data row: a school, a job (wrapped in a work_experiences
        // object), and an ID card. The bank card answer holds only a name, so its number and bank
        // fields start empty.
        AccOrgTesting.seed("{"
                + "\"dukang-employee/mapi/employees/profile?employeeId=e1\":{\"displayName\":\"Ann\",\"natives\":[],"
                + "\"emergency_contact\":[],\"family_contact\":[]},"
                + "\"dukang-employee/employees/e1/education\":[{\"graduate_from\":\"City College\",\"education_background_value\":\"DAZHUAN\"}],"
                + "\"dukang-employee/employees/e1/work\":{\"work_experiences\":[{\"company\":\"Beta\",\"position\":\"Clerk\"}]},"
                + "\"dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo?employeeId=e1\":"
                + "{\"employeeCertificateList\":[{\"type\":\"IDCard\",\"name\":\"Ann Lee\",\"number\":\"110101199001011234\"}],"
                + "\"employeeBankcard\":{\"name\":\"Ann Lee\"}}"
                + "}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("employee_id", "e1");
        // The activity reads both ids from the cache, so they must be in place before edit()
        // builds it.
        cache.put("company_id", "c1");
    }

    /**
     * The extras select the personal tab and the employee whose seeded answers are served. Each
     * call builds a fresh activity.
     */
    private static PersonalEditActivity edit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalEditActivity.class);
        intent.putExtra("type", "personal");
        intent.putExtra("employeeId", "e1");
        intent.putExtra("avatar", "");
        intent.putExtra("position", 0);
        return Robolectric.buildActivity(PersonalEditActivity.class, intent).setup().get();
    }

    /** The list of the editor's tab of that class, once its rows have loaded. */
    private static RecyclerView tab(PersonalEditActivity edit, Class<? extends Fragment> kind, int rows) {
        // Tabs sit two levels deep: the activity's fragments host the editor, and the editor's
        // child fragment manager holds one fragment per tab.
        for (Fragment editor : edit.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : editor.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(tab)) {
                    RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
                    // Returning only after the adapter count equals rows tells the caller the
                    // asynchronous load has finished; rows counts the footer too.
                    AccOrgTesting.until(() -> list.getAdapter().getItemCount() == rows);
                    return list;
                }
            }
        }
        // Reached only when no child fragment is an instance of the requested class.
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    /** Turns the shown picker's wheel to the row and confirms. */
    private static void pick(int row) {
        // The picker is taken as the most recently shown dialog, so pick must be called right
        // after the tap that opens it.
        Dialog picker = ShadowDialog.getLatestDialog();
        // setCurrentItem counts rows from 0. The confirm button is then found by the platform's
        // own OK label.
        wheel(picker.getWindow().getDecorView()).setCurrentItem(row);
        AccOrgTesting.clickText(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    /**
     * Depth-first search that returns the first WheelView in the view tree, or null when there is
     * none.
     */
    private static WheelView wheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, so
        // getChildCount and getChildAt are called only on a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addEducationAndWorkHistory() {
        PersonalEditActivity edit = edit();
        // a row each, then the "add" footer
        RecyclerView education = tab(edit, EducationExperienceEditFragment.class, 2);
        // Like education, work shows one seeded job plus the footer.
        RecyclerView work = tab(edit, WorkExperienceEditFragment.class, 2);

        // a user turns to each tab by its title first
        AccOrgTesting.tapTab(edit, R.id.show_sliding_tablayout, "00YFGL");
        // Before the click, row 1 is the footer. The added empty row then takes index 1, which is
        // why the school and specialty fields below are found at row 1.
        AccOrgTesting.click(AccOrgTesting.rowView(education, 1).findViewById(R.id.footer_tv_add));
        ((EditText) AccOrgTesting.rowView(education, 1).findViewById(R.id.info_tv_school)).setText("North University");
        ((EditText) AccOrgTesting.rowView(education, 1).findViewById(R.id.info_tv_specialty)).setText("Law");
        // Opens the education-background picker for the new row. pick(2) takes the third wheel
        // entry, which the request body later carries as BACHELOR.
        AccOrgTesting.tapInRow(education, 1, R.id.info_tv_education_background);
        pick(2);
        assertEquals("S2CSFL", AccOrgTesting.text(AccOrgTesting.rowView(education, 1), R.id.info_tv_education_background));

        AccOrgTesting.tapTab(edit, R.id.show_sliding_tablayout, "85W25E");
        AccOrgTesting.click(AccOrgTesting.rowView(work, 1).findViewById(R.id.footer_tv_add));
        ((EditText) AccOrgTesting.rowView(work, 1).findViewById(R.id.info_tv_company_name)).setText("Acme");
        ((EditText) AccOrgTesting.rowView(work, 1).findViewById(R.id.info_tv_position)).setText("Lead");

        // One click on the toolbar action makes every tab send its own save request.
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-employee/employees/work") != null
                && AccOrgTesting.request("PUT dukang-employee/employees/education") != null);
        String educations = AccOrgTesting.request("PUT dukang-employee/employees/education");
        // The seeded school is kept beside the new one, and the text typed into the specialty
        // field is sent as major.
        assertTrue(educations, educations.contains("\"employeeId\":\"e1\"") && educations.contains("\"graduate_from\":\"City College\"")
                && educations.contains("\"graduate_from\":\"North University\"") && educations.contains("\"major\":\"Law\"")
                && educations.contains("\"education_background_value\":\"BACHELOR\""));
        String jobs = AccOrgTesting.request("PUT dukang-employee/employees/work");
        // The body holds both the seeded company and the added one with its position.
        assertTrue(jobs, jobs.contains("\"company\":\"Beta\"") && jobs.contains("\"company\":\"Acme\"") && jobs.contains("\"position\":\"Lead\""));
        // The editor finishes only after the saves it sent have answered.
        AccOrgTesting.until(edit::isFinishing);
    }

    @Test
    public void scanABankCardAndAddADocument() throws Exception {
        // The permission is granted up front, as the next-started-activity check right after the
        // scan click expects the scanner to start directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalEditActivity edit = edit();
        // the ID card row, then the footer (bank card, social security, photo)
        RecyclerView documents = tab(edit, PersonalIdentyEditFragment.class, 2);
        AccOrgTesting.tapTab(edit, R.id.show_sliding_tablayout, "7YYIBX");
        // This footer row also shows the bank card fields, so the scan result is read back from
        // the same view.
        View footer = AccOrgTesting.rowView(documents, 1);
        AccOrgTesting.click(footer.findViewById(R.id.item_tv_bank_scan));
        // Robolectric records started activities instead of running them; the intent is kept so
        // the result can be sent back against it.
        Intent scan = shadowOf(edit).getNextStartedActivity();
        assertEquals(com.intsig.ccrengine.ISCardScanActivity.class.getName(), scan.getComponent().getClassName());
        // The result object's fields are written by reflection through set(), since the test fills
        // them directly.
        CCREngine.ResultData card = new CCREngine.ResultData();
        set(card, "cardNumber", "6222020200112233445");
        set(card, "cardInsName", "ICBC");
        // receiveResult hands the activity a RESULT_OK answer carrying the card under the
        // EXTRA_KEY_RESULT key, as if the scanner had returned.
        shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("EXTRA_KEY_RESULT", card));
        assertEquals("6222020200112233445", AccOrgTesting.text(footer, R.id.identy_tv_bank_num));
        assertEquals("ICBC", AccOrgTesting.text(footer, R.id.identy_tv_bank_name));

        // A second document: its number first, then its type, where the ID card's type is no more offered.
        AccOrgTesting.click(footer.findViewById(R.id.footer_tv_add));
        ((EditText) AccOrgTesting.rowView(documents, 1).findViewById(R.id.identy_tv_num)).setText("E12345678");
        // Save while the new row has a number but no type.
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        // settle lets pending work run, so the checks below see the full outcome of the blocked
        // save.
        AccOrgTesting.settle();
        assertEquals("GLPMUB", ShadowToast.getTextOfLatestToast());
        // The blocked save sends no document POST at all, not even for the bank card.
        assertNull(AccOrgTesting.request("POST dukang-employee/employees/profile/bankcard"));

        // Opens the type picker for the new row. pick(0) takes the first entry offered, which the
        // body later carries as ZhongGuoHuZhao.
        AccOrgTesting.tapInRow(documents, 1, R.id.identy_tv_type);
        pick(0);
        assertEquals("Z12AOW", AccOrgTesting.text(AccOrgTesting.rowView(documents, 1), R.id.identy_tv_type));
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(() -> AccOrgTesting.request("POST dukang-employee/employees/profile/bankcard") != null);
        String post = AccOrgTesting.request("POST dukang-employee/employees/profile/bankcard");
        // A single POST carries the scanned bank card, the seeded ID card and the new document
        // with its number.
        assertTrue(post, post.contains("\"number\":\"6222020200112233445\"") && post.contains("\"bankName\":\"ICBC\"")
                && post.contains("\"type\":\"IDCard\"") && post.contains("\"type\":\"ZhongGuoHuZhao\"") && post.contains("\"number\":\"E12345678\""));
    }

    @Test
    public void aSaveBeforeTheDocumentsLoadKeepsThem() {
        // the object store's credential is refused for now, so the documents tab (it loads once its
        // upload service is ready) stays empty while the other tabs save
        AccOrgTesting.seed("{\"muscat/get_sts_credential\":{\"errcode\":\"500\",\"errmsg\":\"busy\"},"
                + "\"dukang-employee/mapi/employees/profile?employeeId=e1\":{\"displayName\":\"Ann\",\"natives\":[],"
                + "\"emergency_contact\":[],\"family_contact\":[]},"
                + "\"dukang-employee/employees/e1/education\":[{\"graduate_from\":\"City College\"}],"
                + "\"dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo?employeeId=e1\":"
                + "{\"employeeCertificateList\":[{\"type\":\"IDCard\",\"name\":\"Ann Lee\",\"number\":\"110101199001011234\"}]}}");
        // In this seed the credential request fails, so the documents tab never fills.
        PersonalEditActivity edit = edit();
        // Only the education tab is awaited, since the documents tab stays empty by design here.
        tab(edit, EducationExperienceEditFragment.class, 2);
        AccOrgTesting.click(edit.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-employee/employees/education") != null);
        // settle gives any late document request the chance to be recorded before the null check.
        AccOrgTesting.settle();
        assertNull(AccOrgTesting.request("POST dukang-employee/employees/profile/bankcard"));
    }

    /**
     * getDeclaredField finds only fields declared on the object's own class and throws
     * NoSuchFieldException otherwise. setAccessible lets set write a private field.
     */
    private static void set(Object target, String field, Object value) throws ReflectiveOperationException {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
