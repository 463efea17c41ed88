/*
 * Carries one candidate from the onboarding page: identifiers and names as Strings, plus a list of
 * nested commission organization entries. Both classes are Serializable, so the whole object, list
 * included, can be passed as one serialized value.
 */
package com.mellevel.data.entity.guide;

import java.io.Serializable;
import java.util.List;

/**
 * A candidate handed over by the onboarding page.
 */
public class OnboardDataEntity implements Serializable {

    private String candidateId;
    private String name;
    private String departmentId;
    private String departmentName;
    /**
     * The spelling commissionOrgnizationVoList is used throughout, so a mapper that matches by
     * name needs the same spelling in the data.
     */
    private List<CommissionOrganizationVoEntity> commissionOrgnizationVoList;

    public String getCandidateId() {
        return candidateId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until set.
     */
    public List<CommissionOrganizationVoEntity> getCommissionOrgnizationVoList() {
        return commissionOrgnizationVoList;
    }

    public void setCommissionOrgnizationVoList(List<CommissionOrganizationVoEntity> commissionOrgnizationVoList) {
        this.commissionOrgnizationVoList = commissionOrgnizationVoList;
    }


    /**
     * This nested type must stay Serializable. Serializing the outer object walks this list, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class CommissionOrganizationVoEntity implements Serializable {

        private String commissionOrgnizationId;
        private String name;

        public String getCommissionOrgnizationId() {
            return commissionOrgnizationId;
        }

        public void setCommissionOrgnizationId(String commissionOrgnizationId) {
            this.commissionOrgnizationId = commissionOrgnizationId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
