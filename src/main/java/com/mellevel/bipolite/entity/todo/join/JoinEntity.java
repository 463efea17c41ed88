/*
 * Declares an empty class: no fields, methods or state to carry.
 */
package com.mellevel.bipolite.entity.todo.join;

public class JoinEntity {
}
