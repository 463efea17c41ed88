/*
 * Opens the welfare screen from the Benefit tile and plays its page through the JS bridge. It
 * checks that the address carries the session's mobile, employee id and token, and that a token
 * request is answered with t1. It then checks that pushToBenefitAdPage starts the download screen
 * with a channel parameter, and that close finishes the screen.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.WelfareActivity;
import com.mellevel.bipolite.activity.quick_in.WelfareDownloadActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Welfare from the Benefit tile: the benefits page opens signed in (the test plays the
 * page through the JS bridge), sends the user to the partner app's download page, and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class WelfareJobTest {

    @Test
    public void benefitsPageSignedInThenDownload() {
        Lane.start("{" + Msg.tiles("Benefit") + "}");
        Intent tile = Msg.tapTile("Benefit");
        assertEquals(WelfareActivity.class.getName(), tile.getComponent().getClassName());
        Activity welfare = Screens.open(tile);
        String url = Msg.loaded(welfare, R.id.work_flow_setting_webview);
        // The address carries the session's mobile, employee id e1 and token t1.
        assertTrue(url, url.startsWith("https://welfare.example/welfare?mobile=13800000000&employee_id=e1&token=t1"));
        // The page asks for the token and gets one answer containing t1.
        List<String> session = Msg.page(welfare, R.id.work_flow_setting_webview, "token", "");
        assertTrue(session.toString(), session.size() == 1 && session.get(0).contains("t1"));

        // This bridge call starts the download screen, whose page address carries a channel
        // parameter.
        Msg.page(welfare, R.id.work_flow_setting_webview, "pushToBenefitAdPage", "");
        Activity download = Screens.next(1000);
        assertEquals(WelfareDownloadActivity.class, download.getClass());
        assertTrue(Msg.loaded(download, R.id.work_flow_setting_webview).contains("channel="));

        // close finishes the welfare screen itself.
        Msg.page(welfare, R.id.work_flow_setting_webview, "close", "");
        assertTrue(welfare.isFinishing());
    }
}
