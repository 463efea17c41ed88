/*
 * Wraps a single AttachmentEntity under a data key so Jackson can read it from JSON, ignoring
 * unknown keys.
 */
package com.mellevel.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachmentDataEntity implements Serializable {

    private AttachmentEntity data;

    public AttachmentEntity getData() {
        return data;
    }

    public void setData(AttachmentEntity data) {
        this.data = data;
    }

}
