package com.mellevel.data.entity.organization;

/**
 * An employee of a list.
 */
public class EmployeeVoListEntity {

}
