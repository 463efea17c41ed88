/*
 * Empty type: Jackson accepts any JSON object into it and drops every key.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceBasicInfoEntity implements Serializable {
}
