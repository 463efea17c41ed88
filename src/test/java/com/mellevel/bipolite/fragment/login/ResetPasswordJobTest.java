package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.password.ForgetInputActivity;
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
        AccOrgTesting.seed("{}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("areaCode", "86");
        cache.put("company_id", "c1");
    }

    private static ForgetInputActivity firstStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetInputActivity.class);
        intent.putExtra("type", "change");
        intent.putExtra("phoneNum", "13800000000");
        intent.putExtra("areaCode", "86");
        return Robolectric.buildActivity(ForgetInputActivity.class, intent).setup().get();
    }

    @Test
    public void newPasswordTwiceResetsIt() {
        ForgetInputActivity first = firstStep();
        ((EditText) first.findViewById(R.id.forget_et_phone_number)).setText("Summer2024");
        AccOrgTesting.click(first.findViewById(R.id.forget_tv_next));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ForgetInputTwiceActivity.class.getName(), next.getComponent().getClassName());

        ForgetInputTwiceActivity second = Robolectric.buildActivity(ForgetInputTwiceActivity.class, next).setup().get();
        EditText again = second.findViewById(R.id.forget_et_phone_number);
        again.setText("Summer2025");
        AccOrgTesting.click(second.findViewById(R.id.forget_tv_next));
        assertEquals(View.VISIBLE, second.findViewById(R.id.forget_tv_tip).getVisibility());
        assertNull(AccOrgTesting.request("POST dukang-iam-identity/users/password/reset_by_mobile"));

        again.setText("Summer2024");
        AccOrgTesting.click(second.findViewById(R.id.forget_tv_next));
        AccOrgTesting.until(() -> AccOrgTesting.request("POST dukang-iam-identity/users/password/reset_by_mobile") != null);
        String reset = AccOrgTesting.request("POST dukang-iam-identity/users/password/reset_by_mobile");
        assertTrue(reset, reset.contains("\"newPassword\":\"Summer2024\"") && reset.contains("\"mobile\":\"13800000000\""));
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
        input.setText("");
        assertFalse(next.isEnabled());
        String[] refused = {"Abc1234", "Abcdefghijklmnopqrstuvwxyz1234567", "abcdefgh", "12345678", "Abcd 1234"};
        for (String password : refused) {
            input.setText(password);
            assertTrue(next.isEnabled());
            AccOrgTesting.click(next);
            assertEquals(password, View.VISIBLE, first.findViewById(R.id.forget_tv_tip).getVisibility());
            assertNull(password, shadowOf(first).getNextStartedActivity());
        }
        String[] accepted = {"Abcd1234", "abcdefghijklmnopqrstuvwxyz123456", "p@ss-W0rd"};
        for (String password : accepted) {
            input.setText(password);
            AccOrgTesting.click(next);
            Intent started = shadowOf(first).getNextStartedActivity();
            assertEquals(password, password, started.getStringExtra("password"));
        }
    }
}
