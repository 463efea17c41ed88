/*
 * Pairs a download URL with an updated version string, both plain Strings exposed through getters
 * and setters with no checks.
 */
package com.mellevel.bipolite.entity;

public class DownEntity {
	private String downloadUrl;
	private String updatedVersion;

	public String getUpdatedVersion() {
		return updatedVersion;
	}

	public void setUpdatedVersion(String updatedVersion) {
		this.updatedVersion = updatedVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
