/*
 * Shows a bottom-sheet dialog with camera, gallery and cancel options, then compresses the
 * captured or picked images with Luban and passes the output paths to a SelectPicktureListener.
 * Creating an instance also shows the dialog. Taps reach onClick, which runs the camera flow or,
 * according to the flag given at construction, the single or multiple gallery flow. Each flow
 * first dismisses the dialog and writes compressed copies into the folder of the first source
 * image.
 */
package com.mellevel.bipolite.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each instance owns one dialog, visible from construction, so configure the listener and max
 * count immediately after creating it.
 */
public class SelectPictureUtils implements View.OnClickListener{
    /**
     * Activity used to inflate the layout, start the album screens, run Luban and show toasts.
     */
    private Activity _mActivity;
    /**
     * Selection cap for the multiple-choice picker only; defaults to 10.
     */
    private int maxCount = 10;
    private Dialog dialog;
    /**
     * Target of compressed paths; compression callbacks check it for null before calling.
     */
    public SelectPicktureListener listener;
    /**
     * Chooses between single and multiple gallery picking; cannot change after construction.
     */
    private boolean isSingleChoose;

    /**
     * Shows the chooser as part of construction.
     */
    public SelectPictureUtils(Activity mActivity,boolean isSingleChoose) {
        _mActivity = mActivity;
        this.isSingleChoose = isSingleChoose;
        initPhotoPicker();
    }


    /**
     * Builds a bottom-aligned dialog, dismissible by an outside touch, with three localized
     * options whose clicks all go to onClick.
     */
    private void initPhotoPicker() {
        View inflate = View.inflate(_mActivity, R.layout.dialog_choose_camera, null);
        dialog = new Dialog(_mActivity, R.style.BottomDialog);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Full display width; height is 150 dp in pixels, shorter than the variant with a PDF row.
        lp.width = _mActivity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SizeUtils.dp2px(_mActivity,150);
        window.setAttributes(lp);
        TextView tv_capture = inflate.findViewById(R.id.dialog_tv_capture);
        TextView tv_gallery = inflate.findViewById(R.id.dialog_tv_gallery);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_tv_cancel);
        // Texts are looked up through SAKIUtils.getLocalLanguage by these keys.
        tv_capture.setText(SAKIUtils.getLocalLanguage("CKI3X5"));
        tv_gallery.setText(SAKIUtils.getLocalLanguage("ARFV6E"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // The three options share this listener and are told apart by id in onClick.
        tv_capture.setOnClickListener(this);
        tv_gallery.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Single pick: dismisses the chooser, opens a three-column album picker without its camera
     * tile and compresses the chosen image.
     */
    private void selectSingleGallery() {
        dialog.dismiss();
        Album.image(_mActivity) // Image selection.
                .singleChoice()
                .widget(
                        Widget.newLightBuilder(_mActivity).statusBarColor(Color.WHITE) // StatusBar color.
                                .toolBarColor(Color.WHITE) // Toolbar color.
                                .build()
                )
                .camera(false)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    List<String> pictrueList;
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // A fresh list per result keeps earlier picks out.
                        pictrueList = new ArrayList<>();
                        for(AlbumFile file:result){
                            pictrueList.add(file.getPath());
                            Log.d("选择图片:",file.getPath());
                        }
                        // Target directory is taken from the first source path and stays blank if
                        // the pick is empty.
                        String newPath = "";
                        if(pictrueList.size() > 0){
                            // E.g. /sdcard/Pictures/b.png has its last slash at index 16, giving
                            // /sdcard/Pictures.
                            int position = pictrueList.get(0).lastIndexOf("/");
                            Log.d("选择图片路径:",position+"");
                            String path = pictrueList.get(0).substring(0,position);
                            Log.d("选择图片路径:",path);
                            newPath = path;
                        }
                        // Each output file reaches the listener below; 100 is the ignoreBy size
                        // threshold under which an image is not compressed.
                        Luban.with(_mActivity)
                                .load(pictrueList)            //传入要压缩的图片列表
                                .ignoreBy(100)                     //忽略不压缩图片的大小
                                .setTargetDir(newPath)            //设置压缩后文件存储位置
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Empty paths and .gif files, checked case-insensitively,
                                        // are excluded from compression.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    // Separate from the outer list; holds compressed output paths
                                    // as they arrive.
                                    List<String> pictrueList = new ArrayList<>();
                                    @Override
                                    public void onStart() {

                                    }
                                    @Override
                                    public void onSuccess(File file) {
                                        // Reports the accumulated list on every success.
                                        pictrueList.add(file.getPath());
                                        if(listener != null){
                                            listener.gallery(pictrueList);
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // Logged and toasted only; gallery is not called for the
                                        // failed file.
                                        Log.d("图片压缩异常",String.valueOf(e.getMessage()));
                                        ToastUtil.showToast(_mActivity,"图片压缩出错");
                                    }
                                }).launch();    //启动压缩
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }

                })
                .start();
    }
    /**
     * Takes effect on the next multiple-choice pick, since the value is read when the gallery
     * option is tapped.
     */
    public void setMaxCount(int maxCount){
        this.maxCount = maxCount;
    }

    /**
     * Multiple pick: like the single flow but capped at maxCount, reporting the batch in one
     * gallery call.
     */
    private void selectmultipleGallery() {
        dialog.dismiss();
        Album.image(_mActivity) // Image selection.
                .multipleChoice()
                .widget(
                        Widget.newLightBuilder(_mActivity).statusBarColor(Color.WHITE) // StatusBar color.
                                .toolBarColor(Color.WHITE) // Toolbar color.
                                .build()
                )
                .camera(false)
                .selectCount(maxCount)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Picked source paths, in picker order.
                        List<String> pictrueList = new ArrayList<>();
                        for(AlbumFile file:result){
                            Log.d("选择图片:",file.getPath());
                            pictrueList.add(file.getPath());
                        }
                        String newPath = "";
                        if(pictrueList.size() > 0){
                            int position = pictrueList.get(0).lastIndexOf("/");
                            Log.d("选择图片路径:",position+"");
                            String path = pictrueList.get(0).substring(0,position);
                            Log.d("选择图片路径:",path);
                            newPath = path;
                        }
                        // Compression uses the same threshold, filter and target rule as the
                        // single flow.
                        Luban.with(_mActivity)
                                .load(pictrueList)            //传入要压缩的图片列表
                                .ignoreBy(100)                     //忽略不压缩图片的大小
                                .setTargetDir(newPath)            //设置压缩后文件存储位置
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    // Kept on the callback object so the list and count build up
                                    // across the run's onSuccess calls.
                                    List<String> pictrueList = new ArrayList<>();
                                    int count = 0;
                                    @Override
                                    public void onStart() {
                                    }
                                    @Override
                                    public void onSuccess(File file) {
                                        // Appended regardless of the listener; the counter moves
                                        // only when a listener exists.
                                        pictrueList.add(file.getPath());
                                        if(listener != null){
                                            count++;
                                            // Fires once successes equal the picked count; for 2
                                            // picks, the second success sends both paths.
                                            if(count>=result.size()){
                                                listener.gallery(pictrueList);
                                            }
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // The counter is not advanced on error.
                                        Log.d("图片压缩异常",String.valueOf(e.getMessage()));
                                        ToastUtil.showToast(_mActivity,"图片压缩出错");
                                    }
                                }).launch();    //启动压缩
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Capture: dismisses the given dialog, shoots a photo with the album camera and compresses it
     * next to the original.
     */
    private void selectCapture(Dialog dialog) {
        dialog.dismiss();
        Album.camera(_mActivity)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        // A Handler on the current thread's looper defers this work until the
                        // camera callback returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Lets the media scanner index the original shot first.
                                updatePictures(_mActivity, new File(result));
                                // Output goes to the photo's parent folder, cut at the last slash.
                                int position = result.lastIndexOf("/");
                                String newPath = result.substring(0,position);

                                Luban.with(_mActivity)
                                        .load(result)            //传入要压缩的图片
                                        .ignoreBy(100)                     //忽略不压缩图片的大小
                                        .setTargetDir(newPath)            //设置压缩后文件存储位置
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() { //设置回调
                                            @Override
                                            public void onStart() {
                                            }
                                            @Override
                                            public void onSuccess(File file) {
                                                // Sends the single compressed path to capture.
                                                if(listener != null){
                                                    listener.capture(file.getPath());
                                                }
                                            }
                                            @Override
                                            public void onError(Throwable e) {
                                                // Toast only; capture is skipped on failure.
                                                ToastUtil.showToast(_mActivity,"图片压缩出错");
                                            }
                                        }).launch();    //启动压缩
                            }
                        });
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Requests a media-scanner pass over one file via a broadcast with its file URI; static for
     * use without an instance.
     */
    public static void updatePictures(Context context, File file) {
        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Returns a bipolite folder with trailing separator under primary external storage when
     * mounted, otherwise under the first SD card mount found.
     */
    private String getPath() {
        String path="";
        if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }else{
            // With no card found, only the separators and folder name remain.
            List<String> list = getExtSDCardPath();
            if(list.size()>0){
                path = list.get(0);
            }
        }
        return path+ File.separator+ "bipolite" +File.separator;
    }

    /**
     * Scans the mount command's output for extSdCard lines and keeps their second space-separated
     * field when it is an existing directory; exceptions end the scan silently.
     */
    public List<String> getExtSDCardPath(){
        List<String> lResult = new ArrayList<String>();
        Process proc = null;
        InputStreamReader isr = null;
        try {
            Runtime rt = Runtime.getRuntime();
            proc = rt.exec("mount");
            InputStream is = proc.getInputStream();
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    String [] arr = line.split(" ");
                    // For /dev/block/vold/179:1 /mnt/extSdCard vfat rw this takes /mnt/extSdCard.
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        lResult.add(path);
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Reader and process are released in finally, whatever happened while reading.
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception ignored) {
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        // Empty, not null, when nothing is found or the command fails.
        return lResult;
    }
    /**
     * 拍照及相册选择的回调
     */
    public interface SelectPicktureListener {
        /**
         * Gets compressed gallery output paths.
         */
        void gallery(List<String> paths);
        /**
         * Gets the compressed camera output path.
         */
        void capture(String path);
    }
    /**
     * The field is read when callbacks fire, so a listener set after construction still receives
     * results.
     */
    public void setListener(SelectPicktureListener listener) {
        this.listener = listener;
    }


    /**
     * Routes clicks by view id; unknown ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_capture:
                // Passes the shown dialog so selectCapture closes it.
                selectCapture(dialog);
                break;
            case R.id.dialog_tv_gallery:
                // The construction flag selects single or multiple picking.
                if(isSingleChoose){
                    selectSingleGallery();
                }else{
                    selectmultipleGallery();
                }
                break;
            case R.id.dialog_tv_cancel:
                // Dismisses only if the dialog exists and is still showing.
                if (dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
        }
    }
}
