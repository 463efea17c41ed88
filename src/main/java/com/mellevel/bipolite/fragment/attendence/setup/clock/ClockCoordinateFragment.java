/*
 * Manages which of the company's clock-in points belong to one attendance group. The chosen ids
 * arrive as a JSON array argument and are kept in idList. Each server load of the company's points
 * ticks those whose id is in idList, and each tap toggles a point and its id together. Editing or
 * adding opens the point form, and a CoordinateEvent reloads the list. Leaving by the back icon or
 * the back action posts idList for the group; on success the host finishes and a
 * CoordinateAddressEvent("coordinate") is posted.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.clock.AddCoordinateActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.CoordinateAdapter;
import com.mellevel.bipolite.event.CoordinateAddressEvent;
import com.mellevel.bipolite.event.CoordinateEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendanceClockCoordinateEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The company's clock-in points; the user ticks those that apply to the attendance group, edits
 * one or adds a new one. Leaving (back icon or back action) submits the ticked ids for the group,
 * as the Wi-Fi list does.
 */
public class ClockCoordinateFragment extends BasicFragment {

    /**
     * These are the argument keys shared by newInstance and onCreate.
     */
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_LIST = "group_list";

    private RecyclerView mRecyclerview;
    /**
     * This footer text is shown only when the company has no points.
     */
    private TextView footerTip;
    private BaseActivity mContext;
    private String groupId;
    /**
     * This is the raw JSON array argument; it is parsed into idList each time the view is created.
     */
    private String chooseList;
    private String companyId;
    private CoordinateAdapter mAdapter;
    /**
     * This is the adapter's list; each load clears and refills it in place.
     */
    private final List<AttendanceClockCoordinateEntity> mCoordinateList = new ArrayList<>();
    /** Ids of the ticked points, in the order they were ticked: what leaving submits. */
    private final List<String> idList = new ArrayList<>();
    /**
     * This is the success handler for the submit in initClock. It is created in initHttpRequest,
     * so initClock needs initHttpRequest to have run first, which onCreateView ensures.
     */
    private PageDataSubscriberOnNext pinCoordinateSubscriber;

    /**
     * chooseList is a JSON array of the ids already linked to the group, for example ["a","b"].
     */
    public static ClockCoordinateFragment newInstance(String groupId, String chooseList) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        args.putString(GROUP_LIST, chooseList);
        ClockCoordinateFragment fragment = new ClockCoordinateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (BaseActivity) getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString(GROUP_ID);
            chooseList = arguments.getString(GROUP_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock_coordinate, container, false);
        EventBus.getDefault().register(this);
        // Rebuilding the view resets the ticks to the argument's list, so taps made before the
        // view was recreated are lost.
        idList.clear();
        if (chooseList != null) {
            // A non-null chooseList must be a JSON array of strings: ["a","b"] gives an idList of
            // a, b.
            List<String> chosen = new Gson().fromJson(chooseList, new TypeToken<List<String>>() {
            }.getType());
            idList.addAll(chosen);
        }
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        ImageView toolbarIvCancel = view.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon submits instead of simply closing; the host finishes only in the
                // success callback.
                initClock();
            }
        });
        view.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.clock_setting_tv_title)).setText(SAKIUtils.getLocalLanguage("8BS0TK"));
        mRecyclerview = view.findViewById(com.mellevel.bipolite.online.R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initAdapter() {
        mAdapter = new CoordinateAdapter(mCoordinateList);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttendanceClockCoordinateEntity entity = (AttendanceClockCoordinateEntity) adapter.getItem(position);
                // The tick flag and idList change together: ticking appends the id, and unticking
                // removes its first occurrence. Ticking a then b gives [a, b]; unticking a then
                // leaves [b].
                entity.setSelected(!entity.isSelected());
                if (entity.isSelected()) {
                    idList.add(entity.getPin_coordinate_id());
                } else {
                    idList.remove(entity.getPin_coordinate_id());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit child view opens the form; other child clicks do nothing.
                if (view.getId() == R.id.item_coordinator_tv_edit) {
                    AttendanceClockCoordinateEntity entity = (AttendanceClockCoordinateEntity) adapter.getItem(position);
                    openCoordinate("edit", entity.getPin_coordinate_id());
                }
            }
        });
        // The footer is inflated against the recycler's parent for its layout params but not
        // attached; the adapter adds it below the points.
        View footer = LayoutInflater.from(mContext).inflate(R.layout.clock_coordinate_footer, (ViewGroup) mRecyclerview.getParent(), false);
        footerTip = footer.findViewById(R.id.clock_coordinator_footer_tv_tip);
        footerTip.setVisibility(View.GONE);
        TextView add = footer.findViewById(R.id.clock_coordinator_tv_add);
        add.setText("+" + SAKIUtils.getLocalLanguage("NJUA8D"));
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode passes an empty coordinate id.
                openCoordinate("add", "");
            }
        });
        mAdapter.addFooterView(footer);
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * The form receives the mode ("add" or "edit"), the point id and the group id under its own
     * keys.
     */
    private void openCoordinate(String type, String coordinateId) {
        Intent intent = new Intent(mContext, AddCoordinateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AddCoordinateActivity.GROUP_TYPE, type);
        bundle.putString(AddCoordinateActivity.COORDINATE_ID, coordinateId);
        bundle.putString(AddCoordinateActivity.GROUP_ID, groupId);
        intent.putExtras(bundle);
        // Changes come back as a CoordinateEvent, not as an activity result.
        startActivity(intent);
    }

    /**
     * Loads the company's points and ticks those whose id is in idList.
     */
    private void initHttpRequest() {
        PageDataSubscriberOnNext<List<AttendanceClockCoordinateEntity>> listSubscriber = new PageDataSubscriberOnNext<List<AttendanceClockCoordinateEntity>>() {
            @Override
            public void onNext(List<AttendanceClockCoordinateEntity> list) {
                // Each load replaces the list and then derives every tick from idList, so ticks
                // survive a reload: with idList [a] and points a and b, a is ticked and b is not.
                mCoordinateList.clear();
                if (list != null) {
                    mCoordinateList.addAll(list);
                }
                for (AttendanceClockCoordinateEntity entity : mCoordinateList) {
                    entity.setSelected(idList.contains(entity.getPin_coordinate_id()));
                }
                mAdapter.notifyDataSetChanged();
                footerTip.setVisibility(mCoordinateList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        // The type is raw because the submit reply's content is never read; any success closes the
        // host.
        pinCoordinateSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // The host finishes first, then the event is posted; it carries only the type
                // "coordinate".
                mContext.finish();
                EventBus.getDefault().post(new CoordinateAddressEvent("coordinate"));
            }
        };
        // The points are requested for the company and group, with progress shown on mContext.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockPinCoordinateList(new ProgressSubscriber<>(listSubscriber, mContext), companyId, groupId);
    }

    /**
     * A point was added, edited or deleted: a deleted one is no longer ticked; the list reloads.
     */
    @Subscribe
    public void refreshData(CoordinateEvent event) {
        // Only a deletion prunes idList, so a newly added point is not ticked by itself.
        if ("delete".equals(event.getType())) {
            idList.remove(event.getCoordinateId());
        }
        // The reload also recreates pinCoordinateSubscriber, which initClock uses.
        initHttpRequest();
    }

    /**
     * Submits the ticked points for the group, for example
     * {"pin_coordinate_ids":["a","b"],"attendance_group_id":"g1"}; the screen closes on success.
     */
    private void initClock() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The ids go in the order they were ticked; an empty idList sends an empty array.
            jsonObject.put("pin_coordinate_ids", new JSONArray(idList));
            jsonObject.put("attendance_group_id", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is sent as a JSON request body built with okhttp's RequestBody.create.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postAttendancePinCoordinate(new ServiceProgressSubscriber<>(pinCoordinateSubscriber, mContext), requestBody);
    }

    @Override
    public void onbackForward() {
        // System back submits just like the back icon; if the request does not succeed, the host
        // stays open.
        initClock();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, refreshData no longer runs; onCreateView registers again when the
        // view is rebuilt.
        EventBus.getDefault().unregister(this);
    }
}
