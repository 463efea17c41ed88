/*
 * Request body for saving an employee's identity data: the employee id, a photo string and three
 * profile wrappers for bank card, certificate and social security with provident fund. Fields
 * whose names end in Dto hold ...ProfileEntity types, and the property names come from the
 * getters, e.g. employeeBankcardProfileDto. Unlike EmployeeIdentyEntity it carries no
 * @JsonIgnoreProperties and is not Serializable.
 */
package com.mellevel.bipolite.entity.employee;

public class EmployeeIdentyRequestBody {

    /**
     * This employeeId sits beside the one inside employeeSocialSecurityProvidentFundProfileDto;
     * nothing here keeps the two equal.
     */
    private String employeeId;
    private String photo;
    private EmployeeBankcardProfileEntity employeeBankcardProfileDto;
    /**
     * A single certificate profile, whereas EmployeeIdentyEntity holds a list of certificates.
     */
    private EmployeeCertificateProfileEntity employeeCertificateProfileDto;
    private EmployeeSocialSecurityProvidentFundProfileEntity employeeSocialSecurityProvidentFundProfileDto;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public EmployeeBankcardProfileEntity getEmployeeBankcardProfileDto() {
        return employeeBankcardProfileDto;
    }

    public void setEmployeeBankcardProfileDto(EmployeeBankcardProfileEntity employeeBankcardProfileDto) {
        this.employeeBankcardProfileDto = employeeBankcardProfileDto;
    }

    public EmployeeCertificateProfileEntity getEmployeeCertificateProfileDto() {
        return employeeCertificateProfileDto;
    }

    public void setEmployeeCertificateProfileDto(EmployeeCertificateProfileEntity employeeCertificateProfileDto) {
        this.employeeCertificateProfileDto = employeeCertificateProfileDto;
    }

    public EmployeeSocialSecurityProvidentFundProfileEntity getEmployeeSocialSecurityProvidentFundProfileDto() {
        return employeeSocialSecurityProvidentFundProfileDto;
    }

    public void setEmployeeSocialSecurityProvidentFundProfileDto(EmployeeSocialSecurityProvidentFundProfileEntity employeeSocialSecurityProvidentFundProfileDto) {
        this.employeeSocialSecurityProvidentFundProfileDto = employeeSocialSecurityProvidentFundProfileDto;
    }
}
