/*
 * Carries a SysMobileAreaCodeVo and an optional entry string; the one-argument constructor leaves
 * entry null, and both values can be replaced through setters.
 */
package com.mellevel.bipolite.event;

import com.mellevel.bipolite.entity.AreaCodeEntity;

public class AreaCodeEvent {

    private AreaCodeEntity.SysMobileAreaCodeVo sysMobileAreaCodeVo;

    /**
     * Package-private, so code in this package can read or write entry directly as well as through
     * the accessors.
     */
    String entry;

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public AreaCodeEvent(AreaCodeEntity.SysMobileAreaCodeVo sysMobileAreaCodeVo, String entry) {
        this.entry = entry;
        this.sysMobileAreaCodeVo = sysMobileAreaCodeVo;
    }

    public AreaCodeEvent(AreaCodeEntity.SysMobileAreaCodeVo sysMobileAreaCodeVo) {
        this.sysMobileAreaCodeVo = sysMobileAreaCodeVo;
    }

    public AreaCodeEntity.SysMobileAreaCodeVo getSysMobileAreaCodeVo() {
        return sysMobileAreaCodeVo;
    }

    public void setSysMobileAreaCodeVo(AreaCodeEntity.SysMobileAreaCodeVo sysMobileAreaCodeVo) {
        this.sysMobileAreaCodeVo = sysMobileAreaCodeVo;
    }
}
