/*
 * Shows one employee's address-book profile within a company. Arguments carry the employee id,
 * company id and name. onCreateView binds the views, fills the row titles, and starts two
 * requests: one checks the company's commission service status, the other loads the employee
 * detail. When the detail arrives, initData writes each field, using "-" for blanks, refills the
 * department and commission lists, and keeps the mobile and email that the tap handlers turn into
 * call or email dialogs. Tapping a department head opens another detail screen for that person.
 * Bindings live from onCreateView until onDestroyView unbinds them.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.addressbook.AddressBookCommissionAdapter;
import com.mellevel.bipolite.adapter.addressbook.AddressBookDetailAdapter;
import com.mellevel.bipolite.entity.addressbook.AddressBookDetailEntity;
import com.mellevel.bipolite.entity.addressbook.CommissionOrganizationVoEntity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.picker.address_book.AddressBookDetailBottomDialog;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */

public class AddressBookDetailFragment extends BasicFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;
    private AddressBookDetailAdapter mAdapter;
    private AddressBookCommissionAdapter mCommissionAdapter;

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.employee_code)
    TextView employeeCode;
    @BindView(R.id.position)
    TextView mTvPosition;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.recycleview)
    MyRecyclerview mRecycleView;
    @BindView(R.id.commission_recyclerview)
    MyRecyclerview commissionRecyclerview;
    @BindView(R.id.company_telephone)
    TextView companyTelephone;
    @BindView(R.id.rl_mobile)
    RelativeLayout mRlMobile;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.rl_telephone)
    RelativeLayout rlTelephone;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.tv_company_telephone_title)
    TextView tvCompanyTelephoneTitle;
    @BindView(R.id.tv_nick_name_title)
    TextView tvNickNameTitle;
    @BindView(R.id.tv_mobile_title)
    TextView tvMobileTitle;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_sex_title)
    TextView tvSexTitle;
    @BindView(R.id.tv_employee_code_title)
    TextView tvEmployeeCodeTitle;
    @BindView(R.id.tv_position_title)
    TextView tvPositionTitle;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.tv_commission_department_title)
    TextView tvCommissionDepartmentTitle;
    @BindView(R.id.address_detail_ll_commission)
    LinearLayout addressDetailLlCommission;

    /**
     * Read from the arguments in onCreate; employeeId and companyId are sent with the detail
     * request, and companyId also goes to the service status check and to any head-of-department
     * screen opened from here.
     */
    private String employeeId;
    private String companyId;
    /**
     * mobile and email stay null until initData finds non-empty values, and the click handler does
     * nothing while they are empty.
     */
    private String mobile;
    private String email;
    private PageDataSubscriberOnNext<AddressBookDetailEntity> subscriberDetail;

    /**
     * Assigned in onCreate only when the host is a BaseActivity, then used as the context for
     * adapters, Glide, subscribers, dialogs and startActivity.
     */
    private AddressBookDetailActivity _mActivity;
    /**
     * Kept from the latest detail response so the mobile tap can read the area code again.
     */
    private AddressBookDetailEntity detailEntity;
    /**
     * Both adapters are built over these exact list instances, so initData clears and refills them
     * in place instead of replacing them.
     */
    private List<AddressBookDetailEntity.Info> mList = new ArrayList<>();
    private List<CommissionOrganizationVoEntity> commissionList = new ArrayList<>();

    private String name;

    /**
     * Uses the keys employee_id, company_id and name, which are the same keys onCreate reads back
     * and the head-of-department tap puts into its Intent extras.
     */
    public static Fragment newInstance(String employeeId, String companyId, String name) {
        AddressBookDetailFragment fragment = new AddressBookDetailFragment();
        Bundle args = new Bundle();
        args.putString("employee_id", employeeId);
        args.putString("company_id", companyId);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            _mActivity = (AddressBookDetailActivity) getActivity();
        }
        // Without arguments, the three fields stay null and the requests go out with null ids.
        Bundle b = getArguments();
        if (b != null) {
            employeeId = b.getString("employee_id");
            companyId = b.getString("company_id");
            name = b.getString("name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_address_book_detail, container, false);
        // Views must be bound before initView and request run, because both write to the bound
        // fields.
        unbinder = ButterKnife.bind(this, root);
        initView();
        request();
        return root;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Row titles are fetched through the localized-text lookup by key instead of from string
        // resources.
        tvNickNameTitle.setText(SAKIUtils.getLocalLanguage("9MM7R7"));
        tvSexTitle.setText(SAKIUtils.getLocalLanguage("0LT6EA"));
        tvEmployeeCodeTitle.setText(SAKIUtils.getLocalLanguage("KNF02F"));
        tvPositionTitle.setText(SAKIUtils.getLocalLanguage("A1O17L"));
        tvDepartmentTitle.setText(SAKIUtils.getLocalLanguage("WK64WD"));
        tvCommissionDepartmentTitle.setText(SAKIUtils.getLocalLanguage("CKH7FW"));
        tvCompanyTelephoneTitle.setText(SAKIUtils.getLocalLanguage("E44DVK"));
        tvMobileTitle.setText(SAKIUtils.getLocalLanguage("4G2Q97"));
        tvEmailTitle.setText(SAKIUtils.getLocalLanguage("WEA3D6"));
        // Adapters are attached before any request is sent, so initData only has to refresh them
        // whenever a response arrives.
        initAdapter();
        // The commission section is shown only while the company's "Commission" service is active

        ServiceProgressSubscriber<String> mSubscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                // Only these two statuses hide the section; any other value, including null, makes
                // it visible.
                if ("UNOPENED_SERVICES".equals(s)) {//未開通
                    addressDetailLlCommission.setVisibility(View.GONE);
                } else if ("EXPIRED_SERVICES".equals(s)) {//已過期
                    addressDetailLlCommission.setVisibility(View.GONE);
                } else {
                    addressDetailLlCommission.setVisibility(View.VISIBLE);
                }
            }
        }, _mActivity);
        // The status arrives asynchronously through the subscriber, so the section keeps its
        // layout-defined visibility until then.
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(mSubscriber, companyId, "Commission");
    }

    private void initAdapter() {
        mAdapter = new AddressBookDetailAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        // Nested scrolling is turned off, so this list moves with the enclosing page instead of
        // scrolling on its own.
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
        // Child clicks on department rows arrive here; only the head-of-department name view is
        // handled, and other child ids fall through the switch.
        mRecycleView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBookDetailEntity.Info entity = (AddressBookDetailEntity.Info) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.header_employee_name:
                        // A head with no id or no name opens nothing.
                        if (TextUtils.isEmpty(entity.getHeader_employee_id()) || TextUtils.isEmpty(entity.getHeader_employee_name())) {
                            return;
                        }
                        // The compare is against the id of the employee shown, so tapping your own
                        // entry does not stack a copy of this screen.
                        if (entity.getHeader_employee_id().equals(employeeId)) {
                            return;
                        }
                        // Starts a fresh AddressBookDetailActivity for the head, with the same
                        // company id and the same three keys that newInstance uses.
                        Intent intent = new Intent(_mActivity, AddressBookDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("employee_id", entity.getHeader_employee_id());
                        bundle.putString("company_id", companyId);
                        bundle.putString("name", entity.getHeader_employee_name());
                        intent.putExtras(bundle);
                        _mActivity.startActivity(intent);
                        break;
                }
            }
        });

        mCommissionAdapter = new AddressBookCommissionAdapter(commissionList);
        commissionRecyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(_mActivity);
        commissionRecyclerview.setLayoutManager(linearLayoutManager2);
        // While the commission list is empty, the adapter shows the "-" placeholder instead of
        // rows.
        mCommissionAdapter.setEmptyView(getEmptyView());
        commissionRecyclerview.setAdapter(mCommissionAdapter);
    }

    private View getEmptyView() {
        // Inflated with the recycler's parent only for layout parameters and not attached, because
        // attachToRoot is false; the adapter places it.
        View _emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.address_detail_empty_view, (ViewGroup) commissionRecyclerview.getParent(), false);
        TextView _tvEmptyData = (TextView) _emptyView.findViewById(R.id.common_empty_data_tv);
        _tvEmptyData.setText("-");
        return _emptyView;
    }


    private void request() {
        // A null entity leaves the screen as it is; otherwise initData fills the whole view from
        // the response.
        subscriberDetail = new PageDataSubscriberOnNext<AddressBookDetailEntity>() {
            @Override
            public void onNext(AddressBookDetailEntity entity) {
                if (entity == null) {
                    return;
                }
                initData(entity);
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getAddressBookDetail(new ServiceProgressSubscriber<>(
                subscriberDetail, _mActivity), employeeId, companyId);
    }

    /**
     * Every text field falls back to "-" when its value is empty. The avatar is the exception:
     * with an empty URL, the icon keeps whatever the layout gives it.
     */
    private void initData(AddressBookDetailEntity entity) {
        detailEntity = entity;
        if (!StringUtils.isEmpty(entity.getDisplayName())) {
            mName.setText(entity.getDisplayName());
        } else {
            mName.setText("-");
        }
        if (!StringUtils.isEmpty(entity.getLegalName())) {
            mNickName.setText(entity.getLegalName());
        } else {
            mNickName.setText("-");
        }
        if (!StringUtils.isEmpty(entity.getAvatar())) {
            // Glide crops the avatar to a circle and shows the placeholder drawable both while
            // loading and on error.
            Glide.with(_mActivity).load(entity.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .dontAnimate().thumbnail(0.5f).transform(new GlideCircleTransform(_mActivity))
                    .placeholder(R.drawable.com_user_avatar_place).error(R.drawable.com_user_avatar_place).into(mIcon);
        }
        if (!StringUtils.isEmpty(entity.getGender_name())) {
            mSex.setText(entity.getGender_name());
        } else {
            mSex.setText("-");
        }
        if (!StringUtils.isEmpty(entity.getEmployeeCode())) {
            employeeCode.setText(entity.getEmployeeCode());
        } else {
            employeeCode.setText("-");
        }
        if (!StringUtils.isEmpty(entity.getCompanyTelephone())) {
            companyTelephone.setText(entity.getCompanyTelephone());
        } else {
            companyTelephone.setText("-");
        }
        // Position names are joined one per line, so names A and B display as two lines, A above
        // B.
        if (entity.getPostionList() != null && entity.getPostionList().size() > 0) {
            List<String> lsPosition = new ArrayList<>();
            lsPosition.clear();
            for (int j = 0; j < entity.getPostionList().size(); j++) {
                lsPosition.add(entity.getPostionList().get(j).getName());
            }
            mTvPosition.setText(TextUtils.join("\n", lsPosition));
        } else {
            mTvPosition.setText("-");
        }
        // With an area code, the display adds a plus and a space, e.g. area code 86 and number 123
        // show "+86 123". Only the bare number is stored in mobile.
        if (!StringUtils.isEmpty(entity.getMobile())) {
            if (StringUtils.isEmpty(entity.getMobileAreaCode())) {
                mMobile.setText(entity.getMobile());
            } else {
                mMobile.setText("+" + entity.getMobileAreaCode() + " " + entity.getMobile());
            }
            mobile = entity.getMobile();
        } else {
            mMobile.setText("-");
        }
        if (!StringUtils.isEmpty(entity.getCompanyEmail())) {
            mEmail.setText(entity.getCompanyEmail());
            email = entity.getCompanyEmail();
        } else {
            mEmail.setText("-");
        }
        // Lists are cleared first, so a later response replaces the rows instead of appending to
        // them; a null list from the server leaves that section empty.
        mList.clear();
        if (entity.getDepart_infos() != null) {
            mList.addAll(entity.getDepart_infos());
        }
        mAdapter.notifyDataSetChanged();

        commissionList.clear();
        if (entity.getCommissionOrgnizationVoList() != null) {
            commissionList.addAll(entity.getCommissionOrgnizationVoList());
        }
        mCommissionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the view references when the view hierarchy is destroyed, while the
        // fragment object itself may live on.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_mobile, R.id.rl_email})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_mobile:
                // mobile is only non-empty after initData has run, so detailEntity is set whenever
                // this branch reads it. With an area code, the dialog receives the number without
                // the display space, e.g. area code 86 and number 123 give "+86123".
                if (!StringUtils.isEmpty(mobile)) {
                    if (StringUtils.isEmpty(detailEntity.getMobileAreaCode())) {
                        AddressBookDetailBottomDialog
                                .newInstance("call", mobile)
                                .show(_mActivity.getFragmentManager(), "");
                    } else {
                        AddressBookDetailBottomDialog
                                .newInstance("call", "+" + detailEntity.getMobileAreaCode() + mobile)
                                .show(_mActivity.getFragmentManager(), "");
                    }
                }
                break;
            case R.id.rl_email:
                // email is set only from a non-empty company email, so an empty one opens no
                // dialog.
                if (!StringUtils.isEmpty(email)) {
                    AddressBookDetailBottomDialog
                            .newInstance("email", email)
                            .show(_mActivity.getFragmentManager(), "");
                }
                break;

        }
    }

    /**
     * Only the toolbar back icon is bound here, and tapping it closes the hosting activity.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                _mActivity.finish();
                break;
            default:
                break;
        }
    }
}
