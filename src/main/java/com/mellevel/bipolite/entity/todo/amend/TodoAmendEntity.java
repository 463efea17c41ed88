/*
 * Holds a status string and an AmendEntity list, with no accessors.
 */
package com.mellevel.bipolite.entity.todo.amend;

import java.util.List;

public class TodoAmendEntity {

    private String status;
    private List<AmendEntity> amendList;
}
