package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.payslip.PaySlipActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payslips (job 13) as the Payslip tile opens them: the login password is checked by the server,
 * then the payslip page opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaySlipJobTest {

    @Before
    public void setUp() {
        Lane.start("{}");
    }

    @Test
    public void passwordCheckOpensThePayslips() {
        Activity screen = Screens.open(new Intent(MyApp.getApp(), SetPaySlipPasswordActivity.class));
        ((EditText) screen.findViewById(R.id.edit_password)).setText("secret-1");
        Lane.click(screen.findViewById(R.id.payslip_next));
        Screens.idle(1000);

        String check = Lane.once("POST dukang-iam-identity/users/check_password");
        assertTrue(check, check.contains("\"password\":\"secret-1\""));
        assertTrue(check, check.contains("\"mobile\":\"13800000000\""));
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(PaySlipActivity.class.getName(), opened.getComponent().getClassName());
    }
}
