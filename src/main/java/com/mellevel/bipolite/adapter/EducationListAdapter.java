/*
 * Binds each education record to a read-only card. The degree code becomes a localized label,
 * millisecond timestamps become slash-separated dates, and a dash stands in for any missing value.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.home.UserEducationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EducationListAdapter extends BaseQuickAdapter<UserEducationEntity, RecyclerViewHolder> {

    public EducationListAdapter(List<UserEducationEntity> data) {
        super(R.layout.item_recyclerview_education, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, UserEducationEntity item) {
        // type keeps its empty default when the degree code is not one of the listed values, so an
        // unknown code shows a blank field while an absent code shows a dash.
        String type = "";
        String start = "";
        String end = "";
        // Dates are only formatted when present. An empty string left here becomes a dash in the
        // chained setText below.
        if(!TextUtils.isEmpty(item.getAdmission_date())){
            start = getTime(item.getAdmission_date());
        }
        if(!TextUtils.isEmpty(item.getGraduation_date())){
            end = getTime(item.getGraduation_date());
        }
        if(!TextUtils.isEmpty(item.getEducation_background_value())){
            if("DOCTOR".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("ADXZBO");
            }else if("MASTER".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("NE22BL");
            }else if("BACHELOR".equals(item.getEducation_background_value())){
                type =SAKIUtils.getLocalLanguage("S2CSFL");
            }else if("DAZHUAN".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("NW50LQ");
            }else if("HIGH_SCHOOL".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("GE03RS");
            }else if("ZHONGZHUAN".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("LTXZN1");
            }else if("ZHIGAO".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("594ONX");
            }else if("JIXIAO".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("HY9CDF");
            }else if("MIDDLE_SCHOOL".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("G42L1I");
            }else if("PRIMARY_SCHOOL".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("EIK78U");
            }else if("EDUCATION_GB_OTHER".equals(item.getEducation_background_value())){
                type = SAKIUtils.getLocalLanguage("MGTP9P");
            }
        }else{
            // An absent degree code gets a dash, like the other empty fields on this card.
            type = "-";
        }

        helper.setText(R.id.info_tv_school_title,SAKIUtils.getLocalLanguage("R96GD0"))
                .setText(R.id.info_tv_education_background_title,SAKIUtils.getLocalLanguage("COBQ0G"))
                .setText(R.id.info_tv_specialty_title,SAKIUtils.getLocalLanguage("6564D7"))
                .setText(R.id.info_tv_start_edu_title,SAKIUtils.getLocalLanguage("A333VB"))
                .setText(R.id.info_tv_end_edu_title,SAKIUtils.getLocalLanguage("Y8KLZJ"))
                .setText(R.id.item_tv_title, SAKIUtils.getLocalLanguage("00YFGL") + (helper.getAdapterPosition() + 1))
                .setText(R.id.info_tv_school,TextUtils.isEmpty(item.getGraduate_from()) ? "-" : item.getGraduate_from())
                .setText(R.id.info_tv_education_background,type)
                .setText(R.id.info_tv_specialty,TextUtils.isEmpty(item.getMajor()) ? "-" : item.getMajor())
                .setText(R.id.info_tv_start_edu,TextUtils.isEmpty(start) ? "-" : start)
                .setText(R.id.info_tv_end_edu,TextUtils.isEmpty(end) ? "-" : end);
    }

    /**
     * Keeps the text before the first space of the formatted time and rejoins its hyphen pieces
     * with slashes, so 2021-03-15 00:00:00 gives 2021/03/15. A non-numeric stamp throws
     * NumberFormatException, and fewer than three date pieces throw
     * ArrayIndexOutOfBoundsException.
     */
    private String getTime(String stamp){
        String s = TimeUtils.milliseconds2String(Long.parseLong(stamp));
        String[] t1 = s.split(" ");
        String[] t2 = t1[0].split("-");
        return t2[0] + "/" + t2[1] + "/" + t2[2];
    }
}
