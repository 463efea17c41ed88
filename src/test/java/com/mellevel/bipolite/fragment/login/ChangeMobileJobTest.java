/*
 * Drives the change-mobile flow with Robolectric. The update screen takes a new number and starts
 * the code screen with the scene CHANGE_PHONE_NUMBER. The code screen requests an SMS code and, on
 * submit, sends the change request and returns to Settings. setUp seeds the flow-id and area-code
 * responses and writes the cache keys the screens read; the field keeps that cache so the first
 * test can wait for the stored number to change. The second test checks that the number's form is
 * checked under +86 and that a code picked from the list reaches the next screen.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.activity.password.UpdateMobileActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Job: change the mobile number from Settings (new number, SMS code, change request). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeMobileJobTest {
    /**
     * Kept as a field because the first test waits on this cache's user_name after the change
     * request.
     */
    private ACache cache;

    @Before
    public void setUp() {
        // Serves flow-9 for the flow-id request and two letter groups with one area code each; the
        // picker test finds Hong Kong at row 3 of the resulting list.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"flow-9\","
                + "\"muscat/sys/mobileAreaCode?lang=en\":[{\"firstSpell\":\"C\",\"sysMobileAreaCodeVos\":"
                + "[{\"code\":\"CN\",\"name\":\"China\",\"mobileCountryCode\":\"86\"}]},"
                + "{\"firstSpell\":\"H\",\"sysMobileAreaCodeVos\":[{\"code\":\"HK\",\"name\":\"Hong Kong\",\"mobileCountryCode\":\"852\"}]}]}");
        cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("areaCode", "86");
        cache.put("user_name", "13800000000");
        cache.put("employee_id", "e1");
        // Left empty so that the flowId the change request carries, flow-9, comes from the seeded
        // route.
        cache.put("flow_id", "");
        // Matches the lang=en query of the seeded area-code route.
        cache.put("current_language", "en");
    }

    @Test
    public void changeTheMobileNumber() {
        UpdateMobileActivity update = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        // The cached areaCode 86 is shown with a plus, while the extras below carry it without
        // one.
        assertEquals("+86", AccOrgTesting.text(update.getWindow().getDecorView(), R.id.area_code));
        ((EditText) update.findViewById(R.id.forget_et_phone_number)).setText("13900000000");
        AccOrgTesting.click(update.findViewById(R.id.forget_tv_next));
        // getNextStartedActivity removes the intent from Robolectric's queue, so each start can be
        // read this way only once.
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals(VerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CHANGE_PHONE_NUMBER", next.getStringExtra("scene"));
        assertEquals("86", next.getStringExtra("areaCode"));

        VerifyCodeActivity code = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
        // The code request goes out once the code screen is set up; waiting for it keeps the
        // assertion below from running before it is recorded.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        assertTrue(AccOrgTesting.request("GET dukang-sms/sms/vcode?").contains("scene=CHANGE_PHONE_NUMBER"));
        ((EditText) code.findViewById(R.id.verify_et_phone_number)).setText("135790");
        AccOrgTesting.click(code.findViewById(R.id.verify_btn_next));

        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-user/phoneNumber/change") != null);
        String change = AccOrgTesting.request("PUT dukang-user/phoneNumber/change");
        // The body joins the typed number, the cached employee id, the fetched flow id and the
        // area code.
        assertTrue(change, change.contains("\"newNumber\":\"13900000000\"") && change.contains("\"employeeId\":\"e1\"")
                && change.contains("\"flowId\":\"flow-9\"") && change.contains("\"areaCode\":\"86\""));
        // Waits for the new number to replace the cached user_name, then checks that Settings is
        // the screen started next.
        AccOrgTesting.until(() -> "13900000000".equals(cache.getAsString("user_name")));
        assertEquals(SettingActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyPlus86NumbersAreCheckedForTheirFormAndTheAreaCodeIsPicked() {
        UpdateMobileActivity update = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        EditText number = update.findViewById(R.id.forget_et_phone_number);
        // Under +86, ten digits, twelve digits, and eleven digits starting with 2 are each
        // refused, so no screen is started.
        for (String wrong : new String[]{"1390000000", "139000000001", "23900000000"}) {
            number.setText(wrong);
            AccOrgTesting.click(update.findViewById(R.id.forget_tv_next));
            assertNull(wrong, shadowOf(update).getNextStartedActivity());
        }
        // Another area code from the picker: the number is no more checked for the +86 form.
        AccOrgTesting.click(update.findViewById(R.id.ll_area_code));
        Intent pick = shadowOf(update).getNextStartedActivity();
        assertEquals("update_mobile", pick.getStringExtra("entry"));
        SelectAreaCodeActivity codes = Robolectric.buildActivity(SelectAreaCodeActivity.class, pick).setup().get();
        RecyclerView list = codes.findViewById(R.id.linear_recycle_view);
        // Tapping row 3 needs the adapter to hold at least four items, so the test waits for the
        // list to load from the seeded route.
        AccOrgTesting.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        AccOrgTesting.tapInRow(list, 3, R.id.rl_layout);
        // Row 3 is Hong Kong, and the update screen's label changes to +852 without the test
        // passing any result back.
        assertEquals("+852", AccOrgTesting.text(update.getWindow().getDecorView(), R.id.area_code));
        // Eight digits would fail the form check under +86, but pass now because the area code is
        // no longer 86.
        number.setText("51234567");
        AccOrgTesting.click(update.findViewById(R.id.forget_tv_next));
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals("852", next.getStringExtra("areaCode"));
        assertEquals("51234567", next.getStringExtra("phone"));
    }
}
