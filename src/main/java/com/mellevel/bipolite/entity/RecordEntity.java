/*
 * Adapts leave records to the SectionEntity section model, so each object is either a header row
 * with a title or an item row that wraps a LeaveRecordItemEntity. The year and leaveRecord fields
 * are separate from what the superclass stores. Neither constructor sets them, so they stay null
 * until their setters are called.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.attendence.LeaveRecordItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordEntity extends SectionEntity<LeaveRecordItemEntity> {

    private String year;

    private List<LeaveRecordItemEntity> leaveRecord;

    /**
     * SectionHead构造
     *
     * @param isHeader         是否是头部
     * @param header           头部标题
     */
    public RecordEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Section构造
     *
     * @param leaveRecordItemEntity item数据
     */
    public RecordEntity(LeaveRecordItemEntity leaveRecordItemEntity) {
        super(leaveRecordItemEntity);
    }


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<LeaveRecordItemEntity> getLeaveRecord() {
        return leaveRecord;
    }

    public void setLeaveRecord(List<LeaveRecordItemEntity> leaveRecord) {
        this.leaveRecord = leaveRecord;
    }
}
