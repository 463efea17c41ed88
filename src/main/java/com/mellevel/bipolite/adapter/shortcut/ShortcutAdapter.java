package com.mellevel.bipolite.adapter.shortcut;

import com.mellevel.bipolite.adapter.WorkBenchItemAdapter;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;

import java.util.List;

/**
 * The strip of chosen shortcuts at the top of the workbench: the same tile as the workbench's own.
 */
public class ShortcutAdapter extends WorkBenchItemAdapter {

    public ShortcutAdapter(List<WorkBenchDataEntity> data) {
        super(data);
    }
}
