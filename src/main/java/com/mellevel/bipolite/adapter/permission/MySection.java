/*
 * Section wrapper that holds either a header string or one permission item, for the sectioned
 * adapter.
 */
package com.mellevel.bipolite.adapter.permission;

import com.mellevel.bipolite.entity.ItemPermissionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<ItemPermissionEntity>{
    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(ItemPermissionEntity t) {
        super(t);
    }
}
