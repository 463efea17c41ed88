/*
 * Runs a keyword search over the company address book and shows the hits as a list of typed rows.
 * The host activity passes a mode string (`type`) and a group id when the fragment is created.
 * When the keyboard's search action fires, the typed keyword and the cached company id go to a
 * search request. `initData` then flattens the result lists into rows, filtered and flagged as
 * clickable according to the mode. A tap on a row either opens a detail or permission screen, or
 * posts an EventBus event and closes the host activity. `type`, `content`, `groupId` and the
 * cached manager list are shared by setup, result building and click handling, and the adapter
 * must be built in `initView` before any result arrives.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.permission.ChoosePermissionActivity;
import com.mellevel.bipolite.activity.permission.TransferManagerActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.adapter.addressbook.AddressBookSearchMultiAdapter;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchAdapterEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity.DepartmentSearch;
import com.mellevel.bipolite.entity.addressbook.AddressBookSearchEntity.EmployeeVoNameSearch;
import com.mellevel.bipolite.event.AddressBookEvent;
import com.mellevel.bipolite.event.ChooseManagerEvent;
import com.mellevel.bipolite.event.ChooseSearchEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.SearchEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen fragment; it assumes its host activity is an AddressBookSearchActivity, which it
 * finishes after most selections.
 */
public class AddressBookSearchFragment extends BasicFragment {

    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.search_close)
    ImageView searchClose;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.search_recycle_view)
    RecyclerView searchRecycleView;
    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set only when the host is a BaseActivity; used as the adapter context, to start activities
     * and to finish the host.
     */
    private AddressBookSearchActivity mContext;
    /**
     * Mode string from the arguments; it picks the hint, which result groups become rows, each
     * employee's click flag and what a tap does.
     */
    private String type;
    /**
     * Read from the cache in initView; sent with every search and passed on to the address book
     * detail screen.
     */
    private String mCompanyId;
    /**
     * Last submitted keyword; set just before request() and reused by initData for the adapter's
     * search key.
     */
    private String content;
    /**
     * Raw JSON read from the cache key "department_manager_list"; decoded into dataList.
     */
    private String list;
    /**
     * Compared with each employee's attendance or leave group id to decide whether that employee
     * can be picked.
     */
    private String groupId;
    private AddressBookSearchMultiAdapter mAdapter;
    private PageDataSubscriberOnNext<AddressBookSearchEntity> subscriberSearch;
    /**
     * Rows shown by the adapter; the same list instance is handed to the adapter and cleared and
     * refilled by every search result.
     */
    private List<MultiItemEntity> listData = new ArrayList<>();
    /**
     * Employees decoded from the cached list; in company_manager, company_admin and
     * department_manager modes only employees whose id appears here are listed. It stays empty
     * when nothing is cached, so those modes then list no employees.
     */
    private List<EmployeeEntity> dataList = new ArrayList();

    /**
     * Stores both values in the fragment arguments so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static Fragment newInstance(String type, String groupId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("groupId", groupId);
        AddressBookSearchFragment fragment = new AddressBookSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast runs only when the host is a BaseActivity; otherwise mContext stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AddressBookSearchActivity) getActivity();
        }

        // Arguments are null only if the fragment was created without newInstance, in which case
        // type and groupId stay null.
        Bundle extras = getArguments();
        if (extras != null) {
            type = extras.getString("type");
            groupId = extras.getString("groupId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address_book_search, container, false);
        // Views must be bound before initView, because every step of initView touches a bound
        // view.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {

        // The fragment's own search bar is used instead of the toolbar.
        toolbar.setVisibility(View.GONE);
        mCompanyId = ACache.get(MyApp.getApp().getApplicationContext())
                .getAsString("company_id");

        cancle.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tvEmpty.setText(SAKIUtils.getLocalLanguage("G6JZPV"));
        // addressbook and organization share one hint; every other mode, including the listed
        // attendance, leave and schedule modes, gets the second hint.
        if ("addressbook".equals(type) || "organization"
                .equals(type)) {
            editContent.setHint(SAKIUtils.getLocalLanguage("872UDF"));
        } else if ("attendance".equals(type)
                || "leave".equals(type)
                || "schedule".equals(type)) {
            editContent.setHint(SAKIUtils.getLocalLanguage("1VO1IQ"));
        } else {
            editContent.setHint(SAKIUtils.getLocalLanguage("1VO1IQ"));
        }

        // Manager list cached elsewhere in the app; it is read once per view creation, so later
        // cache changes are not seen until the view is rebuilt.
        list = ACache.get(MyApp.getApp())
                .getAsString("department_manager_list");
        if (!TextUtils.isEmpty(list)) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type that Java erases at runtime,
            // so Gson builds EmployeeEntity elements rather than plain maps.
            dataList = gson.fromJson(list, new TypeToken<ArrayList<EmployeeEntity>>() {
            }.getType());
        }

        // Listeners are attached before the adapter is created; the adapter must exist before the
        // first search result, because initData calls it directly.
        setTextAfter();
        setSearch();
        initAdapter();
    }

    private void setTextAfter() {

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The clear button follows the text length: typing "a" shows it and deleting
                    // that character hides it. Any exception here is swallowed and the button
                    // keeps its state.
                    searchClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {

                }
            }
        };
        editContent.addTextChangedListener(watcher);
    }

    private void setSearch() {

        // Searches run only from the keyboard action; typing alone never sends a request.
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search action is consumed (true) even when the box is empty, so no default
                // handling follows; every other action returns false and is left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = editContent.getText().toString();
                    // An empty keyword sends nothing and leaves the previous results on screen.
                    if (!TextUtils.isEmpty(content)) {
                        // The keyboard is hidden before the request so the results list is not
                        // covered; this needs the host to have a focused view.
                        InputMethodManager imm = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                        request();
                    }

                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {

        // Results scroll as a single vertical list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The adapter gets the shared listData and the mode string; initData later refills that
        // same list.
        mAdapter = new AddressBookSearchMultiAdapter(listData, mContext, type);
        searchRecycleView.setLayoutManager(manager);
        searchRecycleView.setAdapter(mAdapter);

        setItemClick();
    }

    private void setItemClick() {

        // Each row's item type, set in initData, decides which payload the click handler reads.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view,
                    int position) {

                // Every row built by initData is an AddressBookSearchAdapterEntity, so this cast
                // holds for all rows.
                final AddressBookSearchAdapterEntity adapterEntity = (AddressBookSearchAdapterEntity) adapter
                        .getItem(position);
                switch (adapterEntity.getItemType()) {
                    // Department rows act only in addressbook and organization modes, the only
                    // modes in which initData creates them.
                    case AddressBookSearchAdapterEntity.TYPE_BEGINDEPARTMENT: {
                        if (type.equals("addressbook")) {
                            DepartmentSearch departmentSearch = adapterEntity.getBeginDepartment();
                            GoAddressBook(departmentSearch);
                        } else if (type.equals("organization")) {
                            DepartmentSearch departmentSearch = adapterEntity.getBeginDepartment();
                            GoOrganization(departmentSearch);
                        }
                        break;
                    }
                    case AddressBookSearchAdapterEntity.TYPE_BEHINDDEPARTMENT: {
                        if (type.equals("addressbook")) {
                            DepartmentSearch departmentSearch = adapterEntity
                                    .getBehindDepartment();
                            GoAddressBook(departmentSearch);
                        } else if (type.equals("organization")) {
                            DepartmentSearch departmentSearch = adapterEntity
                                    .getBehindDepartment();
                            GoOrganization(departmentSearch);
                        }
                        break;
                    }
                    // All four employee row kinds end in initType, so name and nickname hits
                    // behave the same once picked.
                    case AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONAME: {
                        final AddressBookSearchEntity.EmployeeVoNameSearch begin = adapterEntity
                                .getBeginEmployeeVoName();
                        initType(begin);
                        break;
                    }
                    case AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONAME: {
                        final AddressBookSearchEntity.EmployeeVoNameSearch behind = adapterEntity
                                .getBehindEmployeeVoName();
                        initType(behind);
                        break;
                    }
                    case AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONICKNAME: {
                        final EmployeeVoNameSearch begin2 = adapterEntity.getBeginEmployeeVoNickName();
                        initType(begin2);
                        break;
                    }
                    case AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONICKNAME: {
                        final AddressBookSearchEntity.EmployeeVoNameSearch behind2 = adapterEntity
                                .getBehindEmployeeVoNickName();
                        initType(behind2);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Turns a picked employee into the action for the current mode; modes not named here do
     * nothing on tap.
     */
    private void initType(EmployeeVoNameSearch data) {
        if (type.equals("addressbook")) {
            GoAddressBookDetail(data);
        } else if (type.equals("organization")) {
            GoOrgnizationDetail(data);
        } else if ("attendance".equals(type) || "leave".equals(type)
                || "schedule".equals(type)) {
            // Only rows that initData flagged as clickable are accepted. Here that means the
            // employee has no group id, or has the same group id as groupId; note that schedule
            // rows are always clickable.
            if (data.isClick()) {
                ChooseSearchEvent event = new ChooseSearchEvent(type, data);
                EventBus.getDefault().post(event);
                mContext.finish();
            }
        }
        else if ("new".equals(type)) {
            // Admins and sub-admins are ignored. Anyone else opens the permission chooser with
            // their id and name, and the search screen stays open underneath.
            if (!(data.isAdmin() || data.isSubAdmin())) {
                Intent intent = new Intent();
                intent.setClass(mContext, ChoosePermissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "new");
                bundle.putString("employeeId", data.getId());
                bundle.putString("employeeName", data.getDisplayName());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        }
        else if ("transfer".equals(type)) {
            // Non-admins open the transfer screen with blank form fields. The employee is then
            // posted as a ChooseManagerEvent after the activity has been started.
            if (!data.isAdmin()) {
                Intent intent = new Intent();
                intent.setClass(mContext, TransferManagerActivity.class);
                // With CLEAR_TOP, if a TransferManagerActivity is already in the task, the
                // activities above it, this search included, are cleared and that instance is
                // brought to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("type", "permission");
                bundle.putString("departmentId", "");
                bundle.putString("lastWorkDate", "");
                bundle.putString("reason", "");
                bundle.putString("attachment", "");
                bundle.putString("approvalList", "");
                bundle.putString("ccList", "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);

                ChooseManagerEvent event = new ChooseManagerEvent("transfer", data.getId(),
                        data.getDisplayName());
                EventBus.getDefault().post(event);
            }
        } else if ("company_manager".equals(type) || "company_admin"
                .equals(type)
                || "department_manager".equals(type)) {
            // Only the employee id is posted for these modes; the host closes straight after.
            SearchEvent event = new SearchEvent(type, data.getId());
            EventBus.getDefault().post(event);
            mContext.finish();
        } else if ("approval".equals(type)
                || "copy".equals(type)
                || "onboarding".equals(type)
                || "dismiss".equals(type)
                || "attendance_leader".equals(type)) {
            // Id, name, avatar, mode and admin flag travel in one EmployeeEvent, so one event type
            // serves all five modes.
            EmployeeEvent event = new EmployeeEvent();
            event.setId(data.getId());
            event.setName(data.getDisplayName());
            event.setAvatar(data.getAvatar());
            event.setType(type);
            event.setIs_admin(data.isAdmin());
            EventBus.getDefault().post(event);
            mContext.finish();
        }
    }

    /**
     * Builds a new subscriber for each search; a null result is ignored and the previous rows stay
     * on screen.
     */
    private void request() {
        subscriberSearch = new PageDataSubscriberOnNext<AddressBookSearchEntity>() {

            @Override
            public void onNext(AddressBookSearchEntity addressBookSearchEntity) {
                if (addressBookSearchEntity == null) {
                    return;
                }

                initData(addressBookSearchEntity);
            }
        };
        // The request carries the cached company id and the keyword just read from the box; the
        // ProgressSubscriber wraps the page subscriber with the host activity.
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getAddressBookSearch(
                new ProgressSubscriber(subscriberSearch, mContext), mCompanyId, content);
    }

    /**
     * Rebuilds listData from one search result. Rows are added in a fixed order: begin
     * departments, behind departments, begin names, behind names, begin nicknames, behind
     * nicknames.
     */
    private void initData(AddressBookSearchEntity addressBookSearchEntity) {
        // Clearing first makes each search replace the previous rows rather than append to them.
        listData.clear();
        // Department rows are only built in addressbook and organization modes; every other mode
        // shows employees only.
        if ("addressbook".equals(type)
                || "organization".equals(type)) {
            /**设置组织**/
            if (addressBookSearchEntity.getBeginDepartmentSearchList() != null
                    && addressBookSearchEntity.getBeginDepartmentSearchList().size() > 0) {

                // Each begin-department hit becomes one TYPE_BEGINDEPARTMENT row, kept in the
                // order the server sent.
                for (int i = 0; i < addressBookSearchEntity.getBeginDepartmentSearchList().size();
                        i++) {
                    DepartmentSearch departmentSearch = addressBookSearchEntity
                            .getBeginDepartmentSearchList().get(i);
                    AddressBookSearchAdapterEntity adapterEntity = new AddressBookSearchAdapterEntity();

                    adapterEntity.setBeginDepartment(departmentSearch);
                    adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEGINDEPARTMENT);
                    listData.add(adapterEntity);
                }
            }

            if (addressBookSearchEntity.getBehindDepartmentSearchList() != null
                    && addressBookSearchEntity.getBehindDepartmentSearchList().size() > 0) {

                final List<DepartmentSearch> behindDepartmentSearchList = addressBookSearchEntity
                        .getBehindDepartmentSearchList();
                // Behind-department hits follow the begin ones as TYPE_BEHINDDEPARTMENT rows.
                for (int i = 0; i < behindDepartmentSearchList.size(); i++) {

                    DepartmentSearch departmentSearch = behindDepartmentSearchList.get(i);
                    AddressBookSearchAdapterEntity adapterEntity = new AddressBookSearchAdapterEntity();

                    adapterEntity.setBehindDepartment(departmentSearch);
                    adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDDEPARTMENT);
                    listData.add(adapterEntity);
                }
            }
        }

        /**设置人员**/
        if (addressBookSearchEntity.getBeginEmployeeVoNameSearchs() != null
                && addressBookSearchEntity.getBeginEmployeeVoNameSearchs().size() > 0) {
            // Employee hits are built the same way for every mode; only the click flag and the
            // manager-list filter differ.
            final List<AddressBookSearchEntity.EmployeeVoNameSearch> beginEmployeeVoNameSearchs = addressBookSearchEntity
                    .getBeginEmployeeVoNameSearchs();

            for (int i = 0; i < beginEmployeeVoNameSearchs.size(); i++) {

                final AddressBookSearchEntity.EmployeeVoNameSearch beginEmployeeVoName = beginEmployeeVoNameSearchs
                        .get(i);
                AddressBookSearchAdapterEntity adapterEntity = new AddressBookSearchAdapterEntity();
                // In new mode, admins and sub-admins are disabled; other employees keep whatever
                // flag the entity already holds, and the same applies to non-admins in transfer
                // mode.
                if ("new".equals(type)) {
                    if (beginEmployeeVoName.isAdmin() || beginEmployeeVoName.isSubAdmin()) {
                        beginEmployeeVoName.setClick(false);
                    }
                } else if ("transfer".equals(type)) {
                    if (beginEmployeeVoName.isAdmin()) {
                        beginEmployeeVoName.setClick(false);
                    }
                } else if ("attendance".equals(type)) {

                    // Example with groupId "g1": an employee in attendance group "g1" is
                    // clickable, one in "g2" is not, and one with no group id is clickable.
                    if (!TextUtils.isEmpty(beginEmployeeVoName.getAttendanceGroupId())){
                        if (beginEmployeeVoName.getAttendanceGroupId().equals(groupId)) {

                            beginEmployeeVoName.setClick(true);
                        } else {

                            beginEmployeeVoName.setClick(false);
                        }
                    } else {

                        beginEmployeeVoName.setClick(true);
                    }
                } else if ("leave".equals(type)) {

                    // The leave rule mirrors the attendance rule, using the leave group id
                    // instead.
                    if (!TextUtils.isEmpty(beginEmployeeVoName.getLeaveGroupId())){
                        if (beginEmployeeVoName.getLeaveGroupId().equals(groupId)){

                            beginEmployeeVoName.setClick(true);
                        }else {

                            beginEmployeeVoName.setClick(false);
                        }
                    }else {

                        beginEmployeeVoName.setClick(true);
                    }
                } else {
                    // Every other mode makes every employee clickable.
                    beginEmployeeVoName.setClick(true);
                }

                // In the three manager and admin modes a hit becomes a row only when its id
                // matches an entry in the cached manager list; a hit with no match is dropped.
                if ("company_manager".equals(type) || "company_admin".equals(type)
                        || "department_manager".equals(type)) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (beginEmployeeVoName.getId().equals(dataList.get(j).getId())) {
                            adapterEntity.setBeginEmployeeVoName(beginEmployeeVoName);
                            adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONAME);
                            listData.add(adapterEntity);
                        }
                    }
                } else {
                    // Outside those modes every hit becomes a row.
                    adapterEntity.setBeginEmployeeVoName(beginEmployeeVoName);
                    adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONAME);

                    listData.add(adapterEntity);
                }
            }
        }

        // Behind name hits use the same click and filter rules as the begin list, with the behind
        // row type.
        if (addressBookSearchEntity.getBehindEmployeeVoNameSearchs() != null
                && addressBookSearchEntity.getBehindEmployeeVoNameSearchs().size() > 0) {
            final List<AddressBookSearchEntity.EmployeeVoNameSearch> behindEmployeeVoNameSearchs = addressBookSearchEntity
                    .getBehindEmployeeVoNameSearchs();

            for (int i = 0; i < behindEmployeeVoNameSearchs.size(); i++) {

                final AddressBookSearchEntity.EmployeeVoNameSearch behindEmployeeVoNameSearch = behindEmployeeVoNameSearchs
                        .get(i);
                AddressBookSearchAdapterEntity adapterEntity = new AddressBookSearchAdapterEntity();

                // Same new and transfer admin rules as for begin name hits.
                if ("new".equals(type)) {
                    if (behindEmployeeVoNameSearch.isAdmin() || behindEmployeeVoNameSearch
                            .isSubAdmin()) {
                        behindEmployeeVoNameSearch.setClick(false);
                    }
                } else if ("transfer".equals(type)) {
                    if (behindEmployeeVoNameSearch.isAdmin()) {
                        behindEmployeeVoNameSearch.setClick(false);
                    }
                } else if ("attendance".equals(type)) {

                            // Same attendance group test as above: no group id or a matching group
                            // id makes the row clickable.
                            if (!TextUtils.isEmpty(behindEmployeeVoNameSearch.getAttendanceGroupId())){

                                if (behindEmployeeVoNameSearch.getAttendanceGroupId().equals(groupId)){

                                    behindEmployeeVoNameSearch.setClick(true);
                                }else {

                                    behindEmployeeVoNameSearch.setClick(false);
                                }
                            }else {

                                behindEmployeeVoNameSearch.setClick(true);
                            }
                } else if ("leave".equals(type)) {

                    // Same leave group test as above.
                    if (!TextUtils.isEmpty(behindEmployeeVoNameSearch.getLeaveGroupId())){

                        if (behindEmployeeVoNameSearch.getLeaveGroupId().equals(groupId)){

                            behindEmployeeVoNameSearch.setClick(true);
                        }else {

                            behindEmployeeVoNameSearch.setClick(false);
                        }
                    }else {

                        behindEmployeeVoNameSearch.setClick(true);
                    }
                } else {
                    // All remaining modes make the row clickable.
                    behindEmployeeVoNameSearch.setClick(true);
                }

                // Same manager-list filter as above.
                if ("company_manager".equals(type) || "company_admin".equals(type)
                        || "department_manager".equals(type)) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (behindEmployeeVoNameSearch.getId().equals(dataList.get(j).getId())) {
                            adapterEntity.setBehindEmployeeVoName(behindEmployeeVoNameSearch);
                            adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONAME);
                            listData.add(adapterEntity);
                        }
                    }
                } else {
                    // Unfiltered modes add every behind name hit.
                    adapterEntity.setBehindEmployeeVoName(behindEmployeeVoNameSearch);
                    adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONAME);

                    listData.add(adapterEntity);
                }
            }
        }

        // Nickname hits reuse EmployeeVoNameSearch and the same rules, with their own row types.
        if (addressBookSearchEntity.getBeginEmployeeVoNickNameSearchs() != null
                && addressBookSearchEntity.getBeginEmployeeVoNickNameSearchs().size() > 0) {

            final List<AddressBookSearchEntity.EmployeeVoNameSearch> beginEmployeeVoNickNameSearchs = addressBookSearchEntity
                    .getBeginEmployeeVoNickNameSearchs();
            for (int i = 0; i < beginEmployeeVoNickNameSearchs.size(); i++) {

                final EmployeeVoNameSearch beginEmployeeVoNickName = beginEmployeeVoNickNameSearchs
                        .get(i);

                AddressBookSearchAdapterEntity adapterEntity = new AddressBookSearchAdapterEntity();

                // Same new and transfer admin rules as for the name lists.
                if ("new".equals(type)) {
                    if (beginEmployeeVoNickName.isAdmin() || beginEmployeeVoNickName.isSubAdmin()) {
                        beginEmployeeVoNickName.setClick(false);
                    }
                } else if ("transfer".equals(type)) {
                    if (beginEmployeeVoNickName.isAdmin()) {
                        beginEmployeeVoNickName.setClick(false);
                    }
                } else if ("attendance".equals(type)) {

                    // The flag is set to true first and cleared only when the group id is present
                    // and different, which gives the same result as the if/else in the other
                    // lists.
                    beginEmployeeVoNickName.setClick(true);
                    if (!TextUtils.isEmpty(beginEmployeeVoNickName.getAttendanceGroupId())){

                        if (!beginEmployeeVoNickName.getAttendanceGroupId().equals(groupId)){

                            beginEmployeeVoNickName.setClick(false);
                        }

                    }
                } else if ("leave".equals(type)) {

                    // Same leave group test as the name lists.
                    if (!TextUtils.isEmpty(beginEmployeeVoNickName.getLeaveGroupId())){

                        if (beginEmployeeVoNickName.getLeaveGroupId().equals(groupId)){

                            beginEmployeeVoNickName.setClick(true);
                        }else {

                            beginEmployeeVoNickName.setClick(false);
                        }
                    }else {

                        beginEmployeeVoNickName.setClick(true);
                    }
                } else {
                    // Remaining modes make the row clickable.
                    beginEmployeeVoNickName.setClick(true);
                }

                // Same manager-list filter as the name lists.
                if ("company_manager".equals(type) || "company_admin".equals(type)
                        || "department_manager".equals(type)) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (beginEmployeeVoNickName.getId().equals(dataList.get(j).getId())) {
                            adapterEntity.setBeginEmployeeVoNickName(beginEmployeeVoNickName);
                            adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONICKNAME);
                            listData.add(adapterEntity);
                        }
                    }
                } else {
                    // Unfiltered modes add every begin nickname hit.
                    adapterEntity.setBeginEmployeeVoNickName(beginEmployeeVoNickName);
                    adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEGINEMPLOYEEVONICKNAME);

                    listData.add(adapterEntity);
                }
            }
        }

        // Behind nickname hits come last in the list.
        if (addressBookSearchEntity.getBehindEmployeeVoNickNameSearchs() != null
                && addressBookSearchEntity.getBehindEmployeeVoNickNameSearchs().size() > 0) {
            final List<AddressBookSearchEntity.EmployeeVoNameSearch> behindEmployeeVoNickNameSearchs = addressBookSearchEntity
                    .getBehindEmployeeVoNickNameSearchs();
            for (int i = 0; i < behindEmployeeVoNickNameSearchs.size(); i++) {
                final AddressBookSearchEntity.EmployeeVoNameSearch behindEmployeeVoNickName = behindEmployeeVoNickNameSearchs
                        .get(i);
                AddressBookSearchAdapterEntity adapterEntity = new AddressBookSearchAdapterEntity();

                // Same new and transfer admin rules as above.
                if ("new".equals(type)) {
                    if (behindEmployeeVoNickName.isAdmin() || behindEmployeeVoNickName.isSubAdmin()) {
                        behindEmployeeVoNickName.setClick(false);
                    }
                } else if ("transfer".equals(type)) {
                    if (behindEmployeeVoNickName.isAdmin()) {
                        behindEmployeeVoNickName.setClick(false);
                    }
                } else if ("attendance".equals(type)) {

                    // Same attendance group test as above.
                    if (!TextUtils.isEmpty(behindEmployeeVoNickName.getAttendanceGroupId())){
                        if (behindEmployeeVoNickName.getAttendanceGroupId().equals(groupId)) {

                            behindEmployeeVoNickName.setClick(true);
                        } else {

                            behindEmployeeVoNickName.setClick(false);
                        }
                    } else {

                        behindEmployeeVoNickName.setClick(true);
                    }
                } else if ("leave".equals(type)) {
                    // Same leave group test as above.
                    if (!TextUtils.isEmpty(behindEmployeeVoNickName.getLeaveGroupId())){

                        if (behindEmployeeVoNickName.getLeaveGroupId().equals(groupId)){

                            behindEmployeeVoNickName.setClick(true);
                        }else {

                            behindEmployeeVoNickName.setClick(false);
                        }
                    }else {

                        behindEmployeeVoNickName.setClick(true);
                    }
                } else {
                    // Remaining modes make the row clickable.
                    behindEmployeeVoNickName.setClick(true);
                }

                // Same manager-list filter as above.
                if ("company_manager".equals(type) || "company_admin".equals(type)
                        || "department_manager".equals(type)) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (behindEmployeeVoNickName.getId().equals(dataList.get(j).getId())) {
                            adapterEntity.setBehindEmployeeVoNickName(behindEmployeeVoNickName);
                            adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONICKNAME);

                            listData.add(adapterEntity);
                        }
                    }
                } else {
                    // Unfiltered modes add every behind nickname hit.
                    adapterEntity.setBehindEmployeeVoNickName(behindEmployeeVoNickName);
                    adapterEntity.setItemType(AddressBookSearchAdapterEntity.TYPE_BEHINDEMPLOYEEVONICKNAME);

                    listData.add(adapterEntity);
                }

            }
        }

        // The empty message shows when nothing survived, for example in a manager mode with no
        // cached manager list.
        tvEmpty.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
        // The adapter gets the keyword first, and only then is the data replaced.
        mAdapter.setSearchKey(content);
        // The list passed here is the same instance the adapter was built with.
        mAdapter.setNewData(listData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both the organization id and the department id are required; if either is empty the tap does
     * nothing and the search stays open.
     */
    private void GoAddressBook(DepartmentSearch data) {
        if (StringUtils.isEmpty(data.getOrganizationId()) || StringUtils.isEmpty(data.getId())) {
            return;
        }
        // The selected department is posted as an AddressBookEvent, and then the search closes.
        AddressBookEvent event = new AddressBookEvent(data.getOrganizationId(), data.getId());
        EventBus.getDefault().post(event);
        mContext.finish();
    }

    /**
     * Organization mode posts the same AddressBookEvent as addressbook mode, with the same guard.
     */
    private void GoOrganization(DepartmentSearch data) {
        if (StringUtils.isEmpty(data.getOrganizationId()) || StringUtils.isEmpty(data.getId())) {
            return;
        }
        AddressBookEvent event = new AddressBookEvent(data.getOrganizationId(), data.getId());
        EventBus.getDefault().post(event);
        mContext.finish();
    }

    /**
     * Opens the employee detail with the cached company id, then closes the search screen, so Back
     * does not return here.
     */
    private void GoAddressBookDetail(EmployeeVoNameSearch data) {
        Intent intent = new Intent(mContext, AddressBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("employee_id", data.getId());
        bundle.putString("company_id", mCompanyId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * Opens the personal page in organization mode; the search screen is not finished, so Back
     * returns to the results.
     */
    private void GoOrgnizationDetail(EmployeeVoNameSearch data) {
        Intent intent = new Intent();
        intent.setClass(mContext, PersonalShowActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("personal", "organization");
        bundle.putString("employeeId", data.getId());
        bundle.putString("employeeName", data.getDisplayName());
        bundle.putString("avatar", data.getAvatar());
        bundle.putBoolean("isAdmin", data.isAdmin());

        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }

    /**
     * Unbinding drops the references to the destroyed views, because the fragment can outlive its
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancel closes the host activity.
     */
    @OnClick({R.id.cancle, R.id.search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                mContext.finish();
                break;
            case R.id.search_close:
                // Clearing the text also hides the clear button through the text watcher; the
                // current results stay on screen.
                editContent.setText("");
                break;
        }
    }
}
