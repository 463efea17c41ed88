/*
 * Describes one organization: its id, name, a stored employee total, a list of employees and a
 * list of departments. Fields stay null, or 0 for the total, until set.
 */
package com.mellevel.bipolite.entity.addressbook;

import java.io.Serializable;
import java.util.List;

public class OrgnizationEntity implements Serializable {

    /**
     * This is a stored value, not computed from employees, so it can differ from employees.size().
     */
    private int employee_total;
    private String id;
    private String name;
    private List<EmployeeOrganizationEntity> employees;
    /**
     * The departments are held as OrgnizationHeadEntity objects. The getter returns this same
     * list, not a copy.
     */
    private List<OrgnizationHeadEntity> departments;  //部门的集合

    public int getEmployee_total() {
        return employee_total;
    }

    public void setEmployee_total(int employee_total) {
        this.employee_total = employee_total;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EmployeeOrganizationEntity> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeeOrganizationEntity> employees) {
        this.employees = employees;
    }

    public List<OrgnizationHeadEntity> getDepartments() {
        return departments;
    }

    public void setDepartments(List<OrgnizationHeadEntity> departments) {
        this.departments = departments;
    }
}
