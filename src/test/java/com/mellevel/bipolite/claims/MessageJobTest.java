package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre: the list with its unread count, opening one (read on the server,
 * its claim shown) and marking all read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MessageJobTest {

    private static final String SEED = "{\"muscat/notifications/list\":{\"unReadMessageNum\":2,\"notificationList\":["
            + "{\"id\":\"n1\",\"eventId\":\"f1\",\"eventType\":\"CLAIM\",\"operationType\":\"APPROVAL\",\"title\":\"M-1\",\"createdDateTime\":\"1700000000000\",\"unread\":true},"
            + "{\"id\":\"n2\",\"eventId\":\"f2\",\"eventType\":\"CLAIM\",\"operationType\":\"APPROVAL\",\"title\":\"M-2\",\"createdDateTime\":\"1700000000000\",\"unread\":true}]}}";

    @Before
    public void setUp() {
        // Signs in employee e1 of company c1; that c1 is what the read-all path at the end must
        // carry.
        Lane.start(SEED);
        // The unread line is a coded text with a {number} place; the code stays a code.
        SAKIUtils.saveLang("en", "{\"HA61KF\":\"HA61KF {number}\"}", "1");
    }

    @Test
    public void listOpenOneAndReadAll() {
        Activity screen = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        Screens.idle(1000);
        String shown = Screens.describe(screen);
        // The saved template "HA61KF {number}", filled with unReadMessageNum 2, gives "HA61KF 2".
        assertTrue(shown, shown.contains("HA61KF 2"));
        assertTrue(shown, shown.contains("M-2"));

        RecyclerView list = screen.findViewById(R.id.approval_list_recyclerview);
        // Row 0 is notification n1, whose eventId f1 must come back as the formId extra.
        Lane.click(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.idle(1000);
        // Robolectric only records the started intent, so the detail screen itself never runs
        // here.
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimApplyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("f1", opened.getStringExtra("formId"));
        Lane.once("PUT muscat/notifications/n1/read");

        // The toolbar id comes from another module's R class, not from this app's.
        Lane.click(screen.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Lane.click(confirm.findViewById(R.id.dialog_delete_group_confirm));
        Screens.idle(1000);
        // The c1 is the company_id that Lane.start stored.
        Lane.once("PUT muscat/notifications/readAll/c1");
    }
}
