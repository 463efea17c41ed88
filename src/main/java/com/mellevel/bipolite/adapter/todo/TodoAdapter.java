package com.mellevel.bipolite.adapter.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeGroupActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimUpdateActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.entity.GuideEmployeeBody;
import com.mellevel.bipolite.entity.TodoAllPassRequstBody;
import com.mellevel.bipolite.entity.claim.ClaimApprovalResult;
import com.mellevel.bipolite.entity.claim.workflowDto;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.todo.ScheduleEntity;
import com.mellevel.bipolite.event.MainEvent;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.helper.RouteHelper;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.pop.PopupWindowList;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.JoinApplyEntity;
import com.mellevel.data.entity.home.ApprovalEntity;
import com.mellevel.data.entity.home.GuideEmployeeInitEntity;
import com.mellevel.data.entity.home.OaEntity;
import com.mellevel.data.entity.home.TodoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Each element of the outer list is one group. Its type string decides the title, icon, count
 * text, menus and which request a confirmation sends.
 */
public class TodoAdapter extends BaseQuickAdapter<ScheduleEntity, BaseViewHolder> {
    /**
     * Assigned by requestEmployeeInit just before the guide-employee init request that reads it,
     * so the request always gets the subscriber built for the current entity.
     */
    private PageDataSubscriberOnNext<GuideEmployeeInitEntity> initSubscriber;
    /**
     * Assigned by requestEmployeeListInit on the line before the request in initConfirmDialog that
     * passes it on.
     */
    private PageDataSubscriberOnNext<GuideEmployeeBody> initEmployeeListSubscriber;
    /**
     * Built inside initSubscriber's callback only when the employee still needs initialization,
     * then passed at once to getJoinApply.
     */
    private PageDataSubscriberOnNext<JoinApplyEntity> subscriber;
    private PageDataSubscriberOnNext claimResultSubscriber;
    /**
     * Both ids are read again from ACache on every convert call, so requests use the values cached
     * when a row was last bound.
     */
    String companyId;
    String employeeId;
    /**
     * Set by respondFoldMutiple, which requestEmployeeListInit calls right before
     * initFoldMutipleSubmit, so the batch request receives this subscriber.
     */
    private PageDataSubscriberOnNext postSubscriber;
    /**
     * Form ids sent by claimAllApproval: those of the group being approved, set when its approval
     * is confirmed.
     */
    private List<String> formList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy. It stays null until setEventIdList is called,
     * and is sent as filterFormIds in batch approvals and passed to the group guide screen.
     */
    public ArrayList<String> getEventIdList() {
        return eventIdList;
    }

    public void setEventIdList(ArrayList<String> eventIdList) {
        this.eventIdList = eventIdList;
    }

    private ArrayList<String> eventIdList;

    /**
     * Every outer row inflates item_recycerview_todo_application. The given list becomes the
     * adapter's data.
     */
    public TodoAdapter(List<ScheduleEntity> data) {
        super(R.layout.item_recycerview_todo_application, data);
    }

    public List<String> getFormList() {
        return formList;
    }

    /**
     * Replaces the reference. Later calls to claimAllApproval send whatever list was set last.
     */
    public void setFormList(List<String> formList) {
        this.formList = formList;
    }

    /**
     * Called for each bound row. Each call inflates a new header and footer, builds a new nested
     * adapter over item's own list, and attaches listeners that capture item and these views.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ScheduleEntity item) {
        // formList follows the last bound item that carries form ids. A "parent" confirmation sets
        // it again to its own group's ids before any batch claim request.
        if (item.getFormIdList() != null) {
            setFormList(item.getFormIdList());
        }
        companyId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_id");
        employeeId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("employee_id");
        final LinearLayout todoLl;
        final LinearLayout mRecyclerviewLl;
        MyRecyclerview recyclerView = helper.getView(R.id.item_recyclerview);
        RelativeLayout todoRl;
        todoLl = helper.getView(R.id.item_todo_ll);
        mRecyclerviewLl = helper.getView(R.id.item_recyclerview_ll);
        todoRl = helper.getView(R.id.item_todo_rl);
        // The header and footer are inflated against the nested list's parent but not attached
        // (false). They are added to the nested adapter further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.todo_head_view, (ViewGroup) recyclerView.getParent(), false);
        final ViewHolderHeader headerHolder = new ViewHolderHeader(view);
        View view_footer = LayoutInflater.from(mContext).inflate(R.layout.todo_footer_view, (ViewGroup) recyclerView.getParent(), false);
        final ViewHolderFooter footerHolder = new ViewHolderFooter(view_footer);
        // A group holding exactly one entry always shows its nested list, without header or
        // footer. Otherwise the fold flag chooses: for example, sum 3 with isFold false shows only
        // the summary row, and with isFold true shows the list framed by header and footer.
        if (item.getFoldData().getSum() == 1) {
            todoLl.setVisibility(View.GONE);
            mRecyclerviewLl.setVisibility(View.VISIBLE);
            headerHolder.todoHeadRl.setVisibility(View.GONE);
            footerHolder.todoFooterLl.setVisibility(View.GONE);
        } else {
            if (item.isFold()) {
                todoLl.setVisibility(View.GONE);
                mRecyclerviewLl.setVisibility(View.VISIBLE);
                headerHolder.todoHeadRl.setVisibility(View.VISIBLE);
                footerHolder.todoFooterLl.setVisibility(View.VISIBLE);
            } else {
                todoLl.setVisibility(View.VISIBLE);
                mRecyclerviewLl.setVisibility(View.GONE);
                headerHolder.todoHeadRl.setVisibility(View.GONE);
                footerHolder.todoFooterLl.setVisibility(View.GONE);
            }
        }
        String time = "";
        // getTime holds epoch milliseconds as a string. The formatted result is split into a date
        // part and a time part at the space, and the date into year, month and day at '-'. A time
        // part such as 14:30:12 shows as 14:30 for today, or inside the yesterday template; older
        // days show year/month/day joined by '/'.
        if (item.getFoldData().getTime() != null) {
            String refreshTime = TimeUtils.milliseconds2String(Long.parseLong(item.getFoldData().getTime()));
            String[] time1 = refreshTime.split(" ");
            String oneDate = time1[0];
            String[] date = oneDate.split("-");
            String year = date[0];
            String month = date[1];
            String day = date[2];
            String twoTime = time1[1];
            try {
                if (DayUtils.IsToday(refreshTime)) {
                    time = twoTime.substring(0, 5);
                } else {
                    if (DayUtils.IsYesterday(refreshTime)) {
                        time = SAKIUtils.getLocalLanguage("PUBCDF").replace("{number}", twoTime.substring(0, 5));
                    } else {
                        time = year + '/' + month + '/' + day;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String num = "";
        if ("EJA".equals(item.getType())) {
            num = SAKIUtils.getLocalLanguage("AYLZ5Z").replace("{number}", "" + item.getFoldData().getSum());
        } else {
            if ("AMEND_ATTENDANCE".equals(item.getType())) {
                num = SAKIUtils.getLocalLanguage("7K71SD").replace("{number}", "" + item.getFoldData().getSum());
            } else {
                if ("OVERTIME".equals(item.getType())) {
                    num = SAKIUtils.getLocalLanguage("7NOULS").replace("{number}", "" + item.getFoldData().getSum());
                } else {
                    if ("OUTGOING".equals(item.getType())) {
                        num = SAKIUtils.getLocalLanguage("7VT2SD").replace("{number}", "" + item.getFoldData().getSum());
                    } else {
                        if ("LEAVE".equals(item.getType())) {
                            num = SAKIUtils.getLocalLanguage("9MQ7WD").replace("{number}", "" + item.getFoldData().getSum());
                        } else {
                            if ("DIMISSION".equals(item.getType())) {
                                num = SAKIUtils.getLocalLanguage("M3T1AS").replace("{number}", "" + item.getFoldData().getSum());
                            } else {
                                if ("CLAIM_APPROVER".equals(item.getType())) {
                                    num = SAKIUtils.getLocalLanguage("34H5O6").replace("{number}", "" + item.getFoldData().getSum());
                                } else {
                                    if ("CLAIM_OPERATION".equals(item.getType())) {
                                        num = SAKIUtils.getLocalLanguage("34H5O6").replace("{number}", "" + item.getFoldData().getSum());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        helper.setText(R.id.item_todo_time, time)
                .setText(R.id.item_todo_num, num);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the nested list scrolls with the outer one instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // The nested adapter starts on item's own item list. The loading callbacks below later
        // replace or extend its data.
        final TodoItemAdapter multipleItemAdapter = new TodoItemAdapter(item.getItemData(), item.getType());
        recyclerView.setAdapter(multipleItemAdapter);
        multipleItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This item is the clicked ApprovalEntity and hides the outer group for the rest
                // of this method. Routing follows its own type, and for OA entries the OA subtype.
                // Types matched by no branch do nothing.
                ApprovalEntity item = (ApprovalEntity) adapter.getItem(position);
                if ("EJA".equals(item.getType())) {
                    String id = item.getEja().getId();
                    String ejaId = item.getEja().getTarget_id();
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScheduleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("noticeId", id);
                    bundle.putString("ejaId", ejaId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("OA".equals(item.getType())) {
                    OaEntity oa = item.getOa();
                    // The attendance-style forms open their check screen with the form id and type
                    // "approval". The claim types below open the claim detail screen with type
                    // "other".
                    if ("OVERTIME".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OvertimeCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("AMEND_ATTENDANCE".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AmendCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("LEAVE".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LeaveCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("OUTGOING".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OutGoingCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("DIMISSION".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionCheckActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "approval");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("CLAIM_APPROVER".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClaimApplyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "other");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if ("CLAIM_OPERATION".equals(oa.getType())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClaimApplyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", oa.getFormId());
                        bundle.putString("type", "other");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else if ("CLAIM_UPDATE".equals(item.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClaimApplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", item.getOa().getFormId());
                    bundle.putString("type", "other");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("TODO".equals(item.getType())) {
                    OaEntity oa = item.getOa();
                    if ("WEBPAGE".equals(oa.getCustomType()) && StringUtils.isNotEmpty(oa.getCustomUrl())) {
                        RouteHelper.navigateSignDocumentWithConfirm(mContext, oa.getCustomUrl());
                    }
                }
            }
        });
        multipleItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the click handler, item here still refers to the outer group, so the menu
                // depends on the group type while entity is the pressed child.
                final ApprovalEntity entity = (ApprovalEntity) adapter.getItem(position);
                LinearLayout todoLlChild = (LinearLayout) view.findViewById(R.id.item_todo_ll_child);
                final PopupWindowList mPopupWindowList = new PopupWindowList(mContext);
                List<String> itemData = new ArrayList<>();
                itemData.clear();
                if ("TODO".equals(item.getType())) {
                    return false;
                }
                // Claim operation and claim update groups get one option; every other type gets
                // two. Position 0 maps to AGREED and position 1 to REFUSED, so a one-option menu
                // can only agree.
                if ("CLAIM_OPERATION".equals(item.getType())) {
                    itemData.add(SAKIUtils.getLocalLanguage("T0H551"));
                } else if ("CLAIM_UPDATE".equals(item.getType())) {
                    itemData.add(SAKIUtils.getLocalLanguage("4BUE6W"));
                } else {
                    itemData.add(SAKIUtils.getLocalLanguage("9FBIGV"));
                    itemData.add(SAKIUtils.getLocalLanguage("Q5LK8F"));
                }
                mPopupWindowList.setAnchorView(todoLlChild);
                mPopupWindowList.setItemData(itemData);
                mPopupWindowList.setModal(true);
                mPopupWindowList.show();
                mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String result;
                        if (position == 0) {
                            result = "AGREED";
                        } else if (position == 1) {
                            result = "REFUSED";
                        } else {
                            result = "";
                        }
                        if (mPopupWindowList.isShowing()) {
                            mPopupWindowList.hide();
                        }
                        // The group type, not the entity's own type, is passed on, so
                        // initConfirmDialog picks its request by group.
                        initConfirmDialog("child", item.getType(), result, entity, item);
                    }
                });
                return true;
            }
        });
        // Collapses the group. The count is reset to 0 so the next expansion starts from the first
        // page. The header and footer are left as they are because the hidden list contains them.
        footerHolder.todoFooterRlFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setFold(false);
                todoLl.setVisibility(View.VISIBLE);
                mRecyclerviewLl.setVisibility(View.GONE);
                item.setmCurrentCount(0);
            }
        });
        footerHolder.todoFooterRlPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "parent" confirmation never reads the entity, so an empty ApprovalEntity is
                // enough here.
                initConfirmDialog("parent", item.getType(), "AGREED", new ApprovalEntity(), item);
            }
        });
        // Requests the next page of 20 for this group's type, using the number of items already
        // loaded as the offset.
        footerHolder.todoFooterRlLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getTypeTodoList(new ServiceProgressSubscriber<TodoEntity>(new PageDataSubscriberOnNext<TodoEntity>() {
                    @Override
                    public void onNext(TodoEntity todoEntity) {

                        item.setFold(true);
                        todoLl.setVisibility(View.GONE);
                        mRecyclerviewLl.setVisibility(View.VISIBLE);
                        // The server's total and num are stored on the group so later binds and
                        // the load-more check use them.
                        item.setDataTotalNum(todoEntity.getDataTotalNum());
                        item.setNum(todoEntity.getNum());
                        List listT = new ArrayList<>();
                        for (int i = 0; i < todoEntity.getMyApprovalVoList().size(); i++) {
                            listT.add(todoEntity.getMyApprovalVoList().get(i));
                        }
                        // The group's own list is extended too, so a rebind of this row starts the
                        // nested adapter with everything loaded so far.
                        item.getItemData().addAll(listT);
                        // With a count of 0 the page replaces the adapter's data; otherwise it is
                        // appended after the earlier pages.
                        if (item.getmCurrentCount() == 0) {
                            multipleItemAdapter.setNewData(listT);
                        } else {
                            multipleItemAdapter.addData(listT);
                        }
                        multipleItemAdapter.notifyDataSetChanged();
                        // The header and footer are shown only when the server reports more than
                        // one item in total.
                        if (todoEntity.getDataTotalNum() > 1) {
                            headerHolder.todoHeadRl.setVisibility(View.VISIBLE);
                            footerHolder.todoFooterLl.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.todoHeadRl.setVisibility(View.GONE);
                            footerHolder.todoFooterLl.setVisibility(View.GONE);
                        }
                        // The count becomes the size of the adapter's data list. Load more hides
                        // once it reaches the total: for a total of 45, pages of 20 give 20, 40
                        // and then 45, and load more disappears after the third page.
                        item.setmCurrentCount(multipleItemAdapter.getData().size());
                        if (item.getmCurrentCount() >= todoEntity.getDataTotalNum()) {
                            footerHolder.todoFooterRlLoadMore.setVisibility(View.GONE);
                        } else {
                            footerHolder.todoFooterRlLoadMore.setVisibility(View.VISIBLE);
                        }
                    }
                }, mContext), companyId, item.getType(), 20, item.getmCurrentCount());
            }
        });
        // Same collapse as the footer's fold control: the fold flag and count are reset and the
        // summary row is shown again.
        headerHolder.todoHeadRlFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setFold(false);
                item.setmCurrentCount(0);
                todoLl.setVisibility(View.VISIBLE);
                mRecyclerviewLl.setVisibility(View.GONE);
            }
        });
        headerHolder.todoHeadRlPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initConfirmDialog("parent", item.getType(), "AGREED", new ApprovalEntity(), item);
            }
        });
        // Header and footer sit outside the nested adapter's data list, so they do not count
        // towards getData().size() in the paging check.
        multipleItemAdapter.addFooterView(view_footer);
        multipleItemAdapter.addHeaderView(view);
        // The title and icon follow the group type. The three claim types join two localized
        // strings and share one icon.
        if ("AMEND_ATTENDANCE".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("MKMIN7"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_repair);
        } else if ("OVERTIME".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("9I8WQ2"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_ot);
        } else if ("OUTGOING".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("WLAHU1"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_outdoor);
        } else if ("LEAVE".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("VIRYBT"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_leave);
        } else if ("EJA".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("WDEMQY"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_onboarding);
        } else if ("DIMISSION".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("T1DDLD"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_resignation);
        } else if ("CLAIM_APPROVER".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + SAKIUtils.getLocalLanguage("PCN5FL"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.claim_icon);
        } else if ("CLAIM_OPERATION".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + SAKIUtils.getLocalLanguage("JMN1I5"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.claim_icon);
        } else if ("CLAIM_UPDATE".equals(item.getType())) {
            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + SAKIUtils.getLocalLanguage("N0BOQB"));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.claim_icon);
        } else if ("TODO".equals(item.getType())) {
            // The category of the first entry is used as the group title
            helper.setText(R.id.item_todo_type, item.getItemData() == null || item.getItemData().isEmpty() || item.getItemData().get(0).getOa() == null ? "" : StringUtils.null2Length0(item.getItemData().get(0).getOa().getCustomCategory()));
            CircleImageView todoCiv = helper.getView(R.id.item_todo_civ);
            todoCiv.setImageResource(R.drawable.ic_sign_document);
        }

        // Claim operation groups use a different label on both pass buttons; every other type uses
        // a common one.
        if ("CLAIM_OPERATION".equals(item.getType())) {
            headerHolder.todoHeadTvPass.setText(SAKIUtils.getLocalLanguage("DO0BTR"));
            footerHolder.todoFooterTvPass.setText(SAKIUtils.getLocalLanguage("DO0BTR"));
        } else {
            headerHolder.todoHeadTvPass.setText(SAKIUtils.getLocalLanguage("8VONRR"));
            footerHolder.todoFooterTvPass.setText(SAKIUtils.getLocalLanguage("8VONRR"));
        }
        // Expands the group. The item list is cleared first and the first page is fetched. The
        // offset sent is the count at click time, which the fold handlers reset to 0.
        todoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getItemData().clear();
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getTypeTodoList(new ServiceProgressSubscriber<TodoEntity>(new PageDataSubscriberOnNext<TodoEntity>() {
                    @Override
                    public void onNext(TodoEntity todoEntity) {
                        item.setFold(true);
                        todoLl.setVisibility(View.GONE);
                        mRecyclerviewLl.setVisibility(View.VISIBLE);
                        item.setDataTotalNum(todoEntity.getDataTotalNum());
                        item.setNum(todoEntity.getNum());
                        // Because the count is set to 0 here, the branch below always replaces the
                        // adapter's data with this page.
                        item.setmCurrentCount(0);
                        List listT = new ArrayList<>();
                        for (int i = 0; i < todoEntity.getMyApprovalVoList().size(); i++) {
                            listT.add(todoEntity.getMyApprovalVoList().get(i));
                        }
                        item.getItemData().addAll(listT);
                        if (item.getmCurrentCount() == 0) {
                            multipleItemAdapter.setNewData(listT);
                        } else {
                            multipleItemAdapter.addData(listT);
                        }
                        multipleItemAdapter.notifyDataSetChanged();
                        if (todoEntity.getDataTotalNum() > 1) {
                            headerHolder.todoHeadRl.setVisibility(View.VISIBLE);
                            footerHolder.todoFooterLl.setVisibility(View.VISIBLE);
                        } else {
                            headerHolder.todoHeadRl.setVisibility(View.GONE);
                            footerHolder.todoFooterLl.setVisibility(View.GONE);
                        }
                        item.setmCurrentCount(multipleItemAdapter.getData().size());
                        if (item.getmCurrentCount() >= todoEntity.getDataTotalNum()) {
                            footerHolder.todoFooterRlLoadMore.setVisibility(View.GONE);
                        } else {
                            footerHolder.todoFooterRlLoadMore.setVisibility(View.VISIBLE);
                        }
                    }
                }, mContext), companyId, item.getType(), 20, item.getmCurrentCount());
            }
        });
        // Long-pressing the collapsed summary offers a single option whose label depends on the
        // claim type. Choosing it confirms approval of the whole group.
        todoLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final PopupWindowList mPopupWindowList = new PopupWindowList(mContext);
                List<String> itemData = new ArrayList<>();
                itemData.clear();
                if ("CLAIM_APPROVER".equals(item.getType())) {
                    itemData.add(SAKIUtils.getLocalLanguage("E8TXVY"));
                } else if ("CLAIM_OPERATION".equals(item.getType())) {
                    itemData.add(SAKIUtils.getLocalLanguage("DO0BTR"));
                } else {
                    itemData.add(SAKIUtils.getLocalLanguage("8VONRR"));
                }
                mPopupWindowList.setAnchorView(v);
                mPopupWindowList.setItemData(itemData);
                mPopupWindowList.setModal(true);
                mPopupWindowList.show();
                // The width is set after show(), to 280 dp converted to pixels for this device.
                mPopupWindowList.setPopupWindowWidth(SizeUtils.dp2px(mContext, 280.0f));
                mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mPopupWindowList.isShowing()) {
                            mPopupWindowList.hide();
                        }
                        initConfirmDialog("parent", item.getType(), "AGREED", new ApprovalEntity(), item);
                    }
                });
                return true;
            }
        });
    }


    /**
     * mType is "parent" for the whole group or "child" for one entry, type is the group type, and
     * result is AGREED, REFUSED or empty. entity is read only on child paths and scheduleItem only
     * on parent paths. The tip text depends on all three; a child of an ordinary type with an
     * empty result leaves the layout's own text.
     */
    public void initConfirmDialog(final String mType, final String type, final String result, final ApprovalEntity entity, ScheduleEntity
            scheduleItem) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        // A tap outside the dialog does not close it, so only cancel or confirm end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        TextView tipTv = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        if ("parent".equals(mType)) {
            if ("CLAIM_OPERATION".equals(type)) {
                tipTv.setText(SAKIUtils.getLocalLanguage("4PNBSB"));
            } else {
                tipTv.setText(SAKIUtils.getLocalLanguage("1M7V90"));
            }
        } else if ("child".equals(mType)) {
            if ("CLAIM_OPERATION".equals(type)) {
                tipTv.setText(SAKIUtils.getLocalLanguage("8P9LOW"));
            } else if ("CLAIM_UPDATE".equals(type)) {
                tipTv.setText(SAKIUtils.getLocalLanguage("JASROP"));
            } else {
                if ("AGREED".equals(result)) {
                    tipTv.setText(SAKIUtils.getLocalLanguage("W8Z66G"));
                } else if ("REFUSED".equals(result)) {
                    tipTv.setText(SAKIUtils.getLocalLanguage("ROB6HB"));
                }
            }
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first; the chosen request then runs with its own progress
                // subscriber.
                dialog.dismiss();
                if ("parent".equals(mType)) {
                    // Resets formList to this group's form ids, so claimAllApproval sends this
                    // group's forms rather than those of the last bound row.
                    setFormList(scheduleItem.getFormIdList());
                    if ("EJA".equals(type)) {
                        // requestEmployeeListInit must run first, because it assigns
                        // initEmployeeListSubscriber, which the next line passes to the request.
                        requestEmployeeListInit();
                        HomeDataHttpRequest.getInstance(MyApp.getApp()).getGuideEmployeeListInit(new ServiceProgressSubscriber<>(initEmployeeListSubscriber, mContext), employeeId);
                    } else if ("CLAIM_APPROVER".equals(type)) {
                        // Claim groups go through the claim batch endpoint: approvers with result
                        // AGREED, operation groups with UPDATE.
                        claimAllApproval("AGREED");
                    } else if ("CLAIM_OPERATION".equals(type)) {
                        claimAllApproval("UPDATE");
                    } else {
                        // Every other type uses the generic batch endpoint. The form type and
                        // result come from the caller, and eventIdList is sent as filterFormIds.
                        TodoAllPassRequstBody requstBody = new TodoAllPassRequstBody();
                        requstBody.setEmployeeId(employeeId);
                        requstBody.setFormType(type);
                        requstBody.setResult(result);
                        requstBody.setFilterFormIds(getEventIdList());
                        String employeeJson = new Gson().toJson(requstBody);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), employeeJson);
                        HomeDataHttpRequest.getInstance(MyApp.getApp()).putBatchComplete(new ProgressSubscriber<>(new PageDataSubscriberOnNext<Object>() {
                            @Override
                            public void onNext(Object o) {
                                EventBus.getDefault().post(new MainEvent());
                            }
                        }, mContext), body);
                    }
                } else if ("child".equals(mType)) {
                    if ("EJA".equals(type)) {
                        // A refused join application is answered at once. An agreed one first
                        // checks the employee's initialization settings through
                        // requestEmployeeInit, which again must run before the request it feeds.
                        if ("REFUSED".equals(result)) {
                            setJoinCompany(entity.getEja().getTarget_id(), result);
                        } else {
                            requestEmployeeInit(entity);
                            HomeDataHttpRequest.getInstance(MyApp.getApp()).getGuideEmployeeInit(new ServiceProgressSubscriber<>(initSubscriber, mContext), entity.getEja().getTarget_id());
                        }
                    } else if ("CLAIM_APPROVER".equals(type)) {
                        if ("REFUSED".equals(result)) {
                            // Refusing a claim opens the reason screen, which receives the form
                            // and employee ids and empty workflow and instance ids, instead of
                            // sending a request here.
                            Intent intent = new Intent();
                            intent.setClass(mContext, ReasonActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "claim");
                            bundle.putString("status", "refuse");
                            bundle.putString("employeeId", employeeId);
                            bundle.putString("formId", entity.getOa().getFormId());
                            bundle.putString("instanceId", "");
                            bundle.putString("workFlowId", "");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            // Agreeing sends one claim completion for this form, with empty
                            // workflow and process instance ids.
                            workflowDto dto = new workflowDto();
                            dto.setResult("AGREED");
                            dto.setFormId(entity.getOa().getFormId());
                            dto.setFormType("CLAIM");
                            dto.setEmployeeId(employeeId);
                            dto.setFormWorkflowId("");
                            dto.setProcessInstanceId("");
                            String json = new Gson().toJson(dto);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                            ClaimHttpRequest.getInstance(MyApp.getApp()).putClaimComplete(new ProgressSubscriber<>(new PageDataSubscriberOnNext<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    EventBus.getDefault().post(new MainEvent());
                                }
                            }, mContext), body);
                        }
                    } else if ("CLAIM_UPDATE".equals(type)) {
                        // A claim update fetches the claim's details first; getInviiceDetail then
                        // opens the update screen.
                        getInviiceDetail(entity.getOa().getFormId());
                    } else if ("CLAIM_OPERATION".equals(type)) {
                        workflowDto dto = new workflowDto();
                        dto.setResult("UPDATE");
                        dto.setFormId(entity.getOa().getFormId());
                        dto.setFormType("CLAIM");
                        dto.setEmployeeId(employeeId);
                        dto.setFormWorkflowId("");
                        dto.setProcessInstanceId("");
                        String json = new Gson().toJson(dto);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                        ClaimHttpRequest.getInstance(MyApp.getApp()).putClaimComplete(new ProgressSubscriber<>(new PageDataSubscriberOnNext<Object>() {
                            @Override
                            public void onNext(Object o) {
                                EventBus.getDefault().post(new MainEvent());
                            }
                        }, mContext), body);
                    } else {
                        // Other single approvals post snake_case JSON built with fastjson to the
                        // task completion endpoint, carrying the group type and the chosen result.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("employee_id", employeeId);
                            json.put("result", result);
                            json.put("form_id", entity.getOa().getFormId());
                            json.put("form_type", type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String content = json.toString();
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
                        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber<>(new PageDataSubscriberOnNext<Object>() {
                            @Override
                            public void onNext(Object o) {
                                EventBus.getDefault().post(new MainEvent());
                            }
                        }, mContext), body);
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only builds the subscriber; the caller starts the request. When the response lists no join
     * applications still lacking initialization, the whole group is approved directly. Otherwise
     * the group guide screen opens with eventIdList and type "foldTodoMultiple".
     */
    private void requestEmployeeListInit() {
        initEmployeeListSubscriber = new PageDataSubscriberOnNext<GuideEmployeeBody>() {
            @Override
            public void onNext(GuideEmployeeBody guideEmployeeBody) {
                Log.d("TAG", guideEmployeeBody.toString());
                if (guideEmployeeBody.getNoInitializationEjaIdList().size() == 0) {
                    // respondFoldMutiple has to run first so that postSubscriber is set when
                    // initFoldMutipleSubmit builds its request.
                    respondFoldMutiple();
                    initFoldMutipleSubmit();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, GuideEmployeeGroupActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("inviteeUser", "");
                    bundle.putString("departmentName", "");
                    bundle.putString("departmentId", "");
                    bundle.putString("type", "foldTodoMultiple");
                    bundle.putStringArrayList("list", getEventIdList());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };
    }

    /**
     * Approves the join applications in one batch: form type EJA, result AGREED, with eventIdList
     * as the filter ids.
     */
    private void initFoldMutipleSubmit() {
        TodoAllPassRequstBody requstBody = new TodoAllPassRequstBody();
        requstBody.setEmployeeId(employeeId);
        requstBody.setFormType("EJA");
        requstBody.setResult("AGREED");
        requstBody.setFilterFormIds(getEventIdList());
        final String employeeJson = new Gson().toJson(requstBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), employeeJson);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putBatchComplete(new ProgressSubscriber<>(postSubscriber, mContext), body);
    }

    private void respondFoldMutiple() {
        postSubscriber = new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new MainEvent());
            }
        };
    }

    /**
     * Only builds the subscriber, capturing entity for the callback. If initialization is already
     * set up, the application is agreed directly. Otherwise its join details are fetched and the
     * employee info screen opens prefilled with invitee, department and ids.
     */
    private void requestEmployeeInit(final ApprovalEntity entity) {
        initSubscriber = new PageDataSubscriberOnNext<GuideEmployeeInitEntity>() {
            @Override
            public void onNext(GuideEmployeeInitEntity guideEmployeeInitEntity) {
                if (guideEmployeeInitEntity.isInitializationSetting()) {
                    setJoinCompany(entity.getEja().getTarget_id(), "AGREED");
                } else {
                    subscriber = new PageDataSubscriberOnNext<JoinApplyEntity>() {
                        @Override
                        public void onNext(JoinApplyEntity joinApplyEntity) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, GuideEmployeeInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("inviteeUser", entity.getEja().getInvitee_name());
                            bundle.putString("departmentName", joinApplyEntity.getDepartment_name());
                            bundle.putString("departmentId", joinApplyEntity.getDepartment_id());
                            bundle.putString("ejaId", entity.getEja().getTarget_id());
                            bundle.putString("noticeId", entity.getEja().getId());
                            bundle.putString("type", "todoList");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    };
                    HomeDataHttpRequest.getInstance(MyApp.getApp()).getJoinApply(new ServiceProgressSubscriber<>(subscriber, mContext),
                            entity.getEja().getId(), entity.getEja().getTarget_id());
                }
            }
        };
    }

    /**
     * Sends the decision for one join application, keyed by its target id, with status AGREED or
     * REFUSED; a success posts a MainEvent.
     */
    private void setJoinCompany(String Id, String status) {
        JSONObject json = new JSONObject();
        try {
            json.put("eja_id", Id);
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putApplyApproval(new ProgressSubscriber<>(new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new MainEvent());
            }
        }, mContext), body);
    }

    /**
     * The argument is used as the result (AGREED or UPDATE) and applies to every id in formList. A
     * non-empty response string is shown as a toast, and a MainEvent is posted in both cases.
     */
    private void claimAllApproval(String type) {
        workflowDto dto = new workflowDto();
        dto.setResult(type);
        dto.setFormIdList(getFormList());
        dto.setFormType("CLAIM");
        dto.setEmployeeId(employeeId);
        dto.setFormWorkflowId("");
        dto.setProcessInstanceId("");
        Log.d("同意", dto.toString());
        String json = new Gson().toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ClaimHttpRequest.getInstance(MyApp.getApp()).putClaimCompleteBatch(new ProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                if (StringUtils.isEmpty(s)) {
                    EventBus.getDefault().post(new MainEvent());
                } else {
                    ToastUtil.showToast(mContext, s);
                    EventBus.getDefault().post(new MainEvent());
                }
            }
        }, mContext), body);
    }

    /**
     * Fetches the claim's approval result and opens the update screen with its category id and the
     * ids of its invoices. When the result has no invoice list, an empty list is passed.
     */
    private void getInviiceDetail(final String Id) {
        claimResultSubscriber = new PageDataSubscriberOnNext<ClaimApprovalResult>() {
            @Override
            public void onNext(ClaimApprovalResult claimApprovalResult) {
                Log.d("发票信息", claimApprovalResult.toString());
                if (claimApprovalResult != null) {
                    ArrayList<String> invoiceIdList = new ArrayList<>();
                    if (claimApprovalResult.getInvoiceVos() != null) {
                        for (InvoiceEntity item : claimApprovalResult.getInvoiceVos()) {
                            invoiceIdList.add(item.getInvoiceId());
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClaimUpdateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("formId", Id);
                    bundle.putString("claimCategoryId", claimApprovalResult.getCategoryId());
                    bundle.putStringArrayList("invoiceIdList", invoiceIdList);
                    bundle.putString("type", "update");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimApproveResult(new ProgressSubscriber<>(claimResultSubscriber, mContext), Id);
    }

    static class ViewHolderHeader {
        @BindView(R.id.todo_head_tv_fold)
        DefinedTextView todoHeadTvFold;
        @BindView(R.id.todo_head_rl_fold)
        RelativeLayout todoHeadRlFold;
        @BindView(R.id.todo_head_tv_pass)
        TextView todoHeadTvPass;
        @BindView(R.id.todo_head_rl_pass)
        RelativeLayout todoHeadRlPass;
        @BindView(R.id.todo_head_rl)
        RelativeLayout todoHeadRl;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderFooter {
        @BindView(R.id.todo_footer_load_more)
        DefinedTextView todoFooterLoadMore;
        @BindView(R.id.todo_footer_rl_load_more)
        RelativeLayout todoFooterRlLoadMore;
        @BindView(R.id.todo_footer_tv_fold)
        DefinedTextView todoFooterTvFold;
        @BindView(R.id.todo_footer_rl_fold)
        RelativeLayout todoFooterRlFold;
        @BindView(R.id.todo_footer_tv_pass)
        TextView todoFooterTvPass;
        @BindView(R.id.todo_footer_rl_pass)
        RelativeLayout todoFooterRlPass;
        @BindView(R.id.todo_footer_ll)
        LinearLayout todoFooterLl;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
