/*
 * Carries one API response: a model payload, a message and a success flag; only the message can be
 * changed from outside.
 */
package com.jaltavio.util;

import com.jaltavio.models.ModelData;

public class FApiResult {

    private ModelData data;
    private String message;
    private boolean success;

    public ModelData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Checks for a payload apart from the success flag, so a successful result may still carry no
     * data.
     */
    public boolean isDataSuccess() {
        return data != null;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
