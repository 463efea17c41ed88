package com.mellevel.data.entity.organization;

/**
 * An employee copied on an application.
 */
public class CcVoListEntity {

}
