/*
 * Carries one employee's personal profile as a mutable bean. Every field has a getter and a setter
 * that pass values through untouched, with no validation, parsing or defaults. Single values are
 * Strings. The natives, emergency contact and family contact fields are Lists returned by
 * reference, so editing a returned list edits this object. Serializing the object serializes its
 * lists too, which requires every list element to be Serializable; NativesBean is.
 */
package com.mellevel.data.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * An employee's personal profile as the server returns it; the *_value fields are codes, the *_name fields their labels.
 */
public class UserBaseInfoEntity implements Serializable {
    private String displayName;
    private String legalName;
    private String avatar;
    private String personEmail;
    /**
     * phone_number and mobile_area_code are kept as separate strings. Nothing here joins them or
     * checks either for digits.
     */
    private String phone_number;
    private String mobile_area_code;
    /**
     * gender_value and the other *_value fields hold codes as text. Only nationality has a label
     * field, so showing any other code needs a lookup outside this class.
     */
    private String gender_value;
    /**
     * birth_date and marriage_date are text with no format enforced here. Any date arithmetic must
     * parse them first and handle null.
     */
    private String birth_date;
    /**
     * height and weight are text with no unit stated. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on empty text.
     */
    private String height;
    private String weight;
    private String address;
    private String nationality_value;
    private String nationality_name;
    /**
     * natives holds NativesBean entries, each a code and a name. The list order is not checked
     * here, and null means no value was set.
     */
    private List<NativesBean> natives;
    private String ethnic_value;
    private String political_status_value;
    private String registered_permanent_residence;
    /**
     * health_condition_value goes with health_descr, and criminal_record_value goes with
     * criminal_descr. Nothing requires the description when the code is set.
     */
    private String health_condition_value;
    private String health_descr;
    private String criminal_record_value;
    private String criminal_descr;
    /**
     * marriage_date sits beside marital_status_value but is not cleared or checked when the status
     * changes.
     */
    private String marital_status_value;
    private String marriage_date;
    /**
     * identity_no is kept apart from identity_type_value, and neither is validated or checked
     * against the other.
     */
    private String identity_type_value;
    private String identity_no;
    /**
     * emergency_contact and family_contact are Lists of nested bean types, and their elements are
     * serialized along with this object.
     */
    private List<EmergencyContactBean> emergency_contact;
    private List<FamilyContactBean> family_contact;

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

    public String getPersonEmail() {
        return personEmail;
    }

    public void setPersonEmail(String personEmail) {
        this.personEmail = personEmail;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getMobile_area_code() {
        return mobile_area_code;
    }

    public void setMobile_area_code(String mobile_area_code) {
        this.mobile_area_code = mobile_area_code;
    }

    public String getGender_value() {
        return gender_value;
    }

    public void setGender_value(String gender_value) {
        this.gender_value = gender_value;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNationality_value() {
        return nationality_value;
    }

    public void setNationality_value(String nationality_value) {
        this.nationality_value = nationality_value;
    }

    public String getNationality_name() {
        return nationality_name;
    }

    public void setNationality_name(String nationality_name) {
        this.nationality_name = nationality_name;
    }

    /**
     * Returns the stored list, not a copy, so callers that change it change this profile.
     */
    public List<NativesBean> getNatives() {
        return natives;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setNatives(List<NativesBean> natives) {
        this.natives = natives;
    }

    public String getEthnic_value() {
        return ethnic_value;
    }

    public void setEthnic_value(String ethnic_value) {
        this.ethnic_value = ethnic_value;
    }

    public String getPolitical_status_value() {
        return political_status_value;
    }

    public void setPolitical_status_value(String political_status_value) {
        this.political_status_value = political_status_value;
    }

    public String getRegistered_permanent_residence() {
        return registered_permanent_residence;
    }

    public void setRegistered_permanent_residence(String registered_permanent_residence) {
        this.registered_permanent_residence = registered_permanent_residence;
    }

    public String getHealth_condition_value() {
        return health_condition_value;
    }

    public void setHealth_condition_value(String health_condition_value) {
        this.health_condition_value = health_condition_value;
    }

    public String getHealth_descr() {
        return health_descr;
    }

    public void setHealth_descr(String health_descr) {
        this.health_descr = health_descr;
    }

    public String getCriminal_record_value() {
        return criminal_record_value;
    }

    public void setCriminal_record_value(String criminal_record_value) {
        this.criminal_record_value = criminal_record_value;
    }

    public String getCriminal_descr() {
        return criminal_descr;
    }

    public void setCriminal_descr(String criminal_descr) {
        this.criminal_descr = criminal_descr;
    }

    public String getMarital_status_value() {
        return marital_status_value;
    }

    public void setMarital_status_value(String marital_status_value) {
        this.marital_status_value = marital_status_value;
    }

    public String getMarriage_date() {
        return marriage_date;
    }

    public void setMarriage_date(String marriage_date) {
        this.marriage_date = marriage_date;
    }

    public String getIdentity_type_value() {
        return identity_type_value;
    }

    public void setIdentity_type_value(String identity_type_value) {
        this.identity_type_value = identity_type_value;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    /**
     * Like getNatives, returns the live list, or null if none was set.
     */
    public List<EmergencyContactBean> getEmergency_contact() {
        return emergency_contact;
    }

    public void setEmergency_contact(List<EmergencyContactBean> emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public List<FamilyContactBean> getFamily_contact() {
        return family_contact;
    }

    public void setFamily_contact(List<FamilyContactBean> family_contact) {
        this.family_contact = family_contact;
    }
}
