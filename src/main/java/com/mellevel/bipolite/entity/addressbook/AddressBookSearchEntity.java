/*
 * Holds the results of one address-book search, split into six lists: department matches, employee
 * matches on name and employee matches on nickname, each in a begin variant and a behind variant.
 * The six lists line up one to one with the six row kinds in AddressBookSearchAdapterEntity, where
 * each entry becomes a row. The class and both nested types implement Serializable, so an instance
 * can be written whole. Serializing the position entries inside each employee match also requires
 * that their type be serializable.
 */
package com.mellevel.bipolite.entity.addressbook;

import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;

import java.io.Serializable;
import java.util.List;

public class AddressBookSearchEntity implements Serializable{

    /**
     * Every list stays null until its setter runs, so iterating an unset list throws
     * NullPointerException.
     */
    private List<DepartmentSearch> beginDepartmentSearchList;
    private List<DepartmentSearch> behindDepartmentSearchList;
    /**
     * The name lists and the nickname lists hold the same type, EmployeeVoNameSearch. Only the
     * list an entry sits in tells whether it matched on name or on nickname.
     */
    private List<EmployeeVoNameSearch> beginEmployeeVoNameSearchs;
    private List<EmployeeVoNameSearch> behindEmployeeVoNameSearchs;
    private List<EmployeeVoNameSearch> beginEmployeeVoNickNameSearchs;
    private List<EmployeeVoNameSearch> behindEmployeeVoNickNameSearchs;

    public List<DepartmentSearch> getBeginDepartmentSearchList() {
        // Each getter returns the stored list itself, not a copy, so changes made through it alter
        // this entity.
        return beginDepartmentSearchList;
    }

    public void setBeginDepartmentSearchList(List<DepartmentSearch> beginDepartmentSearchList) {
        this.beginDepartmentSearchList = beginDepartmentSearchList;
    }

    public List<DepartmentSearch> getBehindDepartmentSearchList() {
        return behindDepartmentSearchList;
    }

    public void setBehindDepartmentSearchList(List<DepartmentSearch> behindDepartmentSearchList) {
        this.behindDepartmentSearchList = behindDepartmentSearchList;
    }

    public List<EmployeeVoNameSearch> getBeginEmployeeVoNameSearchs() {
        return beginEmployeeVoNameSearchs;
    }

    public void setBeginEmployeeVoNameSearchs(List<EmployeeVoNameSearch> beginEmployeeVoNameSearchs) {
        this.beginEmployeeVoNameSearchs = beginEmployeeVoNameSearchs;
    }

    public List<EmployeeVoNameSearch> getBehindEmployeeVoNameSearchs() {
        return behindEmployeeVoNameSearchs;
    }

    public void setBehindEmployeeVoNameSearchs(List<EmployeeVoNameSearch> behindEmployeeVoNameSearchs) {
        this.behindEmployeeVoNameSearchs = behindEmployeeVoNameSearchs;
    }

    public List<EmployeeVoNameSearch> getBeginEmployeeVoNickNameSearchs() {
        return beginEmployeeVoNickNameSearchs;
    }

    public void setBeginEmployeeVoNickNameSearchs(List<EmployeeVoNameSearch> beginEmployeeVoNickNameSearchs) {
        this.beginEmployeeVoNickNameSearchs = beginEmployeeVoNickNameSearchs;
    }

    public List<EmployeeVoNameSearch> getBehindEmployeeVoNickNameSearchs() {
        return behindEmployeeVoNickNameSearchs;
    }

    public void setBehindEmployeeVoNickNameSearchs(List<EmployeeVoNameSearch> behindEmployeeVoNickNameSearchs) {
        this.behindEmployeeVoNickNameSearchs = behindEmployeeVoNickNameSearchs;
    }

    /**
     * This class is static, so it can be created and deserialized without an outer instance. It
     * carries a department's id, its organizationId and its name, each null until set.
     */
    public static  class DepartmentSearch implements Serializable{
        private String id;
        private String organizationId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One employee match, holding display and legal names, avatar, positions, department names,
     * role flags, and attendance-group and leave-group ids and names.
     */
    public static class EmployeeVoNameSearch implements Serializable{


        /**
         * The only field with an explicit default: click starts true, while every other boolean
         * starts false.
         */
        private boolean click = true;
        private String id;
        private String displayName;
        private String avatar;
        private String legalName;
        /**
         * The field name keeps the spelling postionList, and its accessors follow it. The setter
         * stores the list reference it is given.
         */
        private List<EmployeeOrganizationInfoEntity.PositionDetailEntity> postionList; //职位
        private List<String> departmentNames;    //部门
        /**
         * admin, header, departmentHeader and subAdmin are independent flags, and nothing in this
         * class keeps them consistent with one another.
         */
        private boolean admin;
        private boolean header;
        /**
         * Each group's id and name are set separately, so nothing keeps a name matched to its id.
         */
        private String attendanceGroupId;
        private String attendanceGroupName;
        private String leaveGroupId;
        private String leaveGroupName;
        private boolean departmentHeader;       //区分部门负责人
        private boolean subAdmin;


        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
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

        public List<String> getDepartmentNames() {
            return departmentNames;
        }

        public void setDepartmentNames(List<String> departmentNames) {
            this.departmentNames = departmentNames;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public boolean isDepartmentHeader() {
            return departmentHeader;
        }

        public void setDepartmentHeader(boolean departmentHeader) {
            this.departmentHeader = departmentHeader;
        }

        public boolean isSubAdmin() {
            return subAdmin;
        }

        public void setSubAdmin(boolean subAdmin) {
            this.subAdmin = subAdmin;
        }
    }
}
