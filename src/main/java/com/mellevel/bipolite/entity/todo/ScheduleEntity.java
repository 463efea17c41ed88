/*
 * Groups a list of approval items with counters, a fold flag and fold data, plus a type string and
 * a list of form ids. It has no Jackson annotation and does not implement Serializable, unlike the
 * leave entities. The counters are independent ints that default to 0; nothing keeps them matched
 * to the size of itemData, so whoever fills the list must update them too.
 */
package com.mellevel.bipolite.entity.todo;

import com.mellevel.data.entity.home.ApprovalEntity;

import java.util.List;

public class ScheduleEntity {
    private int num;
    private int mCurrentCount;
    private FoldEntity foldData;
    private List<ApprovalEntity> itemData;
    private String type;
    private List<String> formIdList;
    private int dataTotalNum;
    /**
     * Primitive boolean, so it starts false and can never be null; it is exposed through isFold
     * rather than a get prefix.
     */
    private boolean fold;

    public List<String> getFormIdList() {
        return formIdList;
    }

    public void setFormIdList(List<String> formIdList) {
        this.formIdList = formIdList;
    }

    public int getDataTotalNum() {
        return dataTotalNum;
    }

    public void setDataTotalNum(int dataTotalNum) {
        this.dataTotalNum = dataTotalNum;
    }


    public int getmCurrentCount() {
        return mCurrentCount;
    }

    public void setmCurrentCount(int mCurrentCount) {
        this.mCurrentCount = mCurrentCount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public FoldEntity getFoldData() {
        return foldData;
    }

    public void setFoldData(FoldEntity foldData) {
        this.foldData = foldData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public List<ApprovalEntity> getItemData() {
        return itemData;
    }

    public void setItemData(List<ApprovalEntity> itemData) {
        this.itemData = itemData;
    }
}
