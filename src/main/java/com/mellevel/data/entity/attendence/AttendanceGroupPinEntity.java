/*
 * Holds two lists, of AttendanceClockWifiEntity and AttendanceClockCoordinateEntity items, that
 * Jackson fills from JSON while ignoring unknown keys.
 */
package com.mellevel.data.entity.attendence;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceGroupPinEntity implements Serializable {


    /**
     * Both lists stay null when their keys are absent, so check each before iterating.
     */
    private List<AttendanceClockWifiEntity> PINWIFI;

    private List<AttendanceClockCoordinateEntity> PINCOORDINATE;

    public List<AttendanceClockWifiEntity> getPINWIFI() {
        return PINWIFI;
    }

    public void setPINWIFI(List<AttendanceClockWifiEntity> PINWIFI) {
        this.PINWIFI = PINWIFI;
    }

    public List<AttendanceClockCoordinateEntity> getPINCOORDINATE() {
        return PINCOORDINATE;
    }

    public void setPINCOORDINATE(List<AttendanceClockCoordinateEntity> PINCOORDINATE) {
        this.PINCOORDINATE = PINCOORDINATE;
    }
}
