/*
 * Exercises the service-management list and its detail screen against seeded answers for the
 * service list and the e-signature record. The first test taps the first service, which is row 1
 * below the title row, and reads the remaining-signature count on the detail screen. The second
 * test reseeds so that the signature request returns an error, then checks that the detail
 * screen's switch still toggles and the screen stays open. setUp also stores an English text table
 * so that the count text has a known form.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ToggleButton;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementDetailActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Service management as the ServerManagement tile opens it: the company's services with
 * their state, and the e-signature service with its remaining signatures (total − used).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ServerManagementJobTest {

    private static final String SEED = "{"
            + "\"muscat/servermanagement\":[{\"serverName\":\"S-1\",\"serverType\":\"ELECTRONICSIGN\",\"serverSwitch\":true},"
            + "{\"serverName\":\"S-2\",\"serverType\":\"OCR\",\"serverSwitch\":false}],"
            + "\"muscat/electronicsignature\":{\"id\":\"es1\",\"serverSwitch\":true,\"totalAvailableNum\":\"50\",\"usedNum\":\"12\",\"pendingSignNum\":\"3\",\"expiryTime\":\"1700000000000\"}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
        // The stored text for key 087E1Y keeps the key and adds the {number} placeholder, so the
        // filled-in count can be asserted as "087E1Y 38".
        SAKIUtils.saveLang("en", "{\"087E1Y\":\"087E1Y {number}\"}", "1");
    }

    @Test
    public void servicesAndRemainingSignatures() {
        Activity list = Screens.open(new Intent(MyApp.getApp(), ServerManagementListActivity.class));
        Screens.idle(1000);
        String shown = Screens.describe(list);
        assertTrue(shown, shown.contains("S-1"));
        assertTrue(shown, shown.contains("UL6BW7"));
        assertTrue(shown, shown.contains("KXZMX8"));

        // Row 0 of the list is its title.
        Lane.tapRow((RecyclerView) list.findViewById(R.id.attendence_recyclerview), 1);
        Activity detail = Screens.next(3000);
        assertEquals(ServerManagementDetailActivity.class, detail.getClass());
        Screens.idle(1000);
        shown = Screens.describe(detail);
        // Remaining signatures are totalAvailableNum minus usedNum, 50 − 12 = 38; pendingSignNum 3
        // plays no part in the figure.
        assertTrue(shown, shown.contains("087E1Y 38"));
    }

    @Test
    public void theSwitchIsTappedWhenTheSignatureDidNotLoad() {
        // The replace turns the signature answer into an error with errcode "1" and null data. It
        // moves the original object under a key no screen asks for, so the seed stays valid JSON.
        Lane.start(SEED.replace("\"muscat/electronicsignature\":{", "\"muscat/electronicsignature\":{\"errcode\":\"1\",\"errmsg\":\"busy\",\"data\":null},\"unused\":{"));
        Activity list = Screens.open(new Intent(MyApp.getApp(), ServerManagementListActivity.class));
        Screens.idle(1000);
        Lane.tapRow((RecyclerView) list.findViewById(R.id.attendence_recyclerview), 1);
        Activity detail = Screens.next(3000);
        Screens.idle(1000);
        ToggleButton lock = detail.findViewById(R.id.setting_lock);
        Lane.click(lock);
        Screens.idle(500);
        // Even with no signature data loaded, the tap flips the toggle and the screen does not
        // finish.
        assertTrue(lock.isChecked());
        assertFalse(detail.isFinishing());
    }
}
