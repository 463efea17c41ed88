/*
 * Holds a company's electronic signature service record: ids, created, updated and expiry times,
 * deleted, paid and switch flags, and counts of pending, used, total and remaining signatures.
 * Unknown JSON properties are ignored when Jackson reads it. Every count and time is kept as a
 * String, so arithmetic on them needs parsing first.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ElectronicSignatureEntity implements Serializable {

	private String coOrgId;
	private String createdTime;
	/**
	 * Primitive booleans default to false, so a record that never sets deleted, isPay or
	 * serverSwitch reads as false for each.
	 */
	private boolean deleted;
	private String expiryTime;
	private String id;
	/**
	 * Read and written by two accessor pairs, isPay/setPay and isIsPay/setIsPay, which expose bean
	 * properties named pay and isPay over this one field.
	 */
	private boolean isPay;
	private String pendingSignNum;
	private String serverManagementId;
	private boolean serverSwitch;
	/**
	 * The remaining, total and used counts are separate Strings; nothing here derives one from the
	 * others.
	 */
	private String surplusAvailableNum;
	private String totalAvailableNum;
	private String updatedTime;
	private String usedNum;

	/**
	 * Returns the same value as isIsPay; whichever setter runs last decides the stored flag.
	 */
	public boolean isPay() {
		return isPay;
	}

	public void setPay(boolean pay) {
		isPay = pay;
	}

	public String getTotalAvailableNum() {
		return totalAvailableNum;
	}

	public void setTotalAvailableNum(String totalAvailableNum) {
		this.totalAvailableNum = totalAvailableNum;
	}

	public String getUsedNum() {
		return usedNum;
	}

	public void setUsedNum(String usedNum) {
		this.usedNum = usedNum;
	}

	public String getCoOrgId() {
		return coOrgId;
	}

	public void setCoOrgId(String coOrgId) {
		this.coOrgId = coOrgId;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getExpiryTime() {
		return expiryTime;
	}

	public void setExpiryTime(String expiryTime) {
		this.expiryTime = expiryTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isIsPay() {
		return isPay;
	}

	public void setIsPay(boolean isPay) {
		this.isPay = isPay;
	}

	public String getPendingSignNum() {
		return pendingSignNum;
	}

	public void setPendingSignNum(String pendingSignNum) {
		this.pendingSignNum = pendingSignNum;
	}

	public String getServerManagementId() {
		return serverManagementId;
	}

	public void setServerManagementId(String serverManagementId) {
		this.serverManagementId = serverManagementId;
	}

	public boolean isServerSwitch() {
		return serverSwitch;
	}

	public void setServerSwitch(boolean serverSwitch) {
		this.serverSwitch = serverSwitch;
	}

	public String getSurplusAvailableNum() {
		return surplusAvailableNum;
	}

	public void setSurplusAvailableNum(String surplusAvailableNum) {
		this.surplusAvailableNum = surplusAvailableNum;
	}

	public String getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
}
