/*
 * Shows a notice or task attachment already saved in the public Downloads directory. newInstance
 * puts the file name in the arguments, onCreate reads it back, and onCreateView binds the views
 * with ButterKnife before initView uses the name's extension to choose between rendering a PDF
 * inline or showing a file-type icon with an open button. The open button builds a URI for the
 * local file and passes it to openFileByPath, which starts a chooser for an app that can view that
 * type. onDestroyView releases the bindings made in onCreateView.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAttachmentPreviewActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ShareUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.data.cache.EnumKey;
import com.github.barteksc.pdfviewer.PDFView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

/**
 * 公告/任务附件打开
 * 支持Pdf 和 其他文件打开
 */

public class NoticeAccessoryPreviewFragment extends BasicFragment {

    /**
     * Set only when the host is a BaseActivity; otherwise it stays null, and openFileByPath then
     * returns without doing anything.
     */
    private NoticeAttachmentPreviewActivity mContext;
    /**
     * Both the file's name inside Downloads and the source of the extension that decides how it is
     * shown; initView needs it non-null.
     */
    private String mFileName;
    @BindView(R.id.department_iv_return)
    ImageView departmentIvReturn;
    @BindView(com.mellevel.bipolite.R.id.department_iv_share)
    ImageView departmentIvShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.R.id.download_iv_file_img)
    ImageView downloadIvFileImg;
    @BindView(com.mellevel.bipolite.R.id.download_tv_file_name)
    TextView downloadTvFileName;
    @BindView(com.mellevel.bipolite.R.id.download_tv_open)
    TextView downloadTvOpen;
    @BindView(com.mellevel.bipolite.R.id.pdfView)
    PDFView pdfView;
    @BindView(com.mellevel.bipolite.R.id.ll_third_app)
    LinearLayout llThirdApp;
    @BindView(com.mellevel.bipolite.R.id.rl_preview)
    RelativeLayout rlPreview;
    Unbinder unbinder;

    /**
     * Empty public constructor so the framework can recreate the fragment; the state lives in the
     * arguments instead.
     */
    public NoticeAccessoryPreviewFragment() {
    }

    /**
     * 定义启动fragment方法，适配页面跳转与Activity的通讯
     */
    public static NoticeAccessoryPreviewFragment newInstance(String fileName) {
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads; arguments are kept by the fragment manager
        // across recreation.
        bundle.putString("FILE_NAME", fileName);
        NoticeAccessoryPreviewFragment fragment = new NoticeAccessoryPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (NoticeAttachmentPreviewActivity) getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFileName = arguments.getString("FILE_NAME");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_notice_accessory_preview, container, false);
        // Binding must happen before initView, which touches the bound views; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        requestPermission();
        return view;
    }

    private void initView() {
        departmentIvShare.setImageResource(com.mellevel.bipolite.R.drawable.ic_share);
        // Extension is the text after the last dot, compared case-sensitively: "notes.pdf" gives
        // "pdf", "notes.PDF" gives "PDF" and falls to the else branch.
        String format = mFileName.substring(mFileName.lastIndexOf(".") + 1);
        if ("pdf".equals(format)) {
            //pdf文件直接打开
            llThirdApp.setVisibility(View.GONE);
            rlPreview.setVisibility(View.VISIBLE);
            // Renders the copy in Downloads directly, so the file must already exist there.
            pdfView.fromFile(getLocalFile()).load();
        } else {
            if ("xls".equals(format) || "xlsx".equals(format)) {
                hidePdfView();
                downloadIvFileImg.setImageResource(com.mellevel.bipolite.R.drawable.file_xls_xlsx);
            } else if ("docx".equals(format) || "doc".equals(format)) {
                hidePdfView();
                downloadIvFileImg.setImageResource(com.mellevel.bipolite.R.drawable.file_doc_docx);
            } else if ("ppt".equals(format) || "pptx".equals(format)) {
                hidePdfView();
                downloadIvFileImg.setImageResource(com.mellevel.bipolite.R.drawable.file_ppt_pptx);
            } else if ("txt".equals(format)) {
                hidePdfView();
                downloadIvFileImg.setImageResource(com.mellevel.bipolite.R.drawable.file_txt);
            } else if ("mp3".equals(format)) {
                hidePdfView();
                downloadIvFileImg.setImageResource(com.mellevel.bipolite.R.drawable.file_mp3);
            } else if ("mp4".equals(format)) {
                hidePdfView();
                downloadIvFileImg.setImageResource(com.mellevel.bipolite.R.drawable.file_mp4);

            }
        }
        // Runs for every extension, including ones with no matching icon.
        downloadTvFileName.setText(mFileName);
    }

    private void hidePdfView() {
        rlPreview.setVisibility(View.GONE);
        llThirdApp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and listener; calling it again on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private File getLocalFile() {
        // Same path initDialog builds, so the preview, share and open actions all read one file.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    private String parseFormat(String fileName) {
        // With no dot, lastIndexOf gives -1, so the whole name is returned.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private void initDialog() {
        // Returns early when the manufacturer string is empty, before any file check.
        if (TextUtils.isEmpty(Build.MANUFACTURER.toLowerCase())) {
            return;
        }
        //准备打开文件
        File localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
        // A missing file makes the open button do nothing, with no message.
        if (localFile.exists()) {
            Uri uri;
            //7.0通过FileProvider处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0, a content URI is used; the authority string must match a
                // provider declared for the app, or getUriForFile throws.
                uri = FileProvider.getUriForFile(mContext, "com.mellevel.bipolite.online.fileprovider", localFile);
            } else {//7.0以下则不做处理
                uri = Uri.fromFile(localFile);
            }
            openFileByPath(mContext, uri);
        }

    }

    public static void openFileByPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent();
        // Needed because the context may not be an Activity when starting a new activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        String type = "";
        // The first row whose key occurs anywhere in the URI string wins, so row order matters;
        // with no match, the type stays an empty string.
        for (int i = 0; i < EnumKey.MATCH_ARRAY.length; i++) {
            if (uri.toString().contains(EnumKey.MATCH_ARRAY[i][0])) {
                type = EnumKey.MATCH_ARRAY[i][1];
                break;
            }
        }
        try {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Lets the receiving app read a content URI from the FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
            // When no app can handle the type, a localized message is shown instead of starting
            // the chooser.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, "Open File"));
            } else {
                ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("1KAZQX"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("1KAZQX"));
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.department_iv_return, com.mellevel.bipolite.R.id.department_iv_share, com.mellevel.bipolite.R.id.download_tv_open})
    public void onViewClicked(View view) {
        // Dispatches by view id; ids come from both R classes, so each case must use the same
        // class as the binding.
        switch (view.getId()) {
            case R.id.department_iv_return:
                //关闭当前页面
                mContext.finish();
                break;
            case com.mellevel.bipolite.R.id.department_iv_share:
                // Shares the same Downloads file that getLocalFile points at.
                ShareUtils.shareWechatFriend(mContext, getLocalFile());
                break;
            case com.mellevel.bipolite.R.id.download_tv_open:
                //点击打开文件 或者 PDF打开文件
                initDialog();
                break;
        }
    }

    private boolean allow;

    private void requestPermission() {
        // Asks at runtime for Wi-Fi state and coarse and fine location; both callbacks are empty,
        // so the view is the same whether granted or denied.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {
                })
                .start();
    }

}
