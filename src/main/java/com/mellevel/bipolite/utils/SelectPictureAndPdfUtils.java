/*
 * Shows a bottom-sheet dialog offering camera capture, gallery picking or PDF choice, then
 * compresses picked or captured images with Luban and hands the output paths to a
 * SelectPicktureListener. The constructor builds and shows the dialog at once. Every tap reaches
 * onClick, which dismisses the dialog and branches to the camera flow, to the single or multiple
 * gallery flow chosen at construction, or to the listener's onChoosePdf. Compressed copies are
 * written into the folder of the first source image. PDF results come back through the host
 * activity and are forwarded by the static setOnActivityResult.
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

import me.rosuh.filepicker.config.FilePickerManager;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * One instance drives one dialog that is already visible after construction, so the listener and
 * max count should be set right away, before the user taps an option.
 */
public class SelectPictureAndPdfUtils implements View.OnClickListener{
    /**
     * Host activity, used to inflate the dialog, launch the album and camera screens, run
     * compression and show toasts.
     */
    private Activity _mActivity;
    /**
     * Cap on images in multiple-choice mode, passed to selectCount; the single-choice and camera
     * flows ignore it.
     */
    private int maxCount = 10;
    private Dialog dialog;
    /**
     * Receives compressed paths and the PDF request; the compression callbacks skip it when null.
     */
    public SelectPicktureListener listener;
    /**
     * Fixed at construction; decides whether the gallery option opens single or multiple
     * selection.
     */
    private boolean isSingleChoose;

    /**
     * Builds and immediately shows the chooser, so callers make no separate show call.
     */
    public SelectPictureAndPdfUtils(Activity mActivity, boolean isSingleChoose) {
        _mActivity = mActivity;
        this.isSingleChoose = isSingleChoose;
        initPhotoPicker();
    }


    /**
     * Inflates the chooser into a bottom-anchored dialog that closes on an outside touch, labels
     * its four options with localized text and routes their taps to onClick.
     */
    private void initPhotoPicker() {
        View inflate = View.inflate(_mActivity, R.layout.dialog_choose_camera_pdf, null);
        dialog = new Dialog(_mActivity, R.style.BottomDialog);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Width spans the default display so the sheet runs edge to edge; height is a fixed 190 dp
        // converted to pixels for this screen's density.
        lp.width = _mActivity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SizeUtils.dp2px(_mActivity,190);
        window.setAttributes(lp);
        TextView tv_capture = inflate.findViewById(R.id.dialog_tv_capture);
        TextView tv_gallery = inflate.findViewById(R.id.dialog_tv_gallery);
        TextView tv_pdf = inflate.findViewById(R.id.dialog_tv_pdf);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_tv_cancel);
        // Labels come from SAKIUtils.getLocalLanguage, keyed by these codes, rather than from
        // string resources.
        tv_capture.setText(SAKIUtils.getLocalLanguage("CKI3X5"));
        tv_gallery.setText(SAKIUtils.getLocalLanguage("ARFV6E"));
        tv_pdf.setText(SAKIUtils.getLocalLanguage("0R7SCT"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // This object listens to all four options, so onClick tells them apart by view id.
        tv_capture.setOnClickListener(this);
        tv_gallery.setOnClickListener(this);
        tv_pdf.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Single-choice gallery flow: closes the chooser, opens the album picker in three columns with
     * its camera tile off, then compresses the picked image.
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
                        // Recreated on each result so paths from an earlier pick are not carried
                        // over.
                        pictrueList = new ArrayList<>();
                        for(AlbumFile file:result){
                            pictrueList.add(file.getPath());
                            Log.d("选择图片:",file.getPath());
                        }
                        // Output goes into the directory of the first picked image; with nothing
                        // picked the target stays blank.
                        String newPath = "";
                        if(pictrueList.size() > 0){
                            // For example /storage/emulated/0/DCIM/a.jpg has its last slash at
                            // index 24, so the target becomes /storage/emulated/0/DCIM.
                            int position = pictrueList.get(0).lastIndexOf("/");
                            Log.d("选择图片路径:",position+"");
                            String path = pictrueList.get(0).substring(0,position);
                            Log.d("选择图片路径:",path);
                            newPath = path;
                        }
                        // Luban compresses the loaded paths and reports each output file to the
                        // listener below; ignoreBy(100) sets the size threshold under which an
                        // image is not compressed.
                        Luban.with(_mActivity)
                                .load(pictrueList)            //传入要压缩的图片列表
                                .ignoreBy(100)                     //忽略不压缩图片的大小
                                .setTargetDir(newPath)            //设置压缩后文件存储位置
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Accepts only non-empty paths not ending in .gif in any
                                        // letter case, so GIFs are not re-encoded.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    // Shadows the outer list and gathers output paths, not source
                                    // paths, across onSuccess calls.
                                    List<String> pictrueList = new ArrayList<>();
                                    @Override
                                    public void onStart() {

                                    }
                                    @Override
                                    public void onSuccess(File file) {
                                        // Each success is appended and the whole list so far is
                                        // reported at once.
                                        pictrueList.add(file.getPath());
                                        if(listener != null){
                                            listener.gallery(pictrueList);
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // A failure is only logged and toasted; the listener gets
                                        // no gallery call for that file.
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
     * Read by selectmultipleGallery only when the gallery option is tapped.
     */
    public void setMaxCount(int maxCount){
        this.maxCount = maxCount;
    }

    /**
     * Multiple-choice gallery flow: same picker settings plus a cap of maxCount, and the listener
     * is called once for the batch instead of per file.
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
                        // Source paths in picker order; the first one decides the output folder.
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
                        // Same compression settings as the single flow: threshold 100, GIFs and
                        // empty paths filtered, output beside the first image.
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
                                    // The output list and success counter live in the callback
                                    // object so they persist across the per-file onSuccess calls
                                    // of one run.
                                    List<String> pictrueList = new ArrayList<>();
                                    int count = 0;
                                    @Override
                                    public void onStart() {
                                    }
                                    @Override
                                    public void onSuccess(File file) {
                                        // The path is appended even without a listener, but the
                                        // counter only advances while one is set.
                                        pictrueList.add(file.getPath());
                                        if(listener != null){
                                            count++;
                                            // Delivery waits until the count reaches the number
                                            // picked; with 3 picked, the first two successes only
                                            // collect and the third calls gallery with all three
                                            // paths.
                                            if(count>=result.size()){
                                                listener.gallery(pictrueList);
                                            }
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors are logged and toasted without touching the
                                        // counter.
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
     * Camera flow: closes the passed dialog, takes a still photo through the album camera and
     * compresses it into its own folder.
     */
    private void selectCapture(Dialog dialog) {
        dialog.dismiss();
        Album.camera(_mActivity)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        // Posted to a Handler bound to the current thread's looper, so the work
                        // runs after the camera callback has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The original photo is announced to the media scanner before
                                // compression so the system gallery lists it.
                                updatePictures(_mActivity, new File(result));
                                // Output folder is the photo's parent directory, found by cutting
                                // at the last slash as in the gallery flows.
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
                                                // One file is expected here, so its path goes
                                                // straight to capture.
                                                if(listener != null){
                                                    listener.capture(file.getPath());
                                                }
                                            }
                                            @Override
                                            public void onError(Throwable e) {
                                                // Failure only shows a toast; capture is not called.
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
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the media store indexes the
     * file; static so it needs no instance.
     */
    public static void updatePictures(Context context, File file) {
        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Builds an app folder path from primary external storage when mounted, otherwise the first SD
     * card mount found, then appends bipolite and a trailing separator.
     */
    private String getPath() {
        String path="";
        if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }else{
            // When no card mount is found, path stays blank and only the separators and folder
            // name are returned.
            List<String> list = getExtSDCardPath();
            if(list.size()>0){
                path = list.get(0);
            }
        }
        return path+ File.separator+ "bipolite" +File.separator;
    }

    /**
     * Collects mount points whose line in the mount command's output mentions extSdCard and that
     * exist as directories; any exception ends the scan and returns what was gathered so far.
     */
    public List<String> getExtSDCardPath(){
        List<String> lResult = new ArrayList<String>();
        Process proc = null;
        InputStreamReader isr = null;
        try {
            Runtime rt = Runtime.getRuntime();
            // Runs mount as a child process and reads its standard output line by line.
            proc = rt.exec("mount");
            InputStream is = proc.getInputStream();
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    // Splits on single spaces and takes the second field, e.g.
                    // /dev/block/vold/179:1 /mnt/extSdCard vfat rw yields /mnt/extSdCard.
                    String [] arr = line.split(" ");
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        lResult.add(path);
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Closing the reader and destroying the process in finally releases both even when
            // reading throws.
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
        // Never null; empty when no card is found or the command fails.
        return lResult;
    }
    /**
     * 拍照、相册选择及选择PDF的回调
     */
    public interface SelectPicktureListener {
        /**
         * Receives output paths of compressed gallery images.
         */
        void gallery(List<String> paths);
        /**
         * Receives the output path of the compressed camera photo.
         */
        void capture(String path);
        /**
         * Called when the PDF option is tapped, after the dialog is dismissed; this class opens no
         * PDF picker itself.
         */
        void onChoosePdf();
    }
    /**
     * Callbacks read the field when they fire, so setting it after construction still reaches work
     * started later.
     */
    public void setListener(SelectPicktureListener listener) {
        this.listener = listener;
    }


    /**
     * Dispatches by view id from the chooser layout; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_capture:
                // The field is passed so selectCapture dismisses the same dialog that was shown.
                selectCapture(dialog);
                break;
            case R.id.dialog_tv_gallery:
                if(isSingleChoose){
                    selectSingleGallery();
                }else{
                    selectmultipleGallery();
                }
                break;
            case R.id.dialog_tv_pdf:
                dialog.dismiss();
                // This option calls the listener directly, so one has to be set before it is
                // tapped.
                listener.onChoosePdf();
                break;
            case R.id.dialog_tv_cancel:
                // Guarded so a cancel tap on a dialog already closed does nothing.
                if (dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Static hook for the host activity's onActivityResult: acts only on request code 10401 with
     * RESULT_OK, reads the picked files from FilePickerManager and forwards the first path.
     */
    public static void setOnActivityResult(int requestCode, int resultCode, Intent data, OnLoginSuccessListener listener) {
        if (requestCode == 10401) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the file list.
                List<String> list = FilePickerManager.INSTANCE.obtainData();
                // Only the first file is forwarded, so the list must hold at least one path here.
                listener.onSuccessResult(list.get(0));
            }
        }
    }

    /**
     * 文件选择结果的回调
     */
    public interface OnLoginSuccessListener {
        /**
         * Receives the path of the first file the picker returned.
         */
        void onSuccessResult(String filePath);
    }
}
