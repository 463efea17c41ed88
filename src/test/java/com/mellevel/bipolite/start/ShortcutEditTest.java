package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.shortcut.ShortcutActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Customise the home shortcuts (opened from the workbench with the lists as JSON): add a function
 * with its mark, save, and the new order reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutEditTest {

    @Test
    public void anAddedFunctionIsSavedAfterTheChosenOnes() {
        StandInServer.serve("{}");
        ACache.get(RuntimeEnvironment.getApplication()).put("employee_id", "300001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutActivity.class)
                .putExtra(ShortcutActivity.ALL_LIST, "[{\"title\":\"Common\",\"data\":[{\"code\":\"Clock\",\"name\":\"Clock\"},{\"code\":\"Leave\",\"name\":\"Leave\"}]}]")
                .putExtra(ShortcutActivity.SEL_LIST, "[{\"code\":\"Clock\",\"name\":\"Clock\"}]");
        Activity screen = Screens.open(intent);

        RecyclerView all = screen.findViewById(R.id.recyclerViewAll);
        // rows: the group title, Clock (chosen), Leave
        all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.shortcut_action).performClick();
        Screens.idle(200);
        RecyclerView chosen = screen.findViewById(R.id.recyclerViewExist);
        assertTrue(Screens.texts(chosen).contains("Leave"));

        screen.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title).performClick();
        Screens.idle(1000);
        assertEquals("{\"employeeId\":\"300001\",\"type\":\"MOBILE\",\"appFeatureCodeList\":[\"Clock\",\"Leave\"]}",
                StandInServer.stored("muscat/appfeatures/shortcutkeys"));
    }
}
