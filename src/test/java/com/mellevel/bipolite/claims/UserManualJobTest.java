/*
 * Checks that the user manual screen shows or hides the admin manual entry according to the seeded
 * platform-admin check. open() seeds that check as true or false, opens the screen and idles so
 * the check's answer arrives before visibility is read. Tapping the admin entry starts the manual
 * detail screen with type "admin".
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.UserManualActivity;
import com.mellevel.bipolite.activity.quick_in.UserManualDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user manual: the admin manual is offered only to a platform admin, and each entry
 * opens its manual.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserManualJobTest {

    private static Activity open(boolean admin) {
        // The boolean is written straight into the JSON seed as the check's answer.
        Lane.start("{\"muscat/platformadmins/admin/check\":" + admin + "}");
        Activity screen = Screens.open(new Intent(MyApp.getApp(), UserManualActivity.class));
        Screens.idle(1000);
        return screen;
    }

    @Test
    public void adminSeesBothManuals() {
        Activity screen = open(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_manual_ll_admin).getVisibility());
        Lane.click(screen.findViewById(R.id.user_manual_ll_admin));
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(UserManualDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("admin", opened.getStringExtra("type"));
    }

    @Test
    public void employeeSeesOnlyTheirs() {
        Activity screen = open(false);
        // The result is GONE rather than INVISIBLE, so the admin entry takes no space for a
        // non-admin.
        assertEquals(View.GONE, screen.findViewById(R.id.user_manual_ll_admin).getVisibility());
    }
}
