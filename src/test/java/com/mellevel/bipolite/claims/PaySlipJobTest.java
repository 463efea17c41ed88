package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.payslip.PaySlipActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payslips as the Payslip tile opens them: the login password is checked by the server,
 * then the payslip page opens; a password the server refuses is said so under the field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaySlipJobTest {

    @Test
    public void passwordCheckOpensThePayslips() {
        Lane.start("{}");
        Activity screen = Screens.open(new Intent(MyApp.getApp(), SetPaySlipPasswordActivity.class));
        ((EditText) screen.findViewById(R.id.edit_password)).setText("secret-1");
        Lane.click(screen.findViewById(R.id.payslip_next));
        Screens.idle(1000);

        String check = Lane.once("POST dukang-iam-identity/users/check_password");
        assertTrue(check, check.contains("\"password\":\"secret-1\""));
        // The mobile is the user_name that Lane.start put in the cache.
        assertTrue(check, check.contains("\"mobile\":\"13800000000\""));
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(PaySlipActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void refusedPasswordIsShown() {
        // This seeded answer carries an errcode and errmsg with null data in place of a passed
        // check.
        Lane.start("{\"POST dukang-iam-identity/users/check_password\":{\"errcode\":\"E1\",\"errmsg\":\"E-1\",\"data\":null}}");
        Activity screen = Screens.open(new Intent(MyApp.getApp(), SetPaySlipPasswordActivity.class));
        ((EditText) screen.findViewById(R.id.edit_password)).setText("wrong-1");
        Lane.click(screen.findViewById(R.id.payslip_next));
        Screens.idle(1000);

        Lane.once("POST dukang-iam-identity/users/check_password");
        TextView tip = screen.findViewById(R.id.forget_tv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // No text table is saved in this test, so the tip shows the code as it stands, not the
        // server's errmsg E-1.
        assertEquals("RT76L4", tip.getText().toString());
        // Null means the refused check started no activity at all.
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
    }
}
