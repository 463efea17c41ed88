/*
 * Wraps a login result: a LoginEntity under tokenVo and a password check result under
 * checkPassword. Jackson fills both from JSON and ignores unknown properties. Either field stays
 * null when its property is missing.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.login.LoginEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginNewEntity implements Serializable {
    private LoginEntity tokenVo;
    private CheckPasswordBean checkPassword;

    public LoginEntity getTokenVo() {
        return tokenVo;
    }

    public void setTokenVo(LoginEntity tokenVo) {
        this.tokenVo = tokenVo;
    }

    public CheckPasswordBean getCheckPassword() {
        return checkPassword;
    }

    public void setCheckPassword(CheckPasswordBean checkPassword) {
        this.checkPassword = checkPassword;
    }

    /**
     * Being a static nested class, it can be built by Jackson without an enclosing LoginNewEntity.
     * It holds a status string and a primitive result flag that defaults to false.
     */
    public static class CheckPasswordBean {
        private String checkStatus;
        private boolean result;

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
