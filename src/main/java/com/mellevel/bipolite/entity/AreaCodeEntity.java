/*
 * Holds one letter group of phone area codes with its list of entries, and each entry has a code,
 * a name, a mobile country code and a head flag. The outer class has no setters and no constructor
 * arguments, so nothing in the shown code writes its fields.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * Phone area codes grouped under their first letter (firstSpell).
 */
public class AreaCodeEntity {
    private String firstSpell;
    private List<SysMobileAreaCodeVo> sysMobileAreaCodeVos;

    public String getFirstSpell() {
        return firstSpell;
    }

    public List<SysMobileAreaCodeVo> getSysMobileAreaCodeVos() {
        return sysMobileAreaCodeVos;
    }

    /**
     * Of an entry's fields, name, mobile country code and head can be changed after loading, but
     * code has only a getter.
     */
    public static class SysMobileAreaCodeVo {
        private String code;
        private String name;
        private String mobileCountryCode;
        private boolean head;

        /**
         * This explicit no-arg constructor lets an entry be created empty and then filled through
         * its setters.
         */
        public SysMobileAreaCodeVo() {
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobileCountryCode() {
            return mobileCountryCode;
        }

        public void setMobileCountryCode(String mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
        }

        public boolean isHead() {
            return head;
        }

        public void setHead(boolean head) {
            this.head = head;
        }
    }

}
