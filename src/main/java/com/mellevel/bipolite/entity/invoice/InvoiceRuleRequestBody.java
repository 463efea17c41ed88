/*
 * Serializable payload of title details: address, bank number and type, phone, tax number, title,
 * an outside title id and a user-fill value held as an int.
 */
package com.mellevel.bipolite.entity.invoice;

import java.io.Serializable;

public class InvoiceRuleRequestBody implements Serializable {

    /**
     * Every string field starts null. Nothing here checks format or length, so tax and bank
     * numbers pass through exactly as text.
     */
    private String addr;
    private String bank_no;
    private String bank_type;
    private String out_title_id;
    private String phone;
    private String tax_no;
    private String title;
    /**
     * This field is a primitive, so it cannot be null and reads 0 when never set. An unset value
     * therefore looks the same as an explicit 0.
     */
    private int user_fill;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getOut_title_id() {
        return out_title_id;
    }

    public void setOut_title_id(String out_title_id) {
        this.out_title_id = out_title_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTax_no() {
        return tax_no;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor names keep the underscore, so bean-style mapping sees the property as
     * user_fill, the same as the field name.
     */
    public int getUser_fill() {
        return user_fill;
    }

    public void setUser_fill(int user_fill) {
        this.user_fill = user_fill;
    }
}
