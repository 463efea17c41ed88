/*
 * Drives the SMS-code login screen under Robolectric and follows each intent it starts into the
 * next screen, which is built from that intent. Each test seeds its own server answers before
 * opening a screen. The codeScreen helpers open the verify screen with scene, type, phone and
 * area-code extras. enterCode waits for the code to be sent, types six digits, taps next and hands
 * back the started intent. The tests cover the company chooser with approved and pending
 * companies, the password step for accounts without one, the waiting page for a pending company,
 * and resend countdowns kept per scene and number.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.AppendingActivity;
import com.mellevel.bipolite.activity.login.ChooseCompanyActivity;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.utils.MyCountDownTimer;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: log in with an SMS code (VerifyCode with scene AUTH_CODE_LOGIN, as its extras say), set a
 * password when the account has none, then choose the company or wait for its approval.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsLoginJobTest {
    /**
     * Seed key for the code-check token answer. session() wraps it in quotes so it becomes a key
     * of the seeded JSON object.
     */
    private static final String TOKEN = "dukang-user/users/vcode_check_success/token?clientId=hydrangea&scene=VCODE_LOGIN";
    /**
     * A bare "key":[...] member, not a whole object, so callers join it between braces with
     * commas. Row 0 is approved, active and super-admin, and is expected to lead home. Row 1 is
     * neither checked nor active, and is expected to lead to the waiting page.
     */
    private static final String COMPANIES = "\"muscat/my_companies_new\":["
            + "{\"company_id\":\"c1\",\"company_name\":\"Acme\",\"companyChecked\":true,\"activeEmployee\":true,\"isSuperAdmin\":true},"
            + "{\"company_id\":\"c2\",\"company_name\":\"Beta\",\"companyChecked\":false,\"activeEmployee\":false}]";
    /**
     * Application cache read back after login to check what the flow stored: user_name,
     * login_token and company_id.
     */
    private ACache cache;

    @Before
    public void setUp() {
        cache = ACache.get(RuntimeEnvironment.getApplication());
        // Runs before every test and overwrites any flow_id cached by an earlier test in the same
        // process.
        cache.put("flow_id", "");
    }

    /**
     * Returns one JSON member, not an object. havePwd decides whether login goes to the password
     * screen or straight to company handling. The session's mobile differs from every number typed
     * in these tests, so the cached user_name shows it was taken from this answer.
     */
    private static String session(boolean havePwd) {
        return "\"" + TOKEN + "\":{\"mobile\":\"13800000000\",\"areaCode\":\"86\",\"havePwd\":" + havePwd
                + ",\"tokenVo\":{\"accessToken\":\"tok\",\"refreshToken\":\"ref\",\"expires\":\"7200\"}}";
    }

    /**
     * The login scene used by most tests. Reset-password callers use the three-argument form.
     */
    private static VerifyCodeActivity codeScreen(String phone) {
        return codeScreen(phone, "AUTH_CODE_LOGIN", "auth_login");
    }

    private static VerifyCodeActivity codeScreen(String phone, String scene, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        intent.putExtra("areaCode", "86");
        // setup() runs the activity through create, start and resume, so its first code request is
        // already under way when this returns.
        return Robolectric.buildActivity(VerifyCodeActivity.class, intent).setup().get();
    }

    /**
     * Checks the next button stays disabled until the code field has text. getNextStartedActivity
     * removes the intent it returns, so a second call on the same screen yields the intent started
     * before it, as the pending-company test relies on.
     */
    private static Intent enterCode(VerifyCodeActivity screen) {
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        TextView next = screen.findViewById(R.id.verify_btn_next);
        assertFalse(next.isEnabled());
        ((EditText) screen.findViewById(R.id.verify_et_phone_number)).setText("246810");
        assertTrue(next.isEnabled());
        AccOrgTesting.click(next);
        AccOrgTesting.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void codeLoginOpensTheCompanyChooserAndAChosenCompanyOpensHome() {
        // Flow id, a session with a password and both companies: the chooser path.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"," + session(true) + "," + COMPANIES + "}");
        VerifyCodeActivity screen = codeScreen("13800000001");
        // The phone label joins "+", the area-code extra, a space and the typed number.
        assertEquals("+86 13800000001", AccOrgTesting.text(screen.getWindow().getDecorView(), R.id.verify_tv_phone_num));
        Intent next = enterCode(screen);

        String check = AccOrgTesting.request("GET dukang-sms/sms/vcode_check");
        // The check must carry the typed code and the typed number, not the session's mobile.
        assertTrue(check, check.contains("vcode=246810") && check.contains("phoneNumber=13800000001"));
        assertEquals(ChooseCompanyActivity.class.getName(), next.getComponent().getClassName());
        // The typed number ends in 1, but the cache holds the session's mobile, so the cached name
        // comes from the check answer.
        assertEquals("13800000000", cache.getAsString("user_name"));
        assertEquals("tok", cache.getAsString("login_token"));

        ChooseCompanyActivity chooser = Robolectric.buildActivity(ChooseCompanyActivity.class, next).setup().get();
        RecyclerView companies = chooser.findViewById(R.id.choose_company_recyclerview);
        // One row per seeded company. Taps before the list loads would miss.
        AccOrgTesting.until(() -> companies.getAdapter().getItemCount() == 2);
        AccOrgTesting.tapRow(companies, 1);
        // Read with no wait: a company that is not approved opens the waiting page at once, with
        // no server call.
        Intent pending = shadowOf(chooser).getNextStartedActivity();
        assertEquals(AppendingActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("Beta", pending.getStringExtra("companyName"));

        AccOrgTesting.tapRow(companies, 0);
        // The approved company needs a server round trip before home starts, so this waits for it.
        AccOrgTesting.until(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // Entering c1 is preceded by its end-time check request, and c1 becomes the cached
        // company.
        assertNotNull(AccOrgTesting.request("GET dukang-employee/employee/checkEndLandTime/c1"));
        assertEquals("c1", cache.getAsString("company_id"));
    }

    @Test
    public void anAccountWithoutPasswordSetsOneFirst() {
        // No password, and a single company that is approved but whose employee is inactive. Both
        // facts show up below.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"," + session(false) + ","
                + "\"muscat/my_companies_new\":[{\"company_id\":\"c1\",\"company_name\":\"Acme\",\"companyChecked\":true,\"activeEmployee\":false}]}");
        Intent next = enterCode(codeScreen("13800000002"));
        assertEquals(SetNewPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The type extra LOGIN tells the password screen it is part of login.
        assertEquals("LOGIN", next.getStringExtra("type"));

        SetNewPasswordActivity setPassword = Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
        ((EditText) setPassword.findViewById(R.id.forget_et_phone_number)).setText("Winter2024");
        ((EditText) setPassword.findViewById(R.id.forget_et_phone_number_twice)).setText("Winter2024");
        // Both fields hold the same value, so the submit goes ahead.
        AccOrgTesting.click(setPassword.findViewById(R.id.forget_tv_next));
        // One approved company: it is entered at once, after activating the employee.
        AccOrgTesting.until(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AccOrgTesting.request("PUT dukang-user/login_set_password").contains("\"password\":\"Winter2024\""));
        // Sent because the seeded company has activeEmployee false.
        assertNotNull(AccOrgTesting.request("POST dukang-employee/invitation/activeEmployee"));
        assertEquals("c1", cache.getAsString("company_id"));
    }

    @Test
    public void theCodeCountdownIsKeptPerSceneAndNumber() {
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"," + session(true) + "," + COMPANIES + "}");
        codeScreen("13800000003");
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        // Only a flow id is seeded now. A second screen that sent a code would show up in the
        // check below.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"}");
        // Reopened for the same scene and number while its countdown runs: no new SMS.
        VerifyCodeActivity again = codeScreen("13800000003");
        AccOrgTesting.settle();
        assertEquals(0, AccOrgTesting.received().size());
        // The resend label stays visible on the reopened screen.
        assertEquals(View.VISIBLE, again.findViewById(R.id.verify_tv_code).getVisibility());
        // Another number has its own countdown and gets its code.
        codeScreen("13800000004");
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        // Checks that this send is for the second number and not a leftover of the first.
        assertTrue(AccOrgTesting.request("GET dukang-sms/sms/vcode?").contains("phoneNumber=13800000004"));
    }

    @Test
    public void aSinglePendingCompanyShowsTheWaitingPage() {
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"," + session(true) + ","
                + "\"muscat/my_companies_new\":[{\"company_id\":\"c2\",\"company_name\":\"Beta\",\"companyChecked\":false}]}");
        VerifyCodeActivity screen = codeScreen("13800000005");
        Intent waiting = enterCode(screen);
        assertEquals(AppendingActivity.class.getName(), waiting.getComponent().getClassName());
        // Started together with the chooser under it, so that back lands there.
        assertEquals(ChooseCompanyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse("a pending company is not entered", "c2".equals(cache.getAsString("company_id")));

        AppendingActivity page = Robolectric.buildActivity(AppendingActivity.class, waiting).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("Beta", AccOrgTesting.text(root, R.id.appending_tv_company));
        assertEquals("274AOZ", AccOrgTesting.text(root, R.id.appending_tv_wait));
        assertEquals("OORXP2", AccOrgTesting.text(root, R.id.appending_tv_tip));
        AccOrgTesting.click(page.findViewById(R.id.appending_tv_back));
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(ChooseCompanyActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Opened from "switch company", the back key returns there.
        Intent fromSwitch = new Intent(RuntimeEnvironment.getApplication(), AppendingActivity.class)
                .putExtra("companyName", "Beta").putExtra("entry", "SWITCH");
        AppendingActivity switched = Robolectric.buildActivity(AppendingActivity.class, fromSwitch).setup().get();
        switched.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(com.mellevel.bipolite.activity.setting.SwitchActivity.class.getName(),
                shadowOf(switched).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherSceneHasItsOwnCountdownAndACodeIsResentOnlyAfterIt() {
        // No session is seeded, because no code is entered in this test.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"}");
        codeScreen("13800000006");
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"}");
        VerifyCodeActivity reset = codeScreen("13800000006", "RESET_PASSWORD", "change");
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        // The same number was just sent a login code, yet the reset scene sends its own, so the
        // countdown is keyed by scene as well as number.
        assertTrue(AccOrgTesting.request("GET dukang-sms/sms/vcode?").contains("scene=RESET_PASSWORD"));

        // While its countdown runs, "resend" sends nothing; a second passes as the timer ticks.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f1\"}");
        TextView resend = reset.findViewById(R.id.verify_tv_code);
        // Calls the shared timer's tick directly instead of letting real time pass.
        MyCountDownTimer.instance().onTick();
        // While counting, the label shows only digits followed by "s".
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("\\d+s"));
        AccOrgTesting.click(resend);
        AccOrgTesting.settle();
        assertEquals(0, AccOrgTesting.count("GET dukang-sms/sms/vcode?"));
        // Sixty more ticks on top of the one above end the countdown, as the label check after the
        // loop expects.
        for (int second = 0; second < 60; second++) {
            MyCountDownTimer.instance().onTick();
        }
        assertEquals("9CU12L", resend.getText().toString());
        AccOrgTesting.click(resend);
        // With the countdown over, the same click now sends a new code.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
    }
}
