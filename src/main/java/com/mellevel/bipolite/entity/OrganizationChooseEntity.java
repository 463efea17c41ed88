/*
 * Read from a web page's reply: type says what the picked departments are for, and data lists them
 * as id and name pairs. The outer class has only getters, while ChooseEntity has setters and a
 * no-arg constructor, so entries can also be built in code.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * Departments chosen on a web page, with what they were chosen for (approval, copy, departments).
 */
public class OrganizationChooseEntity {
    private String type;
    private List<ChooseEntity> data;

    public String getType() {
        return type;
    }

    public List<ChooseEntity> getData() {
        return data;
    }

    public static class ChooseEntity {
        private String orgId;
        private String orgName;

        public ChooseEntity() {
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }

}
