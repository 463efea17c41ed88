package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.login.LoginEntity;

/**
 * Answer of a successful SMS-code check: the tokens, the account's mobile and area code, and
 * whether the account already has a password.
 */
public class CodeCheckEntity {
    private LoginEntity tokenVo;
    private String mobile;
    private String areaCode;
    private boolean havePwd;

    public LoginEntity getTokenVo() {
        return tokenVo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public boolean getHavePwd() {
        return havePwd;
    }
}
