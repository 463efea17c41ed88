/*
 * Tests the shared department picker in two modes set by its type extra. The test object
 * subscribes itself to the default EventBus for each test and collects every DepartmentEvent into
 * a list. open() builds the picker with an empty JSON department list, waits for the company row
 * and expands it to its two departments. In work-flow mode both departments are tapped and
 * confirmed, the picker finishes and exactly one event lists both ids. In guide mode, confirming
 * with nothing picked keeps the picker open, posts nothing and shows a dialog.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job: the department picker other screens open (work-flow mode: several; guide mode: at least one). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepartmentPickerJobTest {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final List<DepartmentEvent> picked = new ArrayList<>();

    /**
     * EventBus's default thread mode delivers on the posting thread, so events land before the
     * click returns and asserts can follow at once.
     */
    @Subscribe
    public void onPicked(DepartmentEvent event) {
        picked.add(event);
    }

    @Before
    public void setUp() {
        AccOrgTesting.seed("{\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"departments\":"
                + "[{\"id\":\"d1\",\"name\":\"Sales\"},{\"id\":\"d2\",\"name\":\"Support\"}],\"employees\":[]}}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("company_name", "Acme");
        // Registers this instance on the process-wide default bus. tearDown must undo it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this, earlier test instances would stay subscribed to the shared bus and keep
        // collecting events.
        EventBus.getDefault().unregister(this);
    }

    private static CommonChooseDepartmentActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonChooseDepartmentActivity.class);
        intent.putExtra("type", type);
        // An empty JSON array, so no department is picked when the picker opens.
        intent.putExtra("departmentList", "[]");
        CommonChooseDepartmentActivity picker = Robolectric.buildActivity(CommonChooseDepartmentActivity.class, intent).setup().get();
        RecyclerView tree = picker.findViewById(R.id.department_recyclerview);
        AccOrgTesting.until(() -> tree.getAdapter().getItemCount() == 1);
        AccOrgTesting.tapInRow(tree, 0, R.id.item_department_tv_down);
        // After expanding, the list holds exactly d1 and d2 as rows 0 and 1.
        AccOrgTesting.until(() -> tree.getAdapter().getItemCount() == 2);
        return picker;
    }

    @Test
    public void pickTwoDepartments() {
        CommonChooseDepartmentActivity picker = open("work_flow");
        RecyclerView tree = picker.findViewById(R.id.department_recyclerview);
        AccOrgTesting.tapRow(tree, 0);
        AccOrgTesting.tapRow(tree, 1);
        AccOrgTesting.click(picker.findViewById(R.id.department_tv_confirm));
        assertTrue(picker.isFinishing());
        // A single event carries the whole choice, not one per department.
        assertEquals(1, picked.size());
        String chosen = picked.get(0).getChooseList();
        assertTrue(chosen, chosen.contains("\"id\":\"d1\"") && chosen.contains("\"id\":\"d2\""));
    }

    @Test
    public void guideModeNeedsADepartment() {
        CommonChooseDepartmentActivity picker = open("guide_employee");
        AccOrgTesting.click(picker.findViewById(R.id.department_tv_confirm));
        assertFalse(picker.isFinishing());
        assertEquals(0, picked.size());
        // The latest dialog shows the empty confirm was refused with a message.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
