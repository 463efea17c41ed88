package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAttachmentPreviewActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.data.cache.ACache;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * What the claims lane's tests share: the signed-in user, the requests that reached the server
 * stand-in, and a finger on list rows (the lists listen to touches, not to clicks) and long presses.
 */
public final class Lane {

    private Lane() {
    }

    /** The seed entry of the storage credential that the upload services ask for first. */
    public static final String STS = "\"muscat/get_sts_credential\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"},";

    /** Serves the seed and signs in employee e1 of company c1. */
    public static void start(String seed) {
        StandInServer.serve(seed);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("employee_id", "e1");
        cache.put("company_id", "c1");
        cache.put("login_token", "t1");
        cache.put("user_name", "13800000000");
        cache.put("areaCode", "86");
    }

    /** The requests whose "METHOD path" starts with prefix. */
    public static List<String> sent(String prefix) {
        List<String> out = new ArrayList<>();
        for (String r : StandInServer.requests()) {
            if (r.startsWith(prefix)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The one request whose "METHOD path" starts with prefix (every request in the message). */
    public static String once(String prefix) {
        List<String> found = sent(prefix);
        if (found.size() != 1) {
            throw new AssertionError(prefix + " sent " + found.size() + " times in " + StandInServer.requests());
        }
        return found.get(0);
    }

    /** A tap on a view, as a finger gives it. */
    public static void click(View view) {
        Screens.click(view);
    }

    /** A tap on the row of the list at data position, as a finger gives it. */
    public static void tapRow(RecyclerView list, int position) {
        Screens.click(row(list, position));
    }

    /** A long press on the row of the list at data position. */
    public static void longPressRow(RecyclerView list, int position) {
        Screens.longPress(row(list, position));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in the list");
        }
        return holder.itemView;
    }

    /** A small picture file (PNG) in the app's files, as a camera or another app leaves one. */
    public static String photo(String name) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The album screen (the yanzhenjie Album library's) answers with the pictures the user picked. */
    public static void album(String... paths) {
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (String path : paths) {
            AlbumFile file = new AlbumFile();
            file.setPath(path);
            picked.add(file);
        }
        AlbumActivity.sResult.onAction(picked);
        Screens.idle(2000);
    }

    /** Picks the row at index on the wheel of the option picker shown last and confirms it. */
    public static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        try {
            java.lang.reflect.Field wheel = OptionPicker.class.getDeclaredField("wheel");
            wheel.setAccessible(true);
            Object shown = wheel.get(dialog);
            shown.getClass().getMethod("setCurrentItem", int.class).invoke(shown, index);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        confirm();
    }

    /** Taps the OK of the picker shown last (its wheels as they stand). */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!tap(dialog.getWindow().getDecorView(), dialog.getContext().getString(android.R.string.ok))) {
            throw new AssertionError("no OK on " + Screens.texts(dialog.getWindow().getDecorView()));
        }
        Screens.idle(200);
    }

    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            Screens.click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Puts a picture into the object store (the server stand-in) under key, as an earlier upload did; returns its address. */
    public static String upload(String key) {
        try {
            return upload(key, java.nio.file.Files.readAllBytes(new File(photo("up.png")).toPath()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts bytes into the object store (the server stand-in) under key; returns their address. */
    public static String upload(String key, byte[] bytes) {
        String url = System.getProperty("bipolite.ossEndpoint") + "/" + key;
        try {
            java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.getOutputStream().write(bytes);
            put.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return url;
    }

    /** Taps open on the download screen: the preview opens for the file, and Downloads holds its bytes. */
    static void opensPreview(Activity download, String name, byte[] bytes) throws IOException {
        Screens.click(download.findViewById(R.id.download_tv_open));
        Activity preview = Screens.next(10000);
        assertEquals(ClaimAttachmentPreviewActivity.class, preview.getClass());
        assertEquals(name, preview.getIntent().getStringExtra("fileName"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_preview).getVisibility());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
