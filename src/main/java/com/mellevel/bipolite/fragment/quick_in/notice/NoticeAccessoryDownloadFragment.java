/*
 * Downloads a notice attachment into the public Downloads folder and opens it in a preview screen.
 * onCreate reads the url, entry and file name from the arguments. initToolbar then derives the
 * file type from the url, picks an icon, cancels any Aria tasks stored for that url and asks for
 * storage permission. A tap on the open button acts on downloadState: "start", "fail" and "stop"
 * create a download, "running" stops it by taskId, and "complete" opens the preview. Aria calls
 * the annotated handlers, which update downloadState and the progress views; taskComplete opens
 * the preview itself.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAttachmentPreviewActivity;
import com.mellevel.bipolite.activity.quick_in.claim.AttachmentPreviewActivity;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

public class NoticeAccessoryDownloadFragment extends BasicFragment {


     /**
      * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
      */
     Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView  toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView   toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar    toolbar;
    @BindView(R.id.download_iv_file_img)
    ImageView  downloadIvFileImg;
    @BindView(R.id.download_tv_file_name)
    TextView   downloadTvFileName;
    @BindView(R.id.download_tv_total_size)
    TextView   downloadTvTotalSize;
    @BindView(R.id.download_tv_open)
    TextView   downloadTvOpen;
    @BindView(R.id.download_ll_progress)
    LinearLayout downloadLlProgress;
    @BindView(R.id.download_progressBar)
    ProgressBar downloadProgressBar;
    @BindView(R.id.download_tv_progress)
    TextView    downloadTvProgress;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Assigned in onCreate only when the host is a BaseActivity; initIntent checks it for null
     * before building the intent.
     */
    private NoticeAccessoryDownloadActivity mContext;
    private String url;
    private String entry;
    private String mFileName;
    /**
     * File extension taken from url in initToolbar; it only selects the icon.
     */
    private String type;
    /**
     * Id returned by Aria's create(); a tap uses it to stop the task while the state is "running".
     */
    private long   taskId;
    /**
     * Holds "start", "running", "complete", "stop" or "fail". It is set by initToolbar and the
     * Aria handlers and read by onViewClicked to decide what a tap does.
     */
    private String downloadState;

    /**
     * The keys "URL", "entry" and "fileName" must match those read back in onCreate.
     */
    public static NoticeAccessoryDownloadFragment newInstance(String url,String entry,String fileName) {

        Bundle bundle = new Bundle();
        bundle.putString("URL",url);
        bundle.putString("entry",entry);
        bundle.putString("fileName",fileName);

        NoticeAccessoryDownloadFragment fragment = new NoticeAccessoryDownloadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (NoticeAccessoryDownloadActivity) getActivity();
        }
        // initToolbar parses url with contains and substring, so the arguments must carry a
        // non-null "URL".
        Bundle  arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("URL");
            entry = arguments.getString("entry");
            mFileName = arguments.getString("fileName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notice_accessory_download,
                                     container,
                                     false);
        unbinder = ButterKnife.bind(this, view);
        // Registering lets Aria call the @Download handlers below; it is undone in onDestroyView.
        Aria.download(this).register();
        initToolbar();
        return view;
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        downloadLlProgress.setVisibility(View.GONE);
        downloadTvOpen.setVisibility(View.VISIBLE);
        // This initial state makes the first tap start a download.
        downloadState = "start" ;
        downloadTvOpen.setText(SAKIUtils.getLocalLanguage("LQVQ4I"));
        /*
         * 从文件的url路径中解析出文件类型
         */
        if ("invoice".equals(entry)&&url.contains("?")){
            // For invoice entries the query is cut off before the extension is taken: a url ending
            // "b.pdf?x=1" becomes "b.pdf" and then "pdf".
            String previewUrl = url.substring(0, url.lastIndexOf("?"));
            type         = previewUrl.substring(previewUrl.lastIndexOf(".") + 1);
        }else {
            // Everything after the last dot becomes the type; if there is no dot, lastIndexOf
            // gives -1 and the whole url is used.
            type         = url.substring(url.lastIndexOf(".") + 1);

        }
        // If Aria already knows this url, its stored tasks are removed, so the next create()
        // starts fresh.
        List<DownloadEntity> entity = Aria.download(this).getDownloadEntity(url);
        if (entity != null && entity.size() > 0) {
            for (DownloadEntity task : entity) {
                Aria.download(this).load(task.getId()).cancel(false);
            }
        }

        /*
         * 通过文件类型，设置对应的文件图标
         */
        if ("pdf".equals(type)) {
            // The match is exact and case-sensitive, so "PDF" or any unlisted type keeps the image
            // set in the layout.
            downloadIvFileImg.setImageResource(R.drawable.file_pdf);
        } else if ("xls".equals(type) || "xlsx".equals(type)) {
            downloadIvFileImg.setImageResource(R.drawable.file_xls_xlsx);
        } else if ("docx".equals(type) || "doc".equals(type)) {
            downloadIvFileImg.setImageResource(R.drawable.file_doc_docx);
        } else if ("ppt".equals(type) || "pptx".equals(type)) {
            downloadIvFileImg.setImageResource(R.drawable.file_ppt_pptx);
        } else if ("txt".equals(type)) {
            downloadIvFileImg.setImageResource(R.drawable.file_txt);
        } else if ("mp3".equals(type)) {
            downloadIvFileImg.setImageResource(R.drawable.file_mp3);
        } else if ("mp4".equals(type)) {
            downloadIvFileImg.setImageResource(R.drawable.file_mp4);
        }

        downloadTvFileName.setText(mFileName);
        // Both callbacks are empty, so the download button works the same whether or not storage
        // permission is granted.
        AndPermission.with(this)
                             .runtime()
                             .permission(Permission.Group.STORAGE)
                             .onGranted(data -> {
                             })
                             .onDenied(data -> {
                             })
                             .start();
    }

    private void initHttpDownload() {
        // taskId is kept so a later tap can pause this task. resetState clears any earlier state
        // before the task starts.
        taskId = Aria.download(this)
                .load(url)     //读取下载地址
                .setFilePath(getLocalFile().getPath())  // 设置文件保存的完整路径
                .ignoreFilePathOccupy()
                .resetState()// 开启任务前，重置任务状态
                .create();   //启动下载
    }

    private File getLocalFile() {
        // The path depends only on the file name, so attachments with the same name map to one
        // file in Downloads.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    private String parseFormat(String url) {
        return url.substring(url.lastIndexOf(".") + 1);
    }

    @Download.onTaskRunning public void running(DownloadTask task) {
        // This callback and the complete one filter by url. The stop and fail handlers act on any
        // task delivered to this fragment.
        if (task.getDownloadEntity()
                .getUrl()
                .equals(url)) {
            int    p      = task.getPercent();
            task.getConvertSpeed();
            task.getSpeed();
            Log.e("run", String.valueOf(p));

            // The running and complete handlers only touch the views for this fragment's url,
            // filtered by the check above.
            downloadState = "running";
            // In onDestroyView, unbind runs before Aria unregisters, so callbacks arriving in that
            // gap find the views null; hence each check.
            if (downloadLlProgress != null) {
                downloadLlProgress.setVisibility(View.VISIBLE);
            }
            if (downloadTvOpen != null) {
                downloadTvOpen.setVisibility(View.VISIBLE);
                // While running, the button shows a different label and a tap stops the task.
                downloadTvOpen.setText(SAKIUtils.getLocalLanguage("HEWG6H"));
            }
            if (downloadProgressBar != null) {
                downloadProgressBar.setProgress(task.getPercent());
            }
            if (downloadTvProgress != null) {
                downloadTvProgress.setText(task.getPercent() + "%");
            }
        }
    }

    @Download.onTaskComplete public void taskComplete(DownloadTask task) {
        if (!task.getDownloadEntity().getUrl().equals(url)) {
            return;
        }
        Log.e("complete", "complete");
        downloadState = "complete";
        if (downloadTvOpen != null) {
            downloadTvOpen.setText(SAKIUtils.getLocalLanguage("LQVQ4I"));
        }
        if (downloadProgressBar != null) {
            downloadProgressBar.setProgress(task.getPercent());
        }
        if (downloadTvProgress != null) {

            downloadTvProgress.setText(task.getPercent() + "%");
        }
        // The preview opens straight away; a later tap in the "complete" state opens it again.
        initIntent();
    }

    @Download.onTaskPre public void onTaskPre(DownloadTask task) {
        if (downloadTvTotalSize != null) {
            // Shows the total size as formatted by Aria before progress updates begin.
            downloadTvTotalSize.setText(CommonUtil.formatFileSize(task.getFileSize()));
        }
    }

    @Download.onTaskStop public void onTaskStop(DownloadTask task) {
        // A tap in the "stop" state calls initHttpDownload, which creates the task again with its
        // state reset.
        downloadState = "stop";
        if (downloadTvOpen != null) {
            downloadTvOpen.setText(SAKIUtils.getLocalLanguage("GA8GXP"));
        }
    }

    @Download.onTaskFail public void onTaskFail(DownloadTask task, Exception e) {
        downloadState = "fail";
        // The exception is reported through EagleEyes before the label changes; a later tap
        // retries the download.
        EagleEyes.emitDownloadException(e);
        if (downloadTvOpen != null) {
            downloadTvOpen.setText(SAKIUtils.getLocalLanguage("BD764Y"));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Aria.download(this).unRegister();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.download_tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.download_tv_open:
                // The network check comes first, so a tap made offline leaves downloadState
                // unchanged.
                if (!MyApp.getApp().getNetworkStatus()){
                    ToastUtil.showToast(MyApp.getApp(),SAKIUtils.getLocalLanguage("8N2WTK"));
                    return;
                }
                // The states "start", "fail" and "stop" all create a new task for the same url and
                // file path.
                if ("start".equals(downloadState) ||"fail".equals(downloadState) || "stop".equals(downloadState)  ) {
                    initHttpDownload();
                }else if ("running".equals(downloadState)){
                    // While running, a tap pauses the saved taskId.
                    Aria.download(this).load(taskId).stop();
                }else if ("complete".equals(downloadState)){
                    initIntent();
                }

                break;
        }
    }

    private void initIntent() {
        // Both mContext and isAdded are checked, so nothing starts from a fragment that is
        // detached or has no host activity. The preview receives only the file name.
        if (mContext != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, NoticeAttachmentPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fileName", mFileName);
            intent.putExtras(bundle);
            if (isAdded()) {
                startActivity(intent);
            }
        }
    }

    private void initIntentPreviewWeb(){
        Intent intent = new Intent();
        intent.setClass(mContext, AttachmentPreviewActivity.class);
        Bundle bundle = new Bundle();
        String previewUrl = url.substring(0, url.lastIndexOf("?"));
        bundle.putString("url", previewUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {


    }
}
