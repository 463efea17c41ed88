/*
 * Holds one employee's row for organization lists: identity and avatar, positions, four role
 * flags, attendance and leave group ids with their names, and three flags for picker state. Every
 * accessor directly reads or writes its field, with no checks between fields. All booleans start
 * false except click, which starts true.
 */
package com.mellevel.bipolite.entity.addressbook;

import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import java.util.List;

/**
 * An employee in the organization lists, with roles, groups and selection state.
 */
public class EmployeeOrganizationEntity {
    private String id;
    private String displayName;
    private String legalName;
    private String avatar;
    private List<EmployeeOrganizationInfoEntity.PositionDetailEntity> postionList;
    /**
     * The four role flags are independent booleans, and nothing here stops more than one of them
     * from being true at once.
     */
    private boolean is_admin;
    private boolean is_subAdmin;
    private boolean is_departmentheader;
    private boolean is_header;
    /**
     * Each group is an id with a separate name; setting a new id neither clears nor updates the
     * name, so both setters must be called to keep them matching.
     */
    private String attendanceGroupId;
    private String attendanceGroupName;
    private String leaveGroupId;
    private String leaveGroupName;
    /**
     * check, click and head are set only by callers through their setters; nothing here derives
     * them from the other fields.
     */
    private boolean check;
    /**
     * Set to true when the object is constructed, so an entity counts as clickable until
     * setClick(false) is called.
     */
    private boolean click = true;
    private boolean head;

    public EmployeeOrganizationEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<EmployeeOrganizationInfoEntity.PositionDetailEntity> getPostionList() {
        return postionList;
    }

    public void setPostionList(List<EmployeeOrganizationInfoEntity.PositionDetailEntity> postionList) {
        this.postionList = postionList;
    }

    /**
     * Named isIs_admin because the field already starts with is_; bean introspection turns this
     * getter into a property called is_admin, which matches the field.
     */
    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean isIs_subAdmin() {
        return is_subAdmin;
    }

    public void setIs_subAdmin(boolean is_subAdmin) {
        this.is_subAdmin = is_subAdmin;
    }

    public boolean isIs_departmentheader() {
        return is_departmentheader;
    }

    public void setIs_departmentheader(boolean is_departmentheader) {
        this.is_departmentheader = is_departmentheader;
    }

    public boolean isIs_header() {
        return is_header;
    }

    public void setIs_header(boolean is_header) {
        this.is_header = is_header;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getAttendanceGroupName() {
        return attendanceGroupName;
    }

    public void setAttendanceGroupName(String attendanceGroupName) {
        this.attendanceGroupName = attendanceGroupName;
    }

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public String getLeaveGroupName() {
        return leaveGroupName;
    }

    public void setLeaveGroupName(String leaveGroupName) {
        this.leaveGroupName = leaveGroupName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }
}
