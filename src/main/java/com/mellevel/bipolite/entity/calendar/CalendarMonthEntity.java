/*
 * Holds one date cell of a month view: the date text, whether the date button is grey, and five
 * independent colour-dot flags. Every flag is a primitive boolean that defaults to false, and
 * nothing stops several of them from being true at once.
 */
package com.mellevel.bipolite.entity.calendar;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CalendarMonthEntity implements Serializable {

    private String date;//日期
    private boolean dateGray;//日期按钮 是否是灰色的
    /**
     * The boolean getters use the is- prefix, so a bean mapper names these properties pointGreen,
     * dateGray and so on.
     */
    private boolean pointGreen;//绿色
    private boolean pointGray;//灰色
    private boolean pointRed;//红色
    private boolean pointOrange;//橙色
    private boolean pointBlue;//蓝色

    public boolean isPointGreen() {
        return pointGreen;
    }

    public void setPointGreen(boolean pointGreen) {
        this.pointGreen = pointGreen;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDateGray() {
        return dateGray;
    }

    public void setDateGray(boolean dateGray) {
        this.dateGray = dateGray;
    }

    public boolean isPointGray() {
        return pointGray;
    }

    public void setPointGray(boolean pointGray) {
        this.pointGray = pointGray;
    }

    public boolean isPointRed() {
        return pointRed;
    }

    public void setPointRed(boolean pointRed) {
        this.pointRed = pointRed;
    }

    public boolean isPointOrange() {
        return pointOrange;
    }

    public void setPointOrange(boolean pointOrange) {
        this.pointOrange = pointOrange;
    }

    public boolean isPointBlue() {
        return pointBlue;
    }

    public void setPointBlue(boolean pointBlue) {
        this.pointBlue = pointBlue;
    }
}
