/*
 * Groups commission cycles under a year: a year string and a cycle id wrap a list of CycleEntity
 * items. Each item has its own detail id, name, and start and end strings. Both classes only store
 * values, and their toString overrides print every field, with the list printed through each
 * element's own toString.
 */
package com.mellevel.bipolite.kotlin.bean;

import java.util.List;

public class CommissionCycleNewEntity {
    private String year;
    private String commissionCycleId;
    /**
     * Null until set; toString then prints the text null for it rather than failing.
     */
    private List<CycleEntity> cycleDetailList;

    @Override
    public String toString() {
        // String concatenation turns null fields into "null", so this never throws for unset
        // fields.
        return "CommissionCycleNewEntity{" +
                "year='" + year + '\'' +
                ", commissionCycleId='" + commissionCycleId + '\'' +
                ", cycleDetailList=" + cycleDetailList +
                '}';
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCommissionCycleId() {
        return commissionCycleId;
    }

    public void setCommissionCycleId(String commissionCycleId) {
        this.commissionCycleId = commissionCycleId;
    }

    public List<CycleEntity> getCycleDetailList() {
        return cycleDetailList;
    }

    public void setCycleDetailList(List<CycleEntity> cycleDetailList) {
        this.cycleDetailList = cycleDetailList;
    }

    /**
     * One period within the year. Start and end are text, and nothing checks that start comes
     * before end.
     */
    public static class CycleEntity {
        private String commissionCycleDetailId;
        private String name;
        private String cycleStart;
        private String cycleEnd;

        public String getCycleEnd() {
            return cycleEnd;
        }

        public void setCycleEnd(String cycleEnd) {
            this.cycleEnd = cycleEnd;
        }

        public String getCycleStart() {
            return cycleStart;
        }

        public void setCycleStart(String cycleStart) {
            this.cycleStart = cycleStart;
        }

        public String getCommissionCycleDetailId() {
            return commissionCycleDetailId;
        }

        public void setCommissionCycleDetailId(String commissionCycleDetailId) {
            this.commissionCycleDetailId = commissionCycleDetailId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Example: with name "Q1" and the other fields unset this gives
            // CycleEntity{commissionCycleDetailId='null', name='Q1', cycleStart='null',
            // cycleEnd='null'}.
            return "CycleEntity{" +
                    "commissionCycleDetailId='" + commissionCycleDetailId + '\'' +
                    ", name='" + name + '\'' +
                    ", cycleStart='" + cycleStart + '\'' +
                    ", cycleEnd='" + cycleEnd + '\'' +
                    '}';
        }
    }
}
