/*
 * Lets the user find a place with the AMap point-of-interest search and returns it to the clock-in
 * point form. Each text change empties the list and starts a new asynchronous search for the
 * trimmed keyword. Results arrive in onPoiSearched, which keeps only replies for the keyword still
 * in the box. Tapping a result posts a LocationAddressEvent with its title, snippet and
 * coordinates, then finishes the host activity.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.adapter.PoiSearchAdapter;
import com.mellevel.bipolite.event.LocationAddressEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.data.entity.attendence.LocationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Searches places by name for a clock-in point; the picked place goes back to the point form as
 * a LocationAddressEvent.
 */
public class AttendanceAddressSearchFragment extends BasicFragment implements PoiSearch.OnPoiSearchListener {

    /**
     * This is the argument key for the caller's type; onCreate stores the value in type.
     */
    private static final String TYPE = "type";

    private EditText editContent;
    private ImageView searchClose;
    private PoiSearchAdapter mAdapter;
    /**
     * The adapter shares this list, so every update clears and refills it in place.
     */
    private final List<LocationInfo> mList = new ArrayList<>();
    private String type;
    /**
     * This is the keyword of the latest search; onPoiSearched drops replies for any other keyword.
     */
    private String mKeyword;


    public static AttendanceAddressSearchFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        AttendanceAddressSearchFragment fragment = new AttendanceAddressSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_search, container, false);
        ImageView back = view.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel);
        back.setImageResource(R.drawable.back_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon finishes without posting anything, so the form keeps the address
                // it already had.
                _mActivity.finish();
            }
        });
        editContent = view.findViewById(R.id.edit_content);
        searchClose = view.findViewById(R.id.search_close);
        searchClose.setVisibility(View.GONE);
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which hides this icon and clears the list.
                editContent.setText("");
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so "  park " and "park" give the same search, and blank
                // input never reaches the map search.
                String keyword = s.toString().trim();
                searchClose.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                search(keyword);
            }
        });
        RecyclerView recyclerView = view.findViewById(com.mellevel.bipolite.online.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new PoiSearchAdapter(mList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // The item is read from the adapter, which shows mList, so the position indexes
                // that list.
                LocationInfo info = mAdapter.getItem(position);
                // The order follows the event constructor: the title as address, the snippet as
                // detail, then longitude before latitude.
                EventBus.getDefault().post(new LocationAddressEvent(info.getPoiName(), info.getAddress(), info.getLonTitude(), info.getLatitude()));
                // The screen closes right after posting, so one tap picks exactly one place.
                _mActivity.finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    /**
     * Asks the map search for places matching the keyword; an empty keyword clears the list.
     */
    private void search(String keyword) {
        // The keyword is recorded before the request, so a late reply for an older keyword fails
        // the check in onPoiSearched.
        mKeyword = keyword;
        // Old results are cleared at once, even for empty input, so the list never shows hits for
        // an earlier keyword.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if (keyword.isEmpty()) {
            return;
        }
        // The query has the keyword with empty category and city strings, and asks only for the
        // first page of up to 20 places.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(0);
        // Each keystroke creates a new search object, and its reply comes back to this fragment
        // through onPoiSearched.
        PoiSearch search = new PoiSearch(_mActivity, query);
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // For example, typing "ca" then "caf" sends two searches; if the "ca" reply arrives last,
        // its query string differs from mKeyword "caf" and it is ignored.
        if (poiResult == null || poiResult.getQuery() == null
                || !poiResult.getQuery().getQueryString().equals(mKeyword)) {
            return;
        }
        // The list is cleared again because two searches for the same keyword, as in "ab", "a",
        // "ab", can both pass the check; without this the second reply would add duplicates.
        mList.clear();
        if (poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                LocationInfo info = new LocationInfo();
                LatLonPoint point = item.getLatLonPoint();
                // Each map item becomes one LocationInfo: its point gives the coordinates, its
                // title the poiName and its snippet the address that is later posted.
                info.setLatitude(point.getLatitude());
                info.setLonTitude(point.getLongitude());
                info.setPoiName(item.getTitle());
                info.setAddress(item.getSnippet());
                mList.add(info);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Single-item lookups are not used; the listener interface requires this method.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }
}
