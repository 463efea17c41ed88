package com.mellevel.data.entity.personal;

import java.io.Serializable;

/**
 * One level of a native place (province, city or district): its code and name.
 */
public class NativesBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
