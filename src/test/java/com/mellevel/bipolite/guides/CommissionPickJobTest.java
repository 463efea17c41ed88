/*
 * Drives the commission organization picker end to end under Robolectric. open() starts it with
 * two organizations already chosen, and the single test serves the route and child-list requests,
 * then walks through dismissing the tip, loading the route, picking a child, going down and up
 * levels, the review handoff and confirmation. The confirmed choice goes out on the default
 * EventBus, where the nested Record subscriber collects it as type-and-data strings. The steps
 * depend on their order: the tip flag that the first open writes to ACache is what the second open
 * at the end relies on.
 */
package com.mellevel.bipolite.guides;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchSelectedDepartmentActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.event.organization_setting.PositionEvent;
import com.mellevel.bipolite.kotlin.view.CommissionOrganizationActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commission organizations for an employee record, opened with the record's current
 * choices: the one-time tip, the route from the company down, the review of the chosen names and
 * the confirmed choice handed back to the record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommissionPickJobTest {

    /** What the employee record's screen receives. */
    public static class Record {
        /**
         * Each PositionEvent is appended as its type, a space, then its data. The confirm step can
         * then compare the whole delivery with one list equality, so an extra or a missing post
         * changes the size and fails.
         */
        final List<String> got = new ArrayList<>();

        /**
         * The assertion right after the confirm click relies on delivery finishing before the
         * click returns. EventBus's default ThreadMode.POSTING delivers on the posting thread.
         */
        @Subscribe
        public void on(PositionEvent event) {
            got.add(event.getType() + " " + event.getData());
        }
    }

    /**
     * The commissionList extra is the record's current choice as a JSON array of id/name pairs. o1
     * and o2 are what the name bar shows as ORG-1、ORG-2 before any tap. The 800 ms idle lets the
     * tip and the first requests run before callers inspect the screen.
     */
    private static Activity open() {
        Intent intent = new Intent(MyApp.getApp(), CommissionOrganizationActivity.class);
        intent.putExtra("commissionList", "[{\"id\":\"o1\",\"name\":\"ORG-1\"},{\"id\":\"o2\",\"name\":\"ORG-2\"}]");
        Activity screen = Screens.open(intent);
        Screens.idle(800);
        return screen;
    }

    @Test
    public void theChoicesCanBeReviewedAndConfirmedUnderTheRoute() {
        // The served route runs from top down to c1. In the served child list, o1 repeats an
        // existing choice and o3 is new with isLowerLevel set; o3 is the row whose down control is
        // tapped later.
        Lane.start("{\"dukang-commission/route\":[{\"commissionOrgnizationId\":\"top\",\"name\":\"R-TOP\"},{\"commissionOrgnizationId\":\"c1\",\"name\":\"R-1\"}],"
                + "\"POST dukang-commission/commission_orgnizations\":{\"total\":2,\"commissionOrgnizationList\":[{\"commissionOrgnizationId\":\"o1\",\"name\":\"ORG-1\"},"
                + "{\"commissionOrgnizationId\":\"o3\",\"name\":\"ORG-3\",\"isLowerLevel\":true}]}}");
        Activity screen = open();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("HRERL5", ((TextView) tip.findViewById(R.id.dialog_tv_tips)).getText().toString());
        // "don't remind me again"
        Lane.click(tip.findViewById(R.id.dialog_delete_group_cancel));
        // The second open() at the end only passes because this cached value persists, so the tip
        // must be dismissed this way before then.
        assertEquals("[\"e1\"]", ACache.get(MyApp.getApp()).getAsString("commission_employee_list"));

        // Both first requests are scoped to c1, the level the picker starts at. The route is sent
        // as a query string and the child list as a POST body.
        assertTrue(Taps.once("GET dukang-commission/route").contains("coOrgId=c1&commissionOrgnizationId=c1"));
        assertTrue(Taps.once("POST dukang-commission/commission_orgnizations").endsWith("{\"coOrgId\":\"c1\",\"commissionOrgnizationId\":\"c1\"}"));
        Screens.idle(300);
        String shown = Screens.describe(screen);
        // The route is drawn top first, with the deeper level indented and prefixed by '> ', so
        // R-1 under R-TOP reads '  > R-1'.
        assertTrue(shown, shown.contains("R-TOP") && shown.contains("  > R-1"));
        assertEquals("ORG-1、ORG-2", ((TextView) screen.findViewById(R.id.department_tv_choose_name)).getText().toString());

        // the children the server lists: ORG-1 is one of the choices; ORG-3 is picked and has a level below
        RecyclerView children = screen.findViewById(R.id.departmentRecyclerview);
        assertTrue(shown, shown.contains("ORG-1") && shown.contains("ORG-3"));
        // Row 1 is ORG-3, so its name is appended after the two initial choices, joined by 、.
        Lane.tapRow(children, 1);
        assertEquals("ORG-1、ORG-2、ORG-3", ((TextView) screen.findViewById(R.id.department_tv_choose_name)).getText().toString());
        // This tap goes to the row's down control rather than the row itself, so it descends
        // instead of toggling the choice, and it causes the second child-list request, for o3.
        Screens.click(children.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_department_tv_down));
        assertTrue(Taps.await("POST dukang-commission/commission_orgnizations", 2).endsWith("\"commissionOrgnizationId\":\"o3\"}"));

        // a tap on the route goes up to that level
        Lane.tapRow((RecyclerView) screen.findViewById(R.id.mCurrentTabRecycleView), 0);
        // The third request asks for top: tapping route row 0 climbs straight to the first route
        // level, not just one level up.
        assertTrue(Taps.await("POST dukang-commission/commission_orgnizations", 3).endsWith("\"commissionOrgnizationId\":\"top\"}"));

        // the review screen gets the chosen names
        Lane.click(screen.findViewById(R.id.department_tv_choose_name));
        // getNextStartedActivity removes the intent from the queue, so this reads exactly the
        // review launch and leaves nothing behind for later checks.
        Intent review = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(BatchSelectedDepartmentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("commission", review.getStringExtra("type"));
        // The names follow choice order: the two initial ones, then ORG-3.
        assertEquals(Arrays.asList("ORG-1", "ORG-2", "ORG-3"), review.getStringArrayListExtra("nameList"));

        Record record = new Record();
        EventBus.getDefault().register(record);
        // Unregistering in finally keeps the Record off the shared default bus if the click
        // throws, so it cannot receive events in later tests.
        try {
            Lane.click(screen.findViewById(R.id.department_tv_confirm));
        } finally {
            EventBus.getDefault().unregister(record);
        }
        // Exactly one post is expected, of type commission, whose data keeps the id/name shape of
        // the commissionList extra with o3 appended.
        assertEquals(Arrays.asList("commission [{\"id\":\"o1\",\"name\":\"ORG-1\"},{\"id\":\"o2\",\"name\":\"ORG-2\"},{\"id\":\"o3\",\"name\":\"ORG-3\"}]"),
                record.got);
        assertTrue(screen.isFinishing());

        // the tip stays away the next time
        Activity again = open();
        // getLatestDialog may be the first screen's dismissed tip, so the check is that nothing is
        // showing, not that no dialog exists.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        again.finish();
    }
}
