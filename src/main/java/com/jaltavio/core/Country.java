package com.jaltavio.core;

/**
 * One row of Countries.COUNTRIES: display name and lowercase ISO 3166-1 alpha-2 and alpha-3 codes.
 */
public class Country {

    private final String name;
    private final String alpha2;
    private final String alpha3;

    public Country(String name, String alpha2, String alpha3) {
        this.name = name;
        this.alpha2 = alpha2;
        this.alpha3 = alpha3;
    }

    public String getName() {
        return name;
    }

    public String getAlpha2() {
        return alpha2;
    }

    public String getAlpha3() {
        return alpha3;
    }
}
