package com.mellevel.bipolite.entity.organization_setting;

import java.io.Serializable;

/**
 * One master-data item (rank, labor-contract party or cost center): id, name and code; a labor-contract party also has its tax id and address. check marks it in a picker.
 */
public class RankListEntity implements Serializable {
    private String id;
    private String name;
    private String code;
    private String dutyParagraph;
    private String companyAddress;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
