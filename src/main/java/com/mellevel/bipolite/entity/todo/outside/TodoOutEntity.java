/*
 * Declares an empty class with no fields, methods or state.
 */
package com.mellevel.bipolite.entity.todo.outside;

public class TodoOutEntity {
}
