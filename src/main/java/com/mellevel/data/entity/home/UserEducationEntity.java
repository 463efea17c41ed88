/*
 * Holds one education record as text fields, built through the no-argument constructor and
 * setters. Dates are milliseconds as text, so convert them with Long.parseLong before use. It
 * throws NumberFormatException on null or empty text.
 */
package com.mellevel.data.entity.home;

/**
 * One education record of an employee (dates in ms).
 */
public class UserEducationEntity {
    private String education;
    /**
     * education_background_value is a code kept as text, with no label in this class.
     */
    private String education_background_value;
    /**
     * Nothing checks that admission_date comes before graduation_date, and either may be null.
     */
    private String admission_date;
    private String graduation_date;
    /**
     * graduate_from and major are free text passed through unchanged.
     */
    private String graduate_from;
    private String major;

    public UserEducationEntity() {
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_background_value() {
        return education_background_value;
    }

    public void setEducation_background_value(String education_background_value) {
        this.education_background_value = education_background_value;
    }

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public String getGraduation_date() {
        return graduation_date;
    }

    public void setGraduation_date(String graduation_date) {
        this.graduation_date = graduation_date;
    }

    public String getGraduate_from() {
        return graduate_from;
    }

    public void setGraduate_from(String graduate_from) {
        this.graduate_from = graduate_from;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }
}
