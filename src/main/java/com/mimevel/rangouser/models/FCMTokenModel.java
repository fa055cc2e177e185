/*
 * Gson maps the push-token upload reply's "status" key onto a single status string.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the push-token upload response.
 */
public class FCMTokenModel {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
