package com.mellevel.bipolite.event;

import java.util.List;

/**
 * The names still selected after the review screen.
 */
public class SelectedDepartmentEvent {
    private final List<String> list;

    public SelectedDepartmentEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
