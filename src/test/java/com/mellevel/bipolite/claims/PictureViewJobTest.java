package com.mellevel.bipolite.claims;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Full-screen pictures: the pager opens at the tapped picture, fetched from the object
 * store; a long press saves it to the gallery; a tap closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PictureViewJobTest {

    @Test
    public void pictureIsShownSavedAndClosed() {
        Lane.start("{}");
        // Each upload PUTs the red 40 by 30 PNG that Lane.photo writes and returns its address
        // under the object store endpoint.
        String first = Lane.upload("common/images/1.png");
        String second = Lane.upload("common/images/2.png");
        Intent intent = new Intent(MyApp.getApp(), PictureViewPageActivity.class);
        // Position 1 is the second of the two addresses in the list below.
        intent.putExtra("position", 1);
        intent.putExtra("list", new ArrayList<>(Arrays.asList(first, second)));
        Activity screen = Screens.open(intent);
        Screens.idle(2000);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Exactly one fetch of the second picture; the first picture's fetch is not checked.
        Lane.once("GET common/images/2.png");
        PhotoView shown = shown(screen);
        assertNotNull(shown.getDrawable());

        // The permissions are granted before the long press, so the save runs with storage access.
        shadowOf(MyApp.getApp()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.longPress(shown);
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_tv_save));
        // The toast shows a code, because no text table is saved in this test.
        assertEquals("807GQQ", ShadowToast.getTextOfLatestToast());

        Lane.click(shown);
        Screens.idle(500);
        assertTrue(screen.isFinishing());
    }

    /**
     * The pager keeps more than one page as children, so the picture on screen is the one whose
     * page starts where the pager has scrolled to: when scrolled to page 1, page 1 gives 0 and
     * page 0 gives a negative value.
     */
    private static PhotoView shown(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            PhotoView image = page.findViewById(R.id.image);
            // Children without an image view are skipped rather than failing the cast-free lookup.
            if (image != null && page.getLeft() - pager.getScrollX() == 0) {
                return image;
            }
        }
        throw new AssertionError("no picture on screen");
    }
}
