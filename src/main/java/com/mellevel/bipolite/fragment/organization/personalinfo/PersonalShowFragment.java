/*
 * Shows one employee's profile: a header with name, avatar and a localized description, and a
 * five-tab pager of detail fragments, all keyed by the employee id passed through newInstance.
 * onCreate reads the arguments. onCreateView binds views, registers with EventBus, fills the
 * toolbar and header from those arguments and builds the pager. It then fetches the profile from
 * the server only when the cached "employee_id" equals the shown id; a fetch replaces the header
 * name and avatar. Any SaveResultEvent runs the fetch again, and the right toolbar title opens
 * PersonalEditActivity at the current tab. onDestroyView unbinds the views and unregisters from
 * EventBus.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.mellevel.bipolite.activity.personal.PersonalEditActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.bipolite.widget.viewpager.BanViewPager;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.personal.UserBaseInfoEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * View fields are filled by PersonalShowFragment_ViewBinding; toolbar ids come from the online R
 * class, and the other ids from the app's own R class.
 */
public class PersonalShowFragment extends BasicFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.employee_info_username)
    TextView employeeInfoUsername;
    @BindView(R.id.employee_info_des)
    TextView employeeInfoDes;
    @BindView(R.id.employee_info_ll)
    LinearLayout employeeInfoLl;
    @BindView(R.id.employee_info_avatar)
    CircleImageView employeeInfoAvatar;
    @BindView(R.id.show_sliding_tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.show_view_pager)
    BanViewPager mViewPager;
    Unbinder unbinder;
    private MyFragmentPagerAdapter mAdapter;
    /**
     * Replaced in initView; its order must match mTitleList, because the adapter uses the same
     * position for page and title.
     */
    private ArrayList<BasicFragment> fragmentList = new ArrayList<>();
    /**
     * Titles are read by position in getPageTitle, so index i names the fragment at fragmentList
     * index i.
     */
    private List<String> mTitleList = new ArrayList<>();//单个tablayout标签列表

    /**
     * Set only when the host activity is a BaseActivity; otherwise it stays null and
     * initHttpRequest returns without a request.
     */
    private PersonalShowActivity mContext;

    private String companyId;
    private String employeeAvatar;
    private String employeeName;

    /**
     * Holds the last entity delivered by the profile request; it stays null until a request
     * succeeds.
     */
    private UserBaseInfoEntity data;
    private String type;
    private String employeeId;
    private boolean isAdmin;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String TYPE = "type";
    private static final String PERSON_ID = "person_id";
    private static final String PERSON_NAME = "person_name";
    private static final String PERSON_AVATAR = "person_avatar";
    private static final String IS_ADMIN = "is_admin";


    /**
     * Rebuilt on every initHttpRequest call, so each fetch gets a fresh callback.
     */
    private PageDataSubscriberOnNext<UserBaseInfoEntity> subscriber;


    /**
     * 创建Fragment，传数据
     */
    public static PersonalShowFragment newInstance(String type, String personId, String name, String mAvatar, boolean isAdmin) {
        // The fragment must be built through this factory so that onCreate finds its values in
        // getArguments().
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(PERSON_ID, personId);
        bundle.putString(PERSON_NAME, name);
        bundle.putString(PERSON_AVATAR, mAvatar);
        bundle.putBoolean(IS_ADMIN, isAdmin);
        PersonalShowFragment fragment = new PersonalShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the string fields stay null and isAdmin stays false.
        if (arguments != null) {
            type = arguments.getString(TYPE);
            employeeId = arguments.getString(PERSON_ID);
            employeeName = arguments.getString(PERSON_NAME);
            employeeAvatar = arguments.getString(PERSON_AVATAR);
            isAdmin = arguments.getBoolean(IS_ADMIN);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (PersonalShowActivity) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_show, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers once per created view; onDestroyView unregisters, so each register is paired
        // with one unregister.
        EventBus.getDefault().register(this);
        //初始化toolbar
        initToolBar();
        //初始化ViewPage和TabLayout
        initView();

        // This local shadows the field. For example, with a cached id of "42" and an argument of
        // "42" the profile is fetched; with any other argument the header keeps the name and
        // avatar passed in.
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        if (employeeId != null && employeeId.equals(this.employeeId)) {
            initHttpRequest();
        }
        return view;
    }

    private void initHttpRequest() {
        if (mContext == null) return;
        // onNext writes the server avatar into employeeAvatar, so a later tap on the toolbar title
        // passes that avatar, not the one from the arguments.
        subscriber = new PageDataSubscriberOnNext<UserBaseInfoEntity>() {
            @Override
            public void onNext(UserBaseInfoEntity entity) {
                data = entity;
                employeeInfoUsername.setText(data.getDisplayName());
                employeeAvatar = data.getAvatar();
                // The same Glide chain is used in initToolBar. It loads a half-size thumbnail
                // first, crops to a circle, and shows the placeholder drawable while loading or on
                // error.
                Glide.with(_mActivity)
                        .load(employeeAvatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .transform(new GlideCircleTransform(_mActivity))
                        .placeholder(R.drawable.com_user_avatar_place)
                        .error(R.drawable.com_user_avatar_place)
                        .into(employeeInfoAvatar);
            }
        };

        // The callback is wrapped together with the host activity and passed to getUserProfile for
        // the employee id from the arguments.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserProfile(
                new ServiceProgressSubscriber<UserBaseInfoEntity>(subscriber, mContext), employeeId);
    }

    /**
     * 初始化toolbar，
     */
    private void initToolBar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("1LTV0A"));
        ACache.get(MyApp.getApp()).getAsString("is_super_admin");
        // Both known types show the edit title; for any other type, the visibility set by the
        // layout is kept.
        if (type.equals("personal")) {//个人
            toolbarRightTitle.setVisibility(View.VISIBLE);
        } else if (type.equals("organization")) {//组织
            toolbarRightTitle.setVisibility(View.VISIBLE);
        }
        //名字和简介
        employeeInfoDes.setText(SAKIUtils.getLocalLanguage("CY0SD8"));
        // The header starts from the argument values and is overwritten if the profile request
        // runs and succeeds.
        employeeInfoUsername.setText(employeeName);
        Glide.with(_mActivity)
                .load(employeeAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(_mActivity))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(employeeInfoAvatar);
    }

    /**
     * 初始化ViewPage和TabLayout
     */
    private void initView() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mTitleList.add(SAKIUtils.getLocalLanguage("Q3AO1N"));
        mTitleList.add(SAKIUtils.getLocalLanguage("0737MB"));
        mTitleList.add(SAKIUtils.getLocalLanguage("00YFGL"));
        mTitleList.add(SAKIUtils.getLocalLanguage("85W25E"));
        mTitleList.add(SAKIUtils.getLocalLanguage("7YYIBX"));
        // A new list on each call, so the pager never sees fragments from an earlier view.
        fragmentList = new ArrayList<>();

        // Order here gives tab positions 0 to 4, matching the five titles added above.
        fragmentList.add(PersonalShowOrganizationFragment.newInstance(employeeId));//组织与职位
        fragmentList.add(PersonalShowInfoFragment.newInstance(employeeId));//个人信息
        fragmentList.add(EducationExperienceShowFragment.newInstance(employeeId));//教育经历
        fragmentList.add(WorkExperienceShowFragment.newInstance(employeeId));//工作经历
        fragmentList.add(PersonalIdentyShowFragment.newInstance(employeeId));//个人身份

        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The limit equals the page count (5), so every tab page stays alive and is not rebuilt
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // The tab strip takes its titles from the adapter's getPageTitle.
        mTablayout.setViewPager(mViewPager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields before the fragment leaves the EventBus.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for every SaveResultEvent posted while the view exists, and fetches without the
     * cached-id check used in onCreateView.
     */
    @Subscribe
    public void refresh(SaveResultEvent event) {
        initHttpRequest();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.employee_info_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                // When offline, a localized toast is shown and no edit screen opens.
                if (!NetworkUtils.isConnected(MyApp.getApp())) {
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PersonalEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("employeeId", employeeId);
                    // A null or empty avatar is sent as "".
                    String avatar = TextUtils.isEmpty(employeeAvatar) ? "" : employeeAvatar;
                    bundle.putString("avatar", avatar);
                    // Passes the selected tab index, 0 to 4 in fragmentList order.
                    bundle.putInt("position", mTablayout.getCurrentTab());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

                break;
            // The avatar click is bound but performs no action.
            case R.id.employee_info_avatar:
                break;
            default:
                break;
        }
    }

    /**
     * Inner, non-static class, so it reads the outer fragmentList and mTitleList directly; getItem
     * hands back the prebuilt instances instead of creating new ones.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position ranges from 0 to getCount() - 1, which is the list size.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }


}
