/*
 * Drives a one-file download screen with the Aria download manager. newInstance packs the url,
 * entry kind, download name and type into arguments, and onCreate unpacks them; onCreateView then
 * binds the views, registers this fragment for Aria's callbacks and prepares the screen. The text
 * button moves a downloadState string through start, running, stop, fail and complete: clicks
 * create or pause a task, and Aria's callbacks update the state, label, size and progress views.
 * On completion the fragment opens ClaimAttachmentPreviewActivity with the saved file name, and
 * onDestroyView releases the views and unregisters from Aria.
 */
package com.mellevel.bipolite.fragment.claim;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAttachmentPreviewActivity;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

public class ClaimAccessoryDownloadFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.download_iv_file_img)
    ImageView downloadIvFileImg;
    @BindView(R.id.download_tv_file_name)
    TextView downloadTvFileName;
    @BindView(R.id.download_tv_total_size)
    TextView downloadTvTotalSize;
    @BindView(R.id.download_progressBar)
    ProgressBar downloadProgressBar;
    @BindView(R.id.download_tv_progress)
    TextView downloadTvProgress;
    @BindView(R.id.download_ll_progress)
    LinearLayout downloadLlProgress;
    @BindView(R.id.download_tv_open)
    TextView downloadTvOpen;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;

    /**
     * Names the screen that launched the download; "invoice", "payslip" and "uni-app" each derive
     * the file name differently in initToolbar.
     */
    private String entry;

    /**
     * One of "start", "running", "stop", "fail" or "complete"; onViewClicked chooses its action
     * from this value.
     */
    private String downloadState;
    /**
     * Id returned by create, used to stop the same task from the "running" state.
     */
    private long taskId;
    /**
     * Name shown on screen, used for the saved file under Downloads and passed to the preview
     * screen.
     */
    private String mFileName;
    private String url, downloadName;
    /**
     * File extension; read from the arguments but replaced in initToolbar for every entry except
     * "uni-app".
     */
    private String type;
    Unbinder unbinder;
    private ClaimAccessoryDownloadActivity mContext;

    public static ClaimAccessoryDownloadFragment newInstance(String url, String entry, String downloadName, String type) {
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("entry", entry);
        args.putString("downloadName", downloadName);
        args.putString("type", type);
        ClaimAccessoryDownloadFragment fragment = new ClaimAccessoryDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            // mContext is later used to finish the host activity and to build the preview intent.
            this.mContext = (ClaimAccessoryDownloadActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("URL");
            entry = bundle.getString("entry");
            downloadName = bundle.getString("downloadName");
            type = bundle.getString("type");
            Log.e("url", url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_accessory_download, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registering here lets the annotated callbacks below receive Aria's events; onDestroyView
        // undoes it.
        Aria.download(this).register();

        initToolbar();


        return view;
    }

    private void initToolbar() {
        // Task records for this url are cleared whenever one already exists, so the screen always
        // begins in the "start" state.
        List<DownloadEntity> task = Aria.download(this).getDownloadEntity(url);
        if (task != null && task.size() > 0) {
            for (DownloadEntity entity : task) {
                Aria.download(this).load(entity.getId()).cancel(false);
            }
        }

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        downloadLlProgress.setVisibility(View.GONE);
        downloadTvOpen.setVisibility(View.VISIBLE);
        downloadState = "start";
        downloadTvOpen.setText(SAKIUtils.getLocalLanguage("LQVQ4I"));

        // For "invoice", a url "a/b/report.pdf?sig=1" loses its query to give "a/b/report.pdf", so
        // mFileName is "report.pdf" and type is "pdf".
        if ("invoice".equals(entry) && url.contains("?")) {
            String urlNoQuery = url.substring(0, url.lastIndexOf("?"));
            mFileName = urlNoQuery.substring(urlNoQuery.lastIndexOf("/") + 1);
            type = urlNoQuery.substring(urlNoQuery.lastIndexOf(".") + 1);
        } else if ("payslip".equals(entry) && url.contains("?")) {
            String urlNoQuery = url.substring(0, url.lastIndexOf("?"));
            mFileName = downloadName;
            type = urlNoQuery.substring(urlNoQuery.lastIndexOf(".") + 1);
        } else if ("uni-app".equals(entry)){
            mFileName = downloadName + "." + type;
        } else {
            mFileName = url.substring(url.lastIndexOf("/") + 1);
            type = url.substring(url.lastIndexOf(".") + 1);
        }

        downloadTvFileName.setText(mFileName);

        // Types not listed here keep the image set in the layout.
        if ("pdf".equals(type)) {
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

        // Asks for the storage permission group at runtime; both outcome handlers are empty, so
        // the screen does not react to the answer.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {
                })
                .start();
    }

    /**
     * Builds a download of url into the file from getLocalFile and starts it through create.
     */
    private void initHttpDownload() {
        // The returned id is kept so that a click in the "running" state pauses this same task.
        taskId = Aria.download(this)
                .load(url)     //读取下载地址
                .setFilePath(getLocalFile().getPath()) //设置文件保存的完整路径
                .ignoreFilePathOccupy()
                .resetState()
                .create();   //创建并启动下载
    }

    //获取本地文件
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private File getLocalFile() {
        // For example, mFileName "report.pdf" gives report.pdf inside the public Downloads
        // directory of external storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    //解析文件格式
    private String parseFormat(String fileName) {
        // Returns the text after the last dot: "a.tar.gz" gives "gz", and a name with no dot comes
        // back whole.
        int index = fileName.lastIndexOf(".");
        return fileName.substring(index + 1);
    }

    @Download.onTaskRunning
    public void running(DownloadTask task) {
        // Only events for this screen's url are handled. Each view is null-checked because unbind
        // in onDestroyView sets the fields to null.
        if (task.getDownloadEntity().getUrl().equals(url)) {
            int p = task.getPercent();    //任务进度百分比
            task.getConvertSpeed();    //转换单位后的下载速度
            task.getSpeed();       //原始byte长度速度

            Log.e("run", String.valueOf(p));

            // Moving to "running" makes the next click stop the task; the progress row appears and
            // the button shows a different localized label.
            downloadState = "running";
            if (downloadLlProgress != null) {
                downloadLlProgress.setVisibility(View.VISIBLE);
            }
            if (downloadTvOpen != null) {
                downloadTvOpen.setVisibility(View.VISIBLE);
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

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // Events for any other url are ignored, as in running.
        if (!task.getDownloadEntity().getUrl().equals(url)) {
            return;
        }
        Log.e("complete", "complete");

        // The button returns to its starting label, and the preview opens right away; later clicks
        // in this state open it again.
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
        initIntent();
    }

    @Download.onTaskPre
    public void onTaskPre(DownloadTask task) {
        // Shows the total size once Aria reports it, formatted by CommonUtil.formatFileSize.
        if (downloadTvTotalSize != null) {
            downloadTvTotalSize.setText(CommonUtil.formatFileSize(task.getFileSize()));
        }
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        // From "stop" the next click creates a new task through initHttpDownload rather than
        // resuming the one held in taskId.
        downloadState = "stop";
        if (downloadTvOpen != null) {
            downloadTvOpen.setText(SAKIUtils.getLocalLanguage("GA8GXP"));
        }
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task, Exception e) {
        // The error is logged and passed to EagleEyes; as with "stop", the next click starts a new
        // task.
        downloadState = "fail";
        KLog.d("onTaskFail:" + e);
        EagleEyes.emitDownloadException(e);
        if (downloadTvOpen != null) {
            downloadTvOpen.setText(SAKIUtils.getLocalLanguage("BD764Y"));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the callbacks check each view before
        // using it.
        unbinder.unbind();

        Aria.download(this).unRegister();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.download_tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The back icon finishes the host activity through mContext, which onCreate must
                // have set.
                mContext.finish();
                break;
            case R.id.download_tv_open:
                // With no network only a toast is shown, and downloadState stays unchanged.
                if(!MyApp.getApp().getNetworkStatus()){
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                }else {
                    // "start", "fail" and "stop" create a new task. "running" pauses the task by
                    // taskId. "complete" reopens the preview.
                    if ("start".equals(downloadState) || "fail".equals(downloadState) || "stop".equals(downloadState)) {
                        initHttpDownload();
                    } else if ("running".equals(downloadState)) {
                        Aria.download(this).load(taskId).stop();
                    } else if ("complete".equals(downloadState)) {
                        initIntent();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes only the file name, so the preview screen has to find the file from that name alone.
     */
    private void initIntent() {
        Intent intent = new Intent();
        intent.setClass(mContext, ClaimAttachmentPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fileName", mFileName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
