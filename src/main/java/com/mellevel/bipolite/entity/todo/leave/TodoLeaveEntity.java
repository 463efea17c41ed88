/*
 * Empty class with no fields or methods; instances carry no state.
 */
package com.mellevel.bipolite.entity.todo.leave;

public class TodoLeaveEntity {
}
