/*
 * Holds one bank card as five strings: the owner's employee id, the account name, the bank, the
 * sub-branch and the card number. Each accessor reads or writes its field directly with no format
 * checks.
 */
package com.mellevel.bipolite.entity.employee;

import java.io.Serializable;

/**
 * An employee's salary bank card.
 */
public class EmployeeBankcardEntity implements Serializable {
    private String employeeId;
    private String name;
    private String bankName;
    private String subbranch;
    /**
     * Stored as a String, so leading zeros are kept and long card numbers aren't truncated or
     * rounded.
     */
    private String number;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
