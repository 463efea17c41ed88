/*
 * Shows a file handed to the app by another app, with its name and a "type size" line, and starts
 * a claim flow for it when the add row is tapped. onCreate reads the path, MIME type and name from
 * the arguments. onCreateView binds the views and calls initView, which closes the activity for a
 * file whose size formats as "0K". The add row reads company and employee ids from ACache and
 * opens login when either is missing. Otherwise it chains three requests: the workio claim status,
 * then claim-group membership, then the OCR status. Each result chooses between the publicity
 * page, the main screen, invoice clipping and manual invoice entry. companyId, employeeId and
 * status are shared across these callbacks.
 */
package com.mellevel.bipolite.fragment.external;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.external.ExternalTransferActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DataCleanManager;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.cache.EnumKey;

import java.io.File;

/**
 * desc:工作流三方文件传输
 */
public class ExternalTransferFragment extends BasicFragment {

    /**
     * Bound between ButterKnife.bind in onCreateView and unbind in onDestroyView.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView ivCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRight;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.ll_add)
    LinearLayout mLLAdd;
    @BindView(R.id.accessory_name)
    TextView accessoryName;
    @BindView(R.id.accessory_detail)
    TextView accessoryDetail;

    /**
     * path is the file location; type is a MIME-style string that setNormalFileName splits on "/",
     * so a non-empty value needs a "/" or index 1 throws.
     */
    private String path;
    private String type;
    /**
     * Holds the last status string received from either status request.
     */
    private String status;
    /**
     * Filled from the cache in addClaim before any request uses them.
     */
    private String companyId, employeeId;
    private PageDataSubscriberOnNext<ClaimEmployee> claimEmployeeSubscriber;
    private PageDataSubscriberOnNext<String> ocrStatusSubscriber;
    private ExternalTransferActivity mContext;
    private String name;


    Unbinder unbinder;

    public static ExternalTransferFragment newInstance(String path, String type, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("type", type);
        bundle.putString("name", name);
        ExternalTransferFragment fragment = new ExternalTransferFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            type = bundle.getString("type");
            // The name field is overwritten only when the argument is present.
            if (bundle.getString("name") != null) {
                name = bundle.getString("name");
            }
        }

        if (getActivity() instanceof BaseActivity) {
            mContext = (ExternalTransferActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_transfer, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView(path, type, name);


        return view;
    }

    public void initView(String path, String type, String name) {
        this.path = path;
        this.type = type;

        this.name = name;
        // File.length returns 0 for a missing file as well as an empty one. When the formatted
        // size is "0K", the toast is shown, the activity closes and the return leaves the views
        // unconfigured.
        String size = DataCleanManager.getFormatSize(new File(path).length());//显示 ***KB或MB等
        if (size.equals("0K")) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("80MSSY"));
            getActivity().finish();
            return;
        }
        // Replaces the icon-style toolbar with a text cancel button and a divider line.
        ivCancel.setVisibility(View.GONE);
        toolbarRight.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        toolbarLine.setVisibility(View.VISIBLE);
        toolbarTitle.setText("Workio");
        tvCancel.setText(SAKIUtils.getLocalLanguage("2PWXO9"));


        try {
            if (StringUtils.isEmpty(path)) return;
            // The last "/" segment is the file name, e.g. "/sdcard/Download/report.pdf" gives
            // "report.pdf". An empty segment or one without a dot is shown raw, with its type
            // derived from the MIME table.
            String[] strings = path.split("\\/");
            if (StringUtils.isEmpty(strings[strings.length - 1]) || !strings[strings.length - 1].contains(".")) {
                setRawFileName(strings);
                return;
            }
           setNormalFileName(strings[strings.length - 1], path, type);


        } catch (Exception e) {
            ToastUtil.showToast(mContext, "读取文件失败");
        }

    }

    private void setNormalFileName(String filename, String path, String type) {

        // Cuts at the last dot, so "report.v2.pdf" shows "report.v2".
        String prefix = filename.substring(0, filename.lastIndexOf("."));
        accessoryName.setText(prefix);
        String detailTypeChange;
        if (!StringUtils.isEmpty(type)) {
            String[] detailArray = type.split("\\/");
            if (detailArray[1].equals("*")) {
                detailTypeChange = path.substring(path.lastIndexOf(".") + 1);
            } else {
                detailTypeChange = detailArray[1];
            }
        } else {
            detailTypeChange = path.substring(path.lastIndexOf(".") + 1);
        }
        detailTypeChange = detailTypeChange + " " + DataCleanManager.getFormatSize(new File(path).length());
        accessoryDetail.setText(detailTypeChange);
    }

    private void setRawFileName(String[] strings) {
        if (strings.length > 0) {
            String typeChang = "*/*";
            for (int i = 0; i < EnumKey.MATCH_ARRAY.length; i++) {
                if (type.contains(EnumKey.MATCH_ARRAY[i][1].toString())) {
                    typeChang = EnumKey.MATCH_ARRAY[i][0];
                    break;
                }
            }

            if (!StringUtils.isEmpty(typeChang))
                type = typeChang.substring(1, typeChang.length());
            accessoryName.setText(strings[strings.length - 1]);
            String detailType = type + " " + DataCleanManager.getFormatSize(new File(path).length());//显示 ***KB或MB等
            accessoryDetail.setText(detailType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The add row starts the claim flow; the text cancel button only closes the host activity.
     */
    @OnClick({R.id.ll_add, com.mellevel.bipolite.online.R.id.toolbar_tv_cancel})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                addClaim();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_tv_cancel:
                mContext.finish();
                break;
        }
    }

    /**
     * 获取Ocr认领服务状态
     */
    private void getOcrStatus() {
        // Unopened service or zero quota sends the file to manual invoice entry. Any other status
        // opens invoice clipping and closes this screen. Errors are left to the base handling.
        ocrStatusSubscriber = new PageDataSubscriberImp<String>() {
            @Override
            public void onNext(String s) {
                status = s;
                if ("UNOPENED_SERVICES".equals(status) || "QUOTA_ZERO".equals(status)) {
                    manualAddClaim();
                } else {
                    goInvoiceClip();
                    mContext.finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };

        // Asks for the OCR service state for this company and employee.
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrStatus(new ServiceProgressSubscriber(ocrStatusSubscriber, mContext), companyId, employeeId, "OCR");
    }

    /**
     * 获取工作流认领服务状态
     */
    private void initRequestClaim() {
        // Unopened claim service opens the publicity page. Expired service shows a toast and
        // returns to the main screen. Any other status goes on to the group-membership check.
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(new ProgressSubscriber(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                status = s;
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage("CLAIM");
                } else if ("EXPIRED_SERVICES".equals(status)) {
                    ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("D5GK3S"));
                    goMainActivity();
                } else {
                    isJoinClaimGroup();
                }
            }
        }, mContext), companyId, "CLAIM");
    }

    /**
     * 获取用户是否在用户组内
     */
    private void isJoinClaimGroup() {
        // A non-null ClaimEmployee counts as membership and leads to the OCR check. Null skips
        // that check and opens invoice clipping directly.
        claimEmployeeSubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                if (claimEmployee != null) {
                    //获取OCR认领服务开通状态
                    getOcrStatus();
                } else {
                    //跳到Claim认领服务页面
                    goInvoiceClip();
                    mContext.finish();
                }
            }
        };

        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(claimEmployeeSubscriber, mContext), employeeId);
    }

    /**
     * 跳到主界面
     */
    private void goMainActivity() {
        Intent intent = new Intent();
        // MyApp.flagA picks which main screen class to open. CLEAR_TOP with NEW_TASK brings an
        // existing instance forward and clears the activities above it.
        if (MyApp.flagA)
            intent.setClass(mContext, MainActivity.class);
        else
            intent.setClass(mContext, MainBottomBarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * 到票据裁剪
     */
    private void goInvoiceClip() {
        // Hands the file path to the clipping screen and marks the source as external. This method
        // does not finish the current activity, so each caller finishes it afterwards.
        Intent intent = new Intent(mContext, InvoiceClipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("source", "external");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转宣传页面
     */
    private void initPublicityPage(String type) {
        // When offline, a toast is shown and this screen stays open.
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Any type other than "CLAIM" or "Commission" leaves "type" out of the extras.
        if ("CLAIM".equals(type)) {
            bundle.putString("type", "CLAIM");
        } else if ("Commission".equals(type)) {
            bundle.putString("type", "Commission");
        }
        bundle.putString("source", "external");
        intent.putExtras(bundle);
        intent.setClass(mContext, PublicityPageActivity.class);
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * 认领流程,通过workio服务状态
     * 1.判断有没有企业ID，员工ID，没有提示起APP登录
     */
    private void addClaim() {
        // Ids are re-read from the cache on every tap, so a login done in between is picked up.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        // Either id missing opens the login screen without finishing this one, and no status
        // request is sent.
        if (StringUtils.isEmpty(companyId) || StringUtils.isEmpty(employeeId)) {
            Intent intent = new Intent(mContext, LoginFlutterActivity.class);
            startActivity(intent);
            return;
        }
        //获取认领服务开通状态
        initRequestClaim();
    }

    /**
     * 手动添加票据
     */
    private void manualAddClaim() {
        // Opens invoice entry in manual mode, from the clip entry and for adding, with the same
        // external source and file path, then closes this screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("entry", "clip");
        bundle.putString("type", "add");
        bundle.putString("action", "MANUAL");
        bundle.putString("source", "external");
        bundle.putString("path", path);
        intent.putExtras(bundle);
        intent.setClass(mContext, AddInvoiceActivity.class);
        startActivity(intent);
        mContext.finish();
    }

}
