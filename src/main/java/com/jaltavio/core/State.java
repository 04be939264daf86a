package com.jaltavio.core;

/**
 * One row of Countries.US_STATES or CA_STATES: display name and uppercase two-letter code.
 */
public class State {

    private final String name;
    private final String code;

    public State(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
