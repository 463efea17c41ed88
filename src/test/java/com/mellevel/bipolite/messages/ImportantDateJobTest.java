/*
 * Robolectric tests open a REMIND message from the message centre and check
 * ImportantDateNoticeActivity: the request it builds from the reminder content, its subtitle from
 * a saved language entry, and a row for each due employee. The first test seeds two due employees
 * with different role flags and checks which badge texts each row shows, then taps an avatar and
 * reads the AddressBookDetailActivity intent. The second seeds a reminder without expiry fields
 * and without a due-employee response, and checks that the screen still stays open and fills its
 * subtitle.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.quick_in.MessageActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.kotlin.view.important.ImportantDateNoticeActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Important-date reminders: a reminder message opens the employees whose date is due,
 * with their role badges, and an avatar opens the employee's card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ImportantDateJobTest {

    /**
     * Reminder content as an escaped JSON string set into the message's content field. COUNT fills
     * the subtitle's {num}, and REMINDNAPEENNAME, SHOWEXPIRETIME and NOTICEID come back as query
     * parameters of the due-employee request.
     */
    private static final String REMIND = "{\\\"COUNT\\\":\\\"2\\\",\\\"REMINDNAPEENNAME\\\":\\\"PP\\\",\\\"REMINDTIME\\\":\\\"1700000000000\\\","
            + "\\\"EXPIRETIME\\\":\\\"1700600000000\\\",\\\"SHOWEXPIRETIME\\\":\\\"1700600000000\\\",\\\"NOTICEID\\\":\\\"rn1\\\"}";

    @Test
    public void dueEmployeesFromAReminder() {
        // e7 has admin and subAdmin set, e8 has subAdmin and departmentHeader; e8 has no legalName
        // or position, so only e7's row is checked for the joined L-7·J-7 line.
        Lane.start("{\"muscat/notifications/list\":{\"unReadMessageNum\":1,\"notificationList\":[{\"id\":\"n1\",\"eventType\":\"REMIND\","
                + "\"title\":\"M-1\",\"createdDateTime\":\"1700000000000\",\"unread\":true,\"content\":\"" + REMIND + "\"}]},"
                + "\"dukang-reminder/api/app/remind/due_to_employee\":["
                + "{\"id\":\"e7\",\"coOrgId\":\"c1\",\"displayName\":\"P-7\",\"legalName\":\"L-7\",\"position\":\"J-7\",\"admin\":true,\"subAdmin\":true},"
                + "{\"id\":\"e8\",\"coOrgId\":\"c1\",\"displayName\":\"P-8\",\"subAdmin\":true,\"departmentHeader\":true}]}");
        // Saves an English entry for CMLLL2 whose template keeps its own key in front, so the
        // subtitle shows how {num} and {title} were filled.
        SAKIUtils.saveLang("en", "{\"CMLLL2\":\"CMLLL2 {num} {title}\"}", "1");
        Activity messages = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        Screens.idle(1000);
        RecyclerView messageList = messages.findViewById(R.id.approval_list_recyclerview);
        Screens.click(messageList.findViewHolderForAdapterPosition(0).itemView);
        // Waits up to 2000 for the screen the row tap started.
        Activity reminder = Screens.next(2000);
        assertEquals(ImportantDateNoticeActivity.class, reminder.getClass());
        Screens.idle(1000);
        // The due-employee request carries companyId c1 and the reminder's type, showExpireTime
        // and noticeId; contains allows other parameters around them.
        assertTrue(Lane.once("GET dukang-reminder/api/app/remind/due_to_employee").contains(
                "companyId=c1&remindNapeEnType=PP&showExpireTime=1700600000000&noticeId=rn1"));
        Lane.once("PUT muscat/notifications/n1/read");

        // num is COUNT, 2; the last part is the title the app shows for reminder type PP.
        assertEquals("CMLLL2 2 9L335S", ((TextView) reminder.findViewById(R.id.notice_tv_subtitle)).getText().toString());
        RecyclerView due = reminder.findViewById(R.id.noticeRecyclerView);
        // Rows are read as child views 0 and 1, which follow the seeded order while both fit on
        // the screen.
        List<String> first = Screens.texts(due.getChildAt(0));
        List<String> second = Screens.texts(due.getChildAt(1));
        // e7's row shows one badge text and not the one checked next, which e8's row shows along
        // with another, so the badges follow each employee's role flags.
        assertTrue(first.toString(), first.contains("P-7") && first.contains("L-7·J-7") && first.contains("A0BLS6"));
        assertFalse(first.toString(), first.contains("CO4VDT"));
        assertTrue(second.toString(), second.contains("P-8") && second.contains("CO4VDT") && second.contains("2JMUJ7"));

        // Tapping the second row's avatar opens e8's card, with the company taken from coOrgId.
        Screens.click(due.getChildAt(1).findViewById(R.id.person_iv_avatar));
        Intent card = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(AddressBookDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("e8", card.getStringExtra("employee_id"));
        assertEquals("c1", card.getStringExtra("company_id"));
    }

    @Test
    public void aReminderWithoutADueDateStillOpens() {
        // No EXPIRETIME or SHOWEXPIRETIME here, and no due-employee response is seeded below.
        String remind = "{\\\"COUNT\\\":\\\"2\\\",\\\"REMINDNAPEENNAME\\\":\\\"BIRTHDAY\\\",\\\"REMINDTIME\\\":\\\"1700000000000\\\",\\\"NOTICEID\\\":\\\"rn2\\\"}";
        Lane.start("{\"muscat/notifications/list\":{\"unReadMessageNum\":1,\"notificationList\":[{\"id\":\"n2\",\"eventType\":\"REMIND\","
                + "\"title\":\"M-2\",\"createdDateTime\":\"1700000000000\",\"unread\":true,\"content\":\"" + remind + "\"}]}}");
        SAKIUtils.saveLang("en", "{\"CMLLL2\":\"CMLLL2 {num} {title}\"}", "1");
        Activity messages = Screens.open(new Intent(MyApp.getApp(), MessageActivity.class));
        Screens.idle(1000);
        RecyclerView messageList = messages.findViewById(R.id.approval_list_recyclerview);
        Screens.click(messageList.findViewHolderForAdapterPosition(0).itemView);
        Activity reminder = Screens.next(2000);
        assertEquals(ImportantDateNoticeActivity.class, reminder.getClass());
        Screens.idle(1000);
        // The screen stays open even with those fields and that response missing.
        assertFalse(reminder.isFinishing());
        // COUNT is again 2, but the BIRTHDAY type gives a different title part than PP.
        assertEquals("CMLLL2 2 GEN7LD", ((TextView) reminder.findViewById(R.id.notice_tv_subtitle)).getText().toString());
    }
}
