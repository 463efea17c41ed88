package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * An employee picked for a leave group (the picker keeps nothing in it yet).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaveGroupEmployeeEntity implements Serializable {

}
