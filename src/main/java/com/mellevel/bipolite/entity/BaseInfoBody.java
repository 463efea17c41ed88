/*
 * Collects the fields for adding an employee's basic personal information: contact and identity
 * details, physical data, household registration, ethnicity, political status, health and criminal
 * record, emergency and family contacts, names, email, gender, birth date and marital status. Each
 * field is a plain String or List with a getter and setter and no checks, so values the comments
 * mark as required are not enforced here. Coded attributes are held as their *_value strings, and
 * identity type also keeps its display name.
 */
package com.mellevel.bipolite.entity;

import com.mellevel.data.entity.personal.EmergencyContactBean;
import com.mellevel.data.entity.personal.FamilyContactBean;
import com.mellevel.data.entity.personal.NativesBean;

import java.io.Serializable;
import java.util.List;

/**
 * 新增基础信息
 */
public class BaseInfoBody implements Serializable {

    private String phone_number;          //手机号码
    /**
     * The one camelCase identifier among mostly snake_case fields; bean property names follow
     * these spellings exactly, for example employeeId next to phone_number.
     */
    private String employeeId;
	/**
	 * Dates here and birth_date are Strings, so their format is whatever the caller sends; nothing
	 * parses or validates them.
	 */
	private String marriage_date;	//结婚日期

	public String getPhone_number() {
		return phone_number;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getMarriage_date() {
		return marriage_date;
	}

	public void setMarriage_date(String marriage_date) {
		this.marriage_date = marriage_date;
	}

	/**
	 * Height and weight are Strings with no unit or range checks.
	 */
	private String height;
	private String weight;

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	private String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Identity type is kept twice, as a code and as its name; setting one does not update the
	 * other.
	 */
	private String identity_type_value;   //证件类型value
	private String identity_type_name;       //证件类型名称
	private String identity_no;           //证件号码
	private String nationality_value;           // 	国籍
	private String native_place;                // 	籍贯
	/**
	 * This list and the two contact lists are stored by reference; the getters return the same
	 * list objects, not copies, and they stay null until set.
	 */
	private List<NativesBean> natives;                  // 	户籍列表（必填）
	private String registered_permanent_residence;  //户籍（必填）
	private String ethnic_value;  //民族（必填）
	private String political_status_value;                 // 	政治面貌（必填）
	private String health_condition_value;   //身体状况（必填）
	/**
	 * Set independently of health_condition_value; nothing ties the description to the chosen
	 * condition, and the same holds for criminal_descr and criminal_record_value.
	 */
	private String health_descr;            //身体状况描述
	private String criminal_record_value;    //前科（必填）
	private String criminal_descr;           //前科描述
	private List<EmergencyContactBean> emergency_contact;   // 	紧急联系人列表（姓名、地址、电话、关系value，必填）
	private List<FamilyContactBean> family_contact; 	// 家庭成员列表（姓名、地址、电话、关系value，必填）
	/**
	 * Display and legal names are separate fields; neither is derived from the other.
	 */
	private String displayName;          //显示名字
	private String legalName;            //名字
	private String personEmail;	   //邮箱
	/**
	 * Gender, like the other *_value fields, is held as a code string rather than a label.
	 */
	private String gender_value;         //性别value
	private String birth_date;			//生日
	private String marital_status_value;  //婚姻状态value

	public String getIdentity_type_value() {
		return identity_type_value;
	}

	public void setIdentity_type_value(String identity_type_value) {
		this.identity_type_value = identity_type_value;
	}

	public String getIdentity_type_name() {
		return identity_type_name;
	}

	public void setIdentity_type_name(String identity_type_name) {
		this.identity_type_name = identity_type_name;
	}

	public String getIdentity_no() {
		return identity_no;
	}

	public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}

	public String getNationality_value() {
		return nationality_value;
	}

	public void setNationality_value(String nationality_value) {
		this.nationality_value = nationality_value;
	}

	public String getNative_place() {
		return native_place;
	}

	public void setNative_place(String native_place) {
		this.native_place = native_place;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this body's natives.
	 */
	public List<NativesBean> getNatives() {
		return natives;
	}

	public void setNatives(List<NativesBean> natives) {
		this.natives = natives;
	}

	public String getRegistered_permanent_residence() {
		return registered_permanent_residence;
	}

	public void setRegistered_permanent_residence(String registered_permanent_residence) {
		this.registered_permanent_residence = registered_permanent_residence;
	}

	public String getEthnic_value() {
		return ethnic_value;
	}

	public void setEthnic_value(String ethnic_value) {
		this.ethnic_value = ethnic_value;
	}

	public String getPolitical_status_value() {
		return political_status_value;
	}

	public void setPolitical_status_value(String political_status_value) {
		this.political_status_value = political_status_value;
	}

	public String getHealth_condition_value() {
		return health_condition_value;
	}

	public void setHealth_condition_value(String health_condition_value) {
		this.health_condition_value = health_condition_value;
	}

	public String getHealth_descr() {
		return health_descr;
	}

	public void setHealth_descr(String health_descr) {
		this.health_descr = health_descr;
	}

	public String getCriminal_record_value() {
		return criminal_record_value;
	}

	public void setCriminal_record_value(String criminal_record_value) {
		this.criminal_record_value = criminal_record_value;
	}

	public String getCriminal_descr() {
		return criminal_descr;
	}

	public void setCriminal_descr(String criminal_descr) {
		this.criminal_descr = criminal_descr;
	}

	public List<EmergencyContactBean> getEmergency_contact() {
		return emergency_contact;
	}

	public void setEmergency_contact(List<EmergencyContactBean> emergency_contact) {
		this.emergency_contact = emergency_contact;
	}

	public List<FamilyContactBean> getFamily_contact() {
		return family_contact;
	}

	public void setFamily_contact(List<FamilyContactBean> family_contact) {
		this.family_contact = family_contact;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getPersonEmail() {
		return personEmail;
	}

	public void setPersonEmail(String personEmail) {
		this.personEmail = personEmail;
	}

	public String getGender_value() {
		return gender_value;
	}

	public void setGender_value(String gender_value) {
		this.gender_value = gender_value;
	}

	public String getBirth_date() {
		return birth_date;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	/**
	 * Returns the raw marital status code; no mapping to a label happens here, unlike identity
	 * type, which has a separate name field.
	 */
	public String getMarital_status_value() {
		return marital_status_value;
	}

	public void setMarital_status_value(String marital_status_value) {
		this.marital_status_value = marital_status_value;
	}
}
