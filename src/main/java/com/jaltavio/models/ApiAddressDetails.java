/*
 * Gson-mapped answer of the geolocation lookup. isSuccess compares status case-insensitively with
 * "success". Each string getter passes its field through FUtils.clearNull.
 */
package com.jaltavio.models;

import com.google.gson.annotations.SerializedName;

import com.jaltavio.util.FUtils;

/**
 * The geolocation lookup's answer. A new, empty instance stands for a failed lookup.
 */
public class ApiAddressDetails {

    @SerializedName("status")
    private String status;
    @SerializedName("city")
    private String city;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("zip")
    private String zip;

    public boolean isSuccess() {
        // The literal comes first so that a missing status, null as in the empty instance, gives
        // false instead of throwing.
        return "success".equalsIgnoreCase(status);
    }

    public String getCity() {
        return FUtils.clearNull(city);
    }

    public String getCountryCode() {
        return FUtils.clearNull(countryCode);
    }

    public String getRegionName() {
        return FUtils.clearNull(regionName);
    }

    public String getZip() {
        return FUtils.clearNull(zip);
    }
}
