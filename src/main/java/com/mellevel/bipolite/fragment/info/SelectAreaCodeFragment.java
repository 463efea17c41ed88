/*
 * Shows a phone area-code picker. On view creation it binds the layout, sets up the toolbar,
 * builds a sectioned list with a side index bar and requests the area-code groups for the cached
 * interface language. The server's groups are flattened into mLinearList as a header row followed
 * by that group's entries. This one list is shared by the adapter and the index bar, so both see
 * each refill. Tapping a row posts an AreaCodeEvent over EventBus and closes the activity, and the
 * cancel icon also closes it.
 */
package com.mellevel.bipolite.fragment.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.adapter.AreaCodeRecyclerAdapter;
import com.mellevel.bipolite.adapter.addressbook.PinnedHeaderItemDecoration;
import com.mellevel.bipolite.adapter.addressbook.PinnedHeaderRecyclerView;
import com.mellevel.bipolite.entity.AreaCodeEntity;
import com.mellevel.bipolite.event.AreaCodeEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.indexbar.IndexBarAreaCode;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAreaCodeFragment extends BaseChildFragment implements AreaCodeRecyclerAdapter.LinearRecyclerOnClickListener {


    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;


    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.linear_recycle_view)
    PinnedHeaderRecyclerView mLinearRecyclerView;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.indexBar)
    IndexBarAreaCode indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.a_to_z_count)
    TextView aToZCount;
    @BindView(R.id.rl_linear)
    RelativeLayout rlLinear;
    @BindView(R.id.area_code_title)
    TextView areaCodeTitle;
    Unbinder unbinder;
    private PageDataSubscriberOnNext<List<AreaCodeEntity>> subscriber;
    private SelectAreaCodeActivity mContext;
    private String type;

    /**
     * Mixed header and entry rows. Adapter positions index into this list, so it must stay the
     * same instance given to the adapter and index bar and only be cleared and refilled, never
     * replaced.
     */
    private List<AreaCodeEntity.SysMobileAreaCodeVo> mLinearList = new ArrayList<>();
    private String currentLanguage;//当前所选中的语言
    /**
     * Stays "zh" when no language is cached or the cached value matches none of the cases in
     * initHttpRequest.
     */
    private String lang = "zh";//转换为接口需要的lang格式（zh、en、zht）
    private String entry;
    private AreaCodeRecyclerAdapter mLinearAdapter;

    /**
     * Arguments are kept across recreation of the fragment by the system. "type" is passed to the
     * adapter, and "entry" is sent back unchanged in the AreaCodeEvent.
     */
    public static SelectAreaCodeFragment newInstance(String type,String entry) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("entry", entry);
        SelectAreaCodeFragment fragment = new SelectAreaCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            entry = arguments.getString("entry");
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (SelectAreaCodeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_area_code, container, false);
        // Binding must come first because initToolBar and initView use the bound views. initView
        // must run before initHttpRequest, since it sets currentLanguage, which decides the
        // request's lang.
        unbinder = ButterKnife.bind(this, view);
        initToolBar();
        initView();
        initHttpRequest();
        return view;
    }

    private void initView() {
        // May be null or empty; initHttpRequest checks this with StringUtils.isEmpty before
        // reading it.
        currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        initAZAdapter();
    }


    private void initAZAdapter() {

        layoutManager = new LinearLayoutManager(_mActivity);

        mLinearRecyclerView.setLayoutManager(layoutManager);

        mLinearAdapter = new AreaCodeRecyclerAdapter(mLinearList, this,type);

        mLinearRecyclerView.setAdapter(mLinearAdapter);

        mLinearRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        // The index bar reads the same row list and scrolls the list through the layout manager.
        // tvSideBarHint displays the index entry currently being pressed.
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmSourceDatas(mLinearList)//设置Index索引实体数据源
                .setmLayoutManager(layoutManager);//设置RecyclerView的LinearLayoutManager

        // An empty input only clears mLinearList and skips both refreshes, so the list stays empty
        // until the response's onNext calls this again.
        initAreaCodeData(new ArrayList<AreaCodeEntity>());

    }

    /**
     * Example: groups A with entries x, y and B with entry z become the rows [head A, x, y, head
     * B, z]. A group whose entry list is null contributes only its header row.
     */
    private void initAreaCodeData(List<AreaCodeEntity> data) {

        mLinearList.clear();

        // Only a non-empty response refreshes the index bar and the adapter.
        if (data.size() > 0) {

            // 每个首字母分组前插入一个标题项
            for (AreaCodeEntity entity : data) {
                AreaCodeEntity.SysMobileAreaCodeVo sysMobileAreaCodeVo = new AreaCodeEntity.SysMobileAreaCodeVo();
                sysMobileAreaCodeVo.setHead(true);
                sysMobileAreaCodeVo.setName(entity.getFirstSpell());
                mLinearList.add(sysMobileAreaCodeVo);
                if(entity.getSysMobileAreaCodeVos()!=null){
                    mLinearList.addAll(entity.getSysMobileAreaCodeVos());
                }
            }
            // indexBar is set to null by unbind in onDestroyView, so a response that arrives after
            // the view is gone skips the redraw.
            if(indexBar!=null)
            indexBar.setNeedRealIndex(true).setmSourceDatas(mLinearList).invalidate();

            if(mLinearAdapter!=null)
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void click(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                getActivity().finish();
                break;
        }
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<List<AreaCodeEntity>>() {

            @Override
            public void onNext(List<AreaCodeEntity> o) {
                initAreaCodeData(o);
            }
        };

        // Example mappings: "EN" or "en" gives "en", and "ZH" or "zh" gives "zh". "zht" in any
        // case gives "zht". A value such as "En" matches none of these, so lang keeps its previous
        // value.
        if (!StringUtils.isEmpty(currentLanguage)) {
            if (currentLanguage.equals("EN") || currentLanguage.equals("en")) {
                lang = "en";
            } else if (currentLanguage.equals("ZH") || currentLanguage.equals("zh")) {
                lang = "zh";
            } else if (currentLanguage.equalsIgnoreCase("zht")) {//繁体
                lang = "zht";
            }
        }
        // The response is delivered to the onNext defined above, which rebuilds mLinearList from
        // the groups.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getAreaCode(new ProgressSubscriber<List<AreaCodeEntity>>(subscriber, MyApp.getApp()), lang);

    }


    private void initToolBar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        areaCodeTitle.setText(SAKIUtils.getLocalLanguage("228RBY"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and the cancel listener. The binding throws if it is
        // unbound twice, so each onCreateView call must be matched by exactly one onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void clickItem(int position) {
        // position comes from the adapter and indexes mLinearList, the same flattened list of
        // header and entry rows.
        AreaCodeEvent mAreaCodeEvent = new AreaCodeEvent(mLinearList.get(position),entry);
        AreaCodeEntity.SysMobileAreaCodeVo sysMobileAreaCodeVo = mAreaCodeEvent.getSysMobileAreaCodeVo();
        // Prefixes the code with "+" before posting, e.g. "86" becomes "+86".
        sysMobileAreaCodeVo.setMobileCountryCode("+"+sysMobileAreaCodeVo.getMobileCountryCode());
        mAreaCodeEvent.setSysMobileAreaCodeVo(sysMobileAreaCodeVo);
        // The activity finishes right after posting, so each opening of the picker posts at most
        // one selection.
        EventBus.getDefault().post(mAreaCodeEvent);
        getActivity().finish();
    }
}
