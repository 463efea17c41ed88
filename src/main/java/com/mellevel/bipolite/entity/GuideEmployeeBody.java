/*
 * Holds two String id lists, initializationEjaIdList and noInitializationEjaIdList, for the
 * add-employee data guide.
 */
package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * 添加员工数据引导
 */
public class GuideEmployeeBody {
    /**
     * Both lists stay null until set and are returned by reference; nothing stops one id appearing
     * in both lists.
     */
    private List<String> initializationEjaIdList;
    private List<String> noInitializationEjaIdList;

    public List<String> getInitializationEjaIdList() {
        return initializationEjaIdList;
    }

    public void setInitializationEjaIdList(List<String> initializationEjaIdList) {
        this.initializationEjaIdList = initializationEjaIdList;
    }

    public List<String> getNoInitializationEjaIdList() {
        return noInitializationEjaIdList;
    }

    public void setNoInitializationEjaIdList(List<String> noInitializationEjaIdList) {
        this.noInitializationEjaIdList = noInitializationEjaIdList;
    }
}
