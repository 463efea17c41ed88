/*
 * Holds one flat record bound from JSON. Jackson creates it with the implicit no-argument
 * constructor, then calls the setter for each key it recognises and skips every other key. Each
 * getter and setter reads or overwrites one private field, with no checks, no derived values and
 * no links between fields, so the object is only as consistent as the payload that filled it. It
 * can also be written out with Java serialization, which stores each field, including the two
 * declared at the end.
 */
package com.mellevel.data.entity.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Without this, Jackson's default setting throws on the first key that has no matching setter.
 * With it such keys are dropped, so a renamed server key fails quietly and leaves its field at the
 * default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfoEntity implements Serializable {
    /**
     * Under Jackson's default settings every int field reads 0 when its key is missing, and a JSON
     * null is also mapped to 0. A value of 0 therefore cannot tell an absent key from one sent as
     * 0.
     */
    private int SIGN;
    private int GET_TRY_MONEY;
    /**
     * String fields stay null when the key is absent, so check for null before calling methods
     * such as length or equals on them.
     */
    private String SHOP_MOBILE;
    private String SHOP_CITY;
    private String SHOP_ENTERPRISE_NAME;
    private String SHOP_LOGIN_TIME;
    /**
     * A JSON number above 2147483647 for any int field makes Jackson fail with an out-of-range
     * error rather than wrap, so the whole object fails to bind.
     */
    private int SHOP_FIRSTSTORE_PARENT_TC;
    private String SHOP_BANKNUMBER;
    private int SHOP_SMS_VIP;
    private String ADDDATE;
    private String SHOP_WEIXINOPENID;
    private String SHOP_ENTERPRISE_TEL;
    private String SHOP_VIPOVERDATE;
    private int SHOP_TASK_ISPLAN_HINT;
    private int SHOP_ENTERPRISE_ISRIGHT;
    private int SHOP_ID;
    private String SHOP_IDNUMBER;
    private String DEVICE;
    private String SHOP_BANKAREA;
    /**
     * None of the fields is transient, so Java serialization copies every stored string, this one
     * included, into the serialized form as is.
     */
    private String SHOP_SEX;
    private String SHOP_PAYPWD;
    /**
     * Stored as a binary double, so decimal values may not be exact. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, and repeated sums can drift.
     */
    private double SHOP_TRY_MONEY;
    private int SHOP_ISENTERPRISE;
    private String REG_SOURCE;
    private String SHOP_PWD;
    private String SHOP_EMAIL;
    private int SHOP_PWDERR;
    private int SHOP_SMS_STORE;
    private String GET_TRY_MONEY_TIME;
    private int SHOP_VIP;
    private String SHOP_LOGIN_IP;
    private String SHOP_BINDTIME;
    private int SHOP_ISZS_MEMBER;
    private String SHOP_ENTERPRISE_EMAIL;
    private String SHOP_SERIESNUMBER;
    private String SHOP_HEAD;
    private String SHOP_PROVINCE;
    private int SHOP_PID;
    private int SHOP_BLACK;
    private String SHOP_QQ;
    private String SHOP_COMMENDNUMBER;
    private String SHOP_LOGIN_AREA;
    private int SHOP_SVIP;
    private String SHOP_BANK;
    private int SHOP_SMS_MONEY;
    private String SHOP_TRUENAME;
    private int SHOP_BINDTYPE;
    private int SHOP_TYPE;

    /**
     * The fields are private and not visible to Jackson by default, so it derives each JSON key
     * from the accessor name rather than the field. Renaming a getter or setter therefore changes
     * which key binds.
     */
    public int getSIGN() {
        return SIGN;
    }

    /**
     * Each setter stores its argument as is, with no range, format or null check, so every later
     * getter call sees the value unchanged.
     */
    public void setSIGN(int SIGN) {
        this.SIGN = SIGN;
    }

    public int getGET_TRY_MONEY() {
        return GET_TRY_MONEY;
    }

    public void setGET_TRY_MONEY(int GET_TRY_MONEY) {
        this.GET_TRY_MONEY = GET_TRY_MONEY;
    }

    /**
     * Getters for String fields return the stored reference itself; String is immutable, so
     * callers cannot change this object through it.
     */
    public String getSHOP_MOBILE() {
        return SHOP_MOBILE;
    }

    /**
     * Passing null clears the value, and nothing here rejects it.
     */
    public void setSHOP_MOBILE(String SHOP_MOBILE) {
        this.SHOP_MOBILE = SHOP_MOBILE;
    }

    public String getSHOP_CITY() {
        return SHOP_CITY;
    }

    public void setSHOP_CITY(String SHOP_CITY) {
        this.SHOP_CITY = SHOP_CITY;
    }

    public String getSHOP_ENTERPRISE_NAME() {
        return SHOP_ENTERPRISE_NAME;
    }

    public void setSHOP_ENTERPRISE_NAME(String SHOP_ENTERPRISE_NAME) {
        this.SHOP_ENTERPRISE_NAME = SHOP_ENTERPRISE_NAME;
    }

    public String getSHOP_LOGIN_TIME() {
        return SHOP_LOGIN_TIME;
    }

    public void setSHOP_LOGIN_TIME(String SHOP_LOGIN_TIME) {
        this.SHOP_LOGIN_TIME = SHOP_LOGIN_TIME;
    }

    /**
     * int fields accept any int value, including negatives; no setter limits them to a range.
     */
    public int getSHOP_FIRSTSTORE_PARENT_TC() {
        return SHOP_FIRSTSTORE_PARENT_TC;
    }

    public void setSHOP_FIRSTSTORE_PARENT_TC(int SHOP_FIRSTSTORE_PARENT_TC) {
        this.SHOP_FIRSTSTORE_PARENT_TC = SHOP_FIRSTSTORE_PARENT_TC;
    }

    public String getSHOP_BANKNUMBER() {
        return SHOP_BANKNUMBER;
    }

    public void setSHOP_BANKNUMBER(String SHOP_BANKNUMBER) {
        this.SHOP_BANKNUMBER = SHOP_BANKNUMBER;
    }

    public int getSHOP_SMS_VIP() {
        return SHOP_SMS_VIP;
    }

    public void setSHOP_SMS_VIP(int SHOP_SMS_VIP) {
        this.SHOP_SMS_VIP = SHOP_SMS_VIP;
    }

    public String getADDDATE() {
        return ADDDATE;
    }

    public void setADDDATE(String ADDDATE) {
        this.ADDDATE = ADDDATE;
    }

    public String getSHOP_WEIXINOPENID() {
        return SHOP_WEIXINOPENID;
    }

    public void setSHOP_WEIXINOPENID(String SHOP_WEIXINOPENID) {
        this.SHOP_WEIXINOPENID = SHOP_WEIXINOPENID;
    }

    public String getSHOP_ENTERPRISE_TEL() {
        return SHOP_ENTERPRISE_TEL;
    }

    public void setSHOP_ENTERPRISE_TEL(String SHOP_ENTERPRISE_TEL) {
        this.SHOP_ENTERPRISE_TEL = SHOP_ENTERPRISE_TEL;
    }

    public String getSHOP_VIPOVERDATE() {
        return SHOP_VIPOVERDATE;
    }

    public void setSHOP_VIPOVERDATE(String SHOP_VIPOVERDATE) {
        this.SHOP_VIPOVERDATE = SHOP_VIPOVERDATE;
    }

    public int getSHOP_TASK_ISPLAN_HINT() {
        return SHOP_TASK_ISPLAN_HINT;
    }

    public void setSHOP_TASK_ISPLAN_HINT(int SHOP_TASK_ISPLAN_HINT) {
        this.SHOP_TASK_ISPLAN_HINT = SHOP_TASK_ISPLAN_HINT;
    }

    public int getSHOP_ENTERPRISE_ISRIGHT() {
        return SHOP_ENTERPRISE_ISRIGHT;
    }

    public void setSHOP_ENTERPRISE_ISRIGHT(int SHOP_ENTERPRISE_ISRIGHT) {
        this.SHOP_ENTERPRISE_ISRIGHT = SHOP_ENTERPRISE_ISRIGHT;
    }

    /**
     * This class does not override equals or hashCode, so two instances holding the same value
     * here are still unequal.
     */
    public int getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(int SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getSHOP_IDNUMBER() {
        return SHOP_IDNUMBER;
    }

    public void setSHOP_IDNUMBER(String SHOP_IDNUMBER) {
        this.SHOP_IDNUMBER = SHOP_IDNUMBER;
    }

    /**
     * toString is not overridden either, so logging an instance prints only the class name and
     * hash code; read values through the getters instead.
     */
    public String getDEVICE() {
        return DEVICE;
    }

    public void setDEVICE(String DEVICE) {
        this.DEVICE = DEVICE;
    }

    public String getSHOP_BANKAREA() {
        return SHOP_BANKAREA;
    }

    public void setSHOP_BANKAREA(String SHOP_BANKAREA) {
        this.SHOP_BANKAREA = SHOP_BANKAREA;
    }

    public String getSHOP_SEX() {
        return SHOP_SEX;
    }

    public void setSHOP_SEX(String SHOP_SEX) {
        this.SHOP_SEX = SHOP_SEX;
    }

    public String getSHOP_PAYPWD() {
        return SHOP_PAYPWD;
    }

    public void setSHOP_PAYPWD(String SHOP_PAYPWD) {
        this.SHOP_PAYPWD = SHOP_PAYPWD;
    }

    public double getSHOP_TRY_MONEY() {
        return SHOP_TRY_MONEY;
    }

    /**
     * A JSON integer such as 5 binds here as 5.0.
     */
    public void setSHOP_TRY_MONEY(double SHOP_TRY_MONEY) {
        this.SHOP_TRY_MONEY = SHOP_TRY_MONEY;
    }

    public int getSHOP_ISENTERPRISE() {
        return SHOP_ISENTERPRISE;
    }

    public void setSHOP_ISENTERPRISE(int SHOP_ISENTERPRISE) {
        this.SHOP_ISENTERPRISE = SHOP_ISENTERPRISE;
    }

    public String getREG_SOURCE() {
        return REG_SOURCE;
    }

    public void setREG_SOURCE(String REG_SOURCE) {
        this.REG_SOURCE = REG_SOURCE;
    }

    public String getSHOP_PWD() {
        return SHOP_PWD;
    }

    public void setSHOP_PWD(String SHOP_PWD) {
        this.SHOP_PWD = SHOP_PWD;
    }

    public String getSHOP_EMAIL() {
        return SHOP_EMAIL;
    }

    public void setSHOP_EMAIL(String SHOP_EMAIL) {
        this.SHOP_EMAIL = SHOP_EMAIL;
    }

    public int getSHOP_PWDERR() {
        return SHOP_PWDERR;
    }

    public void setSHOP_PWDERR(int SHOP_PWDERR) {
        this.SHOP_PWDERR = SHOP_PWDERR;
    }

    public int getSHOP_SMS_STORE() {
        return SHOP_SMS_STORE;
    }

    public void setSHOP_SMS_STORE(int SHOP_SMS_STORE) {
        this.SHOP_SMS_STORE = SHOP_SMS_STORE;
    }

    public String getGET_TRY_MONEY_TIME() {
        return GET_TRY_MONEY_TIME;
    }

    public void setGET_TRY_MONEY_TIME(String GET_TRY_MONEY_TIME) {
        this.GET_TRY_MONEY_TIME = GET_TRY_MONEY_TIME;
    }

    /**
     * Getter names keep the field's upper-case spelling behind the get prefix, so call sites must
     * match that casing exactly, for example getSHOP_VIP rather than getShopVip.
     */
    public int getSHOP_VIP() {
        return SHOP_VIP;
    }

    public void setSHOP_VIP(int SHOP_VIP) {
        this.SHOP_VIP = SHOP_VIP;
    }

    public String getSHOP_LOGIN_IP() {
        return SHOP_LOGIN_IP;
    }

    public void setSHOP_LOGIN_IP(String SHOP_LOGIN_IP) {
        this.SHOP_LOGIN_IP = SHOP_LOGIN_IP;
    }

    public String getSHOP_BINDTIME() {
        return SHOP_BINDTIME;
    }

    public void setSHOP_BINDTIME(String SHOP_BINDTIME) {
        this.SHOP_BINDTIME = SHOP_BINDTIME;
    }

    public int getSHOP_ISZS_MEMBER() {
        return SHOP_ISZS_MEMBER;
    }

    public void setSHOP_ISZS_MEMBER(int SHOP_ISZS_MEMBER) {
        this.SHOP_ISZS_MEMBER = SHOP_ISZS_MEMBER;
    }

    public String getSHOP_ENTERPRISE_EMAIL() {
        return SHOP_ENTERPRISE_EMAIL;
    }

    public void setSHOP_ENTERPRISE_EMAIL(String SHOP_ENTERPRISE_EMAIL) {
        this.SHOP_ENTERPRISE_EMAIL = SHOP_ENTERPRISE_EMAIL;
    }

    public String getSHOP_SERIESNUMBER() {
        return SHOP_SERIESNUMBER;
    }

    public void setSHOP_SERIESNUMBER(String SHOP_SERIESNUMBER) {
        this.SHOP_SERIESNUMBER = SHOP_SERIESNUMBER;
    }

    public String getSHOP_HEAD() {
        return SHOP_HEAD;
    }

    public void setSHOP_HEAD(String SHOP_HEAD) {
        this.SHOP_HEAD = SHOP_HEAD;
    }

    public String getSHOP_PROVINCE() {
        return SHOP_PROVINCE;
    }

    public void setSHOP_PROVINCE(String SHOP_PROVINCE) {
        this.SHOP_PROVINCE = SHOP_PROVINCE;
    }

    public int getSHOP_PID() {
        return SHOP_PID;
    }

    public void setSHOP_PID(int SHOP_PID) {
        this.SHOP_PID = SHOP_PID;
    }

    public int getSHOP_BLACK() {
        return SHOP_BLACK;
    }

    public void setSHOP_BLACK(int SHOP_BLACK) {
        this.SHOP_BLACK = SHOP_BLACK;
    }

    public String getSHOP_QQ() {
        return SHOP_QQ;
    }

    public void setSHOP_QQ(String SHOP_QQ) {
        this.SHOP_QQ = SHOP_QQ;
    }

    public String getSHOP_COMMENDNUMBER() {
        return SHOP_COMMENDNUMBER;
    }

    public void setSHOP_COMMENDNUMBER(String SHOP_COMMENDNUMBER) {
        this.SHOP_COMMENDNUMBER = SHOP_COMMENDNUMBER;
    }

    public String getSHOP_LOGIN_AREA() {
        return SHOP_LOGIN_AREA;
    }

    public void setSHOP_LOGIN_AREA(String SHOP_LOGIN_AREA) {
        this.SHOP_LOGIN_AREA = SHOP_LOGIN_AREA;
    }

    public int getSHOP_SVIP() {
        return SHOP_SVIP;
    }

    public void setSHOP_SVIP(int SHOP_SVIP) {
        this.SHOP_SVIP = SHOP_SVIP;
    }

    public String getSHOP_BANK() {
        return SHOP_BANK;
    }

    public void setSHOP_BANK(String SHOP_BANK) {
        this.SHOP_BANK = SHOP_BANK;
    }

    public int getSHOP_SMS_MONEY() {
        return SHOP_SMS_MONEY;
    }

    public void setSHOP_SMS_MONEY(int SHOP_SMS_MONEY) {
        this.SHOP_SMS_MONEY = SHOP_SMS_MONEY;
    }

    public String getSHOP_TRUENAME() {
        return SHOP_TRUENAME;
    }

    public void setSHOP_TRUENAME(String SHOP_TRUENAME) {
        this.SHOP_TRUENAME = SHOP_TRUENAME;
    }

    public int getSHOP_BINDTYPE() {
        return SHOP_BINDTYPE;
    }

    public void setSHOP_BINDTYPE(int SHOP_BINDTYPE) {
        this.SHOP_BINDTYPE = SHOP_BINDTYPE;
    }

    public int getSHOP_TYPE() {
        return SHOP_TYPE;
    }

    /**
     * The setters can be called in any order; no field depends on another, so a partial update
     * leaves the rest untouched.
     */
    public void setSHOP_TYPE(int SHOP_TYPE) {
        this.SHOP_TYPE = SHOP_TYPE;
    }

    /**
     * Declared after its accessors, which Java allows, since members resolve regardless of order.
     * Jackson and Java serialization bind it the same way as the fields at the top.
     */
    public String getSHOP_SEAL_ENDTIME() {
        return SHOP_SEAL_ENDTIME;
    }

    public void setSHOP_SEAL_ENDTIME(String SHOP_SEAL_ENDTIME) {
        this.SHOP_SEAL_ENDTIME = SHOP_SEAL_ENDTIME;
    }

    public String getSHOP_WANGWANG() {
        return SHOP_WANGWANG;
    }

    public void setSHOP_WANGWANG(String SHOP_WANGWANG) {
        this.SHOP_WANGWANG = SHOP_WANGWANG;
    }

    /**
     * Like the other String fields, these two stay null unless the payload or a setter supplies
     * them.
     */
    private String SHOP_SEAL_ENDTIME;
    private String SHOP_WANGWANG;
}
