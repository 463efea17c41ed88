package com.mellevel.bipolite.entity;

import java.util.ArrayList;

/**
 * Answer to a page's "selectImage" call: the uploaded picture URLs.
 */
public class ImageDataEntity {

    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

}
