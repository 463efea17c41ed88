/*
 * Exchange-rate settings: a floating rate and a rate, both kept as strings so no rounding happens
 * here, plus a custom-rate switch.
 */
package com.mellevel.bipolite.entity.invoice;

public class RateEntity {

    private String floatingExchangeRate;
    private String exchangeRate;
    /**
     * This is a boxed Boolean, so it is null when never set. Unboxing it in a condition without a
     * null check throws NullPointerException.
     */
    private Boolean customExchangeRateSwitch;

    public String getFloatingExchangeRate() {
        return floatingExchangeRate;
    }

    public void setFloatingExchangeRate(String floatingExchangeRate) {
        this.floatingExchangeRate = floatingExchangeRate;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Boolean getCustomExchangeRateSwitch() {
        return customExchangeRateSwitch;
    }

    public void setCustomExchangeRateSwitch(Boolean customExchangeRateSwitch) {
        this.customExchangeRateSwitch = customExchangeRateSwitch;
    }
}
