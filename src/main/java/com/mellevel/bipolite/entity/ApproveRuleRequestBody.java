/*
 * Wraps a list of leave approval rule entities as one request body.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

public class ApproveRuleRequestBody {

	/**
	 * The accessors name this list leaveApproveRuleDtoList, so bean-based binding sees that name,
	 * not the field name ruleDtoList.
	 */
	private List<LeaveApproveRuleEntity> ruleDtoList;

	public List<LeaveApproveRuleEntity> getLeaveApproveRuleDtoList() {
		return ruleDtoList;
	}

	public void setLeaveApproveRuleDtoList(List<LeaveApproveRuleEntity> leaveApproveRuleDtoList) {
		this.ruleDtoList = leaveApproveRuleDtoList;
	}
}
