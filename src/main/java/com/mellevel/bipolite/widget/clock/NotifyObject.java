/*
 * Holds one reminder's notification content, timing and click target. It converts itself to and
 * from Java serialization so it can be cached or carried as an Intent string extra. The String
 * forms map each serialized byte to one ISO-8859-1 character, a one-to-one mapping over 0 to 255,
 * so from exactly reverses to and fromList reverses toList.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.Activity;
import android.support.annotation.DrawableRes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知对象
 *
 */

public class NotifyObject implements Serializable {
    /**
     * Boxed fields may be null; type becomes the notification ID, and count goes into alarm extras
     * as KEY_COUNT.
     */
    public Integer type;//消息类型
    public String title;//标题
    public String subText;//副标题
    public String content;//内容
    public String param;//参数
    /**
     * Trigger time used by notifyByAlarm only when times is empty and this value is positive.
     */
    public Long firstTime;//触发时间
    public Integer count;//消息计数

    public int time;
    public int week;
    /**
     * Wall-clock trigger in milliseconds for the RTC_WAKEUP alarm armed by
     * BackgroundService.setClock, also sent as KEY_NOTIFY_TIME.
     */
    public long newTime;//响应时间

    /**
     * Starts empty rather than null, so notifyByAlarm can call size() on a freshly built object.
     */
    public List<Long> times = new ArrayList<>();//定时器触发时间列表

    /**
     * Class objects are serializable, so the click target survives the round trip as long as the
     * Activity class exists when decoding.
     */
    public Class<? extends Activity> activityClass;//消息点击打开的Activity

    @DrawableRes
    public int icon;    // 消息图标

    /**
     * Same encoding as to, returned as raw bytes instead of a String.
     */
    public static byte[] toBytes(NotifyObject obj) throws IOException {
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        ObjectOutputStream objectos = new ObjectOutputStream(byteos);
        objectos.writeObject(obj);
        objectos.close();
        byte[] dat = byteos.toByteArray();
        byteos.close();
        return dat;
    }

    /**
     * An empty or truncated string fails with an IOException from ObjectInputStream;
     * BackgroundService rejects blank payloads before calling this.
     */
    public static NotifyObject from(String datStr) throws IOException, ClassNotFoundException {
        ByteArrayInputStream byteis = new ByteArrayInputStream(datStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectis = new ObjectInputStream(byteis);
        NotifyObject obj = (NotifyObject)objectis.readObject();
        objectis.close();
        byteis.close();
        return obj;
    }

    public static String to(NotifyObject obj) throws IOException {
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        ObjectOutputStream objectos = new ObjectOutputStream(byteos);
        objectos.writeObject(obj);
        objectos.close();
        byte[] dat = byteos.toByteArray();
        String s = new String(dat, "ISO-8859-1");
        byteos.close();
        return s;
    }



    public static String toList(List<NotifyObject> objList) throws IOException {
        ByteArrayOutputStream byteos = new ByteArrayOutputStream();
        ObjectOutputStream objectos = new ObjectOutputStream(byteos);
        objectos.writeObject(objList);
        objectos.close();
        byte[] dat = byteos.toByteArray();
        String s = new String(dat, "ISO-8859-1");
        byteos.close();
        return s;
    }


    public static List<NotifyObject> fromList(String datStr) throws IOException, ClassNotFoundException {
        ByteArrayInputStream byteis = new ByteArrayInputStream(datStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectis = new ObjectInputStream(byteis);
        // The cast is unchecked: the elements are not checked to be NotifyObject until they are
        // read.
        List<NotifyObject> objList = (List<NotifyObject>)objectis.readObject();
        objectis.close();
        byteis.close();
        return objList;
    }

    @Override
    public String toString() {
        return "NotifyObject{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", subText='" + subText + '\'' +
                ", content='" + content + '\'' +
                ", param='" + param + '\'' +
                ", firstTime=" + firstTime +
                ", count=" + count +
                ", time=" + time +
                ", week=" + week +
                ", newTime=" + newTime +
                ", activityClass=" + activityClass +
                ", icon=" + icon +
                ", times=" + times +
                '}';
    }
}
