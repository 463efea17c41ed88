/*
 * Stand-in for the intsig card scanner SDK (com.intsig), a plain stand-in: there is no camera or
 * recognition engine here. The result of an ID card scan (extra "EXTRA_KEY_RESULT"):
 * the name, the ID number and the path of the trimmed card image.
 */
package com.intsig.idcardscan.sdk;

import java.io.Serializable;

public class ResultData implements Serializable {
    private String name;
    private String id;
    private String trimImagePath;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getTrimImagePath() {
        return trimImagePath;
    }
}
