/*
 * Holds one company's annual leave rule settings: the capping flag, the country, carry-forward
 * expiry and day counts, and a list of welfare annual leave items. Every scalar setting is kept as
 * a String, so flags such as capping arrive as text like "0" or "1", and any number must be parsed
 * by the caller; no setter checks its input.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;

import java.util.List;

/**
 * 年假的详细信息
 */

public class AnnualRuleRequstBody {
	
	private String coOrgId;//公司ID（必填）
	
	private String capping;	//是否封顶（ 0: 不封顶 1：封顶 ,必填）

	private String country;	//国家（中国，菲律宾,必填）

	public String getCoOrgId() {
		return coOrgId;
	}

	public void setCoOrgId(String coOrgId) {
		this.coOrgId = coOrgId;
	}

	public String getCapping() {
		return capping;
	}

	public void setCapping(String capping) {
		this.capping = capping;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCarryForwardExpiry() {
		return carryForwardExpiry;
	}

	public void setCarryForwardExpiry(String carryForwardExpiry) {
		this.carryForwardExpiry = carryForwardExpiry;
	}

	
	private String carryForwardExpiry;	//结转到期

	public String getSalCarryForwardDays() {
		return salCarryForwardDays;
	}

	public void setSalCarryForwardDays(String salCarryForwardDays) {
		this.salCarryForwardDays = salCarryForwardDays;
	}

	
	private String salCarryForwardDays;	//结转天数

	public String getWalCarryForwardDays() {
		return walCarryForwardDays;
	}

	public void setWalCarryForwardDays(String walCarryForwardDays) {
		this.walCarryForwardDays = walCarryForwardDays;
	}

	private String walCarryForwardDays;	//菲律宾选项，结转时间

	public List<LeaveAnnualItemEntity> getWelfareAnnualLeaveList() {
		return welfareAnnualLeaveList;
	}

	public void setWelfareAnnualLeaveList(List<LeaveAnnualItemEntity> welfareAnnualLeaveList) {
		this.welfareAnnualLeaveList = welfareAnnualLeaveList;
	}

	/**
	 * Stays null until set; the getter hands back the stored list itself, so callers share it with
	 * this object.
	 */
	private List<LeaveAnnualItemEntity> welfareAnnualLeaveList; //菲律宾选项数据列表
	
}
