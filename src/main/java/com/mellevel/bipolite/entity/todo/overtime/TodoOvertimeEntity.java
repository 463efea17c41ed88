/*
 * Declares an empty class, so its instances hold no fields and no behavior.
 */
package com.mellevel.bipolite.entity.todo.overtime;

public class TodoOvertimeEntity {
}
