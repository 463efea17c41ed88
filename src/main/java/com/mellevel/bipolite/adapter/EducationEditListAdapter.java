/*
 * Binds each education record to an editable card. The degree and the two dates are shown as click
 * targets, and school and major are text fields whose edits go back through the setData listener
 * with the row's position. On each bind, the watchers that a recycled view still carries are
 * removed first. The record's values are then written, and fresh watchers are attached and stored
 * in each view's tag so the next bind can find them. setListener must be called before any text is
 * typed, because the watchers call the listener without a null check.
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
import com.mellevel.data.entity.home.UserEducationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EducationEditListAdapter extends BaseQuickAdapter<UserEducationEntity, RecyclerViewHolder> {

    /**
     * Receives school and major edits. It stays null until setListener is called, and typing while
     * it is null throws NullPointerException inside a watcher.
     */
    private setData listener;

    public EducationEditListAdapter(List<UserEducationEntity> data) {
        super(R.layout.item_recylerview_edit_education, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, UserEducationEntity item) {
        ((EditText) helper.getView(R.id.info_tv_school)).setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        ((EditText) helper.getView(R.id.info_tv_specialty)).setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        // The watchers must come off before the setText calls below. Otherwise loading the record
        // would fire the old watcher and report the loaded value as an edit, and each rebind of a
        // recycled view would add one more watcher, so one keystroke would reach the listener
        // several times.
        removeWatcher(helper.getView(R.id.info_tv_school));
        removeWatcher(helper.getView(R.id.info_tv_specialty));
        // A date stays an empty string when the record has none. That later selects the
        // placeholder text and the edit-hint color instead of a formatted date.
        String start = "";
        String end = "";
        if (!TextUtils.isEmpty(item.getAdmission_date())) {
            start = getTime(item.getAdmission_date());
        }
        if (!TextUtils.isEmpty(item.getGraduation_date())) {
            end = getTime(item.getGraduation_date());
        }
        if (!TextUtils.isEmpty(item.getEducation_background_value())) {
            // Maps the stored degree code to its localized label. A code outside the eleven listed
            // falls through to an empty label, which still gets the filled-in color.
            helper.setText(R.id.info_tv_education_background, "DOCTOR".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("ADXZBO") :
                    "MASTER".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("NE22BL") :
                            "BACHELOR".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("S2CSFL") :
                                    "DAZHUAN".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("NW50LQ") :
                                            "HIGH_SCHOOL".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("GE03RS") :
                                                    "ZHONGZHUAN".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("LTXZN1") :
                                                            "ZHIGAO".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("594ONX") :
                                                                    "JIXIAO".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("HY9CDF") :
                                                                            "MIDDLE_SCHOOL".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("G42L1I") :
                                                                                    "PRIMARY_SCHOOL".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("EIK78U") :
                                                                                            "EDUCATION_GB_OTHER".equals(item.getEducation_background_value()) ? SAKIUtils.getLocalLanguage("MGTP9P") : "")
                    .setTextColor(R.id.info_tv_education_background, ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            // When no degree is chosen yet, shows the same placeholder text used for missing
            // dates, in the edit-hint color.
            helper.setText(R.id.info_tv_education_background, SAKIUtils.getLocalLanguage("FJFLNX"))
                    .setTextColor(R.id.info_tv_education_background, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        helper.setText(R.id.info_tv_school_title, SAKIUtils.getLocalLanguage("R96GD0"))
                .setText(R.id.info_tv_education_background_title, SAKIUtils.getLocalLanguage("COBQ0G"))
                .setText(R.id.info_tv_specialty_title, SAKIUtils.getLocalLanguage("6564D7"))
                .setText(R.id.info_tv_start_edu_title, SAKIUtils.getLocalLanguage("A333VB"))
                .setText(R.id.info_tv_end_edu_title, SAKIUtils.getLocalLanguage("Y8KLZJ"))
                .setText(R.id.item_tv_title, SAKIUtils.getLocalLanguage("00YFGL") + (helper.getAdapterPosition() + 1))
                .setText(R.id.info_tv_school, TextUtils.isEmpty(item.getGraduate_from()) ? "" : item.getGraduate_from())
                .setText(R.id.info_tv_specialty, TextUtils.isEmpty(item.getMajor()) ? "" : item.getMajor())
                .setText(R.id.info_tv_start_edu, TextUtils.isEmpty(start) ? SAKIUtils.getLocalLanguage("FJFLNX") : start)
                .setTextColor(R.id.info_tv_start_edu, TextUtils.isEmpty(start) ?
                        ContextCompat.getColor(mContext, R.color.color_tv_edit_info) :
                        ContextCompat.getColor(mContext, R.color.color_little_title))
                .setText(R.id.info_tv_end_edu, TextUtils.isEmpty(end) ? SAKIUtils.getLocalLanguage("FJFLNX") : end)
                .setTextColor(R.id.info_tv_end_edu, TextUtils.isEmpty(end) ?
                        ContextCompat.getColor(mContext, R.color.color_tv_edit_info) :
                        ContextCompat.getColor(mContext, R.color.color_little_title))
                .addOnClickListener(R.id.item_tv_title)
                .addOnClickListener(R.id.info_tv_education_background)
                .addOnClickListener(R.id.info_tv_start_edu)
                .addOnClickListener(R.id.info_tv_end_edu);
        EditText schoolEt = helper.getView(R.id.info_tv_school);
        EditText specialtyEt = helper.getView(R.id.info_tv_specialty);
        // Puts the cursor after the loaded text, so typing continues from the end of the existing
        // value.
        schoolEt.setSelection(schoolEt.length());
        specialtyEt.setSelection(specialtyEt.length());
        TextWatcher schoolWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the edit happens, not captured at bind time, so it
                // follows the holder if rows shift. RecyclerView gives -1 when the holder is no
                // longer bound to a row.
                listener.setSchool(helper.getAdapterPosition(), s.toString());
            }
        };
        schoolEt.addTextChangedListener(schoolWatcher);
        // Keeps the watcher under the info_tv_school tag key so removeWatcher can find it on the
        // next bind.
        schoolEt.setTag(R.id.info_tv_school, schoolWatcher);
        TextWatcher specialtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.setSpecialty(helper.getAdapterPosition(), s.toString());
            }
        };
        specialtyEt.addTextChangedListener(specialtyWatcher);
        // The major field stores its watcher under the same key as the school field. Tags are per
        // view, so the two never collide, and removeWatcher reads this one key for both fields.
        specialtyEt.setTag(R.id.info_tv_school, specialtyWatcher);
    }

    /**
     * Removes the watcher left by a previous bind, if there is one. On a fresh view the tag is
     * null and nothing is removed. The tag itself stays until the new watcher replaces it.
     */
    private static void removeWatcher(EditText et) {
        Object old = et.getTag(R.id.info_tv_school);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    public void setListener(setData listener) {
        this.listener = listener;
    }

    /**
     * Turns a millisecond timestamp string into a slash-separated date. It takes the formatted
     * text before its first space, splits that on hyphens, and joins the first three pieces with
     * slashes, so a formatted value of 2020-09-01 08:00:00 becomes 2020/09/01. A non-numeric stamp
     * throws NumberFormatException, and fewer than three hyphen pieces throw
     * ArrayIndexOutOfBoundsException.
     */
    private String getTime(String stamp) {
        String s = TimeUtils.milliseconds2String(Long.parseLong(stamp));
        String[] t1 = s.split(" ");
        String[] t2 = t1[0].split("-");
        return t2[0] + "/" + t2[1] + "/" + t2[2];
    }

    /**
     * Callback for text edits, keyed by adapter position, so the owner can write each value back
     * into its own list.
     */
    public interface setData {
        void setSchool(int position, String school);

        void setSpecialty(int position, String specialty);
    }
}
