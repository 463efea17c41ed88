/*
 * One attendance group as received in JSON: id, name, a release flag, a last-release time and two
 * counts. Jackson skips unknown keys instead of failing the parse.
 */
package com.mellevel.bipolite.entity.leave;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendanceGroupsBean implements Serializable {

    /**
     * This field is a primitive, so a missing JSON key leaves it false.
     */
    private boolean haveReleaseSchedulingOfficer;
    private String id;
    private String name;
    private String releaseLastTime;
    /**
     * Both counts arrive as strings. Compare or add them only after parsing, because string order
     * puts "10" before "9".
     */
    private String totalNum;
    private String unSetNum;

    /**
     * The is-prefixed getter makes Jackson name this property haveReleaseSchedulingOfficer, which
     * matches the field name.
     */
    public boolean isHaveReleaseSchedulingOfficer() {
        return haveReleaseSchedulingOfficer;
    }

    public void setHaveReleaseSchedulingOfficer(boolean haveReleaseSchedulingOfficer) {
        this.haveReleaseSchedulingOfficer = haveReleaseSchedulingOfficer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReleaseLastTime() {
        return releaseLastTime;
    }

    public void setReleaseLastTime(String releaseLastTime) {
        this.releaseLastTime = releaseLastTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getUnSetNum() {
        return unSetNum;
    }

    public void setUnSetNum(String unSetNum) {
        this.unSetNum = unSetNum;
    }
}
