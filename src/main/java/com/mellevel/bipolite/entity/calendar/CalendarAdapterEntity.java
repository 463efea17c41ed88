/*
 * Wraps one calendar entry as a row for a multi-type list adapter. itemType, from 1 to 5, picks
 * leave, clock-in, dispatched clock-in, overtime or going out, and the matching CalendarDayEntity
 * object holds the data for that row. The adapter chooses its layout from getItemType. Nothing
 * links the type to the field that is filled, so the caller sets both, for example
 * setItemType(TYPE_OVERTIME) with setOverTime(...).
 */
package com.mellevel.bipolite.entity.calendar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 日历adapter所使用的多实体
 */
public class CalendarAdapterEntity implements MultiItemEntity {
    /**
     * Each constant pairs with one field below, such as TYPE_OUTGOING (5) with outGoing.
     */
    public static final int TYPE_LEAVE = 1;
    public static final int TYPE_CLOCK = 2;    //打卡
    public static final int TYPE_CLOCKGOOUT = 3;   //外派打卡
    public static final int TYPE_OVERTIME = 4;  //加班
    public static final int TYPE_OUTGOING = 5;      //外出

    /**
     * Starts at 0, which matches no constant, until setItemType runs.
     */
    private int itemType;
    /**
     * These fields are public as well as having accessors. Normally only the one matching itemType
     * is set, and the rest stay null.
     */
    public CalendarDayEntity.Leave leave;
    public CalendarDayEntity.Clock clock;
    public CalendarDayEntity.ClockGoOut clockGoOut;
    public CalendarDayEntity.OverTime overTime;
    public CalendarDayEntity.OutGoing outGoing;

    @Override
    public int getItemType() {
        return itemType;
    }

    public CalendarDayEntity.OutGoing getOutGoing() {
        return outGoing;
    }

    public void setOutGoing(CalendarDayEntity.OutGoing outGoing) {
        this.outGoing = outGoing;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CalendarDayEntity.Leave getLeave() {
        return leave;
    }

    public void setLeave(CalendarDayEntity.Leave leave) {
        this.leave = leave;
    }

    public CalendarDayEntity.Clock getClock() {
        return clock;
    }

    public void setClock(CalendarDayEntity.Clock clock) {
        this.clock = clock;
    }

    public CalendarDayEntity.ClockGoOut getClockGoOut() {
        return clockGoOut;
    }

    public void setClockGoOut(CalendarDayEntity.ClockGoOut clockGoOut) {
        this.clockGoOut = clockGoOut;
    }

    public CalendarDayEntity.OverTime getOverTime() {
        return overTime;
    }

    public void setOverTime(CalendarDayEntity.OverTime overTime) {
        this.overTime = overTime;
    }



}
