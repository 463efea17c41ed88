package com.mellevel.data.entity.guide;

import java.util.List;

/**
 * A candidate to onboard: department and commission organizations.
 */
public class OnboardDataEntity {
    private String candidateId;
    private String name;
    private String departmentId;
    private String departmentName;
    private List<CommissionOrganizationVoEntity> commissionOrgnizationVoList;

    public String getCandidateId() {
        return candidateId;
    }

    public String getName() {
        return name;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public List<CommissionOrganizationVoEntity> getCommissionOrgnizationVoList() {
        return commissionOrgnizationVoList;
    }

    public static class CommissionOrganizationVoEntity {
        private String commissionOrgnizationId;
        private String name;

        public String getCommissionOrgnizationId() {
            return commissionOrgnizationId;
        }

        public String getName() {
            return name;
        }
    }

}
