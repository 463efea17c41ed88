/*
 * Tests the company settings screen against a seeded company record, with the cache holding the
 * company id, login phone, area code and token. Renaming goes from the settings screen to the name
 * editor, which sends a PUT with the new name and finishes. The settings screen then shows the new
 * name, and the cache holds it. Dissolving goes through the password screen, whose confirm button
 * follows whether the field is empty. The password is sent, a confirm dialog follows, and
 * confirming posts the dissolution, empties the company id and login token in the cache and starts
 * another screen.
 */
package com.mellevel.bipolite.fragment.company_setting;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.company_setting.BenchCompanySettingActivity;
import com.mellevel.bipolite.activity.company_setting.InputPasswordActivity;
import com.mellevel.bipolite.activity.company_setting.ModifyCompanyNameActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: company settings from the workbench tile — rename the company, dissolve it with the password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanySettingJobTest {
    private ACache cache;

    @Before
    public void setUp() {
        // Only the company GET is seeded, and the settings screen takes the company name from it.
        AccOrgTesting.seed("{\"muscat/companies/c1\":{\"company_id\":\"c1\",\"company_name\":\"Acme\"}}");
        cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("user_name", "13800000000");
        cache.put("areaCode", "86");
        cache.put("login_token", "t1");
    }

    /**
     * Called inside until lambdas, so the label is read anew each time the condition is tried.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void renameCompany() {
        BenchCompanySettingActivity settings = Robolectric.buildActivity(BenchCompanySettingActivity.class).setup().get();
        // Waiting for "Acme" ensures the company answer has arrived before the name is tapped.
        AccOrgTesting.until(() -> "Acme".equals(text(settings, R.id.company_setting_tv_name)));

        AccOrgTesting.click(settings.findViewById(R.id.company_setting_tv_name));
        Intent next = shadowOf(settings).getNextStartedActivity();
        ModifyCompanyNameActivity modify = Robolectric.buildActivity(ModifyCompanyNameActivity.class, next).setup().get();
        EditText name = modify.findViewById(R.id.modify_et_content);
        // The editor opens holding the current company name.
        assertEquals("Acme", name.getText().toString());
        name.setText("Acme Group");
        // The toolbar's right title submits the new name.
        AccOrgTesting.click(modify.findViewById(R.id.toolbar_right_title));

        AccOrgTesting.until(modify::isFinishing);
        assertTrue(AccOrgTesting.request("PUT muscat/companies/c1").contains("\"company_name\":\"Acme Group\""));
        // The settings screen reloads the company on ModifyCompanyEvent and shows the new name.
        AccOrgTesting.until(() -> "Acme Group".equals(text(settings, R.id.company_setting_tv_name)));
        assertEquals("Acme Group", cache.getAsString("company_name"));
    }

    @Test
    public void dissolveCompanyWithPassword() {
        BenchCompanySettingActivity settings = Robolectric.buildActivity(BenchCompanySettingActivity.class).setup().get();
        AccOrgTesting.click(settings.findViewById(R.id.company_setting_tv_delete));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(InputPasswordActivity.class.getName(), next.getComponent().getClassName());
        InputPasswordActivity input = Robolectric.buildActivity(InputPasswordActivity.class, next).setup().get();

        TextView confirmButton = input.findViewById(R.id.forget_tv_next);
        EditText password = input.findViewById(R.id.forget_et_phone_number);
        // Typing and then clearing makes the field become empty through a text change, not only
        // through the screen's initial state.
        password.setText("x");
        password.setText("");
        assertTrue(!confirmButton.isEnabled());
        password.setText("Secret123");
        assertTrue(confirmButton.isEnabled());
        AccOrgTesting.click(confirmButton);

        AccOrgTesting.until(() -> AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm) != null);
        // The password has reached the server in a request body by the time the confirm dialog
        // appears.
        assertTrue(AccOrgTesting.received().toString().contains("\"password\":\"Secret123\""));
        Dialog dialog = AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm);
        AccOrgTesting.click(dialog.findViewById(R.id.dialog_delete_group_confirm));

        // Dissolution shows as the POST to the dissolvation path together with the cached company
        // id emptied to "".
        AccOrgTesting.until(() -> AccOrgTesting.request("POST muscat/companies/c1/dissolvation") != null
                && "".equals(cache.getAsString("company_id")));
        assertEquals("", cache.getAsString("login_token"));
        // After dissolving, the password screen starts another activity.
        assertNotNull(shadowOf(input).getNextStartedActivity());
    }
}
