/*
 * Drives the invite screen for department d1 through its three channels in one test: it checks the
 * SMS intent, the e-mail chooser intent and the QR-code intent each button starts, then renders
 * the QR screen from the intent it received. setUp seeds one invitation message for the SMS, EMAIL
 * and QRCODE channels, so each click can be answered with the title, content and url the test
 * asserts. open() builds the activity with the groupId extra. next() waits for a started intent
 * before taking it, because the intent may appear only after the seeded reply is processed.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization.InviteEmployeeActivity;
import com.mellevel.bipolite.activity.organization.QrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: invite employees to a department by SMS, e-mail or QR code (the chart's "+" → invite). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteJobTest {

    @Before
    public void setUp() {
        // The same body is seeded for every channel, so each assertion below shows which field a
        // channel reads: content for the SMS body, title for the e-mail subject, url for the QR
        // code.
        String message = "{\"title\":\"Join Acme\",\"content\":\"Join us: https://join.example/i?c=d1\",\"url\":\"https://join.example/i?c=d1\"}";
        AccOrgTesting.seed("{"
                + "\"muscat/invitation/invitation_message?company_id=d1&channel=SMS\":" + message + ","
                + "\"muscat/invitation/invitation_message?company_id=d1&channel=EMAIL\":" + message + ","
                + "\"muscat/invitation/invitation_message?company_id=d1&channel=QRCODE\":" + message + "}");
    }

    private static InviteEmployeeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteEmployeeActivity.class);
        intent.putExtra("groupId", "d1");
        return Robolectric.buildActivity(InviteEmployeeActivity.class, intent).setup().get();
    }

    private static Intent next(InviteEmployeeActivity invite) {
        // Peeking lets the wait leave the intent in place; getNextStartedActivity then removes it,
        // so the next call sees the intent from the following click.
        AccOrgTesting.until(() -> shadowOf(invite).peekNextStartedActivity() != null);
        return shadowOf(invite).getNextStartedActivity();
    }

    @Test
    public void inviteBySmsEmailAndQrCode() {
        InviteEmployeeActivity invite = open();

        AccOrgTesting.click(invite.findViewById(R.id.invite_rl_msg));
        Intent sms = next(invite);
        // The SMS goes to a bare "smsto:" with no recipient, and the message content travels as
        // sms_body.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Join us: https://join.example/i?c=d1", sms.getStringExtra("sms_body"));

        AccOrgTesting.click(invite.findViewById(R.id.invite_rl_email));
        Intent chooser = next(invite);
        // The e-mail is wrapped in a chooser, and the actual send intent is the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join Acme", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("message/rfc822", mail.getType());

        AccOrgTesting.click(invite.findViewById(R.id.invite_rl_code));
        Intent code = next(invite);
        assertEquals(QrCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("https://join.example/i?c=d1", code.getStringExtra("url"));
        // The QR screen is built from the intent the button started, so it reads the same url
        // extra that was asserted above.
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, code).setup().get();
        ImageView image = qr.findViewById(R.id.qr_code_iv);
        assertNotNull(image.getDrawable());
        // NATIVE graphics mode gives the generated bitmap real dimensions, and the code image is
        // expected to be 600 pixels wide.
        assertEquals(600, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The logged invitation_message request carries the channel in its query, and this check
        // expects channel=SMS in it.
        assertTrue(AccOrgTesting.request("GET muscat/invitation/invitation_message").contains("channel=SMS"));
    }
}
