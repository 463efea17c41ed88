/*
 * Describes one approver in a request's approver list: the approver's employee id and a sort
 * order, both as Strings; unknown JSON properties are skipped when Jackson reads it.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 审批人列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApproverListBean implements Serializable{
	private String employee_id; //审批人员工id

	public String getEmployee_id() {
		return employee_id;
	}

	public void setEmployee_id(String employee_id) {
		this.employee_id = employee_id;
	}
	
	/**
	 * A String, so any numeric ordering needs parsing first.
	 */
	private String sort_order;

	public String getSort_order() {
		return sort_order;
	}

	public void setSort_order(String sort_order) {
		this.sort_order = sort_order;
	}
}
