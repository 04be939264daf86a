package com.jaltavio.models;

/**
 * What the host app hands to JaltavioPay.init: its merchant key and an optional "#RRGGBB" colour.
 */
public class InitData {

    private final String merchantKey;
    private final String customColor;

    public InitData(String merchantKey, String customColor) {
        this.merchantKey = merchantKey;
        this.customColor = customColor;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getCustomColor() {
        return customColor;
    }
}
