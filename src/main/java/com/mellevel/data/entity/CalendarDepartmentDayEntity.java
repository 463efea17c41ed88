/*
 * Holds one page of CalendarDetailEntity records with two paging counts, read from JSON by Jackson
 * with unknown keys skipped.
 */
package com.mellevel.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarDepartmentDayEntity implements Serializable {

    /**
     * totalPageSize : 3
     * totalNum : 20
     * detailList : [{"status":"IN_SERVICE","leaveType":"Single Leave","peroid":"1.0 Day","clockShiftVoList":[{"schedulingDate":"2019-10-30","offWorkTime":192600000,"shiftName":"3456","shiftShortName": "555","toWorkTime":174600000}],"leaveUnit":"DAY","avatar":"","beginDate":"2019-10-30","endDate":"2019-10-30"}]
     */

    private String totalPageSize;
    /**
     * Like totalPageSize above, totalNum is a String, so a numeric JSON value such as 20 arrives
     * as the text "20" and must be parsed before any arithmetic.
     */
    private String totalNum;
    /**
     * detailList stays null when its key is absent, so check for null before iterating.
     */
    private List<CalendarDetailEntity> detailList;


    public String getTotalPageSize() {
        return totalPageSize;
    }

    public void setTotalPageSize(String totalPageSize) {
        this.totalPageSize = totalPageSize;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<CalendarDetailEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CalendarDetailEntity> detailList) {
        this.detailList = detailList;
    }


}
