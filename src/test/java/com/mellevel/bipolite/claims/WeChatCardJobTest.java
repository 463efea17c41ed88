package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.wxapi.WXEntryActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Importing invoices from the WeChat card package: the folder asks the server for the
 * signature, WeChat (absent here) answers the app's entry screen with the chosen cards, those go
 * to the server's import, and the folder lists the cards the server already knew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class WeChatCardJobTest {

    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/ocr_service/status\":\"OPENED\","
            + "\"dukang-claim/wechat/signature\":{\"sign\":\"s1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\"},"
            + "\"POST dukang-claim/wechat/invoice/import\":{\"ids\":[\"i6\"],\"msg\":\"N-3\"}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
        // the tip's text keeps its code; the list of known invoices goes where it says {code}
        SAKIUtils.saveLang("en", "{\"FQWQDH\":\"FQWQDH {code}\"}", "1");
    }

    @Test
    public void chosenCardsAreImported() {
        Activity folder = Screens.open(new Intent(MyApp.getApp(), InvoiceClipActivity.class));
        Screens.idle(1000);
        Lane.click(folder.findViewById(R.id.invoice_rl_add));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_wechat));
        Screens.idle(1000);
        Lane.once("GET dukang-claim/wechat/signature");

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        resp.errCode = 0;
        resp.cardItemList = "[{\"card_id\":\"card1\",\"encrypt_code\":\"code1\",\"app_id\":\"wxapp\"}]";
        entry.onResp(resp);
        Screens.idle(2000);
        String sent = Lane.once("POST dukang-claim/wechat/invoice/import");
        assertTrue(sent, sent.contains("\"employeeId\":\"e1\""));
        assertTrue(sent, sent.contains("\"card_id\":\"card1\"") && sent.contains("\"encrypt_code\":\"code1\""));
        assertTrue(entry.isFinishing());
        String tip = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_tips)).getText().toString();
        assertEquals("FQWQDH \nN-3\n", tip);
    }
}
