/*
 * Holds basic information about an attendance group: its leader's id, avatar, display name and
 * in-service flag, plus a name and a type, all settable through plain accessors.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

public class BasicInfoEntity implements Serializable {
	private String attendanceGroupLeader;
	private String attendanceGroupLeaderAvater;
	private String attendanceGroupLeaderDisplayName;
	/**
	 * A Boolean wrapper, so it can be null as well as true or false; unboxing a null into boolean
	 * throws NullPointerException.
	 */
	private Boolean attendanceGroupLeaderInservice;
	private String name;
	private String type;

	public String getAttendanceGroupLeader() {
		return attendanceGroupLeader;
	}

	public void setAttendanceGroupLeader(String attendanceGroupLeader) {
		this.attendanceGroupLeader = attendanceGroupLeader;
	}

	public String getAttendanceGroupLeaderAvater() {
		return attendanceGroupLeaderAvater;
	}

	public void setAttendanceGroupLeaderAvater(String attendanceGroupLeaderAvater) {
		this.attendanceGroupLeaderAvater = attendanceGroupLeaderAvater;
	}

	public String getAttendanceGroupLeaderDisplayName() {
		return attendanceGroupLeaderDisplayName;
	}

	public void setAttendanceGroupLeaderDisplayName(String attendanceGroupLeaderDisplayName) {
		this.attendanceGroupLeaderDisplayName = attendanceGroupLeaderDisplayName;
	}

	/**
	 * Uses the is prefix on a Boolean wrapper and returns the field as is, so callers must handle
	 * null before treating it as a condition.
	 */
	public Boolean isAttendanceGroupLeaderInservice() {
		return attendanceGroupLeaderInservice;
	}

	public void setAttendanceGroupLeaderInservice(Boolean attendanceGroupLeaderInservice) {
		this.attendanceGroupLeaderInservice = attendanceGroupLeaderInservice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
