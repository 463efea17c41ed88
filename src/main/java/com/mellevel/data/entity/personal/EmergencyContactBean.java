/*
 * Holds one emergency contact as read from JSON: an id, a name, the relationship as both a value
 * and a name, and a mobile number split from its area code. All fields are strings, unknown keys
 * are skipped, and nothing is validated.
 */
package com.mellevel.data.entity.personal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmergencyContactBean implements Serializable {

    private String employee_contact_id;

    private String name;

    /**
     * The value and the name of the relationship are stored independently; nothing here keeps them
     * in step.
     */
    private String relationship_value;

    private String relationship_name;

    /**
     * Kept apart from mobile; as strings, both keep leading zeros or a plus sign exactly as
     * received.
     */
    private String mobile_area_code;

    private String mobile;

    public String getEmployee_contact_id() {
        return employee_contact_id;
    }

    public void setEmployee_contact_id(String employee_contact_id) {
        this.employee_contact_id = employee_contact_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship_value() {
        return relationship_value;
    }

    public void setRelationship_value(String relationship_value) {
        this.relationship_value = relationship_value;
    }

    public String getRelationship_name() {
        return relationship_name;
    }

    public void setRelationship_name(String relationship_name) {
        this.relationship_name = relationship_name;
    }

    public String getMobile_area_code() {
        return mobile_area_code;
    }

    public void setMobile_area_code(String mobile_area_code) {
        this.mobile_area_code = mobile_area_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
