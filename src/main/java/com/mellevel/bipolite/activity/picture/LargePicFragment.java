/*
 * Shows one image from a list of image addresses in a zoomable PhotoView and lets the user save
 * it. The arguments from newFragment supply the list, the position and a type, which onCreate
 * reads back. Glide loads the picked address in onResume. Tapping the image finishes the host
 * activity with its exit transition. A long press works out a file name and opens a bottom dialog
 * whose save button draws the view into a bitmap and stores it in the gallery, but only if storage
 * permission is already granted.
 */
package com.mellevel.bipolite.activity.picture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ImageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialog.LoadingDialog;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.data.cache.ACache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LargePicFragment extends BasicFragment {

    /**
     * Position in list of the image this fragment shows, so onResume and the long-press handler
     * both read list.get(index).
     */
    private int index;
    private ArrayList<String> list = new ArrayList<>();
    private PhotoView image;
    private PictureViewPageActivity activity;
    private String mFileName;
    private String url;
    /**
     * Null unless a non-empty type was passed; the value "invoice" changes how the file name is
     * cut from the address.
     */
    private String type;
    private String employeeId;
    private String companyId;
    private String status;
    public LoadingDialog loadingDialog = null;
    BottomDialog dialog;
    Bitmap bitmap = null;

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static Fragment newFragment(int position, ArrayList<String> list,String str) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArrayList("list", list);
        args.putString("type",str);
        LargePicFragment fragment = new LargePicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        index = getArguments().getInt("position");
        list = getArguments().getStringArrayList("list");
        // An empty or missing type leaves the field null, which then takes the plain file-name
        // branch on long press.
        if(!TextUtils.isEmpty(getArguments().getString("type"))){
            type = getArguments().getString("type");
        }
        if (getActivity() instanceof AppCompatActivity){
            activity = (PictureViewPageActivity) getActivity();
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewer, container, false);
        // These ids are read from the cache again each time the view is created.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        image = (PhotoView) view.findViewById(R.id.image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.supportFinishAfterTransition();
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The name is worked out again on each long press, so it always follows the
                // current index.
                url = list.get(index);
                // For "a/b.jpg?x=1" the invoice branch yields "b.jpg", while the other branch
                // would yield "b.jpg?x=1". With no slash, lastIndexOf gives -1, so the whole
                // string is kept.
                if("invoice".equals(type)){
                    // strip the query string before taking the file name
                    int queryStart = url.lastIndexOf("?");
                    String substring = queryStart >= 0 ? url.substring(0, queryStart) : url;
                    mFileName = substring.substring(substring.lastIndexOf("/") + 1);
                } else {
                    mFileName = url.substring(url.lastIndexOf("/") + 1);
                }
                Log.e("fileName", mFileName);
                initBottomDialog();
                // Returning true consumes the long press, so the tap listener does not also finish
                // the activity.
                return true;
            }
        });

        // Once the view is about to draw its first frame, the listener removes itself and resumes
        // the enter transition that the host postponed.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                image.getViewTreeObserver().removeOnPreDrawListener(this);
                getActivity().supportStartPostponedEnterTransition();
                return true;
            }
        });

        return view;
    }
    /**
     * Builds a new cancel/save bottom dialog on each long press, with labels looked up by language
     * key.
     */
    private void initBottomDialog() {
        View contentView = View.inflate(activity, R.layout.dialog_notice_preview, null);
        final BottomDialog dialog = new BottomDialog(activity, contentView, true, true);
        dialog.show();

        TextView activityNoticeTvCancel = (TextView) dialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView activityNoticeTvSave = (TextView) dialog.findViewById(R.id.dialog_notice_tv_save);

        activityNoticeTvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        activityNoticeTvSave.setText(SAKIUtils.getLocalLanguage("M2LGVB"));

        activityNoticeTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        activityNoticeTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Permission is only checked here, never requested; without it the user gets a
                // toast and nothing is saved.
                if (AndPermission.hasPermissions(activity, Permission.Group.STORAGE)) {
                    // Captures the PhotoView as it is shown on screen, including its current zoom,
                    // rather than the full-size source image.
                    Bitmap bitmap = loadBitmapFromView(image);
                    ImageUtils.saveImageToGallery(activity, bitmap);
                    ToastUtil.showToast(activity, SAKIUtils.getLocalLanguage("807GQQ"));
                } else {
                    ToastUtil.showToast(activity, SAKIUtils.getLocalLanguage("OPCOS7"));
                }
            }
        });
    }

    /**
     * Renders a view into a bitmap the size of the view, on a white background so transparent
     * areas do not come out black. The view must already be laid out, because createBitmap throws
     * on a zero width or height.
     */
    private Bitmap loadBitmapFromView(View v) {
        int width = v.getWidth();
        int height = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // Lays the view out again at its current bounds, so drawing uses the same position and
        // size it already has.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return bmp;
    }

    /**
     * Unlike the long-press dialog, this save path copies the drawable at its own size and hands
     * it to DonwloadSaveImg.saveFile. An IOException is only printed, and the dialog is dismissed
     * either way.
     */
    private void initAddDialog() {
        View contentView = View.inflate(activity, R.layout.dialog_pickture, null);
        ViewHolderDialog viewHolder = new ViewHolderDialog(contentView);

        WeakReference<Activity> activityWR = new WeakReference<Activity>(activity);
        // If the activity reference is already gone, the dialog is never shown.
        if (activityWR.get() == null) {
            return;
        }
        dialog = new BottomDialog(activityWR.get(), contentView, false, true);
        dialog.show();

        // 保存
        viewHolder.dialogTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Drawable drawable = image.getDrawable();
                    bitmap = getBitmap(drawable);
                    DonwloadSaveImg.saveFile(bitmap, activity);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                dialog.dismiss();
            }
        });

    }

    /**
     * Copies a drawable at its intrinsic size. A drawable that is not fully opaque gets ARGB_8888
     * to keep its alpha; an opaque one uses RGB_565, which needs half the memory. Drawables with
     * no intrinsic size report -1, which createBitmap rejects.
     */
    private Bitmap getBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap
                .createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        //canvas将bitmap作为画布
        Canvas canvas = new Canvas(bitmap);
        //把drawable内容画到画布中
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The generated binding in the first file fills dialogTvSave when ButterKnife.bind runs.
     */
    static class ViewHolderDialog {
        @BindView(R.id.dialog_tv_save)
        TextView dialogTvSave;

        ViewHolderDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the saved bitmap and the activity reference so the fragment keeps neither alive
        // after it is destroyed.
        bitmap = null;
        if(activity!=null){
            activity=null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image is requested again on every resume. Because dontAnimate is set, it appears
        // without a crossfade.
        Glide.with(activity)
                .load(list.get(index))
                .dontAnimate()
                .into(new GlideDrawableImageViewTarget(image) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);

                    }

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        super.onResourceReady(drawable, anim);

                    }
                });
    }


    protected void showLoading() {
        // A dialog is created and shown only when none exists, so repeated calls do not stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getContext())
                    .setCancelOutside(false)
                    .setCancelable(false)
                    .create();
            loadingDialog.show();

        }
    }


    protected void dismissLoading() {
        // The dialog is released only when it is showing; clearing the field lets the next
        // showLoading build a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Exposes the PhotoView so the host can use it as the shared element in transitions.
     */
    public View getSharedElement() {
        return image;
    }

    private File getLocalFile() {
        // Before any long press sets a name, this returns the download folder itself instead of a
        // file inside it.
        if (mFileName != null) {
            return new File(Environment.getExternalStorageDirectory() + File.separator + "download", mFileName);
        } else {
            return new File(Environment.getExternalStorageDirectory() + File.separator + "download");
        }
    }

}
