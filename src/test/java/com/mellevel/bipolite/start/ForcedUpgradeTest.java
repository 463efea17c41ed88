/*
 * One test runs a forced upgrade end to end. It serves a download address that points to a file on
 * StandInServer, uploads the package bytes with PUT, and sets consent, a dictionary version and
 * install permission. It then opens the login screen, calls forcedToUpgrade and steps the
 * UpdateDialogActivity through three confirm taps in order: permission, download, install. It
 * checks the downloaded file, the install intent, and that the dictionary version key is gone.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.kotlin.UpdateDialogActivity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forced upgrade: the Flutter side asks for it, the update prompt fetches the download address,
 * downloads the package with progress and then hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpgradeTest {

    /**
     * The same bytes are uploaded to the server and expected in the downloaded file.
     */
    private static final byte[] APK = "a new package".getBytes();

    @Test
    public void theUpdatePromptDownloadsAndInstallsTheNewVersion() throws Exception {
        // This first call only yields the base address that the second call's answer embeds.
        String base = StandInServer.serve("{}");
        StandInServer.serve("{\"muscat/system/getAppNewDownloadUrl?type=APK\": {\"downloadUrl\": \"" + base + "files/workio.apk\", \"updatedVersion\": \"2\"}}");
        // the file the server offers
        HttpURLConnection put = (HttpURLConnection) new URL(base + "files/workio.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = put.getOutputStream()) {
            out.write(APK);
        }
        // Status 200 confirms the upload was accepted before the prompt tries to download the
        // file.
        assertEquals(200, put.getResponseCode());
        Application app = RuntimeEnvironment.getApplication();
        ACache.get(app).put("protocol_flag", "true");
        ACache.get(app).put("current_saki_zh_version", "3");
        // Lets the install step go ahead without a permission screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        Screens.open(new Intent(app, LoginFlutterActivity.class).putExtra("initial_route", "login"));
        FlutterChannelTest.dart("forcedToUpgrade", null);
        Activity prompt = Screens.next(1000);
        assertEquals(UpdateDialogActivity.class, prompt.getClass());
        assertEquals("update", prompt.getIntent().getStringExtra("tag"));
        Screens.idle(500);
        // A back press leaves the prompt open, because the upgrade is forced.
        prompt.onBackPressed();
        assertFalse(prompt.isFinishing());

        TextView tip = prompt.findViewById(R.id.tvTip);
        TextView confirm = prompt.findViewById(R.id.tvConfirm);
        Screens.click(confirm); // storage permission
        Screens.click(confirm); // download
        // Polls for up to five seconds of wall time in 100 ms steps until the tip shows the text
        // for RSPA76.
        long end = System.currentTimeMillis() + 5000;
        while (!SAKIUtils.getLocalLanguage("RSPA76").equals(tip.getText().toString()) && System.currentTimeMillis() < end) {
            Screens.idle(100);
        }
        assertEquals(SAKIUtils.getLocalLanguage("RSPA76"), tip.getText().toString());
        // The file name matches "workio" plus the served updatedVersion "2" plus ".apk".
        File apk = new File(app.getExternalFilesDir(null), "bipolite/bipo/workio2.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));

        Screens.click(confirm); // install
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After the install tap, the cached current_saki_zh_version set to "3" above is gone.
        assertEquals(null, ACache.get(app).getAsString("current_saki_zh_version"));
    }
}
