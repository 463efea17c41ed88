/*
 * Opens the workflow settings screen from the WorkFlowSetting tile and plays its page through the
 * JS bridge. A choose call of type approval starts the people picker in approval mode. Tapping a
 * person finishes the picker and sends that person back to the page as a single answer. A close
 * call then finishes the settings screen.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.quick_in.WorkflowActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Workflow settings from the WorkFlowSetting tile: the settings page (played through the
 * JS bridge) asks for an approver, the user picks one in the company's people, and the page gets
 * that person back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class WorkflowSettingJobTest {

    @Test
    public void pickAnApproverForThePage() {
        // The member list has one department and one employee, P-2 with id e2, who is the one to
        // be picked.
        Lane.start("{" + Msg.tiles("WorkFlowSetting") + ",\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Co-1\","
                + "\"departments\":[{\"id\":\"d1\",\"name\":\"D-1\",\"hasChildren\":false}],"
                + "\"employees\":[{\"id\":\"e2\",\"displayName\":\"P-2\",\"is_admin\":false}]}}");
        Intent tile = Msg.tapTile("WorkFlowSetting");
        assertEquals(WorkflowActivity.class.getName(), tile.getComponent().getClassName());
        Activity settings = Screens.open(tile);
        String url = Msg.loaded(settings, R.id.work_flow_setting_webview);
        // The page address carries the session token t1 and company id c1.
        assertTrue(url, url.startsWith("https://app.example/workflow/setting?token=t1&companyId=c1"));

        // choose with type approval and no preset data starts the picker. The returned list
        // collects the app's answer to the page.
        List<String> answer = Msg.page(settings, R.id.work_flow_setting_webview, "choose", "{\"type\":\"approval\",\"data\":[]}");
        Activity picker = Screens.next(1000);
        assertEquals(OrganizationActivity.class, picker.getClass());
        assertEquals("approval", picker.getIntent().getStringExtra("type"));
        Screens.idle(1000);
        // Row 1 holds P-2 here, as the answer check below shows.
        Lane.tapRow((RecyclerView) picker.findViewById(R.id.organization_recycleview), 1);
        assertTrue(picker.isFinishing());
        // Picking finishes the picker, and the page gets exactly one answer naming e2 and P-2.
        assertTrue(answer.toString(), answer.size() == 1 && answer.get(0).contains("e2") && answer.get(0).contains("P-2"));

        // close finishes the settings screen.
        Msg.page(settings, R.id.work_flow_setting_webview, "close", "");
        assertTrue(settings.isFinishing());
    }
}
