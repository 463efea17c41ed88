/*
 * Shows a list of picture attachments for a leave form and, on submit, uploads them through
 * OssFilesService, then sends the new URLs to the server for formId. The JSON body lists the
 * initList entries first, then those URLs. Arguments from newInstance fill pictureList, initList
 * and formId in onCreate; onCreateView binds the views and then sets up the uploader and the
 * adapter, which read that state. Tapping the right title runs submitUpload: its upload success
 * callback builds and sends the request, and the response callback posts a LeaveEvent and finishes
 * the host activity. The back icon finishes the activity without uploading.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.mellevel.bipolite.activity.leave.SupplementAccessoryActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.adapter.AccessoryAdapter;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.entity.addressbook.SupplementAccessoryBody;
import com.mellevel.bipolite.event.LeaveEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.progress.ProgressDialogHandler;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 附件
 */
public class SupplementAccessoryFragment extends BasicFragment implements ProgressCancelListener {

    /**
     * Bundle keys shared by newInstance and onCreate; if only one side changes, onCreate reads
     * null for that argument.
     */
    private static final String PICTURELIST = "picturelist";
    private static final String FORMID = "formId";
    private static final String INITLIST = "initlist";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;

    Unbinder unbinder;

    /**
     * Host activity, set in onCreate; finishing it ends the screen on back, on an empty submit and
     * after the server responds.
     */
    private SupplementAccessoryActivity mContext;
    private OssFilesService ossService; //阿里云
    private ProgressDialogHandler mProgressDialogHandler;
    private PageDataSubscriberOnNext<String> subscriber;
    private AccessoryAdapter mAdapter;
    /**
     * Local pictures shown by the adapter and uploaded on submit; the delete handler removes from
     * this list and then notifies the adapter.
     */
    private ArrayList<String> pictureList = new ArrayList<>(); //传过来的图片数据
    /**
     * Entries placed ahead of the new upload URLs in the attachment list; they are sent as they
     * are and not uploaded again.
     */
    private ArrayList<String> initList = new ArrayList<>(); //传过来的图片数据
    private String formId;
    /**
     * Reused for each submit: cleared, then refilled with initList followed by the successful
     * upload URLs before it is serialized.
     */
    private List<String> ossList = new ArrayList<>();

    /**
     * Stores the arguments in a Bundle, which the framework keeps when it re-creates the fragment,
     * so onCreate can read them back.
     */
    public static SupplementAccessoryFragment newInstance(ArrayList<String> list, ArrayList<String> initlist, String formId) {
        Bundle args = new Bundle();
        args.putStringArrayList(PICTURELIST, list);
        args.putString(FORMID, formId);
        args.putStringArrayList(INITLIST, initlist);
        SupplementAccessoryFragment fragment = new SupplementAccessoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host is a BaseActivity; the cast then requires that host
        // to be a SupplementAccessoryActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (SupplementAccessoryActivity) getActivity();
        }
        Bundle arguments = getArguments();
        // With no arguments the fields keep their empty lists and formId stays null.
        if (arguments != null) {
            pictureList = arguments.getStringArrayList(PICTURELIST);
            formId = arguments.getString(FORMID);
            initList = arguments.getStringArrayList(INITLIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplement_accessory, container, false);
        // Views must be bound before initView and initAdapter touch them; initUpload uses no
        // views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initUpload();
        initAdapter();
        return view;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.VISIBLE);
        // Toolbar and title texts are localized strings looked up by key through SAKIUtils.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("5LT993"));
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(layoutManager);
        mAdapter = new AccessoryAdapter(pictureList, _mActivity);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);

        //点击查看图片
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ImageView iv_icon = (ImageView) baseQuickAdapter.getViewByPosition(recycleViewAccessory, i, R.id.icon);
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                intent.putExtra("position", i);
                intent.putExtra("list", pictureList);
                ViewCompat.setTransitionName(iv_icon, "options5");
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, iv_icon, "options5");
                startActivity(intent, optionsCompat.toBundle());
            }
        });
        //删除图片
        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the child with id delete removes an item. Removal is by value, so with
                // duplicate paths the first equal entry is removed, not necessarily the tapped
                // row.
                if (view.getId() == R.id.delete) {
                    String s = (String) baseQuickAdapter.getItem(i);
                    pictureList.remove(s);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //上传阿里云图片
    private void initUpload() {
        // Creates the uploader once per view; its progress callback only logs, and the success
        // callback is attached later in submitUpload.
        ossService = new OssFilesService(_mActivity);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (_mActivity == null) return;
            }

            @Override
            public void onSuccessInitCallback() {
            }
        });
    }

    //补加凭证提交
    private void submitUpload() {
        // Runs when the server request succeeds: posts LeaveEvent on the default EventBus for any
        // subscribers, then closes the screen.
        subscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String o) {
                EventBus.getDefault().post(new LeaveEvent());
                mContext.finish();
            }
        };

        // Nothing to upload: the screen closes without calling the server, so the initList entries
        // are not resent either.
        if (pictureList == null || pictureList.size() == 0) {
            mContext.finish();
            return;
        }

        final SupplementAccessoryBody body = new SupplementAccessoryBody();
        if (_mActivity == null) return;
        // This fragment is the cancel listener, and onCancelProgress is empty, so cancelling the
        // dialog does not stop the upload.
        mProgressDialogHandler = ProgressDialogHandler.getInstance(_mActivity, this, true);
        showProgressDialog();
        ossService.ossUpload(pictureList); //上传至阿里云

        // Counts failed results and keeps the URLs of successful ones in result order; a null
        // result list counts as zero failures and zero URLs.
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> results) {
                Log.d("返回oss数据", String.valueOf(results));

                List<String> attachmentUrls = new ArrayList<>();
                int failNumber = 0;
                if (results != null) {
                    for (OssEntity entity : results) {
                        if (!entity.isSuccessed()) {
                            //failNumber的值代表失败的个数
                            failNumber++;
                        } else {
                            attachmentUrls.add(entity.getUrl());
                        }
                    }
                }
                // Example: 3 pictures with 1 failure show the localized message with {number}
                // replaced by 1, and the other 2 URLs are still submitted.
                if (failNumber != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(failNumber)));
                }
                ossList.clear();
                ossList.addAll(initList);
                ossList.addAll(attachmentUrls);
                // The attachment field holds ossList as JSON text, such as ["a","b"], which is
                // then serialized again as a string inside the body.
                String img = new Gson().toJson(ossList);
                body.setAttachment(img);
                Gson gson = new GsonBuilder()
                        .disableHtmlEscaping()
                        .setPrettyPrinting()
                        .create();
                String s1 = gson.toJson(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), s1);
                Log.e("requestBody", s1);

                // Sends the body for formId; ServiceProgressSubscriber wraps subscriber, so its
                // onNext gets the response.
                AmendDataHttpRequest.getInstance(MyApp.getApp()).
                        putLeaveSupplementAccessory(new ServiceProgressSubscriber<String>(subscriber, mContext), formId, requestBody);

                // The dismiss is queued right after the request is started, not when it completes.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onCancelProgress() {
    }

    /**
     * Does nothing until submitUpload has created a handler.
     */
    public void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            //1：显示进度框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            //2：关闭进度框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes later show and dismiss calls do nothing until
            // submitUpload creates a new one.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    /**
     * The back icon leaves without sending anything; the right title starts submitUpload.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                submitUpload();
                break;
        }
    }
}
