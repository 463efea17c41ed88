/*
 * Holds one chart level: a name, a count, and ArrayLists of sub-departments and employees. All of
 * them can be read and replaced through getters and setters. Both element types are Serializable,
 * so the whole level serializes as one value.
 */
package com.mellevel.data.entity.organization;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One level of the organization chart: the node's name, its sub-departments, its own employees and the employee total.
 */
public class OrganizationChartEntity implements Serializable {
    private String name;
    /**
     * employee_total is text and is never computed from employees. For example, an employees list
     * of 3 entries leaves the total as whatever value was supplied.
     */
    private String employee_total;
    private ArrayList<DepartmentEntity> departments;
    private ArrayList<EmployeeEntity> employees;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployee_total() {
        return employee_total;
    }

    public void setEmployee_total(String employee_total) {
        this.employee_total = employee_total;
    }

    public ArrayList<DepartmentEntity> getDepartments() {
        return departments;
    }

    public void setDepartments(ArrayList<DepartmentEntity> departments) {
        this.departments = departments;
    }

    public ArrayList<EmployeeEntity> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<EmployeeEntity> employees) {
        this.employees = employees;
    }
}
