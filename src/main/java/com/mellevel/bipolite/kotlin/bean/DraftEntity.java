/*
 * Serializable holder for one draft shift assignment. Its seven private fields have no accessors,
 * so outside code reaches them only through serialization or reflection.
 */
package com.mellevel.bipolite.kotlin.bean;

import java.io.Serializable;
import java.util.List;

public class DraftEntity implements Serializable {
    private List<String> toWorkPinCoordinateIdList;
    private long shiftSchedulingDate;
    private String shiftId;
    private String shiftName;
    private String employeeId;
    private int currentPage;
    private int position;
}
