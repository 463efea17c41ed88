/*
 * Pairs a leave day value with a limit day value for a leave application time limit, both held as
 * Strings with no parsing or checks.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

/**
 * 请假申请时间限制
 */
public class ApplyTimeLimitEntity implements Serializable {

	private String leaveDay;

	private String limitDay;

	public String getLeaveDay() {
		return leaveDay;
	}

	public void setLeaveDay(String leaveDay) {
		this.leaveDay = leaveDay;
	}

	public String getLimitDay() {
		return limitDay;
	}

	public void setLimitDay(String limitDay) {
		this.limitDay = limitDay;
	}

}
