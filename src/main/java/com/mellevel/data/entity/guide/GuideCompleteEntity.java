/*
 * Holds a single guide-complete flag. As a primitive it reads false when the JSON lacks the key,
 * and extra keys are ignored.
 */
package com.mellevel.data.entity.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideCompleteEntity implements Serializable {
    private boolean guideComplete;

    public boolean isGuideComplete() {
        return guideComplete;
    }

    public void setGuideComplete(boolean guideComplete) {
        this.guideComplete = guideComplete;
    }
}
