/*
 * Drives the password jobs that start from Settings. The helper opens the change-password screen
 * from the Settings row and checks its type extra, and each test continues from the screen it
 * returns. To change the password, the old one is checked with the server; the new one is then
 * typed twice on the next screen and sent with the old one to the account id from the cache. A
 * server error on the check keeps the user on the first screen. The toolbar's right title leads to
 * the SMS code and the reset input instead.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.ChangePasswordActivity;
import com.mellevel.bipolite.activity.password.ForgetInputActivity;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: change the password from Settings, and "forgot" from the same screen (SMS code, then the new password). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePasswordJobTest {

    @Before
    public void setUp() {
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f7\"}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("user_name", "13800000005");
        cache.put("areaCode", "86");
        cache.put("company_id", "c1");
        // u5 becomes the path segment of the password PUT in the first test.
        cache.put("user_account_id", "u5");
        cache.put("flow_id", "");
    }

    /**
     * Opens Settings, taps its change-password row and builds the screen from the intent that was
     * started, so each test begins where a user would.
     */
    private static ChangePasswordActivity fromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccOrgTesting.click(settings.findViewById(R.id.setting_tv_change_password));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("change", next.getStringExtra("type"));
        return Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }

    @Test
    public void changeThePassword() {
        ChangePasswordActivity current = fromSettings();
        EditText old = current.findViewById(R.id.forget_et_phone_number);
        View next = current.findViewById(R.id.forget_tv_next);
        // The field under forget_et_phone_number holds the old password here; a seven-character
        // entry leaves next disabled and a ten-character one enables it.
        old.setText("Short12");
        assertFalse(next.isEnabled());
        old.setText("Spring2023");
        assertTrue(next.isEnabled());
        AccOrgTesting.click(next);
        // peekNextStartedActivity leaves the intent queued, so the get call below still finds it
        // after the wait.
        AccOrgTesting.until(() -> shadowOf(current).peekNextStartedActivity() != null);
        String check = AccOrgTesting.request("POST dukang-iam-identity/users/check_password");
        // The check is sent with the typed old password and the USING_MOBILE principal type before
        // the next screen opens.
        assertTrue(check, check.contains("\"password\":\"Spring2023\"") && check.contains("\"principalType\":\"USING_MOBILE\""));
        Intent setNew = shadowOf(current).getNextStartedActivity();
        assertEquals(SetNewPasswordActivity.class.getName(), setNew.getComponent().getClassName());
        assertEquals("CHANGE_PWD", setNew.getStringExtra("type"));

        SetNewPasswordActivity fresh = Robolectric.buildActivity(SetNewPasswordActivity.class, setNew).setup().get();
        ((EditText) fresh.findViewById(R.id.forget_et_phone_number)).setText("Summer2024");
        ((EditText) fresh.findViewById(R.id.forget_et_phone_number_twice)).setText("Summer2042");
        AccOrgTesting.click(fresh.findViewById(R.id.forget_tv_next));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.forget_tv_tip_two).getVisibility());
        ((EditText) fresh.findViewById(R.id.forget_et_phone_number_twice)).setText("Summer2024");
        AccOrgTesting.click(fresh.findViewById(R.id.forget_tv_next));
        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-iam-identity/users/u5/password") != null);
        String put = AccOrgTesting.request("PUT dukang-iam-identity/users/u5/password");
        // The old password typed two screens back reaches this body next to the new one.
        assertTrue(put, put.contains("\"oldPassword\":\"Spring2023\"") && put.contains("\"newPassword\":\"Summer2024\""));
        // Recording the request does not mean Settings has started yet, so the test waits again.
        AccOrgTesting.until(() -> shadowOf(fresh).peekNextStartedActivity() != null);
        assertEquals(SettingActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // The check now answers with errcode E1 and null data, which this screen treats as a
        // refusal.
        AccOrgTesting.seed("{\"POST dukang-iam-identity/users/check_password\":{\"errcode\":\"E1\",\"errmsg\":\"\",\"data\":null}}");
        ChangePasswordActivity current = fromSettings();
        ((EditText) current.findViewById(R.id.forget_et_phone_number)).setText("Autumn2023");
        AccOrgTesting.click(current.findViewById(R.id.forget_tv_next));
        // The tip appears only after the check's response arrives, so the test waits for it.
        AccOrgTesting.until(() -> current.findViewById(R.id.forget_tv_tip).getVisibility() == View.VISIBLE);
        assertEquals("RT76L4", AccOrgTesting.text(current.getWindow().getDecorView(), R.id.forget_tv_tip));
        // No screen is started when the check fails.
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void forgotThePasswordGoesThroughTheSmsCode() {
        ChangePasswordActivity current = fromSettings();
        // The toolbar's right title is the way into the forgotten-password flow from this screen.
        AccOrgTesting.click(current.findViewById(R.id.toolbar_right_title));
        Intent code = shadowOf(current).getNextStartedActivity();
        assertEquals(VerifyCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("RESET_PASSWORD", code.getStringExtra("scene"));
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, code).setup().get();
        // The code screen asks for the SMS code on setup; the test waits for that request before
        // typing a code.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        ((EditText) verify.findViewById(R.id.verify_et_phone_number)).setText("112233");
        AccOrgTesting.click(verify.findViewById(R.id.verify_btn_next));
        AccOrgTesting.until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent input = shadowOf(verify).getNextStartedActivity();
        assertEquals(ForgetInputActivity.class.getName(), input.getComponent().getClassName());
        // The reset input is started with type change, the same type the Settings row set.
        assertEquals("change", input.getStringExtra("type"));
        // The typed code is sent as the vcode query of the check request.
        assertTrue(AccOrgTesting.request("GET dukang-sms/sms/vcode_check").contains("vcode=112233"));
    }
}
