package com.mellevel.data.entity.attendence;

/**
 * An approver of an application.
 */
public class UserApprovalVoListEntity {

}
