package com.mellevel.data.entity.personal;

import java.util.List;

/**
 * The personal information of an employee.
 */
public class UserBaseInfoEntity {
    private String displayName;
    private String legalName;
    private String avatar;
    private String gender_value;
    private String birth_date;
    private String marital_status_value;
    private String marriage_date;
    private String ethnic_value;
    private String political_status_value;
    private String nationality_value;
    private String nationality_name;
    private String identity_type_value;
    private String identity_no;
    private String phone_number;
    private String mobile_area_code;
    private String personEmail;
    private String address;
    private String registered_permanent_residence;
    private String height;
    private String weight;
    private String health_condition_value;
    private String health_descr;
    private String criminal_record_value;
    private String criminal_descr;
    private List<NativesBean> natives;
    private List<EmergencyContactBean> emergency_contact;
    private List<FamilyContactBean> family_contact;

    public String getDisplayName() {
        return displayName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender_value() {
        return gender_value;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getMarital_status_value() {
        return marital_status_value;
    }

    public String getMarriage_date() {
        return marriage_date;
    }

    public String getEthnic_value() {
        return ethnic_value;
    }

    public String getPolitical_status_value() {
        return political_status_value;
    }

    public String getNationality_value() {
        return nationality_value;
    }

    public String getNationality_name() {
        return nationality_name;
    }

    public String getIdentity_type_value() {
        return identity_type_value;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getMobile_area_code() {
        return mobile_area_code;
    }

    public String getPersonEmail() {
        return personEmail;
    }

    public String getAddress() {
        return address;
    }

    public String getRegistered_permanent_residence() {
        return registered_permanent_residence;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getHealth_condition_value() {
        return health_condition_value;
    }

    public String getHealth_descr() {
        return health_descr;
    }

    public String getCriminal_record_value() {
        return criminal_record_value;
    }

    public String getCriminal_descr() {
        return criminal_descr;
    }

    public List<NativesBean> getNatives() {
        return natives;
    }

    public List<EmergencyContactBean> getEmergency_contact() {
        return emergency_contact;
    }

    public List<FamilyContactBean> getFamily_contact() {
        return family_contact;
    }
}
