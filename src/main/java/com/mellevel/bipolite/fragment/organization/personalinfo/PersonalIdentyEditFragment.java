/*
 * Lets a user view and edit one employee's identity certificates, bank card, social security and
 * provident fund numbers and a personal photo, and saves them together as one JSON body.
 * Certificate rows live in mList and are shown by IdentyEditListAdapter, while the bank, fund and
 * photo fields sit in a footer view reached through viewHolder. Nothing loads until the upload
 * service reports that it is initialised; then initHttpRequest creates both subscribers and
 * fetches the record, and initData copies it into the rows and the footer. A SavePersonalInfoEvent
 * of type "personal" starts initSubmit, which validates the rows, uploads any local photos through
 * submitUpload and posts the body, after which saveSubscriber posts a SaveResultEvent.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.picture.PictureViewActivity;
import com.mellevel.bipolite.adapter.IdentyEditListAdapter;
import com.mellevel.bipolite.entity.employee.EmployeeBankcardEntity;
import com.mellevel.bipolite.entity.employee.EmployeeBankcardProfileEntity;
import com.mellevel.bipolite.entity.employee.EmployeeCertificateEntity;
import com.mellevel.bipolite.entity.employee.EmployeeCertificateProfileEntity;
import com.mellevel.bipolite.entity.employee.EmployeeIdentyEntity;
import com.mellevel.bipolite.entity.employee.EmployeeIdentyRequestBody;
import com.mellevel.bipolite.entity.employee.EmployeeSocialSecurityProvidentFundEntity;
import com.mellevel.bipolite.entity.employee.EmployeeSocialSecurityProvidentFundProfileEntity;
import com.mellevel.bipolite.event.SavePersonalInfoEvent;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssPublicService;
import com.mellevel.bipolite.helper.oss.PictureInfo;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SelectPictureUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.progress.ProgressDialogHandler;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.intsig.ccrengine.CCREngine;
import com.intsig.idcardscan.sdk.ISCardScanActivity;
import com.intsig.idcardscan.sdk.ResultData;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for the footer views registered in initView, and as the cancel
 * listener for the progress dialog created in submitUpload.
 */
public class PersonalIdentyEditFragment extends BasicFragment implements View.OnClickListener, ProgressCancelListener {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String EMPLOYEE_ID = "employee_id";
    Unbinder unbinder;
    private String employeeId;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private IdentyEditListAdapter mAdapter;
    /**
     * Rows shown by the adapter and sent in the request body. The code only clears and refills
     * this list in place and calls notifyDataSetChanged after each change.
     */
    private List<EmployeeCertificateEntity> mList = new ArrayList<>();
    /**
     * Localized labels offered by the type picker; initTypeDialog rebuilds the list on each
     * opening and then removes the labels that other rows already hold.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Personal photo: a local path after picking, or an http URL from the server, and the empty
     * string after a delete. initSubmit uses the "http" prefix to decide whether it still has to
     * be uploaded.
     */
    private String photoUrl;
    private EmployeeIdentyEntity data;
    private PageDataSubscriberOnNext<EmployeeIdentyEntity> subscriber;
    ViewHolder viewHolder;
    /**
     * Stays null until the upload service's init callback runs initHttpRequest.
     */
    private PageDataSubscriberOnNext saveSubscriber;
    private OssPublicService ossService;
    private static final String APP_KEY = "";
    private static final int REQ_CODE_IDCARD = 101;
    private static final int REQ_CODE_BANK = 100;
    /**
     * Row whose scan button was tapped last; onActivityResult writes the ID card scan result into
     * that row.
     */
    private int mPosition;
    /**
     * Photos that are already http URLs and need no upload. initSubmit fills this list and the
     * upload success callback reads it later, which is why it is a field and not a local variable.
     */
    List<PictureInfo> urlList = new ArrayList<>();
    private ProgressDialogHandler mProgressDialogHandler;



    /**
     * Passes the id through the arguments bundle, which the framework keeps and restores when it
     * recreates the fragment, so onCreate can always read it back.
     */
    public static PersonalIdentyEditFragment newInstance(String employeeId) {
        Bundle arg = new Bundle();
        arg.putString(EMPLOYEE_ID, employeeId);
        PersonalIdentyEditFragment fragment = new PersonalIdentyEditFragment();
        fragment.setArguments(arg);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, employeeId stays null and is passed on as null to the load request
        // and to the request body.
        Bundle arg = getArguments();
        if (arg != null) {
            employeeId = arg.getString(EMPLOYEE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. Binding must come before initView, which uses mRecyclerview.
        // initView creates mAdapter and viewHolder before initUpload can lead on to initData,
        // which uses both.
        View view = inflater.inflate(R.layout.fragment_personal_edit_identy, container, false);
        unbinder=ButterKnife.bind(this,view);
        // Registration lets save receive events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        initView();
        initUpload();
        return view;

    }

    /**
     * One upload service is built per view. initHttpRequest is called only from this service's
     * init callback, so nothing loads until that callback fires.
     */
    private void initUpload() {
        ossService = new OssPublicService(getActivity());
        ossService.setProgressCallback(new OssPublicService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);

                if (_mActivity == null) {
                    return;
                }

            }

            @Override
            public void onSuccessInitCallback() {
                // Because loading waits for this callback, data stays null and save ignores
                // requests until the service is ready and the record has arrived.
                initHttpRequest();
            }
        });
    }

    /**
     * Events of any other type are ignored, so only the "personal" save request submits this form,
     * and only once it has loaded (after the upload service's init, which creates saveSubscriber).
     */
    @Subscribe
    public void save(SavePersonalInfoEvent e) {
        if (e.getType().equals("personal") && data != null) {
            initSubmit();
        }
    }

    //初始化网络请求
    private void initHttpRequest() {
        // Any successful save response, whatever its content, is reported onward as a
        // SaveResultEvent tagged "identy".
        saveSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new SaveResultEvent("identy"));
            }
        };
        subscriber = new PageDataSubscriberOnNext<EmployeeIdentyEntity>() {
            @Override
            public void onNext(EmployeeIdentyEntity employeeIdentyEntity) {
                // Stored before the activity check. A response that arrives after the fragment has
                // detached still marks the form as loaded, but initData is skipped because it
                // needs the activity for Glide.
                data = employeeIdentyEntity;
                if (getActivity() == null) {
                    return;
                }
                initData();

            }
        };

        // The ServiceProgressSubscriber wraps the subscriber; only its onNext is defined here.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getSocialSecurityInfo(new ServiceProgressSubscriber(subscriber,MyApp.getApp()), employeeId);

    }

    /**
     * Rebuilds the rows and fills the footer from data. Each certificate's photo field holds a
     * JSON array of strings, which is parsed into that certificate's photoList.
     */
    private void initData() {
        // Cleared first so that a second load does not append to the rows from the first.
        mList.clear();

        if (data.getEmployeeCertificateList() != null && data.getEmployeeCertificateList().size() > 0) {

            for (int i = 0; i < data.getEmployeeCertificateList().size(); i++) {
                if (!TextUtils.isEmpty(data.getEmployeeCertificateList().get(i).getPhoto())) {
                    List<String> list = new Gson().fromJson(data.getEmployeeCertificateList().get(i).getPhoto(), new TypeToken<List<String>>() {
                    }.getType());
                    if (list != null) {
                        // Parsed paths are appended to any photoList the entity already holds.
                        if (data.getEmployeeCertificateList().get(i).getPhotoList() == null) {
                            data.getEmployeeCertificateList().get(i).setPhotoList(new ArrayList<>());
                            data.getEmployeeCertificateList().get(i).getPhotoList().addAll(list);
                        } else {
                            data.getEmployeeCertificateList().get(i).getPhotoList().addAll(list);
                        }

                    }

                }

                // Strips a query string from http photo entries, cutting at the last "?": an http
                // entry ending in p.jpg?v=2 ends in p.jpg afterwards. Other paths stay as they
                // are. The loop condition checks photoList for null, so a certificate with no
                // photo data is skipped.
                for (int j = 0; data.getEmployeeCertificateList().get(i).getPhotoList() != null && j < data.getEmployeeCertificateList().get(i).getPhotoList().size(); j++) {
                    if (data.getEmployeeCertificateList().get(i).getPhotoList().get(j).startsWith("http")) {
                        if (data.getEmployeeCertificateList().get(i).getPhotoList().get(j).contains("?")) {
                            String str = data.getEmployeeCertificateList().get(i).getPhotoList().get(j).substring(0, data.getEmployeeCertificateList().get(i).getPhotoList().get(j).lastIndexOf("?"));
                            data.getEmployeeCertificateList().get(i).getPhotoList().set(j, str);
                        } else {
                            data.getEmployeeCertificateList().get(i).getPhotoList().set(j, data.getEmployeeCertificateList().get(i).getPhotoList().get(j));
                        }
                    }
                }
            }

            Log.e("eee", new Gson().toJson(mList));
            mList.addAll(data.getEmployeeCertificateList());

        } else {
            // With no certificates on record, the list still gets one blank row to fill in;
            // initSubmit drops it again if it is left blank.
            EmployeeCertificateEntity entity = new EmployeeCertificateEntity();
            mList.add(entity);
        }
        mAdapter.notifyDataSetChanged();
        // Blank server values become empty text, so the hints show instead.
        if (data.getEmployeeBankcard() != null) {
            viewHolder.identyTvBankUsername.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getName()) ? "" : data.getEmployeeBankcard().getName());
            viewHolder.identyTvBankNum.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getNumber()) ? "" : data.getEmployeeBankcard().getNumber());
            viewHolder.identyTvBankName.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getBankName()) ? "" : data.getEmployeeBankcard().getBankName());
            viewHolder.identyTvBankSubname.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getSubbranch()) ? "" : data.getEmployeeBankcard().getSubbranch());
        }

        if (data.getEmployeeSocialSecurityProvidentFund() != null) {
            viewHolder.identyTvSocialNum.setText(TextUtils.isEmpty(data.getEmployeeSocialSecurityProvidentFund().getSocialSecurity()) ? "" : data.getEmployeeSocialSecurityProvidentFund().getSocialSecurity());

            viewHolder.identyTvAccumulationFund.setText(TextUtils.isEmpty(data.getEmployeeSocialSecurityProvidentFund().getProvidentFund()) ? "" : data.getEmployeeSocialSecurityProvidentFund().getProvidentFund());
        }

        // The photo block is shown only when the record has a personal photo. That photo also
        // becomes photoUrl, so a save without changes sends it back.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            viewHolder.identyLlAvatar.setVisibility(View.VISIBLE);
            photoUrl = data.getPhoto();
            Glide.with(getActivity()).load(data.getPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(viewHolder.identyIvAvatar);
        } else {
            viewHolder.identyLlAvatar.setVisibility(View.GONE);
        }
    }


    /**
     * Sets up the list, the footer and all click handlers; it runs once per view, from
     * onCreateView.
     */
    private void initView() {

        // First fill of types; initTypeDialog clears and refills it before each later use.
        initTypeData();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IdentyEditListAdapter(mList);
        // getFooterView also creates viewHolder, so it must run before the listener calls at the
        // end of this method.
        mAdapter.addFooterView(getFooterView());
        // Typed names and numbers go straight into the row entity, so initSubmit reads them from
        // mList and not from the views.
        mAdapter.setListener(new IdentyEditListAdapter.setData() {
            @Override
            public void setIdentyName(int position, String str) {
                mList.get(position).setName(str);
            }

            @Override
            public void setIdentyNum(int position, String str) {
                mList.get(position).setNumber(str);
            }
        });

        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_scan:
                        // Remembered for onActivityResult, because the scan result comes back
                        // later without a row position.
                        mPosition = position;
                        // The scan starts only once camera permission is granted; if the user has
                        // denied it permanently, the system settings page opens instead.
                        AndPermission.with(getActivity())
                                .runtime()
                                .permission(Manifest.permission.CAMERA)
                                .onGranted(permissions -> {
                                    useCamareIDCard();
                                })
                                .onDenied(permissions -> {
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                        AndPermission.permissionSetting(getActivity())
                                                .execute();
                                    }
                                })
                                .start();
                        break;
                    case R.id.item_iv_delete:
                        // Removes the row object from the list; the full refresh that follows
                        // redraws every row.
                        mList.remove(mList.get(position));
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.identy_tv_photo:
                        // A row holds at most three photos; the toast text gets 3 for its {number}
                        // placeholder.
                        if (mList.get(position).getPhotoList().size() >= 3) {
                            ToastUtil.showToast(_mActivity, SAKIUtils.getLocalLanguage("23C7EV").replace("{number}", "3"));
                        } else {
                            addMultipleAccessory(position, mList.get(position).getPhotoList());
                        }
                        break;
                    case R.id.identy_tv_type:
                        initTypeDialog(position);
                        break;
                }
            }
        });
        mRecyclerview.setAdapter(mAdapter);
        viewHolder.footerTvAdd.setOnClickListener(this);
        viewHolder.itemTvBankScan.setOnClickListener(this);
        viewHolder.identyTvChoosePhoto.setOnClickListener(this);
        viewHolder.identyLlAvatar.setOnClickListener(this);
        viewHolder.identyIvDelete.setOnClickListener(this);

    }


    /**
     * 开始拍照
     */
    public void useCamareIDCard() {
        // Starts the ID card scanner. Its result comes back to onActivityResult under
        // REQ_CODE_IDCARD, where it is written into the row at mPosition.
        Intent intent = new Intent(getActivity(), ISCardScanActivity.class);
        // ORIENTATION_HORIZONTAL:横向
        intent.putExtra("EXTRA_KEY_ORIENTATION", "ORIENTATION_HORIZONTAL");
        intent.putExtra("EXTRA_KEY_TIPS_FONT_SIZE", 18);  // tips文字大小
        intent.putExtra("EXTRA_KEY_TIPS_FONT_COLOR", Color.WHITE);
        // 是否显示关闭按钮
        intent.putExtra("EXTRA_KEY_SHOW_CLOSE", true);
        // 图片保存的地址
        intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", Environment.getExternalStorageDirectory() + "/bipo/");
        // 匹配时候的颜色
        intent.putExtra("EXTRA_KEY_COLOR_MATCH", 0xFF2A7DF3);
        intent.putExtra("EXTRA_KEY_COLOR_NORMAL", 0xFF01D2FF);
        // 提供的APP KEY
        intent.putExtra("EXTRA_KEY_APP_KEY", APP_KEY);
        // 提示语
        intent.putExtra("EXTRA_KEY_TIPS", SAKIUtils.getLocalLanguage("4YYXGK"));
        intent.putExtra("EXTRA_KEY_COMPLETECARD_IMAGE", 1);
        startActivityForResult(intent, REQ_CODE_IDCARD);
    }

    //添加证件照片
    private void addMultipleAccessory(final int position, final List<String> pictureList) {
        // pictureList is the row's own photoList, so adding to it changes the row directly.
        SelectPictureUtils selectPictrueUtil = new SelectPictureUtils(_mActivity, false);
        // Limits the picker to the free slots: with one photo already in the row, up to 3 - 1 = 2
        // more can be chosen.
        selectPictrueUtil.setMaxCount(3 - pictureList.size());
        selectPictrueUtil.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String str) {
                LogUtil.d("拍照返回==" + str);
                pictureList.add(str);
                // Both the photo JSON and photoList are set, because initSubmit and submitUpload
                // read the JSON while the three-photo check reads photoList.
                mList.get(position).setPhoto(new Gson().toJson(pictureList));
                mList.get(position).setPhotoList(pictureList);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void gallery(List<String> list) {
                pictureList.addAll(list);
                LogUtil.d("选择照片返回==" + list.toString());
                mList.get(position).setPhoto(new Gson().toJson(pictureList));
                mList.get(position).setPhotoList(pictureList);
                mAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Fills types with the eleven certificate labels in a fixed order. initTypeDialog and the
     * picker callback map each label to a type code by comparing it against the same localized
     * keys, so those key lists must stay in step with this one.
     */
    private void initTypeData() {
        types.add(SAKIUtils.getLocalLanguage("DNUYG0"));//身份证
        types.add(SAKIUtils.getLocalLanguage("Z12AOW"));//中国护照
        types.add(SAKIUtils.getLocalLanguage("EY3Q82"));//港澳居民来往大陆通行证
        types.add(SAKIUtils.getLocalLanguage("GWR55B"));//港澳居民居住证
        types.add(SAKIUtils.getLocalLanguage("NKWU0O"));//台湾居民来往大陆通行证
        types.add(SAKIUtils.getLocalLanguage("Y6EIS1"));//台湾居民居住证
        types.add(SAKIUtils.getLocalLanguage("BEG5JE"));//外国护照
        types.add(SAKIUtils.getLocalLanguage("JO3B41"));//外国人永久居留证
        types.add(SAKIUtils.getLocalLanguage("7CSFIJ"));//中华人民共和国外国人工作许可证（A类）
        types.add(SAKIUtils.getLocalLanguage("7E9BQZ"));//中华人民共和国外国人工作许可证（B类）
        types.add(SAKIUtils.getLocalLanguage("OQJ7CC"));//中华人民共和国外国人工作许可证（C类）


    }

    /**
     * Opens a wheel picker for the certificate type of the row at position, offering only the
     * labels that no other row already uses.
     */
    private void initTypeDialog(final int position) {
        // Returns without showing anything if position is past the end of mList.
        if (position >= mList.size()) {
            return;
        }
        // Clearing before refilling is needed, because earlier openings removed labels and
        // initTypeData only appends.
        types.clear();
        initTypeData();

        // Every other row's type code is turned into its label and removed, while the row being
        // edited keeps its own. Example: rows 0 and 1 hold IDCard and WaiGuoHuZhao; opening row 0
        // removes only the WaiGuoHuZhao label, leaving ten choices.
        for (int i = 0; i < mList.size(); i++) {
            String curStr = "";
            if ("IDCard".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("DNUYG0");
            } else if ("ZhongGuoHuZhao".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("Z12AOW");
            } else if ("GangAoJuMinLaiWangDaLuTongXingZheng".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("EY3Q82");
            } else if ("GangAoJuMinJuZhuZheng".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("GWR55B");
            } else if ("TaiWanJuMinLaiWangDaLuTongXingZheng".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("NKWU0O");
            } else if ("TaiWanJuMinJuZhuZheng".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("Y6EIS1");
            } else if ("WaiGuoHuZhao".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("BEG5JE");
            } else if ("WaiGuoRenYongJiuJuLiuZheng".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("JO3B41");
            } else if ("WaiGuoRenGongZuoXuKeZhengALei".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("7CSFIJ");
            } else if ("WaiGuoRenGongZuoXuKeZhengBLei".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("7E9BQZ");
            } else if ("WaiGuoRenGongZuoXuKeZhengCLei".equals(mList.get(i).getType())) {
                curStr = SAKIUtils.getLocalLanguage("OQJ7CC");
            }
            if (i != position) {
                if (!TextUtils.isEmpty(curStr)) {
                    types.remove(curStr);
                }

            }
        }


        if (types == null || types.size() == 0) {
            return;
        }
        // Preselects the row's current label; a row without a known type keeps index 0, the first
        // label that remains.
        int index = 0;
        for (int i = 0; i < types.size(); i++) {
            String type = "";

            if ("IDCard".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("DNUYG0");
            } else if ("ZhongGuoHuZhao".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("Z12AOW");
            } else if ("GangAoJuMinLaiWangDaLuTongXingZheng".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("EY3Q82");
            } else if ("GangAoJuMinJuZhuZheng".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("GWR55B");
            } else if ("TaiWanJuMinLaiWangDaLuTongXingZheng".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("NKWU0O");
            } else if ("TaiWanJuMinJuZhuZheng".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("Y6EIS1");
            } else if ("WaiGuoHuZhao".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("BEG5JE");
            } else if ("WaiGuoRenYongJiuJuLiuZheng".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("JO3B41");
            } else if ("WaiGuoRenGongZuoXuKeZhengALei".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("7CSFIJ");
            } else if ("WaiGuoRenGongZuoXuKeZhengBLei".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("7E9BQZ");
            } else if ("WaiGuoRenGongZuoXuKeZhengCLei".equals(mList.get(position).getType())) {
                type = SAKIUtils.getLocalLanguage("OQJ7CC");
            }


            if (types.get(i).equals(type)) {
                index = i;
            }
        }


        // The picker shows the filtered types list, and the index in the callback refers to that
        // list.
        OptionPicker picker = new OptionPicker(_mActivity, types);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio((float) 0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Turns the picked label back into a type code; a label that matches none of them
                // leaves the type unchanged.
                if (types.get(index).equals(SAKIUtils.getLocalLanguage("DNUYG0"))) {
                    mList.get(position).setType("IDCard");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("Z12AOW"))) {
                    mList.get(position).setType("ZhongGuoHuZhao");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("EY3Q82"))) {
                    mList.get(position).setType("GangAoJuMinLaiWangDaLuTongXingZheng");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("GWR55B"))) {
                    mList.get(position).setType("GangAoJuMinJuZhuZheng");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("NKWU0O"))) {
                    mList.get(position).setType("TaiWanJuMinLaiWangDaLuTongXingZheng");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("Y6EIS1"))) {
                    mList.get(position).setType("TaiWanJuMinJuZhuZheng");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("BEG5JE"))) {
                    mList.get(position).setType("WaiGuoHuZhao");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("JO3B41"))) {
                    mList.get(position).setType("WaiGuoRenYongJiuJuLiuZheng");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("7CSFIJ"))) {
                    mList.get(position).setType("WaiGuoRenGongZuoXuKeZhengALei");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("7E9BQZ"))) {
                    mList.get(position).setType("WaiGuoRenGongZuoXuKeZhengBLei");
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("OQJ7CC"))) {
                    mList.get(position).setType("WaiGuoRenGongZuoXuKeZhengCLei");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * Builds the footer that holds the bank, social security, fund and personal photo fields, sets
     * its localized titles, and keeps its holder in viewHolder for the rest of the class.
     */
    private View getFooterView() {

        // The recycler's parent supplies layout parameters without attaching the view; the adapter
        // adds it as its footer.
        View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.identy_edit_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolder = new ViewHolder(footerView);
        viewHolder.footerTvAdd.setText(SAKIUtils.getLocalLanguage("CFTXCA"));
        viewHolder.identyTvBankTitle.setText(SAKIUtils.getLocalLanguage("KYNK46"));
        viewHolder.identyTvBankUsernameTitle.setText(SAKIUtils.getLocalLanguage("94PTWC"));
        viewHolder.identyTvBankNumTitle.setText(SAKIUtils.getLocalLanguage("1CJT31"));
        viewHolder.identyTvBankNameTitle.setText(SAKIUtils.getLocalLanguage("1BVXK7"));
        viewHolder.identyTvBankSubnameTitle.setText(SAKIUtils.getLocalLanguage("GMDIN5"));
        viewHolder.identyTvSocialSecurity.setText(SAKIUtils.getLocalLanguage("PEUQWJ"));
        viewHolder.identyTvSocialNumTitle.setText(SAKIUtils.getLocalLanguage("OOA4MR"));
        viewHolder.identyTvAccumulationFundTitle.setText(SAKIUtils.getLocalLanguage("MJ5OBK"));
        viewHolder.identyTvAccessory.setText(SAKIUtils.getLocalLanguage("0M7PQM"));
        viewHolder.identyTvChoosePhoto.setText(SAKIUtils.getLocalLanguage("YGUBR0"));

        // All six inputs share one hint key.
        viewHolder.identyTvBankUsername.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        viewHolder.identyTvBankNum.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        viewHolder.identyTvBankName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        viewHolder.identyTvBankSubname.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        viewHolder.identyTvSocialNum.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        viewHolder.identyTvAccumulationFund.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));


        return footerView;

    }

    /**
     * Validates the rows, builds the request body, and then either posts it at once or hands it to
     * submitUpload when local photos still need uploading.
     */
    private void initSubmit() {
        List<EmployeeCertificateEntity> list = new ArrayList<>();
        boolean isBreak = false;
        for (int i = 0; i < mList.size(); i++) {
            // A row without a type is dropped if its name, number and photos are all empty, with
            // photo null, empty or "[]". Otherwise the row is kept, a toast is shown and the save
            // is blocked.
            if (TextUtils.isEmpty(mList.get(i).getType())) {
                if (TextUtils.isEmpty(mList.get(i).getName()) && TextUtils.isEmpty(mList.get(i).getNumber()) && (TextUtils.isEmpty(mList.get(i).getPhoto()) || mList.get(i).getPhoto().equals("[]"))) {

                } else {
                    ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("GLPMUB"));
                    list.add(mList.get(i));
                    isBreak = true;
                }

            } else {
                list.add(mList.get(i));
            }
        }
        // The screen gets the filtered rows before the blocked case returns, so blank rows
        // disappear even when nothing is sent.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (isBreak) {
            return;
        }

        EmployeeIdentyRequestBody body = new EmployeeIdentyRequestBody();
        body.setEmployeeId(employeeId);
        // At this point photoUrl may still be a local path; submitUpload replaces it with the
        // uploaded URL.
        body.setPhoto(photoUrl);

        EmployeeBankcardProfileEntity employeeBankcardProfileDto = new EmployeeBankcardProfileEntity();
        EmployeeBankcardEntity employeeBankcardEntity = new EmployeeBankcardEntity();
        employeeBankcardEntity.setEmployeeId(employeeId);
        employeeBankcardEntity.setBankName(viewHolder.identyTvBankName.getText().toString());
        employeeBankcardEntity.setName(viewHolder.identyTvBankUsername.getText().toString());
        employeeBankcardEntity.setNumber(viewHolder.identyTvBankNum.getText().toString());
        employeeBankcardEntity.setSubbranch(viewHolder.identyTvBankSubname.getText().toString());
        employeeBankcardProfileDto.setEmployeeId(employeeId);
        employeeBankcardProfileDto.setEmployeeBankcardDto(employeeBankcardEntity);
        body.setEmployeeBankcardProfileDto(employeeBankcardProfileDto);

        EmployeeCertificateProfileEntity employeeCertificateProfileDto = new EmployeeCertificateProfileEntity();
        employeeCertificateProfileDto.setEmployeeId(employeeId);
        employeeCertificateProfileDto.setEmployeeCertificateDtoList(mList);
        body.setEmployeeCertificateProfileDto(employeeCertificateProfileDto);

        EmployeeSocialSecurityProvidentFundProfileEntity employeeSocialSecurityProvidentFundProfileDto = new EmployeeSocialSecurityProvidentFundProfileEntity();
        EmployeeSocialSecurityProvidentFundEntity employeeSocialSecurityProvidentFundEntity = new EmployeeSocialSecurityProvidentFundEntity();
        employeeSocialSecurityProvidentFundEntity.setEmployeeId(employeeId);
        employeeSocialSecurityProvidentFundEntity.setSocialSecurity(viewHolder.identyTvSocialNum.getText().toString());
        employeeSocialSecurityProvidentFundEntity.setProvidentFund(viewHolder.identyTvAccumulationFund.getText().toString());
        employeeSocialSecurityProvidentFundProfileDto.setEmployeeId(employeeId);
        employeeSocialSecurityProvidentFundProfileDto.setEmployeeSocialSecurityProvidentFundDto(employeeSocialSecurityProvidentFundEntity);
        body.setEmployeeSocialSecurityProvidentFundProfileDto(employeeSocialSecurityProvidentFundProfileDto);

        Gson gson = new Gson();
        List<PictureInfo> fileList = new ArrayList<>();
        // Each row's photo JSON is expanded into PictureInfo entries tagged with the row's type
        // code, and the personal photo is tagged "personal". Example: an IDCard row with
        // ["a.jpg","b.jpg"] gives two IDCard entries.
        for (int i = 0; i < mList.size(); i++) {
            List<String> piclist = new ArrayList<>();
            if (!TextUtils.isEmpty(mList.get(i).getPhoto())) {
                piclist = new Gson().fromJson(mList.get(i).getPhoto(), new TypeToken<ArrayList<String>>() {
                }.getType());
            }
            if (piclist != null) {
                for (int j = 0; j < piclist.size(); j++) {
                    fileList.add(new PictureInfo(mList.get(i).getType(), piclist.get(j)));
                }
            }

        }
        if (!TextUtils.isEmpty(photoUrl)) {
            fileList.add(new PictureInfo("personal", photoUrl));
        }

        List<PictureInfo> postList = new ArrayList<>();
        urlList.clear();
        // Entries starting with "http" are already stored remotely and go to urlList; the rest are
        // local files that still need uploading.
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).getUrl().startsWith("http")) {
                urlList.add(fileList.get(i));
            } else {
                postList.add(fileList.get(i));
            }
        }
        Log.e("eee", new Gson().toJson(postList));
        // With nothing local to upload, the body built above is posted directly.
        if (postList.size() > 0) {
            submitUpload(gson, body, postList);
        } else {
            String json = gson.toJson(body);
            Log.e("eee1", json);
            RequestBody req = RequestBody.create(MediaType.parse("application/json"), json);
            OrganizationDataHttpRequest.getInstance(MyApp.getApp()).postSocialSecurityInfo(new ServiceProgressSubscriber(saveSubscriber, MyApp.getApp()), req);
        }

    }


    /**
     * 开始拍照
     */
    public void useCamareBank() {
        // Starts the bank card scanner; onActivityResult handles its result under REQ_CODE_BANK
        // and fills in the card number and bank name.
        Intent intent = new Intent(getActivity(), com.intsig.ccrengine.ISCardScanActivity.class);
        intent.putExtra("EXTRA_KEY_SHOW_CLOSE", true);
        intent.putExtra("EXTRA_KEY_TIPS_FONT_SIZE", 23);
        intent.putExtra("EXTRA_KEY_TIPS_FONT_COLOR", Color.WHITE);
        intent.putExtra("EXTRA_KEY_ORIENTATION", "ORIENTATION_HORIZONTAL");
        intent.putExtra("EXTRA_KEY_COLOR_MATCH", 0xFF2A7DF3);
        intent.putExtra("EXTRA_KEY_COLOR_NORMAL", 0xFF01D2FF);
        intent.putExtra("EXTRA_KEY_TIPS", SAKIUtils.getLocalLanguage("B8P7G0"));
        intent.putExtra("EXTRA_KEY_APP_KEY", APP_KEY);
        intent.putExtra("EXTRA_KEY_GET_NUMBER_IMG", true);
        intent.putExtra("EXTRA_KEY_GET_TRIMED_IMG", Environment.getExternalStorageDirectory() + "/trimedcard.jpg");
        intent.putExtra("EXTRA_KEY_GET_ORIGINAL_IMG", Environment.getExternalStorageDirectory() + "/origianlcard.jpg");
        startActivityForResult(intent, REQ_CODE_BANK);
    }


    /**
     * Handles the results from both scanners. Only RESULT_OK results change the form; a cancelled
     * scan just logs its error code, which defaults to 0 when absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_BANK) {
            // Each recognised value is written only when non-empty, so a partial scan keeps
            // whatever the user typed in the other field.
            CCREngine.ResultData resultData = (CCREngine.ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
            if (!TextUtils.isEmpty(resultData.getCardNumber())) {
                viewHolder.identyTvBankNum.setText(resultData.getCardNumber());
                viewHolder.identyTvBankNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
            if (!TextUtils.isEmpty(resultData.getCardInsName())) {
                viewHolder.identyTvBankName.setText(resultData.getCardInsName());
                viewHolder.identyTvBankName.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_IDCARD) {
            ResultData idCardResultData = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
            Log.e("eee", new Gson().toJson(idCardResultData) + "---" + idCardResultData.getTrimImagePath());
            // The ID card scan result overwrites the name and number of the row at mPosition, and
            // missing values become empty strings.
            mList.get(mPosition).setName(TextUtils.isEmpty(idCardResultData.getName()) ? "" : idCardResultData.getName());
            mList.get(mPosition).setNumber(TextUtils.isEmpty(idCardResultData.getId()) ? "" : idCardResultData.getId());
            List<String> list = new ArrayList<>();
            // The current photos are read from the row's JSON, not from photoList.
            if (!TextUtils.isEmpty(mList.get(mPosition).getPhoto())) {
                list.clear();
                list.addAll(new Gson().fromJson(mList.get(mPosition).getPhoto(), new TypeToken<ArrayList<String>>() {
                }.getType()));
            }
            // The scanned image is added only while the row has fewer than three photos. With
            // ["a","b"] the list becomes ["a","b", scan path]; with three photos, the scan fills
            // in name and number but adds no image.
            if (list.size() < 3 && !TextUtils.isEmpty(idCardResultData.getTrimImagePath())) {
                list.add(idCardResultData.getTrimImagePath());
            }
            // Photo and photoList are updated together, so later photo additions keep the scan.
            mList.get(mPosition).setPhoto(new Gson().toJson(list));
            mList.get(mPosition).setPhotoList(list);
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQ_CODE_BANK) {

            if (data != null) {
                int errorType = data.getIntExtra("EXTRA_KEY_RESULT_ERROR_CODE", 0);
                Log.e("eee", errorType + "");
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQ_CODE_IDCARD) {
            if (data != null) {
                int errorType = data.getIntExtra("EXTRA_KEY_RESULT_ERROR_CODE", 0);
                Log.e("eee", errorType + "");
            }


        }

    }

    /**
     * Releases the fragment's view bindings and stops event delivery, so save no longer runs once
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles taps on the footer views registered in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_tv_bank_scan:
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> {
                            useCamareBank();
                        })
                        .onDenied(permissions -> {
                            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                AndPermission.permissionSetting(getActivity())
                                        .execute();
                            }
                        })
                        .start();

                break;
            case R.id.footer_tv_add:
                // New rows carry the employee id but no type, so each must be given a type, or be
                // left completely empty, to pass initSubmit.
                EmployeeCertificateEntity entity = new EmployeeCertificateEntity();
                entity.setEmployeeId(employeeId);
                mList.add(entity);
                Log.e("eee", new Gson().toJson(mList));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.identy_tv_choose_photo:
                // Only one personal photo is allowed; the toast's {number} placeholder gets 1.
                if (!TextUtils.isEmpty(photoUrl)) {
                    ToastUtil.showToast(_mActivity, SAKIUtils.getLocalLanguage("23C7EV").replace("{number}", "1"));
                } else {
                    addSingleAccessory();
                }

                break;
            case R.id.identy_iv_delete:
                // Clearing photoUrl means the next save adds no personal photo to the upload lists
                // and sends an empty photo value.
                photoUrl = "";
                viewHolder.identyLlAvatar.setVisibility(View.GONE);
                break;
            case R.id.identy_ll_avatar:
                // Opens the picture viewer on a one-item list that holds the current personal
                // photo.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add(photoUrl);
                Intent mIntent = new Intent(_mActivity, PictureViewActivity.class);
                mIntent.putExtra("position", 0);
                mIntent.putExtra("list", (ArrayList<String>) list);
                getActivity().startActivity(mIntent);
                break;
        }

    }

    //添加证件照片
    private void addSingleAccessory() {
        // Picks one personal photo by camera or gallery, stores its path in photoUrl and shows it
        // in the footer; the file is uploaded only when the form is saved.
        SelectPictureUtils selectPictrueUtil = new SelectPictureUtils(_mActivity, true);
        selectPictrueUtil.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String str) {
                LogUtil.d("拍照返回==" + str);
                photoUrl = str;

                if (!TextUtils.isEmpty(photoUrl)) {
                    viewHolder.identyLlAvatar.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(photoUrl)
                            .error(R.drawable.icon_img)
                            .placeholder(R.drawable.icon_img)
                            .crossFade().into(viewHolder.identyIvAvatar);
                }

            }

            @Override
            public void gallery(List<String> list) {
                LogUtil.d("选择照片返回==" + list.toString());
                // Only the first gallery item is used.
                photoUrl = list.get(0);
                if (!TextUtils.isEmpty(list.get(0))) {
                    viewHolder.identyLlAvatar.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(list.get(0))
                            .error(R.drawable.icon_img)
                            .placeholder(R.drawable.icon_img)
                            .crossFade().into(viewHolder.identyIvAvatar);
                }
            }
        });

    }
    /**
     * Uploads the local photos, then rewrites each row's photo JSON and the personal photo with
     * the resulting URLs, and posts the body. Does nothing if postList is empty or the activity is
     * gone.
     */
    private void submitUpload(Gson gson, EmployeeIdentyRequestBody body, List<PictureInfo> postList) {
        if (postList == null || postList.size() == 0) {
            return;
        }

        if (_mActivity == null) {
            return;
        }

        // A new dialog handler is created for each upload; dismissProgressDialog clears it again.
        mProgressDialogHandler = ProgressDialogHandler.getInstance(_mActivity, this, true);
        showProgressDialog();

        ossService.ossUpload(postList);
        ossService.setSuccessCallback(new OssPublicService.SuccessCallback() {
            @Override
            public void onSuccess(List<PictureInfo> result) {
                Log.e("result", new Gson().toJson(result));
                List<PictureInfo> successList = new ArrayList<>();
                int failCount = 0;
                // Failed items are counted and left out; the toast reports that count through its
                // {number} placeholder.
                for (PictureInfo pictureInfo : result) {
                    if (!pictureInfo.isSuccessed()) {
                        failCount++;
                    } else {
                        successList.add(pictureInfo);
                    }
                }

                if (failCount != 0) {
                    ToastUtil.showToast(_mActivity, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(failCount)));

                }
                // Already-remote photos are appended after the uploaded ones, so each type's list
                // holds the new uploads first and then the existing URLs.
                successList.addAll(urlList);

                List<String> cardImg = new ArrayList<>();
                List<String> zgzImg = new ArrayList<>();
                List<String> ggImg = new ArrayList<>();
                List<String> juImg = new ArrayList<>();
                List<String> twDImg = new ArrayList<>();
                List<String> twJImg = new ArrayList<>();
                List<String> wgImg = new ArrayList<>();
                List<String> wgzImg = new ArrayList<>();
                List<String> wgzaImg = new ArrayList<>();
                List<String> wgzbImg = new ArrayList<>();
                List<String> wgzcImg = new ArrayList<>();
                String photo = "";
                // Groups the URLs by type code. The "personal" entry sets photo, and a later
                // "personal" entry would replace an earlier one.
                for (int i = 0; i < successList.size(); i++) {
                    if ("personal".equals(successList.get(i).getType())) {
                        photo = successList.get(i).getUrl();
                    } else if ("IDCard".equals(successList.get(i).getType())) {
                        cardImg.add(successList.get(i).getUrl());
                    } else if ("ZhongGuoHuZhao".equals(successList.get(i).getType())) {
                        zgzImg.add(successList.get(i).getUrl());
                    } else if ("GangAoJuMinLaiWangDaLuTongXingZheng".equals(successList.get(i).getType())) {
                        ggImg.add(successList.get(i).getUrl());
                    } else if ("GangAoJuMinJuZhuZheng".equals(successList.get(i).getType())) {
                        juImg.add(successList.get(i).getUrl());
                    } else if ("TaiWanJuMinLaiWangDaLuTongXingZheng".equals(successList.get(i).getType())) {
                        twDImg.add(successList.get(i).getUrl());
                    } else if ("TaiWanJuMinJuZhuZheng".equals(successList.get(i).getType())) {
                        twJImg.add(successList.get(i).getUrl());
                    } else if ("WaiGuoHuZhao".equals(successList.get(i).getType())) {
                        wgImg.add(successList.get(i).getUrl());
                    } else if ("WaiGuoRenYongJiuJuLiuZheng".equals(successList.get(i).getType())) {
                        wgzImg.add(successList.get(i).getUrl());
                    } else if ("WaiGuoRenGongZuoXuKeZhengALei".equals(successList.get(i).getType())) {
                        wgzaImg.add(successList.get(i).getUrl());
                    } else if ("WaiGuoRenGongZuoXuKeZhengBLei".equals(successList.get(i).getType())) {
                        wgzbImg.add(successList.get(i).getUrl());
                    } else if ("WaiGuoRenGongZuoXuKeZhengCLei".equals(successList.get(i).getType())) {
                        wgzcImg.add(successList.get(i).getUrl());
                    }
                }

                // Each row gets the JSON list for its own type code. Example: an IDCard row with
                // one new upload u1 and one existing URL e1 ends up with ["u1","e1"]; a row whose
                // photos all failed gets "[]".
                for (int i = 0; i < mList.size(); i++) {

                    if ("IDCard".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(cardImg));
                    } else if ("ZhongGuoHuZhao".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(zgzImg));
                    } else if ("GangAoJuMinLaiWangDaLuTongXingZheng".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(ggImg));
                    } else if ("GangAoJuMinJuZhuZheng".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(juImg));
                    } else if ("TaiWanJuMinLaiWangDaLuTongXingZheng".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(twDImg));
                    } else if ("TaiWanJuMinJuZhuZheng".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(twJImg));
                    } else if ("WaiGuoHuZhao".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(wgImg));
                    } else if ("WaiGuoRenYongJiuJuLiuZheng".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(wgzImg));
                    } else if ("WaiGuoRenGongZuoXuKeZhengALei".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(wgzaImg));
                    } else if ("WaiGuoRenGongZuoXuKeZhengBLei".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(wgzbImg));
                    } else if ("WaiGuoRenGongZuoXuKeZhengCLei".equals(mList.get(i).getType())) {
                        mList.get(i).setPhoto(new Gson().toJson(wgzcImg));
                    }
                }
                // Replaces the certificate profile set in initSubmit, so the rows with rewritten
                // photo JSON are what gets serialised.
                EmployeeCertificateProfileEntity employeeCertificateProfileDto = new EmployeeCertificateProfileEntity();
                employeeCertificateProfileDto.setEmployeeId(employeeId);
                employeeCertificateProfileDto.setEmployeeCertificateDtoList(mList);

                body.setEmployeeCertificateProfileDto(employeeCertificateProfileDto);

                // The body gets the "personal" URL from the upload or from urlList. A personal
                // photo whose upload failed is left out, like failed certificate photos.
                if (!TextUtils.isEmpty(photo) || !TextUtils.isEmpty(photoUrl)) {
                    body.setPhoto(photo);
                }

                // The body's bank and fund parts were read from the views in initSubmit, before
                // the upload started.
                String json = gson.toJson(body);
                RequestBody req = RequestBody.create(MediaType.parse("application/json"), json);
                OrganizationDataHttpRequest.getInstance(MyApp.getApp()).postSocialSecurityInfo(new ServiceProgressSubscriber(saveSubscriber, MyApp.getApp()), req);
                // The dialog is dismissed once the post has been issued, not when it completes.
                dismissProgressDialog();

            }
        });
    }
    /**
     * Both dialog helpers work through messages to the handler rather than touching the dialog
     * directly; each does nothing when no handler exists.
     */
    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * Setting the handler to null makes a second dismiss do nothing.
     */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    /**
     * Holder for the footer views; its constructor binds the annotated fields to the footer layout
     * it is given.
     */
    static class ViewHolder {
        @BindView(R.id.footer_tv_add)
        TextView footerTvAdd;
        @BindView(R.id.identy_tv_bank_title)
        TextView identyTvBankTitle;
        @BindView(R.id.item_tv_bank_scan)
        TextView itemTvBankScan;
        @BindView(R.id.identy_tv_bank_username)
        EditText identyTvBankUsername;
        @BindView(R.id.identy_tv_bank_username_title)
        TextView identyTvBankUsernameTitle;
        @BindView(R.id.identy_tv_bank_num)
        EditText identyTvBankNum;
        @BindView(R.id.identy_tv_bank_num_title)
        TextView identyTvBankNumTitle;
        @BindView(R.id.identy_tv_bank_name)
        EditText identyTvBankName;
        @BindView(R.id.identy_tv_bank_name_title)
        TextView identyTvBankNameTitle;
        @BindView(R.id.identy_tv_bank_subname)
        EditText identyTvBankSubname;
        @BindView(R.id.identy_tv_bank_subname_title)
        TextView identyTvBankSubnameTitle;
        @BindView(R.id.identy_tv_social_security)
        TextView identyTvSocialSecurity;
        @BindView(R.id.identy_tv_social_num)
        EditText identyTvSocialNum;
        @BindView(R.id.identy_tv_social_num_title)
        TextView identyTvSocialNumTitle;
        @BindView(R.id.identy_tv_accumulation_fund)
        EditText identyTvAccumulationFund;
        @BindView(R.id.identy_tv_accumulation_fund_title)
        TextView identyTvAccumulationFundTitle;
        @BindView(R.id.identy_tv_accessory)
        TextView identyTvAccessory;
        @BindView(R.id.identy_tv_choose_photo)
        TextView identyTvChoosePhoto;
        @BindView(R.id.identy_iv_avatar)
        ImageView identyIvAvatar;
        @BindView(R.id.identy_iv_delete)
        ImageView identyIvDelete;
        @BindView(R.id.identy_ll_avatar)
        LinearLayout identyLlAvatar;

        /**
         * view must be the inflated footer, because every field is looked up under it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Required by ProgressCancelListener; nothing happens here, so an upload that has already
     * started keeps running.
     */
    @Override
    public void onCancelProgress() {

    }
}
