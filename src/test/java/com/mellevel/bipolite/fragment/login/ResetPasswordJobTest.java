/*
 * Drives the password-reset screens. The helper builds the first input screen directly with type
 * change, a number and area code 86. In the first test, a new password typed there must be matched
 * on the second screen before the reset by mobile is sent and Settings starts. The rules test
 * feeds the first screen passwords on each side of its limits. The last test starts from the
 * legacy forgot screen, where an unopened account stops the flow, and runs through the SMS code
 * and the new-password screen to the success screen.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.ForgetInputActivity;
import com.mellevel.bipolite.activity.password.ForgetPasswordActivity;
import com.mellevel.bipolite.activity.password.ResetSuccessfullyActivity;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
import com.mellevel.bipolite.activity.password.ForgetInputTwiceActivity;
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

/**
 * Job: reset the password after the SMS code (Settings → change password → forgot): the new
 * password twice, then the reset request; and the password rules the first step checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResetPasswordJobTest {

    @Before
    public void setUp() {
        // No route-specific responses are seeded for these tests; the legacy-entry test seeds its
        // own.
        AccOrgTesting.seed("{}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("areaCode", "86");
        cache.put("company_id", "c1");
    }

    private static ForgetInputActivity firstStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetInputActivity.class);
        intent.putExtra("type", "change");
        // phoneNum is what the reset request later sends as mobile.
        intent.putExtra("phoneNum", "13800000000");
        intent.putExtra("areaCode", "86");
        return Robolectric.buildActivity(ForgetInputActivity.class, intent).setup().get();
    }

    @Test
    public void newPasswordTwiceResetsIt() {
        ForgetInputActivity first = firstStep();
        ((EditText) first.findViewById(R.id.forget_et_phone_number)).setText("Summer2024");
        AccOrgTesting.click(first.findViewById(R.id.forget_tv_next));
        // A non-empty first password starts the second screen, and the password travels in its
        // password extra.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ForgetInputTwiceActivity.class.getName(), next.getComponent().getClassName());

        ForgetInputTwiceActivity second = Robolectric.buildActivity(ForgetInputTwiceActivity.class, next).setup().get();
        EditText again = second.findViewById(R.id.forget_et_phone_number);
        // A second entry that differs shows the tip and sends no reset.
        again.setText("Summer2025");
        AccOrgTesting.click(second.findViewById(R.id.forget_tv_next));
        assertEquals(View.VISIBLE, second.findViewById(R.id.forget_tv_tip).getVisibility());
        assertNull(AccOrgTesting.request("POST dukang-iam-identity/users/password/reset_by_mobile"));

        again.setText("Summer2024");
        AccOrgTesting.click(second.findViewById(R.id.forget_tv_next));
        AccOrgTesting.until(() -> AccOrgTesting.request("POST dukang-iam-identity/users/password/reset_by_mobile") != null);
        String reset = AccOrgTesting.request("POST dukang-iam-identity/users/password/reset_by_mobile");
        // The reset carries the password from the first screen and the number from the phoneNum
        // extra.
        assertTrue(reset, reset.contains("\"newPassword\":\"Summer2024\"") && reset.contains("\"mobile\":\"13800000000\""));
        // The wait ends only when the next queued start is Settings, so any other screen started
        // first would keep it waiting.
        AccOrgTesting.until(() -> {
            Intent done = shadowOf(second).peekNextStartedActivity();
            return done != null && SettingActivity.class.getName().equals(done.getComponent().getClassName());
        });
    }

    @Test
    public void passwordRulesLengthAndLettersWithDigits() {
        ForgetInputActivity first = firstStep();
        EditText input = first.findViewById(R.id.forget_et_phone_number);
        View next = first.findViewById(R.id.forget_tv_next);
        // An empty field disables next, while every refused password below still enables it; the
        // rules are checked only on click.
        input.setText("");
        assertFalse(next.isEnabled());
        // Refused: seven characters, thirty-three characters, letters only, digits only, and a
        // space inside. Together with the accepted list, this puts the length limits at 8 and 32.
        String[] refused = {"Abc1234", "Abcdefghijklmnopqrstuvwxyz1234567", "abcdefgh", "12345678", "Abcd 1234"};
        for (String password : refused) {
            input.setText(password);
            assertTrue(next.isEnabled());
            AccOrgTesting.click(next);
            assertEquals(password, View.VISIBLE, first.findViewById(R.id.forget_tv_tip).getVisibility());
            assertNull(password, shadowOf(first).getNextStartedActivity());
        }
        // Accepted: eight characters, thirty-two characters, and symbols next to letters and
        // digits.
        String[] accepted = {"Abcd1234", "abcdefghijklmnopqrstuvwxyz123456", "p@ss-W0rd"};
        for (String password : accepted) {
            input.setText(password);
            AccOrgTesting.click(next);
            Intent started = shadowOf(first).getNextStartedActivity();
            // Each accepted password reaches the started screen unchanged; getNextStartedActivity
            // also clears the queue before the next loop.
            assertEquals(password, password, started.getStringExtra("password"));
        }
    }

    @Test
    public void forgotFromTheLegacyEntry() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // u9 becomes the path segment of the final password PUT.
        cache.put("user_account_id", "u9");
        cache.put("flow_id", "");
        // The lookup first reports no account for the number.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f5\",\"dukang-iam-identity/users/opened_account\":{\"accountOpened\":false}}");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.forget_et_phone_number)).setText("13800000009");
        AccOrgTesting.click(forget.findViewById(R.id.forget_tv_next));
        // A number without an account is told so and goes no further.
        AccOrgTesting.until(() -> View.VISIBLE == forget.findViewById(R.id.forget_tv_tip).getVisibility());
        assertEquals("39K4M5", AccOrgTesting.text(forget.getWindow().getDecorView(), R.id.forget_tv_tip));
        // An unopened account shows the tip and starts nothing.
        assertNull(shadowOf(forget).getNextStartedActivity());

        // Reseeding with an opened account lets the same tap go on to the code screen.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f5\",\"dukang-iam-identity/users/opened_account\":{\"accountOpened\":true}}");
        AccOrgTesting.click(forget.findViewById(R.id.forget_tv_next));
        AccOrgTesting.until(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent code = shadowOf(forget).getNextStartedActivity();
        assertEquals("forget", code.getStringExtra("type"));
        assertEquals("RESET_PASSWORD", code.getStringExtra("scene"));
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, code).setup().get();
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        ((EditText) verify.findViewById(R.id.verify_et_phone_number)).setText("909090");
        AccOrgTesting.click(verify.findViewById(R.id.verify_btn_next));
        AccOrgTesting.until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(SetNewPasswordActivity.class.getName(), next.getComponent().getClassName());
        // After the code, this path reaches the new-password screen with type FORGET, not the
        // reset input.
        assertEquals("FORGET", next.getStringExtra("type"));

        SetNewPasswordActivity fresh = Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
        ((EditText) fresh.findViewById(R.id.forget_et_phone_number)).setText("Autumn2024");
        ((EditText) fresh.findViewById(R.id.forget_et_phone_number_twice)).setText("Autumn2024");
        AccOrgTesting.click(fresh.findViewById(R.id.forget_tv_next));
        AccOrgTesting.until(() -> shadowOf(fresh).peekNextStartedActivity() != null);
        // With type FORGET, a matching pair leads to the success screen instead of Settings.
        assertEquals(ResetSuccessfullyActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        // The new password goes to the password PUT for the cached account id.
        assertTrue(AccOrgTesting.request("PUT dukang-iam-identity/users/u9/password").contains("\"newPassword\":\"Autumn2024\""));
    }
}
