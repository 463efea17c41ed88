/*
 * Holds one contact entry with exactly the fields and accessors of EmergencyContactEntity, bound
 * from JSON by Jackson with unknown keys skipped. The two types share no supertype, so one cannot
 * stand in for the other, and converting means copying each field.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FamilyContactEntity implements Serializable{
    /**
     * Defaults to 0 when the key is missing or null, since a primitive cannot hold null.
     */
    private int employee_contact_id;
    private String displayName;
    /**
     * Both a value and a name for the relationship are stored, each from its own key, with nothing
     * here keeping them in step.
     */
    private String relationship_value;
    private String relationship_name;
    private String mobile_area_code;
    private String mobile;

    public int getEmployee_contact_id() {
        return employee_contact_id;
    }

    public void setEmployee_contact_id(int employee_contact_id) {
        this.employee_contact_id = employee_contact_id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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
