/*
 * Lets the user pick invoices for a claim: it loads the current employee's invoices for one claim
 * category, hides those whose IDs were passed in as already chosen, and shows the rest in a list
 * where tapping a row toggles a check mark. onCreate reads the arguments packed by newInstance.
 * onCreateView binds the views and then sets up the toolbar and adapter and sends the request, in
 * that order. The list field is shared by the adapter, the tap handler and the confirm button, so
 * all three see the same filtered entries. On confirm, the checked IDs either open
 * ApplyClaimActivity or are posted as an event, and the host activity finishes.
 */
package com.mellevel.bipolite.fragment.claim;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.mellevel.bipolite.activity.quick_in.claim.ApplyClaimActivity;
import com.mellevel.bipolite.activity.quick_in.claim.InvoiceChooseActivity;
import com.mellevel.bipolite.adapter.claim.InvoiceChooseAdapter;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.event.claim.ApplyInvoiceEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceChooseFragment extends BasicFragment {


    /**
     * Host activity, passed to ProgressSubscriber in request(); stays null when the host is not a
     * BaseActivity.
     */
    private InvoiceChooseActivity mContext;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.sure_choose)
    TextView sureChoose;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.line)
    View line;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_multi)
    TextView tvMulti;

    private String type;
    private String claimCategoryId;
    private InvoiceChooseAdapter invoiceChooseAdapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place so the
     * adapter sees updates without being recreated.
     */
    private List<InvoiceEntity> list = new ArrayList<>();
    /**
     * IDs collected when confirm is pressed; rebuilt from scratch on each press.
     */
    private ArrayList<String> listIdChoose = new ArrayList<>();
    private PageDataSubscriberOnNext<List<InvoiceEntity>> subscriber;
    private List<String> invoiceIdList = new ArrayList<>();//已选择的发票ID集合
    Unbinder unbinder;

    /**
     * Packs the arguments under the keys onCreate reads back; claimFlay is stored as "type", which
     * picks the confirm path, and only "invoiceClip" opens a new claim screen.
     */
    public static InvoiceChooseFragment newInstance(String claimCategoryId, ArrayList<String> invoiceId,String claimFlay){
        Bundle args = new Bundle();
        InvoiceChooseFragment fragment = new InvoiceChooseFragment();
        args.putString("claimCategoryId", claimCategoryId);
        args.putString("type",claimFlay);
        args.putStringArrayList("invoiceIdList",invoiceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (InvoiceChooseActivity) getActivity();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            claimCategoryId = bundle.getString("claimCategoryId");
            type = bundle.getString("type");
            // Replaces the empty default list with the passed IDs, which request() uses to hide
            // invoices already picked.
            invoiceIdList = bundle.getStringArrayList("invoiceIdList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_choose, container, false);
        // Binding must happen before initToolbar, because it and the methods it calls all touch
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();

        return view;
    }

    private void initToolbar(){
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Labels are localized strings looked up by key.
        tvTitle.setText(SAKIUtils.getLocalLanguage("DAP6YV"));
        tvMulti.setText(SAKIUtils.getLocalLanguage("FHQIJN"));
        noData.setText(SAKIUtils.getLocalLanguage("9ML6UM"));
        sureChoose.setText(SAKIUtils.getLocalLanguage("Q7Z21X"));

        // The adapter must exist before request(), since onNext calls notifyDataSetChanged on it.
        initView();
        request();
    }

    private void initView(){
        invoiceChooseAdapter = new InvoiceChooseAdapter(getActivity(),list);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(invoiceChooseAdapter);

        // Reacts to clicks on child views of an item; position indexes the shared list, which is
        // the same list the adapter displays.
        recycleview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                ImageView image = (ImageView) view.findViewById(R.id.invoice_iv_status);
                InvoiceEntity invoiceEntity = list.get(position);
                // Flips the entity's flag, which is what the confirm button reads, and updates
                // only this row's icon directly instead of refreshing the whole adapter.
                invoiceEntity.setCheck(!invoiceEntity.isCheck());
                if(invoiceEntity.isCheck()){
                    image.setImageResource(R.drawable.department_choose);
                }else{
                    image.setImageResource(R.drawable.department_unchoose);
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    private void request(){
        subscriber = new PageDataSubscriberOnNext<List<InvoiceEntity>>(){
            @Override
            public void onNext(List<InvoiceEntity> listData) {
                // Clearing and then adding keeps the same list instance that the adapter holds.
                list.clear();
                list.addAll(listData);
                // Removes each fetched invoice whose ID is in invoiceIdList; for example, fetched
                // A, B, C with passed [B] leaves A, C. The comparison calls invoiceId.equals, so
                // an entity with a null ID is kept.
                if(invoiceIdList.size()>0){
                    for (Iterator<InvoiceEntity> iterator = list.iterator(); iterator.hasNext(); ) {
                        InvoiceEntity item = iterator.next();
                        for(Iterator<String> iterator1=invoiceIdList.iterator();iterator1.hasNext();){
                            String invoiceId = iterator1.next();
                            if(invoiceId.equals(item.getInvoiceId())){
                                iterator.remove();
                            }
                        }
                    }
                }
                // The confirm button and divider show only when at least one selectable invoice
                // remains; otherwise the empty-state text shows.
                if(list.size()>0){
                    noData.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    sureChoose.setVisibility(View.VISIBLE);
                }else{
                    noData.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    sureChoose.setVisibility(View.GONE);
                }
                invoiceChooseAdapter.notifyDataSetChanged();
            }
        };

        // Employee ID is read from the cache under "employee_id"; ProgressSubscriber wraps the
        // page subscriber together with the host activity.
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceChooseList(new ProgressSubscriber<>(subscriber,mContext),employeeId,claimCategoryId);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.sure_choose})
    void click(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel://返回键
                getActivity().finish();
                break;
            case R.id.sure_choose://确定选择
                // Gathers the IDs of checked entries, in list order.
                listIdChoose.clear();
                for (InvoiceEntity invoiceEntity:list) {
                    if(invoiceEntity.isCheck()){
                        listIdChoose.add(invoiceEntity.getInvoiceId());
                    }
                }

                // With nothing checked, confirm acts like back: the screen closes and no IDs are
                // sent.
                if(listIdChoose.size()==0){
                    getActivity().finish();
                }else{
                    // Null-safe test of the flag given to newInstance; the invoiceClip path starts
                    // ApplyClaimActivity with the category and the picked IDs, then closes this
                    // screen.
                    if(type!=null&& type.equals("invoiceClip")){
                        Intent intent = new Intent(getActivity(),ApplyClaimActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("claimCategoryId", claimCategoryId);
                        bundle.putStringArrayList("invoiceIdList",listIdChoose);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().finish();
                    }else{
                        // Otherwise the IDs go out on the default EventBus tagged
                        // "INVOUCES_CHOOSE" for any subscriber listening, and this screen closes.
                        EventBus.getDefault().post(new ApplyInvoiceEvent("INVOUCES_CHOOSE",listIdChoose));
                        getActivity().finish();
                    }
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners bound in onCreateView; a second unbind
        // throws, so each bind must be matched by exactly one unbind.
        unbinder.unbind();
    }

}
