/*
 * Shows a claim attachment stored by name in the public Downloads directory. PDFs are rendered
 * inline in pdfView; any other format shows a panel whose open button hands the file to an
 * external viewer through an ACTION_VIEW chooser. newInstance puts the file name in the arguments,
 * onCreate reads it, and then onCreateView binds the views and lets initView pick the panel. The
 * share button opens a bottom dialog whose print, save and send rows come back to onClick.
 * Printing goes through PrintManager when both the target and device SDK are at least 24,
 * otherwise through an external print plugin app, and the user is offered a download when it is
 * missing.
 */
package com.mellevel.bipolite.fragment.claim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAttachmentPreviewActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.DownApkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ShareUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.pdf.PdfAssetPrintAdapter;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.data.cache.EnumKey;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class ClaimAccessoryPreviewFragment extends BasicFragment implements View.OnClickListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.department_iv_return)
    ImageView departmentIvReturn;
    @BindView(R.id.department_iv_share)
    ImageView departmentIvShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.download_iv_file_img)
    ImageView downloadIvFileImg;
    @BindView(R.id.download_tv_file_name)
    TextView downloadTvFileName;
    @BindView(R.id.download_tv_open)
    TextView downloadTvOpen;
    @BindView(R.id.ll_third_app)
    LinearLayout llThirdApp;
    /**
     * Binding handle returned by ButterKnife.bind; its unbind throws IllegalStateException if it
     * is called a second time.
     */
    Unbinder unbinder;

    /**
     * A bare file name, not a path; getLocalFile and initDialog resolve it against the public
     * Downloads directory, and parseFormat takes its extension.
     */
    private String mFileName;
    /**
     * The share-options dialog built by initSelectDialog, kept so dismissSeelctDialog can close it
     * after a row's action; each share click builds a new dialog and replaces this reference.
     */
    private Dialog dialog;
    /**
     * Assigned in onCreate and cleared in onDestroyView; the click and print handlers use it
     * without a null check, so they expect the view to be alive.
     */
    private ClaimAttachmentPreviewActivity mContext;
    /**
     * Created only when the user confirms the install prompt in tipInstall; onActivityResult skips
     * opening the APK while it is still null.
     */
    DownApkUtils downApkUtils;

    /**
     * Stores the name under the FILE_NAME key that onCreate reads back, so a fragment created
     * without this factory leaves mFileName null.
     */
    public static ClaimAccessoryPreviewFragment newInstance(String fileName) {
        Bundle args = new Bundle();
        args.putString("FILE_NAME", fileName);
        ClaimAccessoryPreviewFragment fragment = new ClaimAccessoryPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host activity is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ClaimAttachmentPreviewActivity) getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFileName = arguments.getString("FILE_NAME");
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_accessory_preview, container, false);
        // Binding must come before initView, which touches llThirdApp, rlPreview and pdfView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * Picks a panel by extension, case-sensitively: "report.pdf" gives "pdf" and loads the file
     * into pdfView, while "REPORT.PDF" gives "PDF" and shows the third-party-app panel.
     */
    private void initView() {

        String format = parseFormat(mFileName);
        if ("pdf".equals(format)) {
            llThirdApp.setVisibility(View.GONE);
            rlPreview.setVisibility(View.VISIBLE);
            pdfView.fromFile(getLocalFile()).load();
        } else {
            llThirdApp.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and removes the three click listeners.
        unbinder.unbind();
        if (mContext != null) {
            mContext = null;
        }
    }

    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    /**
     * Returns the text after the last dot, so "a.tar.gz" gives "gz"; with no dot, lastIndexOf
     * returns -1, the start index becomes 0, and "scan" comes back whole.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    /**
     * 使用第三方打开文件
     */
    private void initDialog() {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
        // If the file is missing, nothing happens and no message is shown.
        if (file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //SDK版本>=24时使用FileProvider兼容隐私文件问题
                uri = FileProvider.getUriForFile(mContext, "com.mellevel.bipolite.online.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            openFileByPath(mContext, uri);
        }

    }

    /**
     * Chooses the MIME type by scanning EnumKey.MATCH_ARRAY for the first row whose first column
     * occurs anywhere in the URI string, then uses that row's second column. With no match, the
     * type stays an empty string.
     */
    public static void openFileByPath(Context context, Uri uri) {

        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent();
        // Needed because the caller may pass a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//添加FLAG_ACTIVITY_NEW_TASK标记位
        intent.setAction(Intent.ACTION_VIEW);
        String type = "";
        for (int i = 0; i < EnumKey.MATCH_ARRAY.length; i++) {
            // This is a substring match rather than a suffix match, and the loop stops at the
            // first hit, so row order in MATCH_ARRAY decides which row wins when several match.
            if (uri.toString().contains(EnumKey.MATCH_ARRAY[i][0])) {
                type = EnumKey.MATCH_ARRAY[i][1];
                break;
            }
        }
        try {
            intent.addCategory("android.intent.category.DEFAULT");
            // Lets the chosen viewer read a FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
            // If no installed activity handles this URI and type pair, or if starting the chooser
            // throws, the same localized error toast is shown instead.
            if (intent.resolveActivity(context.getPackageManager()) != null)
                context.startActivity(Intent.createChooser(intent, "Open File"));
            else {
                ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("1KAZQX"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(context, SAKIUtils.getLocalLanguage("1KAZQX"));
            e.printStackTrace();
        }
    }

    /**
     * Reached through the debouncing listeners attached in
     * ClaimAccessoryPreviewFragment_ViewBinding.
     */
    @OnClick({R.id.department_iv_return, R.id.department_iv_share, R.id.download_tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_iv_return:
                //返回
                mContext.finish();
                break;
            case R.id.department_iv_share:
                //分享
                initSelectDialog();
                break;
            case R.id.download_tv_open:
                //打开
                initDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出操作选择窗口
     */
    private void initSelectDialog() {
        // _mActivity is not declared in this class and comes from BasicFragment.
        View dialogView = View.inflate(_mActivity, R.layout.dialog_choose_operate, null);

        dialog = new Dialog(_mActivity, R.style.BottomDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        //获取window的LayoutParams属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        //dialog的宽度，这里宽度为全屏
        attributes.width = _mActivity.getWindowManager().getDefaultDisplay().getWidth();
        //将属性设置给window
        window.setGravity(Gravity.BOTTOM);
        // The width and gravity only take effect once the attributes are set back on the window.
        window.setAttributes(attributes);

        LinearLayout ll_tv_print = (LinearLayout) dialogView.findViewById(R.id.ll_dialog_tv_print);
        LinearLayout ll_tv_save = (LinearLayout) dialogView.findViewById(R.id.ll_dialog_tv_save);
        LinearLayout ll_tv_wechat = (LinearLayout) dialogView.findViewById(R.id.ll_dialog_tv_wechat);

        // All three rows route to onClick below, which dismisses this dialog after each action.
        ll_tv_print.setOnClickListener(this);
        ll_tv_save.setOnClickListener(this);
        ll_tv_wechat.setOnClickListener(this);

        dialog.show();
    }

    private void dismissSeelctDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_tv_print:
                //打印
                int targetSdkVersion = mContext.getApplicationInfo().targetSdkVersion;
                // Both the app's targetSdkVersion and the device API must be at least 24. For
                // example, target 23 on an API 28 device takes the plugin branch instead.
                if (targetSdkVersion >= 24 && android.os.Build.VERSION.SDK_INT >= 24) {
                    PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
                    String jobName = mFileName;
                    // The print job is named after the file. The requested attributes are
                    // landscape with unknown media size, monochrome, and 72 by 72 dpi.
                    printManager.print(jobName, new PdfAssetPrintAdapter(mFileName, getActivity()),
                            new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE)
                                    .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
                                    .setResolution(new PrintAttributes.Resolution("dpi72", "dpi72", 72, 72)).build());
                } else {
                    // Below KITKAT (API 19), neither print path is tried and a localized message
                    // is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // If the plugin package is installed, the file goes to it; otherwise the
                        // user is prompted to download it.
                        boolean isHaved = ShareUtils.isInstallApp(mContext, "org.mopria.printplugin");
                        if (isHaved) {
                            doMopriaPrint(getLocalFile());
                        } else {
                            tipInstall();
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("KQA2R1"));
                    }

                }
                dismissSeelctDialog();
                break;
            case R.id.ll_dialog_tv_save:
                //保存到本地
                String path = getLocalFile().getAbsolutePath();
                String localLanguage = SAKIUtils.getLocalLanguage("H8GAT4");
                Toast.makeText(mContext, localLanguage.replace("{path}", path), Toast.LENGTH_LONG).show();
                dismissSeelctDialog();
                break;
            case R.id.ll_dialog_tv_wechat:
                //发送到微信
                ShareUtils.shareWechatFriend(mContext, getLocalFile());
                dismissSeelctDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the file with ACTION_VIEW to the plugin's rendering activity, addressed by its
     * explicit class name.
     */
    private void doMopriaPrint(File file) {
        Intent printIntent = new Intent(Intent.ACTION_VIEW);
        printIntent.setClassName("org.mopria.printplugin", "org.mopria.printplugin.DocumentRenderingActivity");
        Uri uri;
        int targetSdkVersion = mContext.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= 24 && android.os.Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mContext, "com.mellevel.bipolite.online.fileprovider", file);
            printIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // On API 26 and up, if the app may not request package installs, this opens the
            // unknown-sources settings and returns without printing, so the user has to choose
            // print again.
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    //请求安装未知应用来源的权限
                    startInstallPermissionSettingActivity();
                    return;
                }

            }
        } else {
            uri = Uri.fromFile(file);
        }

        ShareUtils.checkFileUriExposure();
        printIntent.setData(uri);
        startActivity(printIntent);
    }


    /**
     * Opens this package's unknown-sources permission screen; the result returns to
     * onActivityResult with INSTALL_PACKAGES_REQUESTCODE.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    /**
     * onActivityResult checks for this value to recognize the return from the unknown-sources
     * settings screen.
     */
    private final int INSTALL_PACKAGES_REQUESTCODE = 11001;

    /**
     * Touching outside does not close this prompt. Confirm creates a DownApkUtils and starts its
     * download, and cancel only dismisses the prompt.
     */
    private void tipInstall() {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_install);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView cancelTV = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView okTV = dialog.findViewById(R.id.dialog_delete_group_confirm);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                downApkUtils = new DownApkUtils(getActivity());
                //下载安装打印插件
                downApkUtils.upload();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The APK is opened only for a RESULT_OK return carrying code 11001, and only if an
        // earlier confirm in tipInstall created downApkUtils.
        if (resultCode == Activity.RESULT_OK && requestCode == INSTALL_PACKAGES_REQUESTCODE) {

            if (downApkUtils != null)
                downApkUtils.openAPKFile();


        }
    }


}
