package com.jaltavio.models;

import com.google.gson.annotations.SerializedName;

import com.jaltavio.util.FUtils;

/**
 * The merchant block of the access-request session.
 */
public class Merchant {

    @SerializedName("theme_color")
    private String themeColor;

    public String getThemeColor() {
        return FUtils.clearNull(this.themeColor);
    }
}
