/*
 * Groups employees under string keys: the outer object holds a total count and a list of Employees
 * groups, each with its key and its list of EmployeeOrganizationEntity. The total is a separate
 * int, not computed from the lists, so it can differ from the number of listed employees.
 */
package com.mellevel.bipolite.entity.addressbook;

import java.io.Serializable;
import java.util.List;

/**
 * The A-Z address book: the employee total and the employees grouped under their index letter (key).
 */
public class AddressBookEntity implements Serializable {
    /**
     * As a primitive int, it reads 0 when never set.
     */
    private int employee_total;
    private List<Employees> employees;

    public int getEmployee_total() {
        return employee_total;
    }

    public void setEmployee_total(int employee_total) {
        this.employee_total = employee_total;
    }

    public List<Employees> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employees> employees) {
        this.employees = employees;
    }

    public static class Employees implements Serializable {
        private String key;
        private List<EmployeeOrganizationEntity> employeeOrganizationVoList;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this group.
         */
        public List<EmployeeOrganizationEntity> getEmployeeOrganizationVoList() {
            return employeeOrganizationVoList;
        }

        public void setEmployeeOrganizationVoList(List<EmployeeOrganizationEntity> employeeOrganizationVoList) {
            this.employeeOrganizationVoList = employeeOrganizationVoList;
        }
    }
}
