/*
 * Wraps a single nested data object of type OnboardDataEntity. It is null if the key is missing,
 * and unknown keys are ignored.
 */
package com.mellevel.data.entity.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnboardEntity implements Serializable {
    private OnboardDataEntity data;

    public OnboardDataEntity getData() {
        return data;
    }

    public void setData(OnboardDataEntity data) {
        this.data = data;
    }
}
