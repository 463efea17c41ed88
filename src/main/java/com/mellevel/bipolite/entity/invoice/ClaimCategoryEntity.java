/*
 * Holds id, name and upperLimit as strings with getters only; upperLimit must be parsed before it
 * is compared with an amount.
 */
package com.mellevel.bipolite.entity.invoice;

/**
 * A claim category and its upper limit.
 */
public class ClaimCategoryEntity {
    private String id;
    private String name;
    private String upperLimit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUpperLimit() {
        return upperLimit;
    }
}
