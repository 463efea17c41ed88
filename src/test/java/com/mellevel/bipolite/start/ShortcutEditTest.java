package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.shortcut.ShortcutActivity;
import com.mellevel.bipolite.helper.QuickEntranceMap;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * Customise the home shortcuts (opened from the workbench with the lists as JSON): add a function
 * with its mark, save, and the new order reaches the server while home, reloading, keeps its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutEditTest {

    @Test
    public void anAddedFunctionIsSavedAfterTheChosenOnes() {
        StandInServer.serve(HomeScreenTest.SEED);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        cache.put("employee_id", "300001");
        // Home opens before the editor so that, once the editor finishes, home is the screen left
        // to reload its shortcuts.
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idle(2000);
        // ALL_LIST holds one group with Clock and Leave; SEL_LIST starts with only Clock chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutActivity.class)
                .putExtra(ShortcutActivity.ALL_LIST, "[{\"title\":\"Common\",\"data\":[{\"code\":\"Clock\",\"name\":\"Clock\"},{\"code\":\"Leave\",\"name\":\"Leave\"}]}]")
                .putExtra(ShortcutActivity.SEL_LIST, "[{\"code\":\"Clock\",\"name\":\"Clock\"}]");
        Activity screen = Screens.open(intent);

        RecyclerView all = screen.findViewById(R.id.recyclerViewAll);
        // rows: the group title, Clock (chosen), Leave
        Screens.click(all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.shortcut_action));
        Screens.idle(200);
        RecyclerView chosen = screen.findViewById(R.id.recyclerViewExist);
        // The added Leave appears in the chosen list.
        assertTrue(Screens.texts(chosen).contains("Leave"));

        // The toolbar's right title saves the choice.
        Screens.click(screen.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title));
        Screens.idle(1000);
        // The saved order keeps the chosen Clock first and appends Leave after it, under employee
        // 300001.
        assertTrue(StandInServer.requests().contains("PUT muscat/appfeatures/shortcutkeys"
                + " {\"employeeId\":\"300001\",\"type\":\"MOBILE\",\"appFeatureCodeList\":[\"Clock\",\"Leave\"]}"));
        assertTrue(screen.isFinishing());
        Screens.idle(1000);
        // Home's grid shows the display names that QuickEntranceMap gives the two codes.
        assertTrue(Screens.texts(home.getWindow().getDecorView()).containsAll(
                Arrays.asList(QuickEntranceMap.getMap().get("Clock"), QuickEntranceMap.getMap().get("Leave"))));
    }
}
