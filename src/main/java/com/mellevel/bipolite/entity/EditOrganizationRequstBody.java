/*
 * Carries an edit to one employee's organisation and employment record. It covers department,
 * concurrent-post and position id lists, country and work city, employee code and key dates,
 * probation, company email and phone, employment type, cost center, rank, labour contract data,
 * status and resignation details. All fields are Strings or String lists with plain accessors and
 * no checks, so dates and codes arrive as text in whatever format the caller sends. Bean property
 * names follow the mixed field spellings, such as employee_Id and costCenterName.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

public class EditOrganizationRequstBody {

    /**
     * Spelled employee_Id with a capital I, unlike employee_id in other request bodies here; the
     * accessors keep that spelling.
     */
    private String employee_Id;               // 	员工Id
    /**
     * The three id lists are stored and returned by reference and stay null until set; an empty
     * list and null are different states for callers.
     */
    private List<String> department_ids;
    private List<String> commissionOrgnizationIdList; //兼任Ids
    private List<String> postionIdList; //岗位Ids

    private String country;//国籍
    private String workCity;//工作城市
    private String employee_code;
    /**
     * Join, confirmed and first work dates are Strings; nothing here checks that they are in order
     * or even parseable.
     */
    private String join_date;
    private String confirmed_date;
    private String first_work_date;
    /**
     * Held as a String, so no unit or numeric range is enforced.
     */
    private String probation_period;
    private String companyEmail;
    private String employment_type;

    private String costCenterName;
    private String rankName;
    /**
     * Another date kept as a String; the contract expiry is not compared against join_date or any
     * other date.
     */
    private String laborContractExpiringDate;
    private String laborContractPartiesName;
    private String companyTelephone;

    /**
     * endLandTime and employeeStatus are independent Strings; setting a status does not fill in
     * any date.
     */
    private String endLandTime;
    private String employeeStatus;

    /**
     * These three resignation fields can be set whatever employeeStatus holds; nothing links them.
     */
    private String submit_resignation_date;         //	utc递交离职申请日期
    /**
     * Unlike EmployeeDismissEntity, which stores the last working date as a long, this class keeps
     * it as a String.
     */
    private String last_working_date;
    private String resignReason;//离职原因(离职时必传)

    public String getLaborContractExpiringDate() {
        return laborContractExpiringDate;
    }

    public void setLaborContractExpiringDate(String laborContractExpiringDate) {
        this.laborContractExpiringDate = laborContractExpiringDate;
    }

    /**
     * Returns the stored position id list itself; changes made through it show up in this body.
     */
    public List<String> getPostionIdList() {
        return postionIdList;
    }

    public void setPostionIdList(List<String> postionIdList) {
        this.postionIdList = postionIdList;
    }

    public List<String> getCommissionOrgnizationIdList() {
        return commissionOrgnizationIdList;
    }

    public void setCommissionOrgnizationIdList(List<String> commissionOrgnizationIdList) {
        this.commissionOrgnizationIdList = commissionOrgnizationIdList;
    }

    public String getResignReason() {
        return resignReason;
    }

    public void setResignReason(String resignReason) {
        this.resignReason = resignReason;
    }

    public String getEndLandTime() {
        return endLandTime;
    }

    public void setEndLandTime(String endLandTime) {
        this.endLandTime = endLandTime;
    }

    public String getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        this.employeeStatus = employeeStatus;
    }

    public String getCompanyTelephone() {
        return companyTelephone;
    }

    public void setCompanyTelephone(String companyTelephone) {
        this.companyTelephone = companyTelephone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getLaborContractPartiesName() {
        return laborContractPartiesName;
    }

    public void setLaborContractPartiesName(String laborContractPartiesName) {
        this.laborContractPartiesName = laborContractPartiesName;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getCostCenterName() {
        return costCenterName;
    }

    public void setCostCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }

    public String getEmployee_Id() {
        return employee_Id;
    }

    public void setEmployee_Id(String employee_Id) {
        this.employee_Id = employee_Id;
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

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getConfirmed_date() {
        return confirmed_date;
    }

    public void setConfirmed_date(String confirmed_date) {
        this.confirmed_date = confirmed_date;
    }

    public String getFirst_work_date() {
        return first_work_date;
    }

    public void setFirst_work_date(String first_work_date) {
        this.first_work_date = first_work_date;
    }

    public String getProbation_period() {
        return probation_period;
    }

    public void setProbation_period(String probation_period) {
        this.probation_period = probation_period;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getEmployment_type() {
        return employment_type;
    }

    public void setEmployment_type(String employment_type) {
        this.employment_type = employment_type;
    }

    public String getSubmit_resignation_date() {
        return submit_resignation_date;
    }

    public void setSubmit_resignation_date(String submit_resignation_date) {
        this.submit_resignation_date = submit_resignation_date;
    }

    public String getLast_working_date() {
        return last_working_date;
    }

    public void setLast_working_date(String last_working_date) {
        this.last_working_date = last_working_date;
    }
}
