/*
 * Carries a type string and a coordinate id; the only constructor needs both, and either can be
 * replaced later through its setter.
 */
package com.mellevel.bipolite.event;

public class CoordinateEvent {

    private String type;
    private String coordinateId;

    public  CoordinateEvent(String type,String coordinateId){
        this.type = type;
        this.coordinateId = coordinateId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoordinateId() {
        return coordinateId;
    }

    public void setCoordinateId(String coordinateId) {
        this.coordinateId = coordinateId;
    }

}
