/*
 * Carries one flag from JSON. The is/set pair binds key initializationSetting, and as a primitive
 * boolean it reads false when that key is missing.
 */
package com.mellevel.data.entity.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideEmployeeInitEntity implements Serializable {

    private boolean initializationSetting;

    public boolean isInitializationSetting() {
        return initializationSetting;
    }

    public void setInitializationSetting(boolean initializationSetting) {
        this.initializationSetting = initializationSetting;
    }
}
