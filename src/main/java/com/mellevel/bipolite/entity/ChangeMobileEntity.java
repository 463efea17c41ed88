/*
 * Carries a mobile number change for one employee: the new number, its area code kept in a
 * separate field, and a flow id; no setter checks format or presence.
 */
package com.mellevel.bipolite.entity;

public class ChangeMobileEntity {

	private String employeeId;
	private String newNumber;
	private String areaCode; //区域码
	private String flowId; //修改唯一标识
	
	
	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getFlowId() {
		return flowId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public String getNewNumber() {
		return newNumber;
	}

	public void setNewNumber(String newNumber) {
		this.newNumber = newNumber;
	}

}
