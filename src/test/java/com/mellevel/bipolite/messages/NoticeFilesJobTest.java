/*
 * Robolectric tests of announcements beyond the plain list. The first seeds list pages keyed by
 * query string, picks the Important filter from the type dialog, and swipes until the second
 * filtered page is requested. The others seed one announcement, r1, with a single attachment and
 * tap it on NoticeDetailActivity. A PDF not yet on the device goes through
 * NoticeAccessoryDownloadActivity, is saved under the public Downloads directory and previews in
 * the app. A text file already in Downloads opens the preview at once and is handed to another app
 * through a chooser with a FileProvider content URI.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.NoticeAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAttachmentPreviewActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity;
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
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Announcements beyond the list and detail: the Important filter, whose next pages
 * keep the filter; an attachment tapped on the announcement downloads into Downloads and its
 * preview opens (a PDF in the app); one already downloaded opens at once, a file other than a PDF
 * with another app on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class NoticeFilesJobTest {

    /**
     * Shared prefix of the list requests; each seeded key appends the tag, limit and offset the
     * screen is expected to send.
     */
    private static final String LIST = "dukang-announcement/employee/announcement/list?employeeId=e1";

    /**
     * Builds a list page with total as a string and count items numbered from from: notices(11,
     * 10, 1, "I-") gives one item, ea10 with r10 and title I-10.
     */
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
        // The unfiltered first page holds the one item A-0. The Important filter has a total of 11
        // in pages of 10, so offset 1 holds I-0 to I-9 and offset 2 the single I-10; offset counts
        // pages from 1.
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
        // The filtered list replaces the unfiltered one, and the type label changes to the text
        // checked here.
        assertTrue(shown, shown.contains("I0YFGI") && shown.contains("I-0") && !shown.contains("A-0"));
        Lane.once("GET " + LIST + "&tag=Important&limit=10&offset=1");
        // the user scrolls on to the list's end: the next page of the filter
        for (int i = 0; i < 5 && Lane.sent("GET " + LIST + "&tag=Important&limit=10&offset=2").isEmpty(); i++) {
            // Swipes at most five times, stopping once the offset=2 request has been sent; that
            // second page must carry the tag as well.
            Screens.swipeUp(notices.findViewById(R.id.recyclerview));
        }
        // Exactly one request for the filtered second page is expected.
        Lane.once("GET " + LIST + "&tag=Important&limit=10&offset=2");
    }

    /** An announcement (r1) whose one attachment lies at the stand-in's files/name. */
    private static void announcementWith(String name) {
        Lane.start("{}");
        // The attachment's url is files/name under the endpoint in the bipolite.ossEndpoint system
        // property, the path the tests fill with Lane.upload.
        Lane.start("{\"dukang-announcement/employee/announcement?announcementReleasedId=r1\":{\"id\":\"a1\",\"title\":\"T-1\","
                + "\"createTime\":\"1700000000000\",\"attachmentList\":[{\"name\":\"" + name + "\",\"url\":\""
                + System.getProperty("bipolite.ossEndpoint") + "/files/" + name + "\"}]}}");
    }

    private static Activity tapTheAttachment() {
        // Opens the detail for r1 directly, taps the first attachment row and returns the screen
        // it starts.
        Activity detail = Screens.open(new Intent(MyApp.getApp(), NoticeDetailActivity.class).putExtra("announcementId", "r1"));
        Screens.idle(500);
        Lane.tapRow((RecyclerView) detail.findViewById(R.id.notice_detail_recyclerview), 0);
        return Screens.next(1000);
    }

    @Test
    public void attachmentDownloadsAndOpensItsPreview() throws IOException {
        announcementWith("rules.pdf");
        // A minimal PDF body; the saved file must match it byte for byte.
        byte[] rules = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        Lane.upload("files/rules.pdf", rules);
        Activity download = tapTheAttachment();
        assertEquals(NoticeAccessoryDownloadActivity.class, download.getClass());

        Screens.click(download.findViewById(R.id.download_tv_open));
        // Waits longer than elsewhere, as tapping open first downloads the file before the preview
        // starts.
        Activity preview = Screens.next(10000);
        assertEquals(NoticeAttachmentPreviewActivity.class, preview.getClass());
        // A PDF shows the in-app preview and hides the other-app panel.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_preview).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_third_app).getVisibility());
        // The download lands in the public Downloads directory under the attachment's name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "rules.pdf");
        assertArrayEquals(rules, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aDownloadedTextOpensWithAnotherApp() throws IOException {
        announcementWith("rules.txt");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates Downloads if needed before writing; the file already being there is what lets
        // the tap skip the download screen.
        downloads.mkdirs();
        Files.write(new File(downloads, "rules.txt").toPath(), "R-1".getBytes(StandardCharsets.UTF_8));
        // a text viewer installed on the device
        IntentFilter viewText = new IntentFilter(Intent.ACTION_VIEW);
        // The filter matches ACTION_VIEW with the default category, a content URI and text/plain;
        // addDataType throws a checked exception, rethrown as an AssertionError.
        viewText.addCategory(Intent.CATEGORY_DEFAULT);
        viewText.addDataScheme("content");
        try {
            viewText.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        ComponentName viewer = new ComponentName("example.viewer", "example.viewer.View");
        // Registers the viewer activity and its filter with the shadow package manager, so a
        // text/plain viewer resolves.
        shadowOf(MyApp.getApp().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(MyApp.getApp().getPackageManager()).addIntentFilterForActivity(viewer, viewText);

        // already in Downloads: the attachment opens its preview at once
        Activity preview = tapTheAttachment();
        assertEquals(NoticeAttachmentPreviewActivity.class, preview.getClass());
        // A file other than a PDF shows the other-app panel.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_third_app).getVisibility());
        Lane.click(preview.findViewById(R.id.download_tv_open));
        Intent chooser = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the VIEW intent in EXTRA_INTENT; its type and the app's FileProvider
        // authority are checked.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", view.getType());
        assertTrue(view.getData().toString(), view.getData().toString().startsWith("content://com.mellevel.bipolite.online.fileprovider/"));
    }
}
