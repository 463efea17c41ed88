/*
 * Shows one announcement fetched by its id. onCreate reads the id from the arguments, and
 * onCreateView builds the toolbar and an attachment list bound to the shared attachments list,
 * then requests the detail. The response fills the text views and refills that list in place.
 * Tapping an attachment takes a file name from the last path segment of its URL. If a file of that
 * name is in the public Downloads directory, the preview screen opens; otherwise the download
 * screen opens with the URL.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.NoticeAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAttachmentPreviewActivity;
import com.mellevel.bipolite.adapter.NoticeDetailAccessoryAdapter;
import com.mellevel.bipolite.entity.NoticeDetailAttachmentEntity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.EncodeUtils;
import com.mellevel.bipolite.utils.FileUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.AnnouncementDetailEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One announcement: title, publisher, time, content and its attachments. An attachment already
 * in Downloads opens in the preview, any other is downloaded first.
 */
public class NoticeDetailFragment extends BasicFragment {

    private String announcementId;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvType;
    private NoticeDetailAccessoryAdapter adapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * reassigned, and notifyDataSetChanged then redraws it.
     */
    private final List<NoticeDetailAttachmentEntity> attachments = new ArrayList<>();

    public static NoticeDetailFragment newInstance(String announcementId) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("announcementId", announcementId);
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments announcementId stays null and the detail request is sent with it as
        // is.
        if (getArguments() != null) {
            announcementId = getArguments().getString("announcementId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_detail, container, false);
        ImageView back = view.findViewById(R.id.toolbar_iv_cancel);
        back.setImageResource(R.drawable.back_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(SAKIUtils.getLocalLanguage("M0SZRD"));
        view.findViewById(R.id.toolbar_right_title).setVisibility(View.GONE);
        tvTitle = view.findViewById(R.id.notice_detail_tv_title);
        tvName = view.findViewById(R.id.notice_detail_tv_name);
        tvTime = view.findViewById(R.id.notice_detail_tv_time);
        tvContent = view.findViewById(R.id.notice_detail_tv_content);
        tvType = view.findViewById(R.id.notice_detail_tv_type);
        RecyclerView recyclerView = view.findViewById(R.id.notice_detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new NoticeDetailAccessoryAdapter(attachments);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The position indexes attachments directly, which holds because the adapter shows
                // that very list.
                openAttachment(attachments.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        loadDetail();
        return view;
    }

    private void loadDetail() {
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getAnnouncementDetail(new ServiceProgressSubscriber<AnnouncementDetailEntity>(
                new PageDataSubscriberOnNext<AnnouncementDetailEntity>() {
                    @Override
                    public void onNext(AnnouncementDetailEntity data) {
                        showDetail(data);
                    }
                }, getActivity()), announcementId);
    }

    private void showDetail(AnnouncementDetailEntity data) {
        // The response can arrive after the fragment is detached; returning then keeps views and
        // the adapter untouched, and null data leaves the page as it was.
        if (data == null || !isAdded()) {
            return;
        }
        tvTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        tvName.setText(TextUtils.isEmpty(data.getDisplayName()) ? "" : data.getDisplayName());
        // createTime is a millisecond timestamp held as a string; an empty value leaves the time
        // view as laid out.
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            tvTime.setText(TimeUtils.milliseconds2String(Long.parseLong(data.getCreateTime())));
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            // The content is URL-decoded first and only then rendered as HTML.
            tvContent.setText(Html.fromHtml(EncodeUtils.urlDecode(data.getContent())));
        }
        // Only the exact tag "Important" shows the badge; a null or any other tag hides it.
        if ("Important".equals(data.getTag())) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(SAKIUtils.getLocalLanguage("I0YFGI"));
        } else {
            tvType.setVisibility(View.GONE);
        }
        // The list is cleared even when the response has no attachment list, so a repeated load
        // leaves no stale rows.
        attachments.clear();
        if (data.getAttachmentList() != null) {
            attachments.addAll(data.getAttachmentList());
        }
        adapter.notifyDataSetChanged();
    }

    private void openAttachment(NoticeDetailAttachmentEntity attachment) {
        String url = attachment.getUrl();
        // For ".../files/report.pdf" this gives "report.pdf"; a URL with no slash gives the whole
        // URL, since lastIndexOf returns -1 and adding 1 starts at 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        // A match is by file name only, so two attachments with the same last segment resolve to
        // the same local file.
        if (FileUtils.isFileExists(local)) {
            intent.setClass(getActivity(), NoticeAttachmentPreviewActivity.class);
        } else {
            // Only the download screen gets the URL and the "notice" entry; the preview gets just
            // the file name.
            bundle.putString("url", url);
            bundle.putString("entry", "notice");
            intent.setClass(getActivity(), NoticeAccessoryDownloadActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
