/*
 * Carries one attendance amend request: which attendance group and shift it concerns, the day and
 * the hour-level time being amended, and whether it is a clock-in or clock-out amend. It also
 * holds the reason, an attachment, the applicant, and the approver and cc lists. It is a plain
 * holder of fields with getters and setters and no checks, and every value stays as set until
 * replaced.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * 补录
 */

public class AmendRequstBody {
	
	private String attendanceGroupId;	//出勤组id
	
	public String getShiftId() {
		return shiftId;
	}

	public void setShiftId(String shiftId) {
		this.shiftId = shiftId;
	}

	public String getAttendanceGroupId() {
		return attendanceGroupId;
	}

	public void setAttendanceGroupId(String attendanceGroupId) {
		this.attendanceGroupId = attendanceGroupId;
	}


	private String shiftId;	//班次id
    
    private String reason;	//修改原因

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * A primitive long, so an unset value reads as 0 rather than null; the same holds for
	 * amend_date below.
	 */
	private long amend_date_time;	//补录时间(整点时间戳)

	public long getAmend_date_time() {
		return amend_date_time;
	}

	public void setAmend_date_time(long amend_date_time) {
		this.amend_date_time = amend_date_time;
	}

	private String amend_type;	//补录类型(1:上班补录,2:下班补录)

	
	public String getAmend_type() {
		return amend_type;
	}

	public void setAmend_type(String amend_type) {
		this.amend_type = amend_type;
	}

	private long amend_date;	//补录日期(整天时间戳)

	public long getAmend_date() {
		return amend_date;
	}

	public void setAmend_date(long amend_date) {
		this.amend_date = amend_date;
	}

	private String org_id;

	public String getOrg_id() {
		return org_id;
	}

	public void setOrg_id(String org_id) {
		this.org_id = org_id;
	}
	
	private String employee_id;		//申请人employee_id

	public String getEmployee_id() {
		return employee_id;
	}

	public void setEmployee_id(String employee_id) {
		this.employee_id = employee_id;
	}

	private String attachment;	//附件图片

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	/**
	 * The getter returns this same list, not a copy, so edits made through it change the request;
	 * both this list and cclist stay null until set.
	 */
	private List<ApproverListBean> approverList;	//审批人列表

	public List<ApproverListBean> getApproverList() {
		return approverList;
	}

	public void setApproverList(List<ApproverListBean> approverList) {
		this.approverList = approverList;
	}
	
	private List<CcListBean> cclist;

	public List<CcListBean> getCclist() {
		return cclist;
	}

	public void setCclist(List<CcListBean> cclist) {
		this.cclist = cclist;
	}
	
}
