package com.mellevel.data.entity.personal;

/**
 * A native place.
 */
public class NativesBean {
    private String code;
    private String name;

    public NativesBean() {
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
