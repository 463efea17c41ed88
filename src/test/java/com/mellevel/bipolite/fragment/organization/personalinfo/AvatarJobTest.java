/*
 * Changes the current user's avatar end to end. The test opens the user's own profile as the home
 * screen would, taps edit to reach PersonalEditActivity, chooses the gallery from the avatar
 * dialog and feeds a chosen picture back as the picker's result. The picture is uploaded under a
 * numeric .png key, and the my_avatar PUT then sends the employee id and an avatar URL ending with
 * that key. The strings Lane.once returns for the upload and the update are parsed to tie the two
 * requests together.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.bean.ImageItem;
import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.personal.PersonalEditActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: change my avatar from my profile: "edit", a tap on the avatar, a picture from the gallery; it uploads and becomes my avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarJobTest {

    @Test
    public void changeMyAvatar() {
        // Seeds replies for e1's profile, education and work lists, the document-photo query and
        // the avatar PUT, with Lane.STS prefixed to them.
        AccOrgTesting.seed("{" + Lane.STS
                + "\"dukang-employee/mapi/employees/profile?employeeId=e1\":{\"displayName\":\"Ann\",\"natives\":[],"
                + "\"emergency_contact\":[],\"family_contact\":[]},"
                + "\"dukang-employee/employees/e1/education\":[],\"dukang-employee/employees/e1/work\":[],"
                + "\"dukang-employee/mapi/employees/profile/bankcard/certificate/socialsecurityprovidentfund/photo?employeeId=e1\":{},"
                + "\"PUT dukang-employee/employees/my_avatar\":{}}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The cached employee_id e1 matches the employeeId extra, which makes this profile the
        // user's own.
        cache.put("employee_id", "e1");
        cache.put("company_id", "c1");
        // my profile, as the home screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalShowActivity.class);
        intent.putExtra("personal", "personal");
        intent.putExtra("employeeId", "e1");
        intent.putExtra("employeeName", "Ann");
        intent.putExtra("avatar", "");
        intent.putExtra("isAdmin", false);
        Activity show = Screens.open(intent);
        // The idle time lets the profile load before the edit click, and Screens.next(2000) waits
        // up to that bound for the editor to appear.
        Screens.idle(500);
        Screens.click(show.findViewById(R.id.toolbar_right_title));
        Activity edit = Screens.next(2000);
        assertEquals(PersonalEditActivity.class, edit.getClass());
        Screens.idle(500);

        Screens.click(edit.findViewById(R.id.employee_info_avatar));
        // The dialog's gallery option starts the picker activity, whose intent is taken next.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_gallery));
        // the picker (an absent host) hands in the picture the user chose, as it answers
        Intent picker = shadowOf(edit).getNextStartedActivity();
        ImageItem picked = new ImageItem();
        picked.path = Lane.photo("me.png");
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        // Request code 1004 and the "extra_result_items" key carry the chosen items back,
        // delivered against the intent the editor started.
        shadowOf(edit).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));

        // The avatar PUT comes after the upload, so waiting for it also covers the upload.
        AccOrgTesting.until(() -> AccOrgTesting.request("PUT dukang-employee/employees/my_avatar") != null);
        String upload = Lane.once("PUT user/avatar/");
        // The upload line must read "PUT user/avatar/<digits>.png <n bytes>"; the line itself is
        // the failure message.
        assertTrue(upload, upload.matches("PUT user/avatar/\\d+\\.png <\\d+ bytes>"));
        // The key runs from index 4, just past "PUT ", to the next space, for example
        // "user/avatar/123.png".
        String key = upload.substring(4, upload.indexOf(' ', 4));
        String avatar = Lane.once("PUT dukang-employee/employees/my_avatar");
        // The JSON body starts at the first '{' of the logged line.
        JsonObject sent = new JsonParser().parse(avatar.substring(avatar.indexOf('{'))).getAsJsonObject();
        assertEquals("e1", sent.get("employeeId").getAsString());
        // The avatar URL must end with "/" plus the uploaded key, which links the update to that
        // upload.
        assertTrue(avatar, sent.get("avatar").getAsString().endsWith("/" + key));
    }
}
