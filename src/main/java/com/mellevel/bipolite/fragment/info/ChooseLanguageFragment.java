/*
 * Shows the languages the server reports as enabled and marks the one held in the cache. A tap
 * stores the new code in the cache and sends it to the server for the cached account. The list
 * request starts as soon as the view is created, and the list view is built only when the response
 * arrives. A successful update posts a LanguageEvent through EventBus and closes the host
 * activity. The list field is shared by the response handler, the adapter and the click handler.
 */
package com.mellevel.bipolite.fragment.info;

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

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.ChooseLanguageActivity;
import com.mellevel.bipolite.adapter.ChooseLanguageAdapter;
import com.mellevel.bipolite.entity.LanguageEntity;
import com.mellevel.bipolite.event.LanguageEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换语言
 */
public class ChooseLanguageFragment extends BaseChildFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.language_recyclerview)
    RecyclerView languageRecyclerview;
    Unbinder unbinder;

    /**
     * Host activity, set in onCreate when the host is a BaseActivity; it builds the layout manager
     * and is the screen that gets finished.
     */
    private ChooseLanguageActivity mContext;
    /**
     * 语言的类型
     */
    private String language;

    /**
     * Receives the result of the language update that an item click starts.
     */
    private PageDataSubscriberOnNext subscriber;
    private PageDataSubscriberOnNext<List<LanguageEntity>> languageSubscriber;

    private List<LanguageEntity> list = new ArrayList<>();
    private ChooseLanguageAdapter mAdapter;
    /**
     * Every item click overwrites this before it sends the update, so the event always carries a
     * tapped code.
     */
    private String selectedLanguage = "zh"; //默认选择中文

    public static ChooseLanguageFragment newInstance(String language) {
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        ChooseLanguageFragment fragment = new ChooseLanguageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ChooseLanguageActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            language = bundle.getString("language");
        }
    }

    /**
     * 加载fragment
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_language, container, false);
        unbinder = ButterKnife.bind(this, view);

        initHttpRequest();
        initView();
        return view;
    }

    private void initHttpRequest() {

        subscriber = new PageDataSubscriberImp() {
            // On success, listeners get the new code with the source "setting", and then the host
            // activity closes.
            @Override
            public void onNext(Object o) {
                //切换成功 ，需要刷新页面
                EventBus.getDefault().post(new LanguageEvent(selectedLanguage, "setting"));
                mContext.finish();
            }
        };

        languageSubscriber = new PageDataSubscriberImp<List<LanguageEntity>>() {
            @Override
            public void onNext(List<LanguageEntity> data) {
                super.onNext(data);
                // Only the contents are replaced, not the reference, so the adapter and the click
                // handler read the same list object.
                list.clear();
                list.addAll(data);
                String currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");

                for (LanguageEntity entity : list) {
                    // The comparison ignores case, so a cached "EN" selects an entry with code
                    // "en"; an empty or missing cached value leaves every entry unselected.
                    if (!StringUtils.isEmpty(currentLanguage) && currentLanguage.equalsIgnoreCase(entity.getCode())) {
                        entity.setSelected(true);
                    } else {
                        entity.setSelected(false);
                    }
                }
                initLanguageList(list);
            }
        };
        // Starts during onCreateView; the progress wrapper gets the application context, not the
        // activity.
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getEnableLanguage(new ProgressSubscriber<>(languageSubscriber, MyApp.getApp()));
    }

    /**
     * 初始化参数
     */
    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("3LFR5I"));

    }

    /**
     * 初始化语言列表
     */
    private void initLanguageList(final List<LanguageEntity> list) {
        // A new layout manager and adapter are made for each list response.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new ChooseLanguageAdapter(list);
        languageRecyclerview.setLayoutManager(layoutManager);
        languageRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the same list the adapter shows.
                LanguageEntity entity = list.get(i);

                selectedLanguage = entity.getCode();
                // The cache is written before the request, so it holds the new code whether or not
                // the update succeeds.
                ACache.get(MyApp.getApp()).put("current_language", selectedLanguage);

                // Exactly one entry ends up selected: all flags are cleared first, and then the
                // tapped one is set.
                for (LanguageEntity entity1 : list) {
                    entity1.setSelected(false);
                }
                list.get(i).setSelected(true);


                //得到json的参数
                JSONObject jsonObject = new JSONObject();
                // The account id read from the cache goes with the body to the update call.
                String accountId = ACache.get(MyApp.getApp()).getAsString("user_account_id");
                try {
                    jsonObject.put("language", selectedLanguage);

                    RequestBody body = RequestBody.create(
                            MediaType.parse("application/json")
                            , jsonObject.toString());
                    LoginDataHttpRequest.getInstance(MyApp.getApp()).putLanguage(new ProgressSubscriber<>(subscriber, MyApp.getApp()), accountId, body);

                    // Redraws the rows with the new selection as soon as the request is sent,
                    // without waiting for the response.
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 销毁时执行
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind throws.
        unbinder.unbind();
    }


    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
        }
    }


}
