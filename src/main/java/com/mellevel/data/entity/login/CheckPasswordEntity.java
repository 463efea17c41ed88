package com.mellevel.data.entity.login;

/**
 * The answer of a password check.
 */
public class CheckPasswordEntity {

}
