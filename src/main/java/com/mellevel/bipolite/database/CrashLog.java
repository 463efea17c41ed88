package com.mellevel.bipolite.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored crash or error report (EagleEyes): value is the report as JSON.
 */
@Entity
public class CrashLog {

    @Id(autoincrement = true)
    private Long id;

    private String value;

    @Generated
    public CrashLog(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    @Generated
    public CrashLog() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
