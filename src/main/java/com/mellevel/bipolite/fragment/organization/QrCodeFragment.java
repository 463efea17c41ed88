/*
 * Shows a QR code for a URL passed in through the fragment arguments and lets the user save it to
 * the gallery. newInstance stores the URL in a Bundle, and onCreate reads it back and keeps the
 * host activity. onCreateView binds the views, requests storage permission, sets localized texts
 * and renders a 600 by 600 bitmap. The save handler later writes that bitmap out. Because saving
 * and rendering share the bitmap field, saving depends on onCreateView having run first.
 */
package com.mellevel.bipolite.fragment.organization;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.QrCodeActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ImageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.ZXingUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

public class QrCodeFragment extends BasicFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The three toolbar ids come from the online R class; the remaining ids come from the base R
     * class.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.organization_tv_title)
    TextView organizationTvTitle;
    @BindView(R.id.organization_tv_subtitle)
    TextView organizationTvSubtitle;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.qr_code_btn_save)
    TextView qrCodeBtnSave;

    /**
     * The host activity, used as the context for saving and toasts and finished by the back icon.
     */
    private QrCodeActivity mContext;
    /**
     * Read from the arguments in onCreate; it stays null if no arguments bundle was set.
     */
    private String url;
    private Bitmap bitmap;
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String QR_CODE_URL = "qr_code_url";

    /**
     * Keeping the URL in the arguments lets the framework restore it when it recreates the
     * fragment.
     */
    public static QrCodeFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(QR_CODE_URL, url);
        QrCodeFragment qrCodeFragment = new QrCodeFragment();
        qrCodeFragment.setArguments(bundle);
        return qrCodeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(QR_CODE_URL);
        }
        // mContext stays null when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (QrCodeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Storage permission is requested as soon as the view is built. Whether it was granted is
        // checked again in onViewClicked.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {

                })
                .start();

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Texts come from SAKIUtils.getLocalLanguage, looked up by key code.
        organizationTvTitle.setText(SAKIUtils.getLocalLanguage("8BE2DB"));
        organizationTvSubtitle.setText(SAKIUtils.getLocalLanguage("4EPKD9"));
        qrCodeBtnSave.setText(SAKIUtils.getLocalLanguage("11MY7M"));

        // The bitmap is kept in a field so that the save button writes out exactly the image shown
        // here.
        bitmap = ZXingUtils.createQRImage(url, 600, 600);
        qrCodeIv.setImageBitmap(bitmap);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view is gone.
        unbinder.unbind();
    }

    /**
     * The save is attempted first. The permission check afterwards only picks which localized
     * toast to show: one message when storage permission is lacking, another otherwise.
     */
    @OnClick({R.id.qr_code_btn_save})
    public void onViewClicked() {
        ImageUtils.saveImageToGallery(mContext, bitmap);
        if (MyApp.getApp().getPermissionsChecker().lacksPermissions(Permission.Group.STORAGE)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("OPCOS7"));
        } else {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("807GQQ"));
        }
    }

    /**
     * The back arrow in the toolbar finishes the host activity, which closes this screen.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClick() {
        mContext.finish();
    }
}
