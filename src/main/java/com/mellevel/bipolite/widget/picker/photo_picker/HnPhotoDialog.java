/*
 * Shows a sheet at the bottom of the screen where the user can take a photo, pick one from the
 * gallery, or cancel, then crops the chosen image and passes the result to a registered callback.
 * onCreate makes two temporary URIs that the whole flow shares: the capture or pick result ends up
 * in the temp URI, and the crop writes into the cropped URI. Results return through
 * onActivityResult in a fixed order: capture or pick, then doCropPhoto, then the crop result,
 * which deletes the temp file, decodes the bitmap and calls onImage.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.HnDimenUtil;
import com.mellevel.bipolite.utils.HnLogUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.utils.ToastUtil;

import java.io.FileNotFoundException;

/**
 * 拍照或从相册选取图片并裁剪的弹出框
 */
public class HnPhotoDialog extends DialogFragment implements View.OnClickListener {
    /**
     * These codes tell onActivityResult which of the three launched activities is returning, so
     * they must stay distinct.
     */
    private static final int REQUEST_CODE_CAMERA_PHOTO = 1001;
    private static final int REQUEST_CODE_PICKED_PHOTO = 1002;
    private static final int REQUEST_CODE_CROP_PHOTO = 1003;

    /**
     * Holds only the instance most recently made by newInstance(). dialogDismiss() dismisses the
     * dialog that was clicked.
     */
    private static HnPhotoDialog fragment;
    private OnImageCallBack onImageCallBack;


    private Activity mActivity;
    private Uri mTempPhotoUri;
    private Uri mCroppedPhotoUri;
    /**
     * Crop output size in dp, 160 by 160 unless setPhotoSize changes it.
     */
    private float mWidth = 160;
    private float mHeight = 160;

    /**
     * Each call replaces the static reference with the new instance. The argument bundle is empty,
     * so the size and callback must be set on the returned object.
     */
    public static HnPhotoDialog newInstance() {
        Bundle bundle = new Bundle();
        fragment = new HnPhotoDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached because the dialog, the URIs and the result handling all need it.
        mActivity = getActivity();

        // Both URIs are made once per fragment and reused for every capture, pick and crop that it
        // launches.
        mTempPhotoUri = HnPhotoUtils.generateTempImageUri(mActivity);
        mCroppedPhotoUri = HnPhotoUtils.generateTempCroppedImageUri(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points to this instance, so a dialog
        // made later by newInstance() stays referenced.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(mActivity, R.layout.photo_dialog_layout, null);
        dialogView.findViewById(R.id.bt_capture_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.bt_gallery_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.bt_cancel).setOnClickListener(this);


        Dialog dialog = new Dialog(mActivity, R.style.PXDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        // 设置宽度为屏宽、靠近屏幕底部。
        Window wm = dialog.getWindow();
        wm.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = wm.getAttributes();

        // The width of the default display is used so the sheet spans the full screen.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SizeUtils.dp2px(mActivity, 150);

        wm.setAttributes(lp);

        return dialog;
    }

    private void dialogDismiss() {
        dismiss();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.bt_capture_photo) {
            //相机
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // addPhotoPickerExtras receives the temp URI. When the returned intent carries no URI,
            // onActivityResult reads the image from that same URI.
            HnPhotoUtils.addPhotoPickerExtras(captureIntent, mTempPhotoUri);
            startActivityForResult(captureIntent, REQUEST_CODE_CAMERA_PHOTO);
        } else if (resId == R.id.bt_gallery_photo) {
            // 相册
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            HnPhotoUtils.addPhotoPickerExtras(pickIntent, mTempPhotoUri);
            // The pick starts only if some app can handle it; otherwise a toast is shown and the
            // sheet stays open.
            if (pickIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivityForResult(pickIntent, REQUEST_CODE_PICKED_PHOTO);
            } else {
                ToastUtil.showToast(mActivity, "没有找到应用");
            }
        } else if (resId == R.id.bt_cancel) {
            dialogDismiss();
        }
    }

    /**
     * Both values are in dp and are read only when doCropPhoto builds the crop intent.
     */
    public void setPhotoSize(float width, float height) {
        mWidth = width;
        mHeight = height;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code other than OK or CANCELED is ignored and leaves the sheet open.
        if (Activity.RESULT_OK == resultCode) {
            Uri imageUri;
            boolean crop = true;
            switch (requestCode) {
                case REQUEST_CODE_CAMERA_PHOTO:
                case REQUEST_CODE_PICKED_PHOTO:

                    // A returned data URI points at another app's content, so the image is first
                    // copied into the temp URI. Without one, the image is assumed to be in
                    // mTempPhotoUri already and is cropped directly.
                    if (null != data && null != data.getData()) {
                        imageUri = data.getData();
                        HnLogUtils.i("<<","uri="+data.getData());
                        crop = false;
                    } else {
                        imageUri = mTempPhotoUri;
                    }

                    if (crop) {
                        doCropPhoto(imageUri, mCroppedPhotoUri);
                    } else {
                        try {
                            // 先把返回的图片复制到临时文件再裁剪
                            HnPhotoUtils.savePhotoFromUriToUri(mActivity, imageUri, mTempPhotoUri, false);
                            doCropPhoto(mTempPhotoUri, mCroppedPhotoUri);
                        } catch (SecurityException e) {
                            // The copy is skipped, and no crop is started.
                            HnLogUtils.e("Did not have read-access to uri : " + imageUri);
                            Toast.makeText(mActivity, "图片未找到", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case REQUEST_CODE_CROP_PHOTO:
                    // The sheet is dismissed only when the crop returns; it stays open during
                    // capture and pick.
                    if (getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                    // The crop activity's returned URI is preferred; otherwise the requested
                    // output, mCroppedPhotoUri, is read.
                    if (null != data && null != data.getData()) {
                        imageUri = data.getData();
                    } else {
                        imageUri = mCroppedPhotoUri;
                    }

                    try {
                        ContentResolver contentResolver = mActivity.getContentResolver();
                        // The temp copy is not needed once cropping has finished, so it is deleted
                        // before the cropped image is decoded.
                        contentResolver.delete(mTempPhotoUri, null, null);
                        Bitmap cropPhoto = HnPhotoUtils.getBitmapFromUri(mActivity, imageUri);

                        // With no callback set, the decoded bitmap is dropped.
                        if (onImageCallBack != null) {
                            onImageCallBack.onImage(cropPhoto, imageUri);
                        }
                    } catch (FileNotFoundException e) {
                        Toast.makeText(mActivity, "文件没有找到", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {//RESULT_CANCELED代表回调码为0
            // Cancelling at any stage, whether capture, pick or crop, closes the sheet.
            if (getDialog().isShowing()) {
                getDialog().dismiss();
            }
        }

    }


    private void doCropPhoto(Uri photoUri, Uri outputUri) {

        // Any exception while building or launching the crop, for example no app handling the crop
        // action, ends the flow with a toast and leaves the sheet open.
        try {
            // Launch the crop activity for the photo
            final Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(photoUri, "image/*");
            HnPhotoUtils.addPhotoPickerExtras(intent, outputUri);
            // The dp sizes are converted to pixels for the crop output.
            HnPhotoUtils.addCropExtras(intent, HnDimenUtil.dp2px(mActivity, mWidth), HnDimenUtil.dp2px(mActivity, mHeight));
            startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);

        } catch (Exception e) {
            Toast.makeText(mActivity, "图片未找到", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Receives the decoded cropped bitmap and the URI it was read from; it is called only after a
     * crop succeeds.
     */
    public interface OnImageCallBack {
        public void onImage(Bitmap image, Uri uri);
    }

    /**
     * Replaces any earlier callback; passing null stops delivery.
     */
    public void setOnImageCallBack(final OnImageCallBack imageCallBack) {
        onImageCallBack = imageCallBack;
    }

}
