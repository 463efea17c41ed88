/*
 * Holds one contact's card as plain mutable properties, with three lists for positions, department
 * entries and commission organizations. Every accessor directly reads or writes its field with no
 * checks, so strings and lists that were never set stay null. Department entries use the nested
 * Info type, which pairs a crumb string with the id and name of a head employee. Info implements
 * Serializable like the card, so its elements in depart_infos don't stop Java serialization of a
 * card.
 */
package com.mellevel.bipolite.entity.addressbook;

import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A contact's card in the address book, with the departments (and their heads) and commission organizations the contact belongs to.
 */
public class AddressBookDetailEntity implements Serializable {
    private String displayName;
    private String legalName;
    private String avatar;
    /**
     * Unlike its neighbours, this name has an underscore, and getGender_name and setGender_name
     * keep it, so bean introspection sees a property named gender_name.
     */
    private String gender_name;
    private String employeeCode;
    private String mobile;
    private String mobileAreaCode;
    private String companyEmail;
    private String companyTelephone;
    /**
     * Position entries reuse the nested PositionDetailEntity type from
     * com.mellevel.data.entity.organization instead of a type from this package.
     */
    private List<EmployeeOrganizationInfoEntity.PositionDetailEntity> postionList;
    /**
     * Follows the same underscore naming as gender_name; each element is one Info.
     */
    private List<Info> depart_infos;
    private List<CommissionOrganizationVoEntity> commissionOrgnizationVoList;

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

    public String getGender_name() {
        return gender_name;
    }

    public void setGender_name(String gender_name) {
        this.gender_name = gender_name;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyTelephone() {
        return companyTelephone;
    }

    public void setCompanyTelephone(String companyTelephone) {
        this.companyTelephone = companyTelephone;
    }

    public List<EmployeeOrganizationInfoEntity.PositionDetailEntity> getPostionList() {
        return postionList;
    }

    public void setPostionList(List<EmployeeOrganizationInfoEntity.PositionDetailEntity> postionList) {
        this.postionList = postionList;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this card;
     * it is null until setDepart_infos is called.
     */
    public List<Info> getDepart_infos() {
        return depart_infos;
    }

    public void setDepart_infos(List<Info> depart_infos) {
        this.depart_infos = depart_infos;
    }

    public List<CommissionOrganizationVoEntity> getCommissionOrgnizationVoList() {
        return commissionOrgnizationVoList;
    }

    public void setCommissionOrgnizationVoList(List<CommissionOrganizationVoEntity> commissionOrgnizationVoList) {
        this.commissionOrgnizationVoList = commissionOrgnizationVoList;
    }

    /**
     * Declared static, so an Info can be created without an enclosing card instance and filled
     * through its setters.
     */
    public static class Info implements Serializable {
        private String crumb;
        /**
         * header_employee_id and header_employee_name are set separately, and nothing keeps them
         * matched, so changing one leaves the other as it was.
         */
        private String header_employee_id;
        private String header_employee_name;

        public String getCrumb() {
            return crumb;
        }

        public void setCrumb(String crumb) {
            this.crumb = crumb;
        }

        public String getHeader_employee_id() {
            return header_employee_id;
        }

        public void setHeader_employee_id(String header_employee_id) {
            this.header_employee_id = header_employee_id;
        }

        public String getHeader_employee_name() {
            return header_employee_name;
        }

        public void setHeader_employee_name(String header_employee_name) {
            this.header_employee_name = header_employee_name;
        }
    }
}
