/*
 * Groups an employee's identity data bound from JSON: a bank card, a list of certificates, a
 * social security and provident fund record, and a photo string. Jackson maps keys to these
 * properties through the getters and setters, so a JSON key must match a property name such as
 * employeeSocialSecurityProvidentFund. The class is Serializable and holds objects of the employee
 * entity types it references.
 */
package com.mellevel.bipolite.entity.employee;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson skips JSON keys that match no property here instead of failing, so a payload with extra
 * fields still binds its known ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployeeIdentyEntity implements Serializable {

    private EmployeeBankcardEntity employeeBankcard;
    private List<EmployeeCertificateEntity> employeeCertificateList;
    private EmployeeSocialSecurityProvidentFundEntity employeeSocialSecurityProvidentFund;
    /**
     * Photo is kept as a plain string, stored as given with no decoding.
     */
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public EmployeeBankcardEntity getEmployeeBankcard() {
        return employeeBankcard;
    }

    public void setEmployeeBankcard(EmployeeBankcardEntity employeeBankcard) {
        this.employeeBankcard = employeeBankcard;
    }

    public List<EmployeeCertificateEntity> getEmployeeCertificateList() {
        return employeeCertificateList;
    }

    public void setEmployeeCertificateList(List<EmployeeCertificateEntity> employeeCertificateList) {
        this.employeeCertificateList = employeeCertificateList;
    }

    public EmployeeSocialSecurityProvidentFundEntity getEmployeeSocialSecurityProvidentFund() {
        return employeeSocialSecurityProvidentFund;
    }

    public void setEmployeeSocialSecurityProvidentFund(EmployeeSocialSecurityProvidentFundEntity employeeSocialSecurityProvidentFund) {
        this.employeeSocialSecurityProvidentFund = employeeSocialSecurityProvidentFund;
    }

}
