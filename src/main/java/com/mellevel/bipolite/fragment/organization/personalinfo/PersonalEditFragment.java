/*
 * Hosts the employee profile editor, made of a tabbed pager of child edit fragments, a toolbar
 * with back and save actions, and a round avatar that the user can replace. When the view is
 * created it registers on EventBus, sets up the image picker, loads the display name and current
 * avatar, builds the tabs for the "personal" or "organization" type, and requests temporary
 * storage credentials that create the upload service. The avatar path runs from onActivityResult
 * to initSave, which prepares a local compressed copy, then to uploadPhoto and the object store,
 * then to AvatarUpdateTask, and finally to avatarSubscriber, which redraws the image and posts a
 * SaveResultEvent of type "info". Saving posts SavePersonalInfoEvent (plus BatchMoveToEvent for
 * organization), and finish() closes the activity once it has collected every SaveResultEvent type
 * required for the current type.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.event.BatchMoveToEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.SavePersonalInfoEvent;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.GlideImageLoader;
import com.mellevel.bipolite.helper.oss.OssService;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ByteUtils;
import com.mellevel.bipolite.utils.ImgUtils;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.OssCredentialEntity;
import com.mellevel.data.entity.personal.UserBaseInfoEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalEditFragment extends BasicFragment {
    private static final java.lang.String PERSON_AVATAR = "person_avatar";
    private static final java.lang.String PERSON_EMPLOYEE_ID = "person_employee_id";
    private static final java.lang.String PERSON_POSITION = "person_position";

    private static final java.lang.String PERSON_TYPE = "person_type";
    /**
     * Request code shared by both picker launches in initPhotoPicker; onActivityResult handles
     * only results carrying it.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    /**
     * Temporary credentials, together with securityToken, filled in by OssCredentialSubscriber;
     * initUpload is the only reader.
     */
    private java.lang.String accessKeyId;
    private java.lang.String accessKeySecret;
    /**
     * Built in initRequestCredential before the credential request starts, so it already exists
     * when an upload finishes and AvatarUpdateTask passes it to the avatar request.
     */
    private PageDataSubscriberOnNext avatarSubscriber;
    /**
     * This flag and info, work, identy and orginzation record which SaveResultEvent types have
     * arrived; finish() sets them to true and nothing shown resets them, so results from an
     * earlier save attempt still count.
     */
    private boolean education;
    private java.lang.String employeeAvatar;
    private java.lang.String employeeId;
    private com.mellevel.data.entity.home.OssCredentialEntity entity;
    private java.lang.String fileName;
    private boolean identy;
    private boolean info;
    /**
     * Set in onCreate only when the host is a BaseActivity, and cast to PersonalEditActivity, so
     * the host must be that class; otherwise it stays null.
     */
    private com.mellevel.bipolite.activity.personal.PersonalEditActivity mContext;
    private boolean orginzation;
    /**
     * Initial tab index from the caller; initView reads it differently for each type.
     */
    private int position;
    private java.lang.String securityToken;
    /**
     * Expected to be "personal" or "organization"; with any other value initView adds no tabs.
     */
    private java.lang.String type;
    Unbinder unbinder;
    /**
     * Current avatar address: it starts as the passed avatar and is replaced by the uploaded
     * object's address, which is then sent to the server and loaded into the view.
     */
    private java.lang.String url;
    private boolean work;
    /**
     * fragmentList and mTitleList must stay index-aligned, because the adapter reads the fragment
     * and the title at the same position.
     */
    private java.util.ArrayList<BasicFragment> fragmentList = new java.util.ArrayList();
    private java.util.List<java.lang.String> mTitleList = new java.util.ArrayList();
    @BindView(R.id.eidt_iv_avatar)
    android.widget.ImageView eidtIvAvatar;
    @BindView(R.id.employee_info_avatar)
    de.hdodenhof.circleimageview.CircleImageView employeeInfoAvatar;
    @BindView(R.id.employee_info_des)
    android.widget.TextView employeeInfoDes;
    @BindView(R.id.employee_info_ll)
    android.widget.LinearLayout employeeInfoLl;
    @BindView(R.id.employee_info_username)
    android.widget.TextView employeeInfoUsername;
    private MyFragmentPagerAdapter mAdapter;
    @BindView(R.id.show_sliding_tablayout)
    com.flyco.tablayout.SlidingTabLayout mTablayout;
    @BindView(R.id.show_view_pager)
    com.mellevel.bipolite.widget.viewpager.BanViewPager mViewPager;
    private OssService ossService;
    private PageDataSubscriberOnNext<OssCredentialEntity> ossSubscriber;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    android.widget.ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    android.widget.TextView toolbarRightTitle;
    /**
     * Used both to build the upload client and to compose the public address in uploadPhoto, so
     * changing either one affects both.
     */
    private java.lang.String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private java.lang.String bucketName = "static-lite";
    private int count = 0;

    /**
     * Receives the credential response, copies its three parts into fields and builds the upload
     * service. Until this runs, ossService is null and uploadPhoto does nothing.
     */
    class OssCredentialSubscriber implements PageDataSubscriberOnNext<OssCredentialEntity> {
        OssCredentialSubscriber() {
        }

        public void onNext(OssCredentialEntity data) {
            PersonalEditFragment.this.entity = data;
            PersonalEditFragment.this.accessKeyId = PersonalEditFragment.this.entity.getAccessKeyId();
            PersonalEditFragment.this.accessKeySecret = PersonalEditFragment.this.entity.getAccessKeySecret();
            PersonalEditFragment.this.securityToken = PersonalEditFragment.this.entity.getSecurityToken();
            PersonalEditFragment.this.initUpload();
        }
    }

    /**
     * Leaves the editor without posting any save event, so unsaved edits in every tab are dropped.
     */
    class BackConfirmListener implements View.OnClickListener {
        final CustomDialog dialog;

        BackConfirmListener(CustomDialog customDialog) {
            this.dialog = customDialog;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
            PersonalEditFragment.this.mContext.finish();
        }
    }

    /**
     * Closes the back dialog and keeps the editor open.
     */
    class BackCancelListener implements View.OnClickListener {
        final CustomDialog dialog;

        BackCancelListener(CustomDialog customDialog) {
            this.dialog = customDialog;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Posts the same save events as the toolbar save button in onViewClicked, after closing the
     * dialog.
     */
    class SaveConfirmListener implements View.OnClickListener {
        final CustomDialog dialog;

        SaveConfirmListener(CustomDialog customDialog) {
            this.dialog = customDialog;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
            // type must be non-null here, since equals is called on it directly.
            if (PersonalEditFragment.this.type.equals("personal")) {
                if (TextUtils.isEmpty(PersonalEditFragment.this.url)) {
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new SavePersonalInfoEvent("personal"));
            } else if (PersonalEditFragment.this.type.equals("organization")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new BatchMoveToEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new SavePersonalInfoEvent("personal"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new SavePersonalInfoEvent("organization"));
            }
        }
    }

    /**
     * Closes the save dialog without saving.
     */
    class SaveCancelListener implements View.OnClickListener {
        final CustomDialog dialog;

        SaveCancelListener(CustomDialog customDialog) {
            this.dialog = customDialog;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /** Sends the uploaded avatar address to the server. */
    class AvatarUpdateTask implements Runnable {
        AvatarUpdateTask() {
        }

        /**
         * Runs on the UI thread, posted from the upload success callback, and sends employeeId and
         * the new url as a JSON body.
         */
        public void run() {
            JSONObject jsonObject = new JSONObject();
            try {
                // With org.json, putting a null value removes the key, so a null employeeId or url
                // is left out of the body instead of being sent as null.
                jsonObject.put("employeeId", PersonalEditFragment.this.employeeId);
                jsonObject.put("avatar", PersonalEditFragment.this.url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // The progress subscriber wraps avatarSubscriber; on success that subscriber redraws
            // the avatar and reports "info" as saved.
            HomeDataHttpRequest.getInstance(MyApp.getApp()).putUserAvatar(new ServiceProgressSubscriber(PersonalEditFragment.this.avatarSubscriber, PersonalEditFragment.this.mContext), requestBody);
        }
    }

    /**
     * The only way this fragment gets its arguments: the "person_type" literal matches the
     * PERSON_TYPE key that onCreate reads back, and position selects the starting tab as described
     * in initView.
     */
    public static PersonalEditFragment newInstance(java.lang.String type, java.lang.String employeeId, java.lang.String avatar, int position) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("person_type", type);
        bundle.putString(PERSON_EMPLOYEE_ID, employeeId);
        bundle.putString(PERSON_AVATAR, avatar);
        bundle.putInt(PERSON_POSITION, position);
        PersonalEditFragment fragment = new PersonalEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments, type stays null and the type checks in initView throw, so instances must
     * come from newInstance.
     */
    public void onCreate(@android.support.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.os.Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getString("person_type");
            this.employeeId = arguments.getString(PERSON_EMPLOYEE_ID);
            this.employeeAvatar = arguments.getString(PERSON_AVATAR);
            this.position = arguments.getInt(PERSON_POSITION);
        }
        // The check is for BaseActivity but the cast is to PersonalEditActivity; a BaseActivity of
        // any other class throws ClassCastException here.
        if (getActivity() instanceof com.mellevel.bipolite.activity.base.BaseActivity) {
            this.mContext = (com.mellevel.bipolite.activity.personal.PersonalEditActivity) getActivity();
        }
    }

    /**
     * The order matters: views are bound before initToolBar and initView touch them, and the
     * EventBus registration here is paired with unregister in onDestroyView.
     */
    public android.view.View onCreateView(android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup container, @android.support.annotation.Nullable android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_personal_edit, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initToolBar();
        initView();
        initRequestCredential();
        return view;
    }

    /**
     * Called only from the credential callback, so the client is built with the three credential
     * fields already set. The progress callback only logs.
     */
    private void initUpload() {
        this.ossService = new OssService(this.mContext, this.accessKeyId, this.accessKeySecret, this.securityToken, this.endpoint, this.bucketName);
        this.ossService.initOSSClient();
        this.ossService.setProgressCallback(new OssService.ProgressCallback() {
            public void onProgressCallback(double progress) {
                android.util.Log.d("aaa", "上传进度：" + progress);
                if (PersonalEditFragment.this.mContext != null) {
                }
            }
        });
    }

    /**
     * Prepares avatarSubscriber first, so it exists before any upload can finish, then starts the
     * credential request with a progress subscriber tied to the host activity.
     */
    private void initRequestCredential() {
        this.count = 0;
        this.avatarSubscriber = new PageDataSubscriberOnNext() {
            public void onNext(Object data) {
                // Loads url, which uploadPhoto has just set to the new object address, so the
                // redrawn avatar is the uploaded one.
                Glide.with(PersonalEditFragment.this.mContext).load(PersonalEditFragment.this.url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().thumbnail(0.5f).transform(new BitmapTransformation[]{new GlideCircleTransform(PersonalEditFragment.this.mContext)}).error(R.drawable.com_user_avatar_place).into(PersonalEditFragment.this.employeeInfoAvatar);
                // An avatar update counts as the "info" save result, so finish() can close the
                // editor after this together with the other tabs' results.
                org.greenrobot.eventbus.EventBus.getDefault().post(new BatchMoveToEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new SaveResultEvent("info"));
            }
        };
        this.ossSubscriber = new OssCredentialSubscriber();
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getOssCredential(new ServiceProgressSubscriber(this.ossSubscriber, this.mContext));
    }

    /**
     * Configures the ImagePicker singleton, which is global state shared with any other screen
     * that uses it: single selection, no camera tile, circular crop with an 800x800 focus area and
     * 1000x1000 output.
     */
    private void initToolBar() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        this.toolbarIvCancel.setImageResource(R.drawable.back_return);
        this.toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        this.employeeInfoDes.setText(SAKIUtils.getLocalLanguage("CY0SD8"));
        this.eidtIvAvatar.setVisibility(View.VISIBLE);
        this.employeeInfoAvatar.setEnabled(true);
        this.employeeInfoUsername.setText(SAKIUtils.getLocalLanguage("1LTV0A"));
        // The name shows the placeholder text set above until the profile request for employeeId
        // returns.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserProfile(new ServiceProgressSubscriber(new PageDataSubscriberOnNext<UserBaseInfoEntity>() {
            public void onNext(UserBaseInfoEntity data) {
                PersonalEditFragment.this.employeeInfoUsername.setText(data.getDisplayName());
            }
        }, this.mContext), this.employeeId);
        // url starts as the passed avatar, so it holds a value even if no new image is uploaded.
        this.url = this.employeeAvatar;
        android.util.Log.e("url", this.url + "");
        Glide.with(this.mContext).load(this.employeeAvatar).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().thumbnail(0.5f).transform(new BitmapTransformation[]{new GlideCircleTransform(this.mContext)}).error(R.drawable.com_user_avatar_place).into(this.employeeInfoAvatar);
    }

    /**
     * filename is the object key from getObjectPortraitKey and fileUrl is the local file path. The
     * call does nothing while mContext or ossService is null, for example before the credential
     * response has arrived.
     */
    private void uploadPhoto(final String filename, String fileUrl) {
        if (this.mContext != null && this.ossService != null) {
            this.ossService.beginUpload(this.mContext, filename, fileUrl);
            this.ossService.setSuccessCallback(new OssService.SuccessCallback() {
                public void onSuccess(PutObjectResult result) {
                    // The address is built from the scheme, the bucket name, a dot, the endpoint,
                    // a slash and the object key, so the key "user/avatar/12345.png" ends up as
                    // the last path segments.
                    PersonalEditFragment.this.url = "http://" + PersonalEditFragment.this.bucketName + "." + PersonalEditFragment.this.endpoint + "/" + filename;
                    android.util.Log.e("eee", "url:" + PersonalEditFragment.this.url);
                    // The success callback may arrive off the main thread, so the server update is
                    // handed to the UI thread.
                    PersonalEditFragment.this.mContext.runOnUiThread(new AvatarUpdateTask());
                }
            });
        }
    }

    /**
     * Shows a bottom sheet as wide as the display and 150dp high, with capture, gallery and cancel
     * options.
     */
    private void initPhotoPicker() {
        final Dialog dialog = new Dialog(this.mContext, R.style.BottomDialog);
        View inflate = View.inflate(this.mContext, R.layout.dialog_choose_camera, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = this.mContext.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SizeUtils.dp2px(this.mContext, 150.0f);
        window.setAttributes(lp);
        TextView camera = (TextView) inflate.findViewById(R.id.dialog_tv_capture);
        TextView pickphoto = (TextView) inflate.findViewById(R.id.dialog_tv_gallery);
        TextView dismiss = (TextView) inflate.findViewById(R.id.dialog_tv_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(PersonalEditFragment.this.mContext, ImageGridActivity.class);
                // The "TAKE" extra asks ImageGridActivity to start with capture; both options use
                // REQUEST_CODE_SELECT, so one result handler serves them.
                intent.putExtra("TAKE", true);
                PersonalEditFragment.this.startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
        pickphoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                PersonalEditFragment.this.startActivityForResult(new Intent(PersonalEditFragment.this.mContext, ImageGridActivity.class), REQUEST_CODE_SELECT);
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with non-null data for this request is handled. Because the picker
        // is in single mode, only the first item is used.
        if (resultCode == 1004 && data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                initSave(images.get(0).path);
                android.util.Log.e("eee", new Gson().toJson(images.get(0).path));
            }
        }
    }

    /**
     * Prepares a local copy of the picked image, then uploads it under a new object key.
     */
    private void initSave(String imgsrcurl) {
        this.fileName = getObjectPortraitKey();
        // The local name is the last path segment, so a source path ending in "/DCIM/a.jpg" gives
        // "a.jpg".
        String filename = imgsrcurl.substring(imgsrcurl.lastIndexOf("/") + 1);
        File picturesDirs = this.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Uses the app's external pictures directory, or falls back to a "bipolite" folder in
        // external storage when that directory is null.
        File filedir = new File(picturesDirs == null ? Environment.getExternalStorageDirectory().getPath() + File.separator + "bipolite" + File.separator + filename : picturesDirs.getAbsolutePath() + File.separator + filename);
        String fileUrl = null;
        // An existing file with the same name is reused as it is, skipping decoding and
        // compression.
        if (filedir.exists()) {
            fileUrl = filedir.getAbsolutePath();
        } else {
            // A new image is decoded, passed through ByteUtils.resizeBitmap with 500, compressed
            // by ByteUtils.comp, then saved.
            Bitmap bitmap = ByteUtils.getBitmapForFile(imgsrcurl);
            bitmap = ByteUtils.resizeBitmap(bitmap, 500);
            bitmap = ByteUtils.comp(bitmap);
            try {
                // If saving fails, the error is printed and no upload is started.
                fileUrl = ImgUtils.saveFile(this.mContext, bitmap, filename);
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        // this.fileName is regenerated on each pick, so every upload uses a new object key.
        uploadPhoto(this.fileName, fileUrl);
    }

    /**
     * Builds the key from the current time in milliseconds; a time value of 12345 would give
     * "user/avatar/12345.png". Two picks within the same millisecond would get the same key.
     */
    private static java.lang.String getObjectPortraitKey() {
        return java.lang.String.format("user/avatar/%s.png", new Object[]{java.lang.Long.valueOf(System.currentTimeMillis())});
    }

    /**
     * "personal" builds four tabs (info, education, work, identity); "organization" puts the
     * organization tab first, followed by the same four.
     */
    private void initView() {
        this.fragmentList = new ArrayList();
        if (this.type.equals("personal")) {
            this.mTitleList.add(SAKIUtils.getLocalLanguage("0737MB"));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("00YFGL"));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("85W25E"));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("7YYIBX"));
            this.fragmentList.add(PersonalEditInfoFragment.newInstance(this.employeeId));
            this.fragmentList.add(EducationExperienceEditFragment.newInstance(this.employeeId));
            this.fragmentList.add(WorkExperienceEditFragment.newInstance(this.employeeId));
            this.fragmentList.add(PersonalIdentyEditFragment.newInstance(this.employeeId));
        } else if (this.type.equals("organization")) {
            this.mTitleList.add(SAKIUtils.getLocalLanguage("Q3AO1N"));
            this.fragmentList.add(PersonalEditOrganizationFragment.newInstance(this.employeeId));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("0737MB"));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("00YFGL"));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("85W25E"));
            this.mTitleList.add(SAKIUtils.getLocalLanguage("7YYIBX"));
            this.fragmentList.add(PersonalEditInfoFragment.newInstance(this.employeeId));
            this.fragmentList.add(EducationExperienceEditFragment.newInstance(this.employeeId));
            this.fragmentList.add(WorkExperienceEditFragment.newInstance(this.employeeId));
            this.fragmentList.add(PersonalIdentyEditFragment.newInstance(this.employeeId));
        }
        this.mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        this.mViewPager.setAdapter(this.mAdapter);
        // The offscreen limit equals the tab count, so every tab's view is kept while the user
        // switches tabs.
        this.mViewPager.setOffscreenPageLimit(this.fragmentList.size());
        this.mTablayout.setViewPager(this.mViewPager);
        // For personal, position is shifted down by one and 0 is kept at 0, so positions 0 and 1
        // both open tab 0 and 2 opens tab 1. For organization, position is used directly, because
        // the organization tab takes index 0.
        if (this.type.equals("personal")) {
            if (this.position == 0) {
                this.mTablayout.setCurrentTab(0);
            } else {
                this.mTablayout.setCurrentTab(this.position - 1);
            }
        } else if (this.type.equals("organization")) {
            this.mTablayout.setCurrentTab(this.position);
        }
    }

    /** Closes the editor once every tab has reported a successful save. */
    @org.greenrobot.eventbus.Subscribe
    public void finish(SaveResultEvent event) {
        // With no thread mode given, this handler runs on the poster's thread. Unknown types set
        // no flag but still trigger the completeness check.
        if ("info".equals(event.getType())) {
            this.info = true;
        } else if ("education".equals(event.getType())) {
            this.education = true;
        } else if ("work".equals(event.getType())) {
            this.work = true;
        } else if ("identy".equals(event.getType())) {
            this.identy = true;
        } else if ("organization".equals(event.getType())) {
            this.orginzation = true;
        }
        // Every type other than organization needs four results. Organization also needs the
        // "organization" result, five in all.
        if (!this.type.equals("organization")) {
            if (this.info && this.education && this.work && this.identy) {
                this.mContext.finish();
                ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("22XWCG"));
            }
        } else if (this.orginzation && this.info && this.education && this.work && this.identy) {
            this.mContext.finish();
            ToastUtil.showToast(getActivity(), SAKIUtils.getLocalLanguage("22XWCG"));
        }
    }

    /**
     * Runs on the main thread because it shows a dialog; only the "PersonalInfoIdenty" type opens
     * the tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initTip(DimissionMsgEvent event) {
        if ("PersonalInfoIdenty".equals(event.getType())) {
            initTipDialog();
        }
    }

    /**
     * Single-button tip dialog that cannot be closed by touching outside; its confirm button only
     * dismisses it.
     */
    private void initTipDialog() {
        final CustomDialog dialog = new CustomDialog(this.mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView content = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        content.setText(SAKIUtils.getLocalLanguage("OSMFH9"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The back path from the base fragment shows the same leave-confirmation dialog as the toolbar
     * cancel button.
     */
    public void onbackForward() {
        super.onbackForward();
        initBackDialog();
    }

    /**
     * Mirrors onCreateView: it releases the bound views and stops event delivery, so handlers
     * cannot touch unbound views.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Avatar clicks and save clicks need a network connection and show a toast when offline; the
     * cancel click always shows the leave dialog.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.employee_info_avatar, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.employee_info_avatar:
                if (NetworkUtils.isConnected(MyApp.getApp())) {
                    initPhotoPicker();
                    return;
                } else {
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                    return;
                }
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                initBackDialog();
                return;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                if (NetworkUtils.isConnected(MyApp.getApp())) {
                    if (this.type.equals("personal")) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SavePersonalInfoEvent("personal"));
                        return;
                    } else if (this.type.equals("organization")) {
                        // Organization saves post three events: a batch move, a personal save and
                        // an organization save.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BatchMoveToEvent());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SavePersonalInfoEvent("personal"));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SavePersonalInfoEvent("organization"));
                        return;
                    } else {
                        return;
                    }
                }
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                return;
            default:
                return;
        }
    }

    /**
     * Asks before leaving. Confirm finishes the activity without saving and cancel only closes the
     * dialog; touching outside does not close it.
     */
    private void initBackDialog() {
        final CustomDialog dialog = new CustomDialog(this.mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).setText(SAKIUtils.getLocalLanguage("ZTT1MY"));
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new BackConfirmListener(dialog));
        cancel.setOnClickListener(new BackCancelListener(dialog));
    }

    /**
     * Same dialog layout as initBackDialog, but the prompt is the save title followed by "?", and
     * confirm posts the save events through SaveConfirmListener.
     */
    private void initConfirmDialog() {
        final CustomDialog dialog = new CustomDialog(this.mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).setText(SAKIUtils.getLocalLanguage("M2LGVB") + "?");
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new SaveConfirmListener(dialog));
        cancel.setOnClickListener(new SaveCancelListener(dialog));
    }

    /**
     * Serves the tabs straight from fragmentList and mTitleList, so both lists must be filled
     * before the adapter is set on the pager.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int i) {
            return PersonalEditFragment.this.fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return PersonalEditFragment.this.fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return PersonalEditFragment.this.mTitleList.get(i);
        }
    }
}
