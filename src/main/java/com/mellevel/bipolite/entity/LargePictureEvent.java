/*
 * An event carrying one picture position; the no-argument constructor leaves the position at 0.
 */
package com.mellevel.bipolite.entity;

/**
 * 图片放大缩小事件
 */
public class LargePictureEvent {
    public int position;

    public LargePictureEvent() {
    }

    public LargePictureEvent(int position) {
        this.position = position;
    }
}
