package com.mellevel.bipolite.event;

import java.util.List;

/**
 * The ids dropped on the review screen.
 */
public class SelectedEmployeeIdEvent {
    private final List<String> list;

    public SelectedEmployeeIdEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
