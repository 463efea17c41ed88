package com.mellevel.data.entity.organization;

import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A department with its sub-departments and employees.
 */
public class OrganizationChartEntity {
    private String name;
    private String employee_total;
    private List<OrgnizationHeadEntity> departments;
    private ArrayList<EmployeeEntity> employees;

    public String getName() {
        return name;
    }

    public String getEmployee_total() {
        return employee_total;
    }

    public List<OrgnizationHeadEntity> getDepartments() {
        return departments;
    }

    public ArrayList<EmployeeEntity> getEmployees() {
        return employees;
    }
}
