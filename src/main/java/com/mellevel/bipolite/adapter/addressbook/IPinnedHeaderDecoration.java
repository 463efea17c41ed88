package com.mellevel.bipolite.adapter.addressbook;

import android.graphics.Rect;

/**
 * 悬停布局接口
 */
public interface IPinnedHeaderDecoration {
    /**
     * 返回item悬停view的pos
     */
    int getPinnedHeaderPosition();

    /**
     * 记录悬停view的边界
     */
    Rect getPinnedHeaderRect();
}
