/*
 * Drives ClaimRuleActivity for claim group g1 against seeded server answers, then taps its WeChat
 * button. Each test seeds the rules answer and opens the screen through rules(). The first test
 * also seeds a share address. It checks the request that asked for that address, and checks that a
 * tap hands a request to the WeChat SDK without showing a tip. The second test seeds no share
 * address and expects the tip dialog instead.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimRuleActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The claim rules as the claim form's toolbar opens them: the company's invoice title, and
 * that title sent to WeChat through the share address the server makes of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ClaimRuleJobTest {

    /**
     * RULES is left open on purpose: it closes the rules entry but not the outer object. Each test
     * appends either a further entry plus "}" or just "}".
     */
    private static final String RULES = "{\"dukang-claim/claim/rules\":{\"coOrgName\":\"ACME Ltd\",\"dutyParagraph\":\"T-1\",\"companyAddress\":\"A-1\","
            + "\"curreny\":\"CNY\",\"claimCategoryRules\":[]}";

    /**
     * The seed is set before the screen opens, and the one-second idle lets the screen's loading
     * finish before any check reads it.
     */
    private static Activity rules(String seed) {
        Lane.start(seed);
        Intent intent = new Intent(MyApp.getApp(), ClaimRuleActivity.class);
        intent.putExtra("claimGroupId", "g1");
        Activity screen = Screens.open(intent);
        Screens.idle(1000);
        return screen;
    }

    @Test
    public void titleIsSentToWeChat() {
        // The share address is requested while the screen loads, so the request below is checked
        // before the button is ever tapped.
        Activity screen = rules(RULES + ",\"POST dukang-claim/wechat/getUserTitleUrl\":\"https://wx.example/title/1\"}");
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("ACME Ltd"));
        String asked = Lane.once("POST dukang-claim/wechat/getUserTitleUrl");
        // The body's addr, tax_no and title come from companyAddress, dutyParagraph and coOrgName
        // of the rules answer.
        assertTrue(asked, asked.contains("\"addr\":\"A-1\",\"tax_no\":\"T-1\",\"title\":\"ACME Ltd\""));

        Lane.click(screen.findViewById(R.id.add_wechat));
        Dialog tip = ShadowDialog.getLatestDialog();
        // The dialog may be null, because no tip is ever built when the share address is present.
        assertTrue(tip == null || !tip.isShowing());
        // WeChat is absent: the served SDK logs the request it could not hand over
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    @Test
    public void withoutAShareAddressTheUserIsTold() {
        // Closing the seed right after the rules leaves the share-address POST without a seeded
        // answer.
        Activity screen = rules(RULES + "}");
        Lane.click(screen.findViewById(R.id.add_wechat));
        Dialog tip = ShadowDialog.getLatestDialog();
        // This test expects a tip to exist; if none was shown, this line fails with a null
        // dereference rather than an assertion message.
        assertTrue(tip.isShowing());
        assertEquals("QPO0VY", ((TextView) tip.findViewById(R.id.dialog_tv_tips)).getText().toString());
    }
}
