/*
 * Holds an event id and a notice id for a pushed message as upper-case-named strings, with plain
 * getters and setters.
 */
package com.mellevel.bipolite.entity;

import java.io.Serializable;

public class MessagePushInfoEntity implements Serializable{

    private String EVENTID;
    private String NOTICEID;

    public String getNOTICEID() {
        return NOTICEID;
    }

    public void setNOTICEID(String NOTICEID) {
        this.NOTICEID = NOTICEID;
    }

    public String getEVENTID() {
        return EVENTID;
    }

    public void setEVENTID(String EVENTID) {
        this.EVENTID = EVENTID;
    }
}
