/*
 * Holds two lists taken from a response, approverList and ccList; Jackson fills them from JSON and
 * skips properties that have no matching field.
 */
package com.mellevel.bipolite.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsResponseEntity implements Serializable {

    private List<JsResponseApprovalEntity> approverList;
    /**
     * Either list stays null when its property is absent from the JSON, so readers should check
     * for null before iterating.
     */
    private List<JsResponseCcEntity> ccList;

    public List<JsResponseApprovalEntity> getApproverList() {
        return approverList;
    }

    public void setApproverList(List<JsResponseApprovalEntity> approverList) {
        this.approverList = approverList;
    }

    public List<JsResponseCcEntity> getCcList() {
        return ccList;
    }

    public void setCcList(List<JsResponseCcEntity> ccList) {
        this.ccList = ccList;
    }
}
