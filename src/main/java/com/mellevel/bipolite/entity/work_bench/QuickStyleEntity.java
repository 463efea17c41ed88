/*
 * Groups workbench entries under one title, as two plain fields with getters and setters.
 */
package com.mellevel.bipolite.entity.work_bench;

import java.util.List;

/**
 * A group of workbench entries under a title.
 */
public class QuickStyleEntity {
    private String title;
    /**
     * Kept as given without copying, and null until set.
     */
    private List<WorkBenchDataEntity> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WorkBenchDataEntity> getData() {
        return data;
    }

    public void setData(List<WorkBenchDataEntity> data) {
        this.data = data;
    }
}
