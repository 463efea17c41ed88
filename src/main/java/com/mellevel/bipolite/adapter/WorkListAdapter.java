/*
 * Shows work-experience entries in read-only cards. Each empty field is replaced by "-", and the
 * start and end timestamps are converted to slash-separated dates by getTime. Nothing is editable
 * and no clicks are registered, so convert only writes text.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.home.WorkExperienceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WorkListAdapter extends BaseQuickAdapter<WorkExperienceEntity, RecyclerViewHolder> {

    public WorkListAdapter(List<WorkExperienceEntity> data) {
        super(R.layout.item_recyclerview_work_experience, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, WorkExperienceEntity item) {
        // A date string stays empty when the entity has no timestamp, and the empty value then
        // falls back to "-" below.
        String start_date = "";
        if (!TextUtils.isEmpty(item.getWork_start_date()))
            start_date = getTime(item.getWork_start_date());
        String end_date = "";
        if (!TextUtils.isEmpty(item.getWork_end_date()))
            end_date = getTime(item.getWork_end_date());
        helper.setText(R.id.info_tv_company_name_title, SAKIUtils.getLocalLanguage("7B8FFD"))
                .setText(R.id.info_tv_position_title, SAKIUtils.getLocalLanguage("A1O17L"))
                .setText(R.id.info_tv_start_work_title, SAKIUtils.getLocalLanguage("TX6ACF"))
                .setText(R.id.info_tv_end_work_title, SAKIUtils.getLocalLanguage("U8JIHG"))
                .setText(R.id.info_tv_work_des_title, SAKIUtils.getLocalLanguage("M65QIP"))
                .setText(R.id.item_tv_title, SAKIUtils.getLocalLanguage("85W25E") + (helper.getAdapterPosition() + 1))
                .setText(R.id.info_tv_school, TextUtils.isEmpty(item.getCompany()) ? "-" : item.getCompany())
                .setText(R.id.info_tv_education_background, TextUtils.isEmpty(item.getPosition()) ? "-" : item.getPosition())
                .setText(R.id.info_tv_start_edu, TextUtils.isEmpty(start_date) ? "-" : start_date)
                .setText(R.id.info_tv_end_edu, TextUtils.isEmpty(end_date) ? "-" : end_date)
                .setText(R.id.info_tv_job_des, TextUtils.isEmpty(item.getJob_description()) ? "-" : item.getJob_description());
    }

    /**
     * Works the same as the edit adapter's getTime: the first three hyphen-separated parts of the
     * formatted date are joined with slashes. It throws on a non-numeric timestamp or on a date
     * part with fewer than two hyphens.
     */
    private String getTime(String time) {
        return TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ")[0].split("-")[0] + "/"
                + TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ")[0].split("-")[1] + "/"
                + TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ")[0].split("-")[2];
    }
}
