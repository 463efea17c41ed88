/*
 * Opens OrganizationActivity as a one-person picker with type "approval" and checks that tapping a
 * person finishes it and posts exactly one EmployeeEvent describing that person. setUp seeds the
 * c1 members reply, caches the company id and name, and registers the test instance on the default
 * EventBus. onPicked then collects every EmployeeEvent posted during the test into picked.
 * tearDown unregisters the instance, so a finished test's subscription does not receive the next
 * test's events.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.event.EmployeeEvent;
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
import static org.junit.Assert.assertTrue;

/** Job: the one-person picker other screens open (e.g. an approver): pick a person from the company level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonPickerJobTest {
    private final List<EmployeeEvent> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(EmployeeEvent event) {
        picked.add(event);
    }

    @Before
    public void setUp() {
        AccOrgTesting.seed("{\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\","
                + "\"departments\":[{\"id\":\"d1\",\"name\":\"Sales\",\"hasChildren\":false}],"
                + "\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\",\"is_admin\":true}]}}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("company_name", "Acme");
        // EventBus refuses to register a class without a @Subscribe method; onPicked is that
        // method here.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pickAnApprover() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class);
        // The type extra is echoed back in the event, where it is asserted through getType.
        intent.putExtra("type", "approval");
        OrganizationActivity picker = Robolectric.buildActivity(OrganizationActivity.class, intent).setup().get();
        RecyclerView people = picker.findViewById(R.id.organization_recycleview);
        // the sub-department header, then Bob
        AccOrgTesting.until(() -> people.getAdapter().getItemCount() == 2);
        // Row 1 is Bob, because row 0 is the Sales sub-department header.
        AccOrgTesting.tapRow(people, 1);
        // The picker finishes within the same tap that posts the event.
        assertTrue(picker.isFinishing());
        assertEquals(1, picked.size());
        assertEquals("e2", picked.get(0).getId());
        assertEquals("Bob", picked.get(0).getName());
        assertEquals("approval", picked.get(0).getType());
        // The seeded is_admin true comes back through isIs_admin.
        assertTrue(picked.get(0).isIs_admin());
    }
}
