/*
 * Drives company registration from the company chooser's empty state to the pending-review screen.
 * setUp seeds an empty company list and the area-code list, and caches the language, number and
 * area code the form reads. pickCountry opens the area-code picker from the form, taps a row and
 * checks that the picker closes; confirmPicker presses OK on the newest dialog, keeping its
 * preselected choice. With China picked, the form also needs an address before it enables submit;
 * with Hong Kong, the address row is hidden and the address is sent empty.
 */
package com.mellevel.bipolite.fragment.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.AppendingActivity;
import com.mellevel.bipolite.activity.login.ChooseCompanyActivity;
import com.mellevel.bipolite.activity.login.RegisterCompanyInfoActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: register a new company for review from the company chooser's "create" — country from the
 * area-code list, province/city from city.json (only for +86), size, administrator.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterCompanyJobTest {

    @Before
    public void setUp() {
        // An empty company list puts the chooser in its empty state; the two area-code groups give
        // China at row 1 and Hong Kong at row 3.
        AccOrgTesting.seed("{\"muscat/my_companies_new\":[],"
                + "\"muscat/sys/mobileAreaCode?lang=en\":[{\"firstSpell\":\"C\",\"sysMobileAreaCodeVos\":"
                + "[{\"code\":\"CN\",\"name\":\"China\",\"mobileCountryCode\":\"86\"}]},"
                + "{\"firstSpell\":\"H\",\"sysMobileAreaCodeVos\":[{\"code\":\"HK\",\"name\":\"Hong Kong\",\"mobileCountryCode\":\"852\"}]}]}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // Matches the lang=en query of the area-code route.
        cache.put("current_language", "en");
        cache.put("user_name", "13800000000");
        cache.put("areaCode", "86");
    }

    /** Picks the country at the area-code list row and comes back with it. */
    private static void pickCountry(RegisterCompanyInfoActivity form, int row) {
        // The picker is built from the intent the form started, entry company_info included.
        AccOrgTesting.click(form.findViewById(R.id.company_tv_country));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectAreaCodeActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("company_info", pick.getStringExtra("entry"));
        SelectAreaCodeActivity codes = Robolectric.buildActivity(SelectAreaCodeActivity.class, pick).setup().get();
        RecyclerView list = codes.findViewById(R.id.linear_recycle_view);
        // Waits for the list to load from the seeded route before tapping.
        AccOrgTesting.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        AccOrgTesting.tapInRow(list, row, R.id.rl_layout);
        // A tap closes the picker; the chosen country then shows on the form without the test
        // passing a result.
        assertTrue(codes.isFinishing());
    }

    /**
     * Presses the dialog's button labelled with the platform's OK string, so the picker's
     * preselected value is taken unchanged.
     */
    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        AccOrgTesting.clickText(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    @Test
    public void registerACompanyInChina() {
        ChooseCompanyActivity chooser = Robolectric.buildActivity(ChooseCompanyActivity.class).setup().get();
        // no company yet: the empty state's create button
        AccOrgTesting.until(() -> chooser.findViewById(R.id.choose_rl_company).getVisibility() == View.GONE);
        AccOrgTesting.click(chooser.findViewById(R.id.choose_ll_create_bt));
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(RegisterCompanyInfoActivity.class.getName(), next.getComponent().getClassName());

        RegisterCompanyInfoActivity form = Robolectric.buildActivity(RegisterCompanyInfoActivity.class, next).setup().get();
        View submit = form.findViewById(R.id.company_btn_next);
        ((EditText) form.findViewById(R.id.attendence_tv_name)).setText("Acme Trading");
        ((EditText) form.findViewById(R.id.attendence_tv_username)).setText(" Ann Lee ");
        // A name and an administrator alone leave submit disabled.
        assertFalse(submit.isEnabled());

        pickCountry(form, 1);
        assertEquals("China", AccOrgTesting.text(form.getWindow().getDecorView(), R.id.company_tv_country));
        // China shows the address row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_address).getVisibility());
        AccOrgTesting.click(form.findViewById(R.id.company_tv_scale));
        // Confirming the size picker untouched takes its first choice, which is sent below as
        // sizeMin 1 and sizeMax 10.
        confirmPicker();
        // +86 needs the province and city too.
        assertFalse(submit.isEnabled());
        AccOrgTesting.click(form.findViewById(R.id.company_tv_address));
        confirmPicker();
        String address = AccOrgTesting.text(form.getWindow().getDecorView(), R.id.company_tv_address);
        // The confirmed address shows its parts joined by a slash, and the same text is sent as
        // address.
        assertTrue(address, address.contains("/"));
        assertTrue(submit.isEnabled());

        AccOrgTesting.click(submit);
        AccOrgTesting.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pending = shadowOf(form).getNextStartedActivity();
        // Submitting leads to the pending screen with the company name in its extras.
        assertEquals(AppendingActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("Acme Trading", pending.getStringExtra("companyName"));
        String post = AccOrgTesting.request("POST dukang-coc/company_register_request");
        // The administrator name is sent without its surrounding spaces, area is the country name,
        // and mobile is the cached user_name.
        assertTrue(post, post.contains("\"name\":\"Acme Trading\"") && post.contains("\"sizeMin\":\"1\"")
                && post.contains("\"sizeMax\":\"10\"") && post.contains("\"address\":\"" + address + "\"")
                && post.contains("\"area\":\"China\"") && post.contains("\"administratorName\":\"Ann Lee\"")
                && post.contains("\"mobile\":\"13800000000\""));
    }

    @Test
    public void outsideChinaNoAddressIsAsked() {
        // Built directly with a Hong Kong number and area code in the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCompanyInfoActivity.class);
        intent.putExtra("phone", "51234567");
        intent.putExtra("areaCode", "852");
        RegisterCompanyInfoActivity form = Robolectric.buildActivity(RegisterCompanyInfoActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.attendence_tv_name)).setText("Beta");
        ((EditText) form.findViewById(R.id.attendence_tv_username)).setText("Bo");
        // Row 3 is Hong Kong, which hides the address row.
        pickCountry(form, 3);
        assertEquals(View.GONE, form.findViewById(R.id.ll_address).getVisibility());
        AccOrgTesting.click(form.findViewById(R.id.company_tv_scale));
        confirmPicker();
        // Outside +86, a name, an administrator, a country and a size are enough to enable submit.
        assertTrue(form.findViewById(R.id.company_btn_next).isEnabled());
        AccOrgTesting.click(form.findViewById(R.id.company_btn_next));
        AccOrgTesting.until(() -> AccOrgTesting.request("POST dukang-coc/company_register_request") != null);
        // The address is sent as an empty string, not left out of the body.
        assertTrue(AccOrgTesting.request("POST dukang-coc/company_register_request").contains("\"address\":\"\""));
    }
}
