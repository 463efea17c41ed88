package com.mellevel.bipolite.entity;

import java.util.List;

/**
 * The recognition results of several invoices.
 */
public class MultileInfoData {
    private List<IndentifyResults> identify_results;

    public List<IndentifyResults> getIdentify_results() {
        return identify_results;
    }
}
