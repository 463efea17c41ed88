/*
 * Holds one list of QuickStyleEntity items under the workbench property, which Jackson binds
 * through the getter and setter while skipping unknown JSON keys.
 */
package com.mellevel.bipolite.entity.work_bench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkBenchItemEntity implements Serializable {
    private List<QuickStyleEntity> workbench;

    public List<QuickStyleEntity> getWorkbench() {
        return workbench;
    }

    public void setWorkbench(List<QuickStyleEntity> workbench) {
        this.workbench = workbench;
    }
}
