/*
 * Binds each work-experience entry to an editable card and sends the user's typing back through a
 * setData callback. On each bind, convert detaches the text watchers left on the three EditText
 * fields by the holder's previous use, fills every field from the entity, and then attaches fresh
 * watchers. The watchers are stored in view tags, so removeWatcher can find them at the next bind.
 * Taps on the title and both date fields are only registered as child clicks, so an item-child
 * click listener set on the adapter has to handle them. Timestamps are turned into slash-separated
 * dates by getTime.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.home.WorkExperienceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WorkEditListAdapter extends BaseQuickAdapter<WorkExperienceEntity, RecyclerViewHolder> {
    /**
     * Receives every edit from every row. It must be set before the user can type, because the
     * watchers call it without a null check.
     */
    private setData listener;

    /**
     * Each callback gets the row's adapter position at the moment of the edit and the field's
     * whole current text, not just the changed part.
     */
    public interface setData {
        void setCompany(int pos, String company);

        void setPosition(int pos, String position);

        void setJobDes(int pos, String jobDes);
    }

    public void setListener(setData listener) {
        this.listener = listener;
    }

    public WorkEditListAdapter(List<WorkExperienceEntity> data) {
        super(R.layout.item_recyclerview_edit_work_experience, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, WorkExperienceEntity item) {
        EditText company = ((EditText) helper.getView(R.id.info_tv_company_name));
        EditText position = ((EditText) helper.getView(R.id.info_tv_position));
        EditText job_des = ((EditText) helper.getView(R.id.info_tv_work_des));
        // The old watchers must come off before setText runs below. Otherwise filling a recycled
        // holder would fire the previous row's watchers and report this entry's text as an edit.
        removeWatcher(company);
        removeWatcher(position);
        removeWatcher(job_des);
        // All three fields use the same hint text, looked up by the same key.
        company.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        position.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        job_des.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        // The dates stay empty when the entity has no timestamp, which selects the placeholder
        // text and the other colour further down.
        String start_date = "";
        if (!TextUtils.isEmpty(item.getWork_start_date()))
            start_date = getTime(item.getWork_start_date());
        String end_date = "";
        if (!TextUtils.isEmpty(item.getWork_end_date()))
            end_date = getTime(item.getWork_end_date());
        // The card title is the looked-up text followed by the one-based row number: adapter
        // position 0 shows 1, and position 2 shows 3.
        helper.setText(R.id.info_tv_company_name_title, SAKIUtils.getLocalLanguage("7B8FFD"))
                .setText(R.id.info_tv_position_title, SAKIUtils.getLocalLanguage("A1O17L"))
                .setText(R.id.info_tv_start_work_title, SAKIUtils.getLocalLanguage("TX6ACF"))
                .setText(R.id.info_tv_end_work_title, SAKIUtils.getLocalLanguage("U8JIHG"))
                .setText(R.id.info_tv_work_des_title, SAKIUtils.getLocalLanguage("M65QIP"))
                .setText(R.id.item_tv_title, SAKIUtils.getLocalLanguage("85W25E") + (helper.getAdapterPosition() + 1))
                .setText(R.id.info_tv_company_name, TextUtils.isEmpty(item.getCompany()) ? "" : item.getCompany())
                .setText(R.id.info_tv_position, TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition())
                .setText(R.id.info_tv_start_work, TextUtils.isEmpty(start_date) ? SAKIUtils.getLocalLanguage("FJFLNX") : start_date)
                .setTextColor(R.id.info_tv_start_work, TextUtils.isEmpty(start_date) ? ContextCompat.getColor(mContext, R.color.color_tv_edit_info)
                        : ContextCompat.getColor(mContext, R.color.color_little_title))
                .setText(R.id.info_tv_end_work, TextUtils.isEmpty(end_date) ? SAKIUtils.getLocalLanguage("FJFLNX") : end_date)
                .setTextColor(R.id.info_tv_end_work, TextUtils.isEmpty(end_date) ? ContextCompat.getColor(mContext, R.color.color_tv_edit_info)
                        : ContextCompat.getColor(mContext, R.color.color_little_title))
                .setText(R.id.info_tv_work_des, TextUtils.isEmpty(item.getJob_description()) ? "" : item.getJob_description())
                .addOnClickListener(R.id.item_tv_title)
                .addOnClickListener(R.id.info_tv_start_work)
                .addOnClickListener(R.id.info_tv_end_work);
        // Moves the cursor to the end of the text that was just set. An empty field gives length
        // 0.
        company.setSelection(company.length());
        position.setSelection(position.length());
        job_des.setSelection(job_des.length());
        TextWatcher companyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not when the row was bound, so
                // moving a row does not send edits to the wrong index.
                listener.setCompany(helper.getAdapterPosition(), s.toString());
            }
        };
        company.addTextChangedListener(companyWatcher);
        // Each EditText keeps its own tag, so all three fields can use the same key without
        // overwriting each other's watcher.
        company.setTag(R.id.info_tv_company_name, companyWatcher);
        TextWatcher positionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.setPosition(helper.getAdapterPosition(), s.toString());
            }
        };
        position.addTextChangedListener(positionWatcher);
        position.setTag(R.id.info_tv_company_name, positionWatcher);
        TextWatcher jobDesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.setJobDes(helper.getAdapterPosition(), s.toString());
            }
        };
        job_des.addTextChangedListener(jobDesWatcher);
        job_des.setTag(R.id.info_tv_company_name, jobDesWatcher);
    }

    /**
     * The instanceof check skips views that have never been bound, whose tag is still null.
     */
    private void removeWatcher(EditText editText) {
        Object watcher = editText.getTag(R.id.info_tv_company_name);
        if (watcher instanceof TextWatcher)
            editText.removeTextChangedListener((TextWatcher) watcher);
    }

    /**
     * The millisecond string is formatted three times. The text before the first space is split on
     * hyphens and its first three parts are joined with slashes, so a date part A-B-C becomes
     * A/B/C. A non-numeric string makes Long.parseLong throw NumberFormatException, and a date
     * part with fewer than two hyphens throws ArrayIndexOutOfBoundsException.
     */
    private String getTime(String time) {
        return TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ")[0].split("-")[0] + "/"
                + TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ")[0].split("-")[1] + "/"
                + TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ")[0].split("-")[2];
    }
}
