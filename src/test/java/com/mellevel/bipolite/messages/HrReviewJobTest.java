/*
 * Robolectric tests run the message list against responses seeded with Lane.start, tap a message
 * row, and check which screen opens, the URL its bridge web view loads, and the read request that
 * follows. setUp seeds two unread messages and opens MessageActivity before each test, so every
 * test starts from the same list. The HR test then plays the page side by dispatching bridge
 * messages in order: token, onboard, close. The offline test clears the active network before
 * tapping, so no screen starts and no PUT is sent.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.quick_in.HrActivity;
import com.mellevel.bipolite.activity.quick_in.LeaderActivity;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing a candidate from a notification: an onboarding message for HR opens the
 * candidate's page (which the test plays through the JS bridge: it asks for the session, sends the
 * candidate to onboard, closes); an e-signature message for a leader opens the leader's page; and
 * without a network neither opens and the message stays unread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class HrReviewJobTest {

    /**
     * The message list opened in setUp; each test reads its rows from approval_list_recyclerview.
     */
    private Activity messages;

    /**
     * Builds one notification's JSON. Its content is itself a JSON string, so the quotes inside
     * are escaped twice, once for the outer JSON and once for Java; message("n1", "ONBOARDING",
     * "cand1", "HR") gives title M-n1 and content {"Reciver":"HR"}.
     */
    private static String message(String id, String type, String eventId, String reciver) {
        return "{\"id\":\"" + id + "\",\"eventId\":\"" + eventId + "\",\"eventType\":\"" + type + "\",\"title\":\"M-" + id
                + "\",\"createdDateTime\":\"1700000000000\",\"unread\":true,\"content\":\"{\\\"Reciver\\\":\\\"" + reciver + "\\\"}\"}";
    }

    @Before
    public void setUp() {
        // Two unread messages in this order: row 0 is the ONBOARDING one for HR, row 1 the
        // ELECTRONICSIGN one for a leader; unReadMessageNum matches the two entries.
        Lane.start("{\"muscat/notifications/list\":{\"unReadMessageNum\":2,\"notificationList\":["
                + message("n1", "ONBOARDING", "cand1", "HR") + "," + message("n2", "ELECTRONICSIGN", "cand2", "LEADER") + "]}}");
        messages = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        // Lets the list load its response and bind its rows, so that view holders exist when a
        // test looks them up by position.
        Screens.idle(1000);
    }

    /**
     * Taps the row at position and returns the activity the tap started; the idles before and
     * after next let the click handler and the new screen's startup run.
     */
    private Activity open(int position) {
        RecyclerView list = messages.findViewById(R.id.approval_list_recyclerview);
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView);
        Screens.idle(500);
        Activity next = Screens.next(1000);
        Screens.idle(500);
        return next;
    }

    private static String loaded(Activity screen) {
        // Reads, through the web view's Robolectric shadow, the URL it was last asked to load.
        return shadowOf((BridgeWebView) screen.findViewById(R.id.work_flow_setting_webview)).getLastLoadedUrl();
    }

    @Test
    public void hrOnboardsTheCandidateFromTheirPage() {
        Activity hr = open(0);
        assertEquals(HrActivity.class, hr.getClass());
        // Opening row 0 also marks n1 read.
        Lane.once("PUT muscat/notifications/n1/read");
        String url = loaded(hr);
        // The candidate comes from the message's eventId, and company c1, employee e1 and token t1
        // from the session; startsWith lets further query parameters follow.
        assertTrue(url, url.startsWith("https://portal.example/onboarding/employee?candidateId=cand1&archiveStatus=false&companyId=c1&employeeId=e1&token=t1"));

        BridgeWebView page = hr.findViewById(R.id.work_flow_setting_webview);
        List<String> answers = new ArrayList<>();
        // The page asks for the token; the app's answers arrive through the callback into answers,
        // and exactly one answer containing t1 is expected.
        page.dispatchPageMessage("token", "", answers::add);
        Screens.idle(200);
        assertTrue(answers.toString(), answers.size() == 1 && answers.get(0).contains("t1"));

        // onboard with no callback: the app should start GuideEmployeeInfoActivity with type
        // onboarding, inviteeUser from name, departmentId, and ejaId from candidateId;
        // departmentName is sent but not checked.
        page.dispatchPageMessage("onboard", "{\"data\":{\"name\":\"C-1\",\"departmentName\":\"D-1\",\"departmentId\":\"d1\",\"candidateId\":\"cand1\"}}", null);
        Screens.idle(300);
        Intent onboard = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(GuideEmployeeInfoActivity.class.getName(), onboard.getComponent().getClassName());
        assertEquals("onboarding C-1 d1 cand1", onboard.getStringExtra("type") + " " + onboard.getStringExtra("inviteeUser")
                + " " + onboard.getStringExtra("departmentId") + " " + onboard.getStringExtra("ejaId"));

        // close makes the HR screen finish.
        page.dispatchPageMessage("close", "", null);
        Screens.idle(300);
        assertTrue(hr.isFinishing());
    }

    @Test
    public void leaderReviewsAnESignature() {
        Activity leader = open(1);
        assertEquals(LeaderActivity.class, leader.getClass());
        // Opening row 1 marks n2 read.
        Lane.once("PUT muscat/notifications/n2/read");
        // The leader page gets only the candidate and the token, on a different host from the HR
        // page.
        assertTrue(loaded(leader), loaded(leader).startsWith("https://web.example/onboarding/leader-show?candidateId=cand2&token=t1"));
    }

    @Test
    public void offlineTheReviewStaysUnread() {
        // With null active network info, the app sees no connection when the row is tapped.
        shadowOf((ConnectivityManager) MyApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView list = messages.findViewById(R.id.approval_list_recyclerview);
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
        Screens.idle(500);
        // A toast is shown instead of a screen opening.
        assertEquals("8N2WTK", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
        // No PUT of any kind was sent, so the message stays unread.
        assertTrue(Lane.sent("PUT").isEmpty());
    }
}
