/*
 * Drives the registration entry through its number and code screens, where the seeded
 * accountOpened value decides the next screen. The helper first checks that a ten-digit number is
 * refused before any lookup. It then sends the real number, checks the account lookup and the
 * REGISTER_COMPANY scene, and returns the intent the code screen starts. For a new number, the
 * administrator's password is checked on the screen, then registration and login are sent and the
 * login's tokens cached. For a known number, the password screen logs in directly. Either way the
 * company form comes next.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.login.RegisterActivity;
import com.mellevel.bipolite.activity.login.RegisterAdminActivity;
import com.mellevel.bipolite.activity.login.RegisterCompanyInfoActivity;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.ChangePasswordActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the legacy registration entry (RegisterActivity, started without extras as nothing starts
 * it): the number, its SMS code, then a new number sets the administrator's password (8-32,
 * letters and digits, twice) and registers, a known one goes to its password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterAdministratorJobTest {

    @Before
    public void setUp() {
        // Both ids start empty, so the screens under test find no cached values for them.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("flow_id", "");
        cache.put("company_id", "");
    }

    /** Enters the number on the register screen and its code on the code screen; the screen after. */
    private static Intent numberAndCode(String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText number = register.findViewById(R.id.register_et_phone_number);
        // Ten digits are refused on the register screen itself: the tip shows and no account
        // lookup is sent.
        number.setText("1380000000");
        AccOrgTesting.click(register.findViewById(R.id.register_btn_next));
        assertEquals(View.VISIBLE, register.findViewById(R.id.register_tv_tip).getVisibility());
        // request returns null when no matching request was recorded.
        assertNull(AccOrgTesting.request("GET dukang-iam-identity/users/opened_account"));
        number.setText(phone);
        AccOrgTesting.click(register.findViewById(R.id.register_btn_next));
        AccOrgTesting.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The lookup carries the number as its mobile query.
        assertTrue(AccOrgTesting.request("GET dukang-iam-identity/users/opened_account").contains("mobile=" + phone));
        Intent code = shadowOf(register).getNextStartedActivity();
        assertEquals(VerifyCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("REGISTER_COMPANY", code.getStringExtra("scene"));

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, code).setup().get();
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-sms/sms/vcode?") != null);
        ((EditText) verify.findViewById(R.id.verify_et_phone_number)).setText("424242");
        AccOrgTesting.click(verify.findViewById(R.id.verify_btn_next));
        AccOrgTesting.until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // The screen started here depends on the seeded accountOpened value, so each caller checks
        // it.
        return shadowOf(verify).getNextStartedActivity();
    }

    @Test
    public void aNewNumberRegistersAsAdministrator() {
        // A new number: the lookup reports no account, and the login answers with tok7 and ref7.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f3\",\"dukang-iam-identity/users/opened_account\":{\"accountOpened\":false},"
                + "\"POST dukang-user/login\":{\"accessToken\":\"tok7\",\"refreshToken\":\"ref7\",\"expires\":\"7200\"}}");
        Intent next = numberAndCode("13800000007");
        assertEquals(RegisterAdminActivity.class.getName(), next.getComponent().getClassName());

        RegisterAdminActivity admin = Robolectric.buildActivity(RegisterAdminActivity.class, next).setup().get();
        EditText password = admin.findViewById(R.id.register_admin_tv_pwd);
        EditText again = admin.findViewById(R.id.register_admin_tv_pwd_twice);
        View submit = admin.findViewById(R.id.register_admin_tv_next);
        // Seven characters, and eight letters with no digit, are both refused with the same toast.
        for (String wrong : new String[]{"Abc1234", "abcdefgh"}) {
            password.setText(wrong);
            again.setText(wrong);
            AccOrgTesting.click(submit);
            assertEquals(wrong, "30XQE7", ShadowToast.getTextOfLatestToast());
        }
        password.setText("Spring2024");
        again.setText("Spring2042");
        AccOrgTesting.click(submit);
        // A second entry that differs gives its own toast, distinct from the one for the password
        // rules.
        assertEquals("ZTLQ6T", ShadowToast.getTextOfLatestToast());
        // settle lets pending work finish, so the null below shows that no registration was sent,
        // not just that it was not sent yet.
        AccOrgTesting.settle();
        assertNull(AccOrgTesting.request("POST muscat/companies/registration/first"));

        again.setText("Spring2024");
        AccOrgTesting.click(submit);
        // Registration is recorded by the time the login is, so once the login shows up both
        // bodies can be read.
        AccOrgTesting.until(() -> AccOrgTesting.request("POST dukang-user/login") != null);
        String first = AccOrgTesting.request("POST muscat/companies/registration/first");
        // The body carries the number, area code 86 and the password typed twice.
        assertTrue(first, first.contains("\"mobile\":\"13800000007\"") && first.contains("\"mobileAreaCode\":\"86\"")
                && first.contains("\"password\":\"Spring2024\""));
        String login = AccOrgTesting.request("POST dukang-user/login");
        // The login uses the number as username, with a fixed clientId.
        assertTrue(login, login.contains("\"username\":\"13800000007\"") && login.contains("\"clientId\":\"hydrangea\""));
        // the login's tokens are kept, and the company's data comes next
        AccOrgTesting.until(() -> shadowOf(admin).peekNextStartedActivity() != null);
        Intent company = shadowOf(admin).getNextStartedActivity();
        assertEquals(RegisterCompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        // The company form gets the number in its phone extra.
        assertEquals("13800000007", company.getStringExtra("phone"));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The cached tokens match the seeded login response, tok7 and ref7.
        assertEquals("tok7", cache.getAsString("login_token"));
        assertEquals("ref7", cache.getAsString("refresh_token"));
    }

    @Test
    public void aKnownNumberGoesToItsPassword() {
        // Same routes, but the lookup now reports an account, so the code screen leads to the
        // password screen.
        AccOrgTesting.seed("{\"muscat/get_flow_id\":\"f3\",\"dukang-iam-identity/users/opened_account\":{\"accountOpened\":true},"
                + "\"POST dukang-user/login\":{\"accessToken\":\"tok8\",\"refreshToken\":\"ref8\",\"expires\":\"7200\"}}");
        Intent next = numberAndCode("13800000008");
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The password screen is started with type registered, the number as phoneNumber and an
        // area code without a plus.
        assertEquals("registered", next.getStringExtra("type"));
        assertEquals("13800000008", next.getStringExtra("phoneNumber"));
        assertFalse(next.getStringExtra("areaCode").startsWith("+"));

        // its password checks, then logs in: the tokens are kept and the company's data comes next
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.forget_et_phone_number)).setText("Spring2023");
        // Submitting sends a login carrying the typed password, then starts the company form.
        AccOrgTesting.click(password.findViewById(R.id.forget_tv_next));
        AccOrgTesting.until(() -> shadowOf(password).peekNextStartedActivity() != null);
        assertTrue(AccOrgTesting.request("POST dukang-user/login").contains("\"password\":\"Spring2023\""));
        assertEquals(RegisterCompanyInfoActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
        // tok8 from the seeded login is stored as login_token.
        assertEquals("tok8", ACache.get(RuntimeEnvironment.getApplication()).getAsString("login_token"));
    }
}
