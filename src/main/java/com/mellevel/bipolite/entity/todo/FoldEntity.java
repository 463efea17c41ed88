package com.mellevel.bipolite.entity.todo;

import com.mellevel.data.entity.home.ApprovalEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One folded group of the home to-do list: its form type, count, latest time and newest item.
 */
public class FoldEntity implements Serializable {

    private String type;
    /**
     * Boxed Integer, so it is null until set, and unboxing a null sum throws NullPointerException.
     */
    private Integer sum;
    private String time;
    /**
     * The one item shown for the group. It may be null if never set.
     */
    private ApprovalEntity myApprovalVo;
    private List<String> formIdList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ApprovalEntity getMyApprovalVo() {
        return myApprovalVo;
    }

    public void setMyApprovalVo(ApprovalEntity myApprovalVo) {
        this.myApprovalVo = myApprovalVo;
    }

    public List<String> getFormIdList() {
        return formIdList;
    }

    public void setFormIdList(List<String> formIdList) {
        this.formIdList = formIdList;
    }

}
