package com.mellevel.bipolite.activity.picture;

import android.graphics.Bitmap;

import com.mellevel.bipolite.utils.ImageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;

import java.io.IOException;

/**
 * Saves a picture shown full screen into the gallery, as the other save buttons do.
 */
public class DonwloadSaveImg {

    public static void saveFile(Bitmap bitmap, PictureViewPageActivity activity) throws IOException {
        ImageUtils.saveImageToGallery(activity, bitmap);
        ToastUtil.showToast(activity, SAKIUtils.getLocalLanguage("807GQQ"));
    }
}
