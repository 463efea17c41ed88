/*
 * Models claim rules as a three-level tree. A ClaimRule holds company-level text (name, address,
 * currency, dutyParagraph) and a list of ClaimCategoryRule. Each category rule holds a cycle, a
 * name, a description and a list of ClaimExpense, and each expense has only a name and an upper
 * limit. All values are strings or lists, stored and returned as given, with nothing parsed or
 * checked.
 */
package com.mellevel.bipolite.entity.claim;

import java.util.List;

public class ClaimRule {

    private String coOrgName;
    private String companyAddress;
    /**
     * Spelled curreny, so the getter and setter are getCurreny and setCurreny and the bean
     * property name is curreny; renaming only the field does not change that.
     */
    private String curreny;
    private String dutyParagraph;
    /**
     * The getter returns the stored list reference, so edits through it change this rule.
     */
    private List<ClaimCategoryRule> claimCategoryRules;

    public List<ClaimCategoryRule> getClaimCategoryRules() {
        return claimCategoryRules;
    }

    public void setClaimCategoryRules(List<ClaimCategoryRule> claimCategoryRules) {
        this.claimCategoryRules = claimCategoryRules;
    }

    public String getCoOrgName() {
        return coOrgName;
    }

    public void setCoOrgName(String coOrgName) {
        this.coOrgName = coOrgName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCurreny() {
        return curreny;
    }

    public void setCurreny(String curreny) {
        this.curreny = curreny;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    /**
     * A static nested class, so instances are created and passed around without any ClaimRule
     * instance.
     */
    public static class ClaimCategoryRule {
        private String claimCycle;
        private String name;
        private String ruleDescr;
        private List<ClaimExpense> claimExpenseList;

        public String getClaimCycle() {
            return claimCycle;
        }

        public void setClaimCycle(String claimCycle) {
            this.claimCycle = claimCycle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRuleDescr() {
            return ruleDescr;
        }

        public void setRuleDescr(String ruleDescr) {
            this.ruleDescr = ruleDescr;
        }

        public List<ClaimExpense> getClaimExpenseList() {
            return claimExpenseList;
        }

        public void setClaimExpenseList(List<ClaimExpense> claimExpenseList) {
            this.claimExpenseList = claimExpenseList;
        }

        /**
         * The expense list prints through the list's toString, but ClaimExpense has no toString of
         * its own, so each element shows only its class name and hash.
         */
        @Override
        public String toString() {
            return "ClaimCategoryRule{" +
                    "claimCycle='" + claimCycle + '\'' +
                    ", name='" + name + '\'' +
                    ", ruleDescr='" + ruleDescr + '\'' +
                    ", claimExpenseList=" + claimExpenseList +
                    '}';
        }
    }

    /**
     * Leaf of the tree: one expense type within a category.
     */
    public static class ClaimExpense {
        private String name;
        /**
         * Upper limit as text; like ClaimDetail.upperLimit, any numeric use needs parsing first.
         */
        private String upperLimit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUpperLimit() {
            return upperLimit;
        }

        public void setUpperLimit(String upperLimit) {
            this.upperLimit = upperLimit;
        }
    }
}
