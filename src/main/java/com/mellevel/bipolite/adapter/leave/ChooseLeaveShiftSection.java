/*
 * Wraps either a header title or one shift entity as a row of ChooseLeaveShiftAdapter's sectioned
 * list; the boolean constructor builds headers, the entity constructor builds items.
 */
package com.mellevel.bipolite.adapter.leave;

import com.mellevel.bipolite.entity.leave.ItemChooseLeaveShiftEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class ChooseLeaveShiftSection extends SectionEntity<ItemChooseLeaveShiftEntity> {
    public ChooseLeaveShiftSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public ChooseLeaveShiftSection(ItemChooseLeaveShiftEntity t) {
        super(t);
    }
}
