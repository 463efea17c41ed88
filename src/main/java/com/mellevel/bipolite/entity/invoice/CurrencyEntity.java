package com.mellevel.bipolite.entity.invoice;

import java.util.List;

/**
 * The currencies a claim may use and the default one.
 */
public class CurrencyEntity {
    private String defaultCurrency;
    private List<String> currencyList;

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<String> getCurrencyList() {
        return currencyList;
    }
}
