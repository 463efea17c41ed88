/*
 * Carries the employee fields of a guide request: claim, leave and attendance group ids, an
 * employee code, an email, dates, an employment type and three id lists. Jackson binds it from
 * JSON and ignores unknown properties. The snake_case getters and setters keep their underscores
 * in the property names, so the JSON must use names such as department_ids. All fields start null
 * and nothing is checked, so a caller must not assume that any value is present.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideEmployeeRequestBody implements Serializable {

    private String claimGroupId;      //费用组
    private List<String> department_ids;
    private String employee_code; //员工工号
    private String email;
    /**
     * This date and join_date are kept as plain strings with no parsing or format check here, so
     * whatever format the sender uses passes along unchanged.
     */
    private String first_work_date; //入职日期
    private String employment_type;
    private String join_date;
    private String leaveGroupId;
    private String attendanceGroupId;
    private String eja_id; //移动审批id
    /**
     * Like department_ids, this list and the next one are stored and returned by reference, not
     * copied, so editing a list taken from a getter changes this request.
     */
    private List<String> postionIdList;
    private List<String> commissionOrgnizationIdList;

    public List<String> getCommissionOrgnizationIdList() {
        return commissionOrgnizationIdList;
    }

    public void setCommissionOrgnizationIdList(List<String> commissionOrgnizationIdList) {
        this.commissionOrgnizationIdList = commissionOrgnizationIdList;
    }

    public List<String> getPostionIdList() {
        return postionIdList;
    }

    public void setPostionIdList(List<String> postionIdList) {
        this.postionIdList = postionIdList;
    }

    public String getClaimGroupId() {
        return claimGroupId;
    }

    public void setClaimGroupId(String claimGroupId) {
        this.claimGroupId = claimGroupId;
    }

    public List<String> getDepartment_ids() {
        return department_ids;
    }

    public void setDepartment_ids(List<String> department_ids) {
        this.department_ids = department_ids;
    }

    public String getEmployee_code() {
        return employee_code;
    }

    public void setEmployee_code(String employee_code) {
        this.employee_code = employee_code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_work_date() {
        return first_work_date;
    }

    public void setFirst_work_date(String first_work_date) {
        this.first_work_date = first_work_date;
    }

    public String getEmployment_type() {
        return employment_type;
    }

    public void setEmployment_type(String employment_type) {
        this.employment_type = employment_type;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getLeaveGroupId() {
        return leaveGroupId;
    }

    public void setLeaveGroupId(String leaveGroupId) {
        this.leaveGroupId = leaveGroupId;
    }

    public String getAttendanceGroupId() {
        return attendanceGroupId;
    }

    public void setAttendanceGroupId(String attendanceGroupId) {
        this.attendanceGroupId = attendanceGroupId;
    }

    public String getEja_id() {
        return eja_id;
    }

    public void setEja_id(String eja_id) {
        this.eja_id = eja_id;
    }
}
