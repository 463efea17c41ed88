package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A leave request waiting in the home to-do list: a tap opens it for approval; a long press
 * offers agree and refuse, and a confirmed agree completes the task on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToDoTest {

    @Test
    public void aWaitingLeaveOpensForApprovalAndIsAgreedFromTheList() {
        // Each replace must match SEED's text exactly; one that finds nothing leaves the seed
        // unchanged, and the test then fails on the missing entry.
        RecyclerView list = toDoList(HomeScreenTest.SEED.replace("\"myApprovalVo\": {\"type\": \"LEAVE\"", "\"myApprovalVo\": {\"type\": \"OA\"")
                .replace("\"oa\": {\"leaveType\"", "\"oa\": {\"type\": \"LEAVE\", \"leaveType\"")
                // a group of one shows its entry at once
                .replace("\"sum\": 2", "\"sum\": 1"));
        RecyclerView entries = null;
        // Any child row of the outer list may hold an inner list; the one whose texts include the
        // applicant's name is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView inner = list.getChildAt(i).findViewById(R.id.item_recyclerview);
            if (inner != null && Screens.texts(inner).contains("Bo Li")) {
                entries = inner;
            }
        }
        // The outer list's texts are the failure message, to show what appeared instead.
        assertTrue(Screens.texts(list).toString(), entries != null);
        // the entry comes after the group's (hidden) header row
        RecyclerView.ViewHolder entry = entries.findViewHolderForAdapterPosition(
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) entries.getAdapter()).getHeaderLayoutCount());

        Screens.click(entry.itemView);
        Screens.idle(300);
        // The tap must start the leave check screen for form f1, the seed's formId, in approval
        // mode.
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.mellevel.bipolite.activity.leave.LeaveCheckActivity", check.getComponent().getClassName());
        assertEquals("f1", check.getStringExtra("formId"));
        assertEquals("approval", check.getStringExtra("type"));

        // The first item of the popup opened by the long press is taken as agree; its confirm
        // dialog must show the localized text checked below.
        Screens.longPress(entry.itemView);
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView().getChildAt(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("W8Z66G")));
        Screens.click(confirm.findViewById(R.id.dialog_delete_group_confirm));
        Screens.idle(500);
        assertEquals(new com.google.gson.JsonParser().parse("{\"employee_id\":\"300001\",\"result\":\"AGREED\",\"form_id\":\"f1\",\"form_type\":\"LEAVE\"}"),
                new com.google.gson.JsonParser().parse(StandInServer.stored("dukang-attendance/api/task/complete")));
    }

    @Test
    public void aWaitingLeaveWithoutLeaveTypeStillShowsInTheList() {
        // This replace drops the leaveType pair together with its comma, so oa keeps only type,
        // displayName and formId.
        RecyclerView list = toDoList(HomeScreenTest.SEED.replace("\"myApprovalVo\": {\"type\": \"LEAVE\"", "\"myApprovalVo\": {\"type\": \"OA\"")
                .replace("\"oa\": {\"leaveType\": \"ANNUAL_LEAVE\",", "\"oa\": {\"type\": \"LEAVE\",")
                .replace("\"sum\": 2", "\"sum\": 1"));
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Bo Li"));
    }

    /** Signed in, home opened with the seed and scrolled down to its to-do list. */
    private static RecyclerView toDoList(String seed) {
        // Served before MainActivity opens, so its first requests find the seed.
        StandInServer.serve(seed);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        // The first test needs employee_id in the stored completion body.
        cache.put("employee_id", "300001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idle(2000);
        RecyclerView list = home.findViewById(R.id.schedule_recyclerview);
        // Scrolls so the to-do rows are laid out before they are read.
        list.scrollBy(0, 600);
        Screens.idle(300);
        return list;
    }
}
