package com.mellevel.bipolite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.StandInServer;

/**
 * The new-password form (the screen the login flow opens with type LOGIN) holds a password to
 * RegexUtils' rule: eight letters are refused with the tip and nothing is sent; letters and digits
 * reach the server.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the package list only sets it apart), so that HttpRequest's base URL is
// read after the stand-in is up, whatever test of this JVM touched HttpRequest before.
@Config(instrumentedPackages = "com.mellevel.bipolite.utils.passwordrule")
public class PasswordRuleFormTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.serve("");
        // another test of this JVM may have pointed the setting at a server of its own since
        Object server = System.getProperties().get("bipolite.standin");
        System.setProperty("bipolite.baseUrl", (String) server.getClass().getMethod("baseUrl").invoke(server));
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNewPasswordActivity.class).putExtra("type", "LOGIN");
        Activity screen = Screens.open(intent);
        EditText one = screen.findViewById(R.id.forget_et_phone_number);
        EditText two = screen.findViewById(R.id.forget_et_phone_number_twice);
        TextView tip = screen.findViewById(R.id.forget_tv_tip_one);

        one.setText("abcdefgh");
        two.setText("abcdefgh");
        Screens.click(screen.findViewById(R.id.forget_tv_next));
        Screens.idle(300);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(SAKIUtils.getLocalLanguage("30XQE7"), tip.getText().toString());
        assertTrue(StandInServer.requests().toString(), StandInServer.requests().stream().noneMatch(r -> r.contains("login_set_password")));

        one.setText("abc12345");
        two.setText("abc12345");
        Screens.click(screen.findViewById(R.id.forget_tv_next));
        Screens.idle(1500);
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(StandInServer.requests().toString(), StandInServer.requests().stream()
                .anyMatch(r -> r.startsWith("PUT dukang-user/login_set_password") && r.contains("abc12345")));
    }
}
