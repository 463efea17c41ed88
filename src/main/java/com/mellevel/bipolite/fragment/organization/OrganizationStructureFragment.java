/*
 * Shows one level of an organization chart at a time, in two fetches. First requestTabData fetches
 * a path of tab entries for an id and stores it in mListCurrentTabData. Then requestData fetches
 * the chart for the last entry of that path and lists it as department rows followed by employee
 * rows. Each step that moves to another level goes through requestTabData: tapping a department,
 * the return button or back, a department deletion, and events posted from other screens. The path
 * length decides the title, subtitle, return icon and search bar. A footer shows the employee
 * total and, when the level has no departments, a prompt to create one. A popup on the add icon
 * offers invite and add-department actions.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchChoosePersonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.CompanySettingActivity;
import com.mellevel.bipolite.activity.organization.CreateDepartmentActivity;
import com.mellevel.bipolite.activity.organization.DepartmentSettingActivity;
import com.mellevel.bipolite.activity.organization.InviteEmployeeActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.adapter.OrganizationListAdapter;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.AddressBookEvent;
import com.mellevel.bipolite.event.BatchMoveToEvent;
import com.mellevel.bipolite.event.DeleteEmployeeEvent;
import com.mellevel.bipolite.event.DepartmentDeleteEvent;
import com.mellevel.bipolite.event.OrganizationEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.WrapContentLinearLayoutManager;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.model.MultiItemModel;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.guide.NewbieGuide;
import com.mellevel.bipolite.widget.guide.core.Controller;
import com.mellevel.bipolite.widget.guide.listener.OnGuideChangedListener;
import com.mellevel.bipolite.widget.guide.model.GuidePage;
import com.mellevel.bipolite.widget.guide.model.HighlightOptions;
import com.mellevel.bipolite.widget.guide.model.RelativeGuide;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.DepartmentEntity;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.mellevel.data.entity.organization.OrganizationChartEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener for the footer create button and the two popup entries, which onClick
 * tells apart by view id.
 */
public class OrganizationStructureFragment extends BasicFragment implements View.OnClickListener {

    /**
     * Wraps modelList itself, so the list is cleared and refilled in place and the adapter is
     * notified, never replaced.
     */
    private OrganizationListAdapter mAdapter;

    /**
     * Assigned in onCreate only when the host is a BaseActivity. It is used to start activities,
     * inflate the footer and popup, dim the window and finish the screen.
     */
    private OrganizationStructureActivity mContext;

    /**
     * Handles chart responses. Built in initHttpRequest, it is shared by requestData and
     * refreshData and set to null in onDestroy.
     */
    private PageDataSubscriberOnNext<OrganizationChartEntity> subscriber;

    @BindView(R.id.organization_tv_title)
    TextView organizationTvTitle;

    @BindView(R.id.organization_tv_subtitle)
    TextView organizationTvSubtitle;

    @BindView(R.id.organization_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.organization_iv_setting)
    ImageView organizationIvSetting;

    @BindView(R.id.organization_iv_add)
    ImageView organizationIvAdd;

    @BindView(R.id.organization_iv_menu)
    ImageView organizationIvMenu;

    @BindView(R.id.organization_iv_return)
    ImageView organizationIvReturn;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Latest chart response. Below the top level its name becomes the title, and its employee
     * total fills the footer text.
     */
    private OrganizationChartEntity data;

    /**
     * Rows for the current level, departments first and then employees, rebuilt on every chart
     * response.
     */
    private List<MultiItemModel> modelList = new ArrayList<>();

    private PopupWindow mPopWindow;

    /**
     * Footer views, created in getFooterView during initAdapter. onNext checks it for null before
     * changing the create prompt.
     */
    private ViewHolder mViewHolder;

    /**
     * Read from the cache in initView. Used as the starting id for tab data, as the fallback
     * level, and to choose company settings over department settings.
     */
    private String companyId;

    /**
     * Read from the same cache key as companyId; it is passed only to the batch choose screen.
     */
    private String initCompanyId;

    /**
     * Path returned by the last successful tab data request; its last entry is the level on
     * screen. One entry counts as the top level and more entries as a deeper one. Example: with
     * three entries, going back removes the third and requests tab data for the second.
     */
    private List<OrgnizationHeadEntity> mListCurrentTabData = new ArrayList<>();

    //工具栏
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Replaced by a fresh subscriber on every requestTabData call.
     */
    private PageDataSubscriberOnNext<List<OrgnizationHeadEntity>> subscribeCurrentTabData;

    /**
     * Bundle key under which newInstance stores type and onCreate reads it back.
     */
    private static final String GUIDE_TYPE = "guide_type"; //跳转标识

    //跳转标识
    private String type;

    /**
     * Passes type through the arguments so it is restored when the fragment is re-created. A type
     * of "guide" makes the return icon restart a main screen instead of stepping back.
     */
    public static OrganizationStructureFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(GUIDE_TYPE, type);
        OrganizationStructureFragment fragment = new OrganizationStructureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Runs before onCreateView, so mContext and type are set by the time initView and the click
     * handlers use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (OrganizationStructureActivity) getActivity();
        }
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString(GUIDE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment's container attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_organization_structure, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods only run
        // while the bound views exist.
        EventBus.getDefault().register(this);
        // The order matters: initView sets companyId and the layout manager, and initAdapter
        // creates mAdapter and mViewHolder. Both are needed before initHttpRequest's response
        // clears and fills the list.
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Sets the search hint, reads the company id and prepares the list. It shows a one-time
     * highlight on the add icon when the guide flag is set.
     */
    private void initView() {
        tvSearch.setText(SAKIUtils.getLocalLanguage("872UDF"));
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        initCompanyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        //引导页显示
        String organizationComplete = ACache.get(MyApp.getApp()).getAsString("guide_organization_complete");
        if (!TextUtils.isEmpty(organizationComplete) && "organization".equals(organizationComplete)) {
            HighlightOptions options = new HighlightOptions.Builder()
                    .setRelativeGuide(new RelativeGuide(R.layout.view_guide_organization, Gravity.BOTTOM | Gravity.LEFT, 20) {
                        @Override
                        protected void onLayoutInflated(View view) {
                            TextView tvAddTitle = (TextView) view.findViewById(R.id.guide_organization_tv_tips);
                            // Text is set only while the fragment is still attached, because the
                            // inflate callback may arrive later.
                            if(getContext() != null){
                                tvAddTitle.setText(SAKIUtils.getLocalLanguage("0VT776") + "\n" + SAKIUtils.getLocalLanguage("06XIDD"));
                            }
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .build();
            // The highlight targets the add icon, which opens the invite and add-department popup.
            GuidePage page = GuidePage.newInstance()
                    .addHighLightWithOptions(organizationIvAdd, options);
            NewbieGuide.with(mContext)
                    .setLabel("relative")
                    .alwaysShow(false)
                    .addGuidePage(page)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        // Clearing the flag here is what keeps initView from showing the guide
                        // again on the next visit.
                        @Override
                        public void onRemoved(Controller controller) {
                            //引导已移除，清除标记
                            ACache.get(MyApp.getApp()).put("guide_organization_complete", "");

                        }
                    })
                    .show();
        }
    }

    /**
     * Creates the adapter over modelList, adds the footer, and routes row taps by item type before
     * attaching the adapter.
     */
    private void initAdapter() {
        mAdapter = new OrganizationListAdapter(modelList);
        mAdapter.addFooterView(getFooterView());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A department row drills down by requesting tab data for that department's id. An
                // employee row opens the profile screen with the employee's id, name, avatar and
                // admin flag.
                MultiItemModel item = (MultiItemModel) adapter.getItem(position);
                if (MultiItemModel.ORGANIZATION_APARTMENT == item.getItemType()) {
                    requestTabData(item.getDepartmentEntity().getId());
                } else if (MultiItemModel.ORGANIZATION_PERSON == item.getItemType()) {
                    EmployeeEntity entity = item.getEntity();
                    Intent intent = new Intent();
                    intent.setClass(mContext, PersonalShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("personal", "organization");
                    bundle.putString("employeeId", entity.getId());
                    bundle.putString("employeeName", entity.getDisplayName());
                    bundle.putString("avatar", entity.getAvatar());
                    bundle.putBoolean("isAdmin", entity.isIs_admin());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Inflates the footer using the RecyclerView's parent only for layout params; the footer is
     * not attached there, since addFooterView places it.
     */
    private View getFooterView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.organization_structure_footer_view, (ViewGroup) mRecyclerView.getParent(), false);
        mViewHolder = new ViewHolder(view);
        // A tap on the create text reaches onClick's organization_tv_create case.
        mViewHolder.organizationTvCreate.setOnClickListener(this);
        mViewHolder.organizationTvTip.setText(SAKIUtils.getLocalLanguage("JVMNZ2"));
        mViewHolder.organizationTvCreate.setText(SAKIUtils.getLocalLanguage("ZWE776"));
        return view;
    }

    /**
     * Clears the rows and redraws first, so the previous level vanishes while the request runs.
     * onNext only appends with addAll, so without the clear the rows of two levels would pile up.
     */
    private void requestData(String id) {
        modelList.clear();
        mAdapter.notifyDataSetChanged();
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getOrganizationChart(new ProgressSubscriber<>(subscriber, mContext), id);
    }


    /**
     * Builds the shared chart subscriber, then starts from the company level with
     * requestTabData(companyId). BatchMoveToEvent calls it again, which replaces the subscriber
     * and reloads from companyId.
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<OrganizationChartEntity>() {
            @Override
            public void onNext(OrganizationChartEntity organizationChartEntity) {
                KLog.d("=======取消网络测试========subscriber");
                data = organizationChartEntity;
                // The helpers return an empty list for null input, so a response without
                // departments or employees simply adds no rows of that kind.
                List<MultiItemModel> departmentModelList = getMultipleItemModelDepartment(MultiItemModel.ORGANIZATION_APARTMENT, data.getDepartments());
                List<MultiItemModel> employeeModelList = getMultipleItemModelEmployee(MultiItemModel.ORGANIZATION_PERSON, data.getEmployees());
                modelList.addAll(departmentModelList);
                modelList.addAll(employeeModelList);
                mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
                // departmentModelList is never null here. The create-department prompt is hidden
                // when the level has departments and shown when it has none.
                if (departmentModelList != null && departmentModelList.size() > 0) {
                    if (mViewHolder != null && mViewHolder.organizationLlCreate != null)
                        mViewHolder.organizationLlCreate.setVisibility(View.GONE);
                } else {
                    if (mViewHolder != null && mViewHolder.organizationLlCreate != null)
                        mViewHolder.organizationLlCreate.setVisibility(View.VISIBLE);
                }

                // A one-entry path is the top level: it gets the cancel icon and fixed localized
                // title and subtitle. Deeper levels get the return icon and the chart's own name
                // as title.
                if (null != mListCurrentTabData && mListCurrentTabData.size() == 1) {
                    if (null != organizationIvReturn)
                        organizationIvReturn.setImageResource(R.drawable.back_cancel);
                    if(getContext() != null){
                        organizationTvTitle.setText(SAKIUtils.getLocalLanguage("6L37GP"));
                        organizationTvSubtitle.setText(SAKIUtils.getLocalLanguage("S7PX8S"));
                    }
                } else {
                    if (null != organizationIvReturn)
                        organizationIvReturn.setImageResource(R.drawable.back_return);
                    organizationTvTitle.setText(data.getName());
                    if(getContext() != null){
                        organizationTvSubtitle.setText(SAKIUtils.getLocalLanguage("DDMZ83"));
                    }
                }
                if(getContext() != null){
                    // The localized template's {number} placeholder is replaced with the total
                    // wrapped in a font tag, and Html.fromHtml renders the colour. Example: a
                    // total of 12 becomes <font color='#2E7DE0' size='14'>12</font> inside the
                    // sentence.
                    String num = SAKIUtils.getLocalLanguage("KR5JUN");
                    String replace = num.replace("{number}", "<font color='#2E7DE0' size='14'>" + data.getEmployee_total() + "</font>");
                    mViewHolder.organizationTvNumber.setText(Html.fromHtml(replace));
                }
            }
        };
        requestTabData(companyId);
    }

    /**
     * 多类型数据展示
     */
    @NonNull
    private List<MultiItemModel> getMultipleItemModelEmployee(int type, List<EmployeeEntity> employees) {
        List<MultiItemModel> list = new ArrayList<>();
        if (employees == null) return list;
        for (int i = 0; i < employees.size(); i++) {
            EmployeeEntity employee = employees.get(i);
            list.add(new MultiItemModel(type, employee));
        }
        return list;
    }

    @NonNull
    private List<MultiItemModel> getMultipleItemModelDepartment(int type, List<DepartmentEntity> departments) {
        List<MultiItemModel> list = new ArrayList<>();
        if (departments == null) return list;
        for (int i = 0; i < departments.size(); i++) {
            DepartmentEntity department = departments.get(i);
            list.add(new MultiItemModel(type, department));
        }
        return list;
    }

    /**
     * Reloads the level on screen (last path entry) so a newly created department shows up.
     * Nothing happens while the path is empty.
     */
    @Subscribe
    public void createDepartment(OrganizationEvent event) {
        if (null != mListCurrentTabData && mListCurrentTabData.size() > 0) {
            requestTabData(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
        }
    }

    /**
     * Rebuilds the path and list for the id carried by the event.
     */
    @Subscribe
    public void getAddressBookSearchEvent(AddressBookEvent event) {
        requestTabData(event.getCompanyId());
    }

    /**
     * Rebuilds the chart subscriber and reloads from companyId, dropping the current drill-down
     * level.
     */
    @Subscribe
    public void batchMoveToEvent(BatchMoveToEvent event) {
        initHttpRequest();
    }

    /**
     * Requests the path for taget. A non-empty response replaces mListCurrentTabData, shows the
     * search bar only at the one-entry top level, and then requests the chart for the new last
     * entry. A null or empty response leaves both the path and the rows as they were.
     */
    private void requestTabData(String taget) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> list) {
                KLog.d("=======取消网络测试========requestTabData");
                if (list != null && list.size() > 0) {
                    mListCurrentTabData.clear();
                    mListCurrentTabData.addAll(list);
                    if (null != llSearch) {
                        llSearch.setVisibility(mListCurrentTabData.size() > 1 ? View.GONE : View.VISIBLE);
                    }
                    requestData(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
                }
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getTabData(new ServiceProgressSubscriber<>(subscribeCurrentTabData, _mActivity), taget);
    }

    /**
     * The size() - 2 > 0 test holds only with three or more entries; the second-to-last entry is
     * then reloaded. Example: a path of three reloads index 1, while a path of two or fewer falls
     * back to companyId.
     */
    @Subscribe
    public void deleteDepartment(DepartmentDeleteEvent event) {
        try {
            if (mListCurrentTabData.size() - 2 > 0) {
                requestTabData(mListCurrentTabData.get(mListCurrentTabData.size() - 2).getId());
            } else {
                requestTabData(companyId);
            }
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void refreshData(DeleteEmployeeEvent event) {
        // Reloads the chart for the department on screen (the last path entry), or for the company
        // while no path has loaded. The path list is left unchanged.
        modelList.clear();
        mAdapter.notifyDataSetChanged();
        String departId = mListCurrentTabData.isEmpty() ? companyId : mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId();
        // Reuses the shared chart subscriber, so the response refills the rows, header and footer
        // just as a requestData response does.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getOrganizationChart(new ServiceProgressSubscriber<>(subscriber, MyApp.getApp()), departId);
    }

    /**
     * Releases the view bindings and the EventBus registration. It also closes a popup still on
     * screen, which triggers its dismiss listener and restores the window alpha.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mPopWindow != null && mPopWindow.isShowing()) {
            try {
                mPopWindow.dismiss();
                mPopWindow = null;
            } catch (Exception e) {

            }

        }
    }

    /**
     * Drops the chart subscriber once the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriber = null;
    }

    /**
     * departId is the last path entry's id, or "" while the path is empty. Every branch below that
     * needs the current level uses it.
     */
    @OnClick({R.id.organization_iv_menu, R.id.organization_iv_return, R.id.organization_iv_setting, R.id.organization_iv_add, R.id.ll_search})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        String departId = "";
         if (null != mListCurrentTabData && mListCurrentTabData.size() > 0) {
            departId = mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId();
        }
        switch (view.getId()) {
            case R.id.organization_iv_setting:
                // The settings screen depends on whether the level on screen is the company itself
                // or one of its departments.
                if (companyId.equals(departId)) {
                    intent.setClass(mContext, CompanySettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", departId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    intent.setClass(mContext, DepartmentSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", departId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.organization_iv_add:
                initPopWindow();
                break;
            case R.id.organization_iv_menu:
                // The batch choose screen receives the id read at startup and the current level's
                // id.
                intent.setClass(_mActivity, BatchChoosePersonActivity.class);
                intent.putExtra("company_id", initCompanyId);
                intent.putExtra("department_id", departId);
                _mActivity.startActivity(intent);
                break;
            case R.id.ll_search:
                intent.setClass(_mActivity, AddressBookSearchActivity.class);
                intent.putExtra("type", "organization");
                _mActivity.startActivity(intent);
                break;
            case R.id.organization_iv_return:
                // In the guide flow, return clears the task and opens one of two main screens,
                // chosen by MyApp.flagA. Otherwise one entry or none finishes the activity, and a
                // longer path drops its last entry and reloads the new last entry.
                if (!TextUtils.isEmpty(type) && "guide".equals(type)) {
                    //从引导页到通讯录
                    if (MyApp.flagA) {
                        intent.setClass(mContext, MainActivity.class);
                    } else {
                        //另一个主界面
                        intent.setClass(mContext, MainBottomBarActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    if (null != mListCurrentTabData && mListCurrentTabData.size() == 0) {
                        mContext.finish();
                    } else if (null != mListCurrentTabData && mListCurrentTabData.size() == 1) {
                        mListCurrentTabData.remove(mListCurrentTabData.get(mListCurrentTabData.size() - 1));
                        mContext.finish();
                    } else if (null != mListCurrentTabData && mListCurrentTabData.size() > 1) {
                        mListCurrentTabData.remove(mListCurrentTabData.get(mListCurrentTabData.size() - 1));
                        requestTabData(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
                    } else {
                        mContext.finish();
                    }

                }
                break;
        }
    }

    /**
     * Builds the add menu popup below the add icon and dims the window to half opacity. The
     * dismiss listener restores it. Focusable, outside-touchable and a background drawable
     * together let a touch outside close the popup.
     */
    private void initPopWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_organization_structure, null, false);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, 300);
        TextView inviteView = contentView.findViewById(R.id.pop_window_tv_invite);
        TextView addView = contentView.findViewById(R.id.pop_window_tv_add);
        inviteView.setText(SAKIUtils.getLocalLanguage("06XIDD"));
        addView.setText(SAKIUtils.getLocalLanguage("SBJ4W0"));

        inviteView.setOnClickListener(this);
        addView.setOnClickListener(this);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setContentView(contentView);
        backgroundAlpha(0.5f); //透明度
        mPopWindow.setOnDismissListener(new poponDismissListener());
        mPopWindow.showAsDropDown(organizationIvAdd, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 添加pop窗口关闭事件
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            mPopWindow.dismiss();
        }
    }

    /**
     * Holds the footer views; they are bound through
     * OrganizationStructureFragment$ViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.organization_tv_number)
        TextView organizationTvNumber;
        @BindView(R.id.organization_tv_create)
        TextView organizationTvCreate;
        @BindView(R.id.organization_tv_tip)
        TextView organizationTvTip;
        @BindView(R.id.organization_ll_create)
        LinearLayout organizationLlCreate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both popup entries close the popup first and then return early on an empty path, since they
     * need the current level's id. The footer create button opens CreateDepartmentActivity even
     * with an empty path, just without the "list" extra.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_window_tv_invite:
                if (null != mPopWindow && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                if (mListCurrentTabData.size() == 0) return;
                String groupId = mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId();
                Intent intent1 = new Intent();
                intent1.setClass(mContext, InviteEmployeeActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("groupId", groupId);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
                break;
            case R.id.pop_window_tv_add:
                if (null != mPopWindow && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                if (mListCurrentTabData.size() == 0) return;
                Intent intent = new Intent();
                intent.setClass(mContext, CreateDepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.organization_tv_create:
                if (null != mPopWindow && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                Intent intent2 = new Intent();
                intent2.setClass(mContext, CreateDepartmentActivity.class);
                Bundle bundle2 = new Bundle();
                try {
                    if (mListCurrentTabData.size() > 0)
                        bundle2.putString("list", mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
                } catch (Exception e) {

                }
                intent2.putExtras(bundle2);
                mContext.startActivity(intent2);
        }
    }

    /**
     * Back follows the return icon's non-guide branch: one entry or none finishes the activity. A
     * longer path drops its last entry and requests tab data for the new last entry.
     */
    @Override
    public void onbackForward() {
        if (null != mListCurrentTabData && mListCurrentTabData.size() == 1) {
            mListCurrentTabData.remove(mListCurrentTabData.get(mListCurrentTabData.size() - 1));
            mContext.finish();
        } else if (null != mListCurrentTabData && mListCurrentTabData.size() > 1) {
            mListCurrentTabData.remove(mListCurrentTabData.get(mListCurrentTabData.size() - 1));
            requestTabData(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
        } else {
            mContext.finish();
        }
    }
}
