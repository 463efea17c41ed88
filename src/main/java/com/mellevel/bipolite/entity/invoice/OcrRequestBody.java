/*
 * Request payload for OCR: organisation and employee ids, an image URL, an MD5 value string and a
 * list of IndentifyResults. Every value is set through a plain accessor.
 */
package com.mellevel.bipolite.entity.invoice;

import com.mellevel.bipolite.entity.IndentifyResults;

import java.util.List;

public class OcrRequestBody {
    private String coOrgId;
    private String employeeId;
    private String image_url;
    /**
     * The hash is held as text. This class neither computes nor verifies it, so whoever sets it
     * must supply the finished value.
     */
    private String md5_value;
    /**
     * Assigned by reference and null until set.
     */
    private List<IndentifyResults> identify_results;

    public String getCoOrgId() {
        return coOrgId;
    }

    public void setCoOrgId(String coOrgId) {
        this.coOrgId = coOrgId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMd5_value() {
        return md5_value;
    }

    public void setMd5_value(String md5_value) {
        this.md5_value = md5_value;
    }

    public List<IndentifyResults> getIdentify_results() {
        return identify_results;
    }

    public void setIdentify_results(List<IndentifyResults> identify_results) {
        this.identify_results = identify_results;
    }
}
