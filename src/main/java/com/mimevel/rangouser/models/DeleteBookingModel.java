package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the delete / cancel responses (booking, job application, appointment, chat): a
 * status.
 */
public class DeleteBookingModel {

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
