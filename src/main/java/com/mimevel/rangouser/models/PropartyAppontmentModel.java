package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a property appointment list: a status and the appointments.
 */
public class PropartyAppontmentModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("my_appointment")
    @Expose
    private List<MyAppoinment> myAppoinment = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MyAppoinment> getMyAppoinment() {
        return myAppoinment;
    }

    public void setMyAppoinment(List<MyAppoinment> myAppoinment) {
        this.myAppoinment = myAppoinment;
    }

    /**
     * One property appointment.
     */
    public static class MyAppoinment {

        @SerializedName("appoinment_id")
        @Expose
        private String appoinmentId;
        @SerializedName("property_title")
        @Expose
        private String propertyTitle;
        @SerializedName("status")
        @Expose
        private String status;

        public String getAppoinmentId() {
            return appoinmentId;
        }

        public void setAppoinmentId(String appoinmentId) {
            this.appoinmentId = appoinmentId;
        }

        public String getPropertyTitle() {
            return propertyTitle;
        }

        public void setPropertyTitle(String propertyTitle) {
            this.propertyTitle = propertyTitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
