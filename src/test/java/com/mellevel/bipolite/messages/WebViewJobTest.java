package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.activity.quick_in.WebViewActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The generic web view (job 26): a document to sign, opened from its message after a confirmation,
 * marked read, and left only after a second confirmation (the messages reload); and the care
 * platform's sign-in from the BIPOCare tile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class WebViewJobTest {

    private static void confirm(String tip) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).getText().toString());
        Lane.click(dialog.findViewById(R.id.dialog_delete_group_confirm));
    }

    @Test
    public void signADocumentFromItsMessage() {
        Lane.start("{\"muscat/notifications/list\":{\"unReadMessageNum\":1,\"notificationList\":[{\"id\":\"n1\",\"eventType\":\"TODO\","
                + "\"title\":\"M-1\",\"createdDateTime\":\"1700000000000\",\"unread\":true,\"finishedTodo\":false,\"content\":\"https://sign.example/d1\"}]}}");
        Activity messages = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        Screens.idle(1000);
        RecyclerView list = messages.findViewById(R.id.approval_list_recyclerview);
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.idle(300);
        assertTrue(Lane.sent("PUT").isEmpty());
        confirm("PQ9BO4");
        Screens.idle(500);
        Lane.once("PUT muscat/notifications/n1/read");

        Activity page = Screens.next(1000);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("SIGN_DOCUMENT", page.getIntent().getStringExtra("tag"));
        WebView web = page.findViewById(R.id.bwv_webview);
        assertEquals("https://sign.example/d1", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("WORKIO"));

        int loads = Lane.sent("GET muscat/notifications/list").size();
        Lane.click(page.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_back));
        confirm("WKZ9XP");
        Screens.idle(500);
        assertTrue(page.isFinishing());
        assertTrue(Lane.sent("GET muscat/notifications/list").size() > loads);
    }

    @Test
    public void carePlatformSignIn() {
        Lane.start("{" + Msg.tiles("BIPOCare") + "}");
        ACache.get(MyApp.getApp()).put("user_account_id", "u1");
        Msg.tapTile("BIPOCare");
        Screens.idle(500);
        // the platform's sign-in answers its page's address; the server stand-in answers a POST with no data
        Lane.once("POST dukang-bipo-care/login/u1/guanaitong");
    }
}
