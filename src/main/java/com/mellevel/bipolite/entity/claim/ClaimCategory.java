/*
 * Holds one expense-claim category as plain string properties: an id, a name, a claim cycle limit,
 * the expense type name used in claim details, a rule description and a report-generation flag;
 * none of them is checked or parsed.
 */
package com.mellevel.bipolite.entity.claim;

/**
 * Unlike ClaimApplyDto it is not Serializable and has no toString, so printing it shows only the
 * class name and hash.
 */
public class ClaimCategory {

    private String claimCycle; // 报销限制 baoxiao_xianzhi
    private String expendseName; // 报销明细中的报销类型
    private String id; // 主键
    private String name;// 类别名称
    private String ruleDescr; // 规则描述
    private String systemAuto; // 报表生成

    public String getClaimCycle() {
        return claimCycle;
    }

    public void setClaimCycle(String claimCycle) {
        this.claimCycle = claimCycle;
    }

    public String getExpendseName() {
        return expendseName;
    }

    public void setExpendseName(String expendseName) {
        this.expendseName = expendseName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRuleDescr() {
        return ruleDescr;
    }

    public void setRuleDescr(String ruleDescr) {
        this.ruleDescr = ruleDescr;
    }

    public String getSystemAuto() {
        return systemAuto;
    }

    public void setSystemAuto(String systemAuto) {
        this.systemAuto = systemAuto;
    }
}
