/*
 * Holds the validation outcome of one recognised invoice, keeping only its code. Both classes are
 * Serializable, so a list of results can be passed between screens.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

/**
 * One invoice found on an OCR image, with its validation result.
 */
public class IndentifyResults implements Serializable {

    private Validation validation;

    public Validation getValidation() {
        return validation;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }


    public static class Validation implements Serializable {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

    }
}
