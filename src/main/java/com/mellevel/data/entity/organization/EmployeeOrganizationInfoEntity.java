/*
 * Holds one employee's organization and employment record as Jackson reads it from JSON, skipping
 * keys it has no property for, and implements Serializable. Every scalar except the admin flag is
 * a String, so dates, types and statuses are kept exactly as received, with no parsing or checks
 * here. Three lists nest further detail: commission organizations, core positions (each
 * PositionDetailEntity may carry a RankEntity) and department infos. Setters store the given
 * reference and getters return it unchanged, so lists are shared with callers and stay null when
 * their key is absent.
 */
package com.mellevel.data.entity.organization;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployeeOrganizationInfoEntity implements Serializable {

    /**
     * As a primitive boolean it reads false when the JSON has no is_admin key.
     */
    private boolean is_admin;
    /**
     * 佣金组织
     */
    private List<CommissionOrganizationItemEntity> commissionOrgnizationList;
    /**
     * 核心岗位 名和code
     */
    private List<PositionDetailEntity> postionList;

    /**
     * Snake_case accessors such as getEmployee_id keep the JSON key identical to the field name,
     * for example employee_id, under Jackson's default naming.
     */
    private String employee_id;

    /**
     * Like the other dates here, this is raw text; no format is enforced, so comparing two dates
     * means parsing them first.
     */
    private String confirmed_date;

    /**
     * Kept as the received string rather than an enum, so new values pass through without a code
     * change.
     */
    private String employment_type;

    private String join_date;

    /**
     * Null, not empty, when the key is absent; check before iterating.
     */
    private List<DepartmentInfoEntity> department_infos;

    /**
     * Separate from employee_id; neither value is derived from the other.
     */
    private String employee_code;

    private String first_work_date;

    /**
     * 工作城市
     */
    private String workCity;
    /**
     * 劳动合同主体名称
     */
    private String laborContractPartiesName;
    /**
     * 成本公司名称
     */
    private String costCenterName;
    /**
     * 职级
     */
    private String rankName;
    /**
     * 职级Id
     */
    private String rankId;
    /**
     * 国籍
     */
    private String country;

    /**
     * CamelCase accessors map to camelCase keys, so this field reads from companyEmail, unlike the
     * snake_case fields above.
     */
    private String companyEmail;

    /**
     * A String keeps leading zeros and a plus sign that a numeric type would drop.
     */
    private String companyTelephone;
    /**
     * 员工状态
     */
    private String employeeStatus;

    /**
     * Separate from last_working_date and endLandTime; the class keeps no ordering between these
     * three dates.
     */
    private String submit_resignation_date;

    /**
     * 试用到期日
     */
    private String probationDueDate;

    /**
     * 试用期
     */
    private String probation_period;
    /**
     * 劳动合同到期日
     */
    private String laborContractExpiringDate;

    /**
     * 离职原因
     */
    private String resignReason;
    /**
     *  最后一天离职
     */
    private String endLandTime;

    private String last_working_date;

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

    public String getLaborContractExpiringDate() {
        return laborContractExpiringDate;
    }

    public void setLaborContractExpiringDate(String laborContractExpiringDate) {
        this.laborContractExpiringDate = laborContractExpiringDate;
    }

    public String getProbationDueDate() {
        return probationDueDate;
    }

    public void setProbationDueDate(String probationDueDate) {
        this.probationDueDate = probationDueDate;
    }

    /**
     * The property name follows this getter, so the JSON key must be spelled postionList for
     * Jackson to fill it.
     */
    public List<PositionDetailEntity> getPostionList() {
        return postionList;
    }

    public void setPostionList(List<PositionDetailEntity> postionList) {
        this.postionList = postionList;
    }

    /**
     * Returns the stored list itself, so edits a caller makes to it change this entity.
     */
    public List<CommissionOrganizationItemEntity> getCommissionOrgnizationList() {
        return commissionOrgnizationList;
    }

    public void setCommissionOrgnizationList(List<CommissionOrganizationItemEntity> commissionOrgnizationList) {
        this.commissionOrgnizationList = commissionOrgnizationList;
    }

    /**
     * Named with a doubled is because the field itself starts with is_; Jackson strips one is and
     * reads the key is_admin, so renaming this method changes the key.
     */
    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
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

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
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

    public String getLaborContractPartiesName() {
        return laborContractPartiesName;
    }

    public void setLaborContractPartiesName(String laborContractPartiesName) {
        this.laborContractPartiesName = laborContractPartiesName;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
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

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public List<DepartmentInfoEntity> getDepartment_infos() {
        return department_infos;
    }

    public void setDepartment_infos(List<DepartmentInfoEntity> department_infos) {
        this.department_infos = department_infos;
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

    /**
     * 试用期
     */
    public String getProbation_period() {
        return probation_period;
    }

    public void setProbation_period( String probation_period ) {
        this.probation_period = probation_period;
    }

    public String getConfirmed_date() {
        return confirmed_date;
    }

    public void setConfirmed_date(String confirmed_date) {
        this.confirmed_date = confirmed_date;
    }

    /**
     * 核心岗位信息
     */
    public static class PositionDetailEntity implements Serializable {
        /**
         * 职级Id
         */
        private String rankId;

        /**
         * Nested rank object with its own code and name; nothing links it to the sibling rankId
         * string, so either may be set without the other.
         */
        private RankEntity rank;

        public String getRankId() {
            return rankId;
        }

        public void setRankId(String rankId) {
            this.rankId = rankId;
        }

        public RankEntity getRank() {
            return rank;
        }

        public void setRank(RankEntity rank) {
            this.rank = rank;
        }

        /**
         * Declared static so Jackson and Java serialization can build it without an enclosing
         * PositionDetailEntity instance.
         */
        public static class RankEntity implements Serializable {
            private String code;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * 岗位名称
         */
        private String name;
        /**
         * 岗位编码
         */
        private String code;
        /***
         * postionId
         */
        private String positionId;

        /**
         * Position code, separate from the code held by the nested RankEntity.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * A third identifier beside code and name; all three are independent strings.
         */
        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 是否选中
         */
        private boolean check;
        /**
         * The property name is check; as a primitive it is false until set, including when the
         * JSON omits it.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }


    }


}
