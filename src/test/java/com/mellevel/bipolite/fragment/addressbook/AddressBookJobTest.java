/*
 * Walks the company address book against seeded answers for organization, members, A-Z, contact,
 * search and department, with the cache holding company c1 and the signed-in employee e1. The
 * department view and the A-Z view of AddressBookActivity each start the contact card with the
 * contact's employee id. The card fetches the contact's detail and offers e-mail and call sheets.
 * Search is a separate activity started from the book: a department hit finishes it and makes the
 * book load that department's members, while a person hit starts the card. Each step builds the
 * next screen from the intent the previous one started.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookActivity;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the company address book from the MailList tile — by department, A-Z, a contact's card, e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressBookJobTest {

    @Before
    public void setUp() {
        // Keys are request paths and values are the answers the screens receive; the e1 and c1 ids
        // in the paths match the cache entries set below.
        AccOrgTesting.seed("{"
                + "\"dukang-employee/employees/e1/organization_path?company_id=c1\":[{\"id\":\"c1\",\"name\":\"Acme\"}],"
                + "\"muscat/organizations/c1/path\":[{\"id\":\"c1\",\"name\":\"Acme\"}],"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"employee_total\":3,"
                + "\"departments\":[{\"id\":\"d1\",\"name\":\"Sales\"}],\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}]},"
                + "\"muscat/companies/c1/address_book\":{\"employee_total\":3,\"employees\":["
                + "{\"key\":\"A\",\"employeeOrganizationVoList\":[{\"id\":\"e1\",\"displayName\":\"Ann\"}]},"
                + "{\"key\":\"B\",\"employeeOrganizationVoList\":[{\"id\":\"e2\",\"displayName\":\"Bob\"},{\"id\":\"e3\",\"displayName\":\"Bree\"}]}]},"
                + "\"dukang-employee/employees/e2/address_book?company_id=c1\":{\"displayName\":\"Bob\",\"legalName\":\"Robert\","
                + "\"mobile\":\"51234567\",\"mobileAreaCode\":\"852\",\"companyEmail\":\"bob@acme.example\","
                + "\"depart_infos\":[{\"crumb\":\"Acme/Sales\",\"header_employee_id\":\"e1\",\"header_employee_name\":\"Ann\"}]},"
                + "\"muscat/companies/c1/address_book/search?keyword=Bo\":{"
                + "\"beginDepartmentSearchList\":[{\"id\":\"d1\",\"organizationId\":\"c1\",\"name\":\"Boston\"}],"
                + "\"beginEmployeeVoNameSearchs\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}]},"
                + "\"muscat/organizations/d1/members\":{\"id\":\"d1\",\"name\":\"Boston\",\"employees\":[{\"id\":\"e4\",\"displayName\":\"Dee\"}]}"
                + "}");
        // The screens read the company and employee ids from this cache, so these entries are put
        // in place before any activity is built.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("company_name", "Acme");
        cache.put("employee_id", "e1");
    }

    @Test
    public void browseByDepartmentAndAToZThenEmailAContact() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView members = book.findViewById(R.id.organization_recycleview);
        // header (sub-departments), Bob, footer
        AccOrgTesting.until(() -> members.getAdapter().getItemCount() == 3);
        // Row 1 is Bob, the only direct member of c1, and the card receives his id.
        AccOrgTesting.tapRow(members, 1);
        Intent card = shadowOf(book).getNextStartedActivity();
        assertEquals(AddressBookDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("e2", card.getStringExtra("employee_id"));

        // A-Z: the server's letter groups become one list, each group under its letter row.
        AccOrgTesting.click(book.findViewById(R.id.toolbar_right_title));
        RecyclerView letters = book.findViewById(R.id.linear_recycle_view);
        // Two letter groups, holding one and two people, flatten into 5 rows: A, Ann, B, Bob,
        // Bree, so Bree is row 4.
        AccOrgTesting.until(() -> letters.getAdapter().getItemCount() == 5);
        // The tap goes to the row's rl_layout child rather than to the row view itself.
        AccOrgTesting.tapInRow(letters, 4, R.id.rl_layout);
        Intent bree = shadowOf(book).getNextStartedActivity();
        assertEquals("e3", bree.getStringExtra("employee_id"));
        assertEquals("Bree", bree.getStringExtra("name"));

        // The card is built from the intent the department view started for Bob.
        AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class, card).setup().get();
        // The mobile text joins area code and number, so "852" and "51234567" become "+852
        // 51234567"; waiting on it ensures the detail answer has been applied.
        AccOrgTesting.until(() -> "+852 51234567".equals(AccOrgTesting.text(detail.getWindow().getDecorView(), R.id.mobile)));
        RecyclerView departments = detail.findViewById(R.id.recycleview);
        // The single entry in depart_infos gives one department row.
        assertEquals(1, departments.getAdapter().getItemCount());

        AccOrgTesting.click(detail.findViewById(R.id.rl_email));
        AccOrgTesting.settle();
        // dialogWith finds the open dialog that holds the e-mail option, dialog_one.
        Dialog sheet = AccOrgTesting.dialogWith(R.id.dialog_one);
        AccOrgTesting.click(sheet.findViewById(R.id.dialog_one));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The click starts a chooser, and the mail intent it wraps carries Bob's companyEmail as
        // its only recipient.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"bob@acme.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(AccOrgTesting.request("GET dukang-employee/employees/e2/address_book") != null);
    }

    @Test
    public void aContactSheetStillClosesOnCancelAfterThePhoneTurns() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView members = book.findViewById(R.id.organization_recycleview);
        AccOrgTesting.until(() -> members.getAdapter().getItemCount() == 3);
        AccOrgTesting.tapRow(members, 1);
        Intent card = shadowOf(book).getNextStartedActivity();
        ActivityController<AddressBookDetailActivity> detail = Robolectric.buildActivity(AddressBookDetailActivity.class, card).setup();
        AccOrgTesting.until(() -> "+852 51234567".equals(AccOrgTesting.text(detail.get().getWindow().getDecorView(), R.id.mobile)));
        AccOrgTesting.click(detail.get().findViewById(R.id.rl_email));
        AccOrgTesting.settle();

        // the phone turns: the card and its open sheet are made anew
        detail.recreate();
        AccOrgTesting.settle();
        // The sheet is looked up after the rebuild, so the cancel click goes to the dialog the
        // recreated card shows.
        Dialog sheet = AccOrgTesting.dialogWith(R.id.dialog_setting_tv_cancel);
        AccOrgTesting.click(sheet.findViewById(R.id.dialog_setting_tv_cancel));
        AccOrgTesting.settle();
        assertFalse(sheet.isShowing());
    }

    /**
     * Opens search from the book's search bar and runs the query "Bo", which matches the seeded
     * key keyword=Bo. It returns once both hits are listed and leaves the tapping to the caller.
     */
    private static AddressBookSearchActivity search(AddressBookActivity book) {
        AccOrgTesting.click(book.findViewById(R.id.ll_search));
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals("addressbook", next.getStringExtra("type"));
        AddressBookSearchActivity search = Robolectric.buildActivity(AddressBookSearchActivity.class, next).setup().get();
        EditText box = search.findViewById(R.id.edit_content);
        box.requestFocus();
        // Robolectric keeps the activity's focused view apart from the window's.
        shadowOf(search).setCurrentFocus(box);
        box.setText("Bo");
        // IME_ACTION_SEARCH stands for the keyboard's search key, which submits the typed query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView hits = search.findViewById(R.id.search_recycle_view);
        // the department, then the person
        AccOrgTesting.until(() -> hits.getAdapter().getItemCount() == 2);
        return search;
    }

    @Test
    public void searchADepartmentAndCallAContact() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView members = book.findViewById(R.id.organization_recycleview);
        AccOrgTesting.until(() -> members.getAdapter().getItemCount() == 3);

        // A department hit opens that department in the address book.
        AddressBookSearchActivity search = search(book);
        AccOrgTesting.tapRow(search.findViewById(R.id.search_recycle_view), 0);
        // Choosing a department ends the search screen instead of starting another one.
        assertTrue(search.isFinishing());
        // The book then loads d1's members. The count is 3 again (header, Dee, footer), so row 1's
        // name is also checked to tell the new list apart from the old one with Bob.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET muscat/organizations/d1/members") != null && members.getAdapter().getItemCount() == 3
                && "Dee".equals(AccOrgTesting.text(AccOrgTesting.rowView(members, 1), R.id.name)));

        // A person hit opens the contact; the mobile number is called with its area code.
        AddressBookSearchActivity again = search(book);
        AccOrgTesting.tapRow(again.findViewById(R.id.search_recycle_view), 1);
        Intent card = shadowOf(again).getNextStartedActivity();
        assertEquals("e2", card.getStringExtra("employee_id"));
        // The permission is granted before the card is built, so a check made while calling finds
        // CALL_PHONE granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class, card).setup().get();
        AccOrgTesting.until(() -> "+852 51234567".equals(AccOrgTesting.text(detail.getWindow().getDecorView(), R.id.mobile)));
        AccOrgTesting.click(detail.findViewById(R.id.rl_mobile));
        AccOrgTesting.settle();
        AccOrgTesting.click(AccOrgTesting.dialogWith(R.id.dialog_one).findViewById(R.id.dialog_one));
        AccOrgTesting.settle();
        // The last dialog's option is found by its text, "L1PHBU", rather than by id.
        AccOrgTesting.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "L1PHBU");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number drops the space, so "+852 51234567" on screen becomes
        // tel:+85251234567.
        assertEquals(Uri.parse("tel:+85251234567"), call.getData());
    }
}
