/*
 * Row type for a sectioned list built on the BaseRecyclerViewAdapterHelper library. Each instance
 * is either a header row or an item row that wraps one ClaimEmployeeItemEntity. Either kind also
 * carries a year and a record list, which are set later through setters.
 */
package com.mellevel.bipolite.entity.invoice;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ClaimEmployeeEntity extends SectionEntity<ClaimEmployeeItemEntity> {

    private String year;
    private List<ClaimEmployeeItemEntity> claimApproveFormRecordVoList;

    /**
     * Builds a header row, so the wrapped item slot stays empty.
     */
    public ClaimEmployeeEntity(boolean isHeader, String header) {
        super(isHeader,header);
    }

    public ClaimEmployeeEntity(ClaimEmployeeItemEntity t) {
        super(t);
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<ClaimEmployeeItemEntity> getClaimApproveFormRecordVoList() {
        return claimApproveFormRecordVoList;
    }

    public void setClaimApproveFormRecordVoList(List<ClaimEmployeeItemEntity> claimApproveFormRecordVoList) {
        this.claimApproveFormRecordVoList = claimApproveFormRecordVoList;
    }

}
