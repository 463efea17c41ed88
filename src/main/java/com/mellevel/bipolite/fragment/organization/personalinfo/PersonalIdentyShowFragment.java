/*
 * Shows one employee's certificate entries with their photos, bank card details, social-security
 * and provident-fund numbers, and avatar, for viewing only. onCreateView binds mRecyclerview,
 * registers on the EventBus, builds the list adapter with a footer, and then creates the OSS
 * service. The first fetch for employeeId starts only when that service reports a successful init.
 * The response is stored in data, and initData turns it into list rows and footer text. A
 * SaveResultEvent of type identy rebuilds the adapter and footer and fetches again; onDestroyView
 * unbinds the view and unregisters from the EventBus.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.picture.PictureViewActivity;
import com.mellevel.bipolite.adapter.IdentyShowListAdapter;
import com.mellevel.bipolite.entity.employee.EmployeeCertificateEntity;
import com.mellevel.bipolite.entity.employee.EmployeeIdentyEntity;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesObjectService;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalIdentyShowFragment extends BasicFragment {
    /**
     * Bundle key under which newInstance stores the employee id and onCreate reads it back.
     */
    private static final String EMPLOYEE_ID = "employee_id";
    /**
     * Looked up through com.mellevel.bipolite.online.R, while the layouts and the ViewHolder ids
     * come from com.mellevel.bipolite.R.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. It covers only
     * mRecyclerview, not the footer ViewHolder.
     */
    Unbinder unbinder;
    /**
     * Passed to each new IdentyShowListAdapter. initData and refresh clear and refill this same
     * instance instead of creating a new list.
     */
    private List<EmployeeCertificateEntity> mList = new ArrayList<>();
    /**
     * Latest server record. It is null until the first onNext, and both initData and the avatar
     * click listener read it.
     */
    private EmployeeIdentyEntity data;
    private String employeeId;
    private IdentyShowListAdapter mAdapter;
    private String photoUrl;
    /**
     * Created in initUpload. Its init-success callback is the only code shown here that starts the
     * first request.
     */
    private OssFilesObjectService ossService;
    /**
     * Replaced on each call to initHttpRequest.
     */
    private PageDataSubscriberOnNext<EmployeeIdentyEntity> subscriber;

    /**
     * Stores employeeId in the fragment arguments, so it is still there when the fragment is
     * recreated, and onCreate reads it back.
     */
    public static PersonalIdentyShowFragment newInstance(String employeeId) {
        Bundle args = new Bundle();
        args.putString(EMPLOYEE_ID, employeeId);
        PersonalIdentyShowFragment fragment = new PersonalIdentyShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, employeeId stays null and is sent to the request as null.
        Bundle data = getArguments();
        if (data != null) {
            employeeId = data.getString(EMPLOYEE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated from com.mellevel.bipolite.R, the same class used by the ViewHolder ids.
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_personal_show_identy, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Paired with the unregister call in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        // initView must run before initUpload, because initData writes to mAdapter and viewHolder,
        // and initView creates both.
        initView();
        initUpload();

        return view;
    }

    private void initUpload() {
        ossService = new OssFilesObjectService(getActivity());
        // Progress updates do nothing beyond the activity check. onSuccessInitCallback triggers
        // the first data load, so no data appears unless the OSS service reports a successful
        // init.
        ossService.setProgressCallback(new OssFilesObjectService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                if (_mActivity == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                initHttpRequest();
            }
        });
    }

    private void initHttpRequest() {
        // Its onNext stores the result before checking the activity, so data keeps the latest
        // response even when the views are not updated.
        subscriber = new PageDataSubscriberOnNext<EmployeeIdentyEntity>() {
            @Override
            public void onNext(EmployeeIdentyEntity result) {
                data = result;
                // Returns before any view is touched when the fragment is no longer attached to an
                // activity.
                if (getActivity() == null) {
                    return;
                }
                initData();
            }
        };
        // Fetches by employeeId. The call is wrapped in ServiceProgressSubscriber with the current
        // activity, and its result reaches onNext above.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getSocialSecurityInfo(new ServiceProgressSubscriber<>(subscriber, getActivity()), employeeId);
    }


    /**
     * Rebuilds the list rows and footer text from data, so data must be non-null. Each
     * certificate's photo field holds a JSON array of strings, which Gson parses and appends to
     * that entry's photoList, creating the list when it is null.
     */
    private void initData() {
        mList.clear();
        if (data.getEmployeeCertificateList() != null && data.getEmployeeCertificateList().size() > 0) {
            for (int i = 0; i < data.getEmployeeCertificateList().size(); i++) {
                // An empty photo string skips the parsing, but the loop below still processes any
                // photoList the entry already has.
                if (!TextUtils.isEmpty(data.getEmployeeCertificateList().get(i).getPhoto())) {
                    List<String> photoPath = new Gson().fromJson(data.getEmployeeCertificateList().get(i).getPhoto(), new TypeToken<List<String>>() {
                    }.getType());
                    if (photoPath != null) {
                        if (data.getEmployeeCertificateList().get(i).getPhotoList() == null) {
                            data.getEmployeeCertificateList().get(i).setPhotoList(new ArrayList<String>());
                            data.getEmployeeCertificateList().get(i).getPhotoList().addAll(photoPath);
                        } else {
                            data.getEmployeeCertificateList().get(i).getPhotoList().addAll(photoPath);
                        }

                    }
                }

                // Strips the query part from each URL that starts with http, cutting at the last
                // '?'. For example, a URL ending in photo.jpg?sig=abc keeps everything up to
                // photo.jpg. Entries that do not start with http are left unchanged.
                for (int j = 0; data.getEmployeeCertificateList().get(i).getPhotoList() != null && j < data.getEmployeeCertificateList().get(i).getPhotoList().size(); j++) {
                    if (data.getEmployeeCertificateList().get(i).getPhotoList().get(j).startsWith("http")) {
                        if (data.getEmployeeCertificateList().get(i).getPhotoList().get(j).contains("?")) {
                            String pickUrl = data.getEmployeeCertificateList().get(i).getPhotoList().get(j).substring(0, data.getEmployeeCertificateList().get(i).getPhotoList().get(j).lastIndexOf("?"));
                            data.getEmployeeCertificateList().get(i).getPhotoList().set(j, pickUrl);
                        } else {
                            data.getEmployeeCertificateList().get(i).getPhotoList().set(j, data.getEmployeeCertificateList().get(i).getPhotoList().get(j));
                        }
                    }
                }
            }

            // Every certificate entry is shown, including entries with no photos.
            mList.addAll(data.getEmployeeCertificateList());
            Log.e("data", new Gson().toJson(mList));
        } else {
            // With no certificates, one empty entry is added so the list still holds a row.
            EmployeeCertificateEntity employeeCertificateEntity = new EmployeeCertificateEntity();
            mList.add(employeeCertificateEntity);
        }

        // The list is refreshed first; the footer fields are filled in afterwards.
        mAdapter.notifyDataSetChanged();
        // Each bank field shows '-' when the card is missing or that value is empty.
        if (data.getEmployeeBankcard() != null) {
            viewHolder.identyTvBankUsername.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getName()) ? "-" : data.getEmployeeBankcard().getName());
            viewHolder.identyTvBankNum.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getNumber()) ? "-" : data.getEmployeeBankcard().getNumber());
            viewHolder.identyTvBankName.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getBankName()) ? "-" : data.getEmployeeBankcard().getBankName());
            viewHolder.identyTvBankSubname.setText(TextUtils.isEmpty(data.getEmployeeBankcard().getSubbranch()) ? "-" : data.getEmployeeBankcard().getSubbranch());
        } else {
            viewHolder.identyTvBankUsername.setText("-");
            viewHolder.identyTvBankNum.setText("-");
            viewHolder.identyTvBankName.setText("-");
            viewHolder.identyTvBankSubname.setText("-");
        }

        // The same '-' rule applies to the social-security and provident-fund numbers.
        if (data.getEmployeeSocialSecurityProvidentFund() != null) {
            viewHolder.identyTvSocialNum.setText(TextUtils.isEmpty(data.getEmployeeSocialSecurityProvidentFund().getSocialSecurity()) ? "-" : data.getEmployeeSocialSecurityProvidentFund().getSocialSecurity());
            viewHolder.identyTvAccumulationFund.setText(TextUtils.isEmpty(data.getEmployeeSocialSecurityProvidentFund().getProvidentFund()) ? "-" : data.getEmployeeSocialSecurityProvidentFund().getProvidentFund());
        } else {
            viewHolder.identyTvSocialNum.setText("-");
            viewHolder.identyTvAccumulationFund.setText("-");
        }

        // With a photo, the avatar container is shown, the text view is hidden, and Glide loads
        // the URL into identyIvAvatar with all disk caching on. Without one, the container is
        // hidden and the text view shows '-'.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            viewHolder.identyLlAvatar.setVisibility(View.VISIBLE);
            viewHolder.identyTvAvatar.setVisibility(View.GONE);
            Glide.with(getActivity()).load(data.getPhoto())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(viewHolder.identyIvAvatar);
        } else {
            viewHolder.identyLlAvatar.setVisibility(View.GONE);
            viewHolder.identyTvAvatar.setVisibility(View.VISIBLE);
            viewHolder.identyTvAvatar.setText("-");
        }
    }

    /**
     * Acts only on events whose type equals identy, so msg.getType() must be non-null. It rebuilds
     * the layout manager, adapter and footer from scratch, which also replaces viewHolder, and
     * then requests the record again.
     */
    @Subscribe
    public void refresh(SaveResultEvent msg) {
        if (msg.getType().equals("identy")) {
            mList.clear();
            mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new IdentyShowListAdapter(mList);
            mAdapter.addFooterView(getFooterView());
            mRecyclerview.setAdapter(mAdapter);

            initHttpRequest();
        }
    }

    /**
     * Sets up the list with an empty mList. Rows appear only after initData refills the list and
     * notifies the adapter.
     */
    private void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IdentyShowListAdapter(mList);
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    ViewHolder viewHolder;

    /**
     * Inflates the footer with the RecyclerView's parent as layout parent and attach set to false,
     * so the adapter does the attaching. Each call stores a fresh ViewHolder in the viewHolder
     * field, which initData later writes to. Title texts come from SAKIUtils.getLocalLanguage
     * keys.
     */
    private View getFooterView() {
        View view = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.identy_footer_view, (ViewGroup) mRecyclerview.getParent(), false);

        viewHolder = new ViewHolder(view);
        // Opens PictureViewActivity at position 0. The list holds the avatar URL, or is empty when
        // there is no photo. It reads data, which is set only after the first response.
        viewHolder.identyLlAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList = new ArrayList<>();
                imgList.clear();
                if (!TextUtils.isEmpty(data.getPhoto())) {
                    imgList.add(data.getPhoto());
                }

                Intent intent = new Intent(_mActivity, PictureViewActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("list", (ArrayList<String>) imgList);
                getActivity().startActivity(intent);
            }
        });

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

        return view;
    }

    /**
     * Releases the mRecyclerview binding and stops event delivery. The footer ViewHolder's
     * bindings are not unbound here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the footer's views. ButterKnife.bind in the constructor fills every field from the
     * footer view, so each id must exist in the footer layout.
     */
    static class ViewHolder {
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_title)
        TextView identyTvBankTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_username)
        TextView identyTvBankUsername;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_username_title)
        TextView identyTvBankUsernameTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_num)
        TextView identyTvBankNum;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_num_title)
        TextView identyTvBankNumTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_name_title)
        TextView identyTvBankNameTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_name)
        TextView identyTvBankName;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_subname)
        TextView identyTvBankSubname;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_bank_subname_title)
        TextView identyTvBankSubnameTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_social_security)
        TextView identyTvSocialSecurity;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_social_num)
        TextView identyTvSocialNum;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_social_num_title)
        TextView identyTvSocialNumTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_accumulation_fund)
        TextView identyTvAccumulationFund;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_accumulation_fund_title)
        TextView identyTvAccumulationFundTitle;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_accessory)
        TextView identyTvAccessory;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_choose_photo)
        TextView identyTvChoosePhoto;
        @BindView(com.mellevel.bipolite.R.id.identy_iv_avatar)
        ImageView identyIvAvatar;
        @BindView(com.mellevel.bipolite.R.id.identy_tv_avatar)
        TextView identyTvAvatar;
        @BindView(com.mellevel.bipolite.R.id.identy_ll_avatar)
        LinearLayout identyLlAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
