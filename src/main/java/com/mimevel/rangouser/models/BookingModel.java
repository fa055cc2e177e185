package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the answer to a booking, a job application or a property visit request
 * (bookingApi, applyJobApi, propertyAppointment): just the status text, "Success" when stored.
 */
public class BookingModel {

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
