package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.NoticeActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeNotExistActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Company announcements: the list the home notice row opens, marking one read, its
 * detail with attachments, and one that has been withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class NoticeJobTest {

    /**
     * Only r1 has its own detail answer, with an attachmentList; the bare announcement path
     * answers an empty object, and the withdrawn test expects row 1 (release r2) to land on the
     * not-exist screen.
     */
    private static final String SEED = "{"
            + "\"dukang-announcement/employee/announcement/list\":{\"total\":\"2\",\"employeeAnnouncementVoList\":["
            + "{\"id\":\"ea1\",\"announcementReleasedId\":\"r1\",\"title\":\"T-1\",\"content\":\"C-1\",\"createTime\":\"1700000000000\",\"displayName\":\"D-1\",\"tag\":\"Important\",\"read\":false},"
            + "{\"id\":\"ea2\",\"announcementReleasedId\":\"r2\",\"title\":\"T-2\",\"content\":\"C-2\",\"createTime\":\"1700000000000\",\"displayName\":\"D-2\",\"read\":true}]},"
            + "\"dukang-announcement/employee/announcement?announcementReleasedId=r1\":{\"id\":\"a1\",\"title\":\"T-1\",\"content\":\"C-1%20body\","
            + "\"displayName\":\"D-1\",\"createTime\":\"1700000000000\",\"attachmentList\":[{\"name\":\"rules.pdf\",\"url\":\"http://127.0.0.1:9/files/rules.pdf\"}]},"
            + "\"dukang-announcement/employee/announcement\":{}"
            + "}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void readAnnouncementAndItsAttachment() {
        Activity list = Screens.open(new Intent(MyApp.getApp(), NoticeActivity.class));
        // T-2 is the second row, so finding it shows that both seeded rows were laid out.
        assertTrue(Screens.describe(list), Screens.texts(list.getWindow().getDecorView()).contains("T-2"));

        Lane.tapRow((RecyclerView) list.findViewById(com.mellevel.bipolite.online.R.id.recyclerview), 0);
        Activity detail = Screens.next(3000);
        assertNotNull(detail);
        assertEquals(NoticeDetailActivity.class, detail.getClass());
        // The read mark uses the employee announcement id ea1, not the release id r1 or the detail
        // id a1.
        Lane.once("PUT dukang-announcement/employee/announcement/setIsReaded/ea1");

        Screens.idle(1000);
        String shown = Screens.describe(detail);
        // The seed holds "C-1%20body", so this proves that the detail shows the body decoded.
        assertTrue(shown, shown.contains("C-1 body"));
        assertTrue(shown, shown.contains("rules.pdf"));
        Lane.tapRow((RecyclerView) detail.findViewById(R.id.notice_detail_recyclerview), 0);
        // The attachment row only starts an intent, whose url extra must be the attachment's
        // address unchanged.
        Intent download = org.robolectric.Shadows.shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:9/files/rules.pdf", download.getStringExtra("url"));
    }

    @Test
    public void withdrawnAnnouncementShowsNotExist() {
        Activity list = Screens.open(new Intent(MyApp.getApp(), NoticeActivity.class));
        // Row 1 is ea2, whose release r2 has no detail entry of its own in the seed.
        Lane.tapRow((RecyclerView) list.findViewById(com.mellevel.bipolite.online.R.id.recyclerview), 1);
        Activity next = Screens.next(3000);
        assertNotNull(next);
        assertEquals(NoticeNotExistActivity.class, next.getClass());
    }

    @Test
    public void aTapAfterPullToRefreshOpensTheDetailOnce() {
        Activity list = Screens.open(new Intent(MyApp.getApp(), NoticeActivity.class));
        RecyclerView rows = list.findViewById(com.mellevel.bipolite.online.R.id.recyclerview);
        // a finger pulls the list down and lets go
        int[] at = new int[2];
        // Window coordinates are needed because the events are sent through the root view, which
        // routes them by position.
        rows.getLocationInWindow(at);
        View window = rows.getRootView();
        long down = SystemClock.uptimeMillis();
        // i = 0 is the DOWN; i = 1..6 are MOVEs 20 ms apart, each 60 px lower, so the finger goes
        // from y + 20 to y + 380.
        for (int i = 0; i <= 6; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, at[0] + 50, at[1] + 20 + i * 60, 0));
        }
        // Lifting at y + 380 after 140 ms ends the drag 360 px below where it began.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 140, MotionEvent.ACTION_UP, at[0] + 50, at[1] + 380, 0));
        Screens.idle(1000);
        // Two list requests: one when the screen opened and one from the refresh.
        assertEquals(2, Lane.sent("GET dukang-announcement/employee/announcement/list").size());

        Lane.tapRow(rows, 0);
        assertEquals(NoticeDetailActivity.class, Screens.next(3000).getClass());
        // Nothing more within 500 ms shows that the single tap did not start a second detail.
        assertNull(Screens.next(500));
        Lane.once("PUT dukang-announcement/employee/announcement/setIsReaded/ea1");
    }
}
