package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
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

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The generic web view: a document to sign, opened from its message after a confirmation,
 * marked read, and left only after a second confirmation (the messages reload); the care
 * platform's sign-in from the BIPOCare tile; and a page renewing the session's token through the
 * JS bridge, twice.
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
        // Tapping the message only shows a confirm. No PUT goes out before it, so the message is
        // marked read only once confirmed.
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.idle(300);
        assertTrue(Lane.sent("PUT").isEmpty());
        confirm("PQ9BO4");
        Screens.idle(500);
        // Confirming marks n1 read and then opens the page.
        Lane.once("PUT muscat/notifications/n1/read");

        Activity page = Screens.next(1000);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("SIGN_DOCUMENT", page.getIntent().getStringExtra("tag"));
        WebView web = page.findViewById(R.id.bwv_webview);
        // The message content is loaded as the page address. The user agent ends with the WORKIO
        // marker.
        assertEquals("https://sign.example/d1", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("WORKIO"));

        // Counts list loads before leaving, so a larger count afterwards shows the list was
        // fetched again.
        int loads = Lane.sent("GET muscat/notifications/list").size();
        // Back asks for a second confirmation instead of closing at once.
        Lane.click(page.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_back));
        confirm("WKZ9XP");
        Screens.idle(500);
        assertTrue(page.isFinishing());
        assertTrue(Lane.sent("GET muscat/notifications/list").size() > loads);
    }

    @Test
    public void carePlatformSignIn() {
        // The login answer carries the redirectUrl. The cached account id u1 supplies the login
        // path's segment.
        Lane.start("{" + Msg.tiles("BIPOCare") + ",\"POST dukang-bipo-care/login/u1/guanaitong\":{\"redirectUrl\":\"https://care.example/p1\"}}");
        ACache.get(MyApp.getApp()).put("user_account_id", "u1");
        Intent started = Msg.tapTile("BIPOCare");
        // the platform's sign-in answers its page's address, which the web view opens (the answer may come during the tap)
        Activity page = started != null ? Screens.open(started) : Screens.next(2000);
        Lane.once("POST dukang-bipo-care/login/u1/guanaitong");
        assertEquals(WebViewActivity.class, page.getClass());
        // The web view loads the redirectUrl from the login answer.
        assertEquals("https://care.example/p1", Msg.loaded(page, R.id.bwv_webview));
    }

    @Test
    public void aWebPageRenewsItsToken() {
        // A copied LEAVE message opens the leave check form. The refresh answer brings t2 and r2,
        // and the refresh token cached before it is r1.
        Lane.start("{\"muscat/notifications/list\":{\"unReadMessageNum\":1,\"notificationList\":[{\"id\":\"n1\",\"eventType\":\"LEAVE\","
                + "\"operationType\":\"COPY\",\"eventId\":\"f1\",\"title\":\"M-1\",\"createdDateTime\":\"1700000000000\",\"unread\":true}]},"
                + "\"POST dukang-iam-identity/id_token/refresh\":{\"accessToken\":\"t2\",\"refreshToken\":\"r2\",\"expires\":\"7200\"}}");
        ACache.get(MyApp.getApp()).put("refresh_token", "r1");
        Activity messages = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        Screens.idle(1000);
        Screens.click(((RecyclerView) messages.findViewById(R.id.approval_list_recyclerview)).findViewHolderForAdapterPosition(0).itemView);
        Activity form = Screens.next(2000);
        assertEquals(LeaveCheckActivity.class, form.getClass());
        // The form's page is loaded with the session token t1 and type LEAVE.
        assertTrue(Msg.loaded(form, R.id.apply_submit_webview).contains("token=t1&type=LEAVE"));

        // the page asks for a new token: the app renews it with the refresh token and hands the new one back
        List<String> answers = Msg.page(form, R.id.apply_submit_webview, "refreshToken", "");
        Screens.idle(1000);
        // The renewal request sends the cached refresh token, r1.
        assertTrue(Lane.once("POST dukang-iam-identity/id_token/refresh").endsWith("{\"refreshToken\":\"r1\"}"));
        // Exactly one answer, wrapping the new token t2.
        assertEquals(Collections.singletonList("{\"data\":{\"token\":\"t2\"},\"success\":\"ok\"}"), answers);
        // The new refresh token r2 replaces r1 in the cache.
        assertEquals("r2", ACache.get(MyApp.getApp()).getAsString("refresh_token"));

        // a later renewal sends the refresh token the first one brought
        Msg.page(form, R.id.apply_submit_webview, "refreshToken", "");
        Screens.idle(1000);
        List<String> renewals = Lane.sent("POST dukang-iam-identity/id_token/refresh");
        // The second renewal sends r2, so the refresh token is read from the cache at each
        // renewal.
        assertEquals(2, renewals.size());
        assertTrue(renewals.get(1).endsWith("{\"refreshToken\":\"r2\"}"));
    }
}
