package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.NoticeActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAttachmentPreviewActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Announcements (jobs 14, 15) beyond the list and detail: the Important filter, whose next pages
 * keep the filter; and a downloaded attachment previewed: a PDF in the app, other files with
 * another app on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class NoticeFilesJobTest {

    private static final String LIST = "dukang-announcement/employee/announcement/list?employeeId=e1";

    private static String notices(int total, int from, int count, String tag) {
        StringBuilder out = new StringBuilder("{\"total\":\"" + total + "\",\"employeeAnnouncementVoList\":[");
        for (int i = from; i < from + count; i++) {
            out.append(i == from ? "" : ",").append("{\"id\":\"ea").append(i).append("\",\"announcementReleasedId\":\"r").append(i)
                    .append("\",\"title\":\"").append(tag).append(i).append("\",\"createTime\":\"1700000000000\",\"read\":true}");
        }
        return out.append("]}").toString();
    }

    @Test
    public void importantFilterKeepsItsNextPages() {
        Lane.start("{\"" + LIST + "&limit=10&offset=1\":" + notices(1, 0, 1, "A-") + ","
                + "\"" + LIST + "&tag=Important&limit=10&offset=1\":" + notices(11, 0, 10, "I-") + ","
                + "\"" + LIST + "&tag=Important&limit=10&offset=2\":" + notices(11, 10, 1, "I-") + "}");
        Activity notices = Screens.open(new Intent(MyApp.getApp(), NoticeActivity.class));
        Screens.idle(1000);
        assertTrue(Screens.describe(notices), Screens.describe(notices).contains("A-0"));

        Lane.click(notices.findViewById(R.id.notice_rl_type));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_importment));
        Screens.idle(1500);
        String shown = Screens.describe(notices);
        assertTrue(shown, shown.contains("I0YFGI") && shown.contains("I-0") && !shown.contains("A-0"));
        Lane.once("GET " + LIST + "&tag=Important&limit=10&offset=1");
        Lane.once("GET " + LIST + "&tag=Important&limit=10&offset=2");
    }

    @Test
    public void previewADownloadedAttachment() throws IOException {
        Lane.start("{}");
        shadowOf(MyApp.getApp()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        for (String name : new String[]{"rules.txt", "rules.pdf"}) {
            try (FileOutputStream out = new FileOutputStream(new File(downloads, name))) {
                out.write("R-1".getBytes("UTF-8"));
            }
        }
        Activity pdf = Screens.open(new Intent(MyApp.getApp(), NoticeAttachmentPreviewActivity.class).putExtra("fileName", "rules.pdf"));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.rl_preview).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.ll_third_app).getVisibility());

        Activity preview = Screens.open(new Intent(MyApp.getApp(), NoticeAttachmentPreviewActivity.class).putExtra("fileName", "rules.txt"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_third_app).getVisibility());
        // a text viewer installed on the device
        IntentFilter viewText = new IntentFilter(Intent.ACTION_VIEW);
        viewText.addCategory(Intent.CATEGORY_DEFAULT);
        viewText.addDataScheme("content");
        try {
            viewText.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        ComponentName viewer = new ComponentName("example.viewer", "example.viewer.View");
        shadowOf(MyApp.getApp().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(MyApp.getApp().getPackageManager()).addIntentFilterForActivity(viewer, viewText);

        Lane.click(preview.findViewById(R.id.download_tv_open));
        Intent chooser = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", view.getType());
        assertTrue(view.getData().toString(), view.getData().toString().startsWith("content://com.mellevel.bipolite.online.fileprovider/"));
    }
}
