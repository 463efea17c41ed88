/*
 * Robolectric tests drive the message centre. The first starts on MainActivity, enters through the
 * message header and checks the unread dot on home and on each row as one message and then all of
 * them are marked read. The second opens announcement messages and checks which screen each one
 * starts. Responses are seeded by path with Lane.start, and the expected read requests are named
 * with Lane.once.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeNotExistActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre from the home header: the unread dot on home and on each message,
 * one message read, all read (the home dot goes); and announcements opened from a message, one
 * still published and one withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MessageCentreJobTest {

    /**
     * Builds one unread notification's JSON with no content field; the title is M- followed by the
     * id.
     */
    private static String message(String id, String type, String eventId) {
        return "{\"id\":\"" + id + "\",\"eventId\":\"" + eventId + "\",\"eventType\":\"" + type + "\",\"title\":\"M-" + id
                + "\",\"createdDateTime\":\"1700000000000\",\"unread\":true}";
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.approval_list_recyclerview);
    }

    /**
     * Looks the view holder up on every call, so a row read after a tap shows its state as bound
     * after that tap.
     */
    private static View row(Activity screen, int position) {
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void readOneThenAllFromTheHomeHeader() {
        Lane.start("{\"muscat/notifications/count_new\":[{\"companyId\":\"c1\",\"companyName\":\"Co-1\",\"unReadNum\":\"2\"}],"
                + "\"dukang-announcement/todolist/employees/status/pending\":[],"
                + "\"muscat/notifications/list\":{\"unReadMessageNum\":2,\"notificationList\":["
                + message("n1", "SHIFTSCHEDULING", "s1") + "," + message("n2", "SHIFTSCHEDULING", "s2") + "]}}");
        Activity home = Screens.open(new Intent(MyApp.getApp(), MainActivity.class));
        Screens.idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_message_dot).getVisibility());

        Lane.click(home.findViewById(R.id.main_message));
        Activity messages = Screens.next(2000);
        assertEquals(MessageActivity.class, messages.getClass());
        Screens.idle(1000);
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.item_message_dot).getVisibility());

        // Tapping row 0 marks only n1 read: its dot turns INVISIBLE while row 1 keeps its dot.
        Screens.click(row(messages, 0));
        Screens.idle(1000);
        Lane.once("PUT muscat/notifications/n1/read");
        assertEquals(View.INVISIBLE, row(messages, 0).findViewById(R.id.item_message_dot).getVisibility());
        assertEquals(View.VISIBLE, row(messages, 1).findViewById(R.id.item_message_dot).getVisibility());

        // The toolbar's right title asks to read all; confirming in the dialog it shows sends
        // readAll for company c1.
        Lane.click(messages.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));
        Screens.idle(1000);
        Lane.once("PUT muscat/notifications/readAll/c1");
        // Home, still alive behind the list, hides its dot after readAll.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.main_message_dot).getVisibility());
    }

    @Test
    public void announcementsFromMessages() {
        // r1 has an announcement body; r2 returns an empty object, the withdrawn case.
        Lane.start("{\"muscat/notifications/list\":{\"unReadMessageNum\":2,\"notificationList\":["
                + message("n1", "ANNOUNCEMENT", "r1") + "," + message("n2", "ANNOUNCEMENT", "r2") + "]},"
                + "\"dukang-announcement/employee/announcement?announcementReleasedId=r1\":{\"id\":\"a1\",\"title\":\"T-1\"},"
                + "\"dukang-announcement/employee/announcement?announcementReleasedId=r2\":{}}");
        Activity messages = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        Screens.idle(1000);

        Screens.click(row(messages, 0));
        Screens.idle(1000);
        // The announcement id passed on is the message's eventId r1, not the id a1 from the
        // response.
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r1", opened.getStringExtra("announcementId"));
        Lane.once("PUT muscat/notifications/n1/read");

        Screens.click(row(messages, 1));
        Screens.idle(1000);
        opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        // The empty response for r2 leads to NoticeNotExistActivity, and n2 is still marked read.
        assertEquals(NoticeNotExistActivity.class.getName(), opened.getComponent().getClassName());
        Lane.once("PUT muscat/notifications/n2/read");
    }
}
