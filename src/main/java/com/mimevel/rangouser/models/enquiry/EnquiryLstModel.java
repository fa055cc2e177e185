/*
 * Holds the user's property enquiries parsed from a JSON reply. Gson fills the list from
 * my_appointment with one MyAppoinment per element, and each key maps to a String field. Every
 * value is kept as text, including ids and the date, so comparisons are string comparisons.
 * Getters and setters only expose the parsed fields.
 */
package com.mimevel.rangouser.models.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "MyAppoinment" response: the user's property enquiries (visit requests).
 */
public class EnquiryLstModel {

    @SerializedName("my_appointment")
    @Expose
    private List<MyAppoinment> myAppoinment = null;

    public List<MyAppoinment> getMyAppoinment() {
        return myAppoinment;
    }

    public void setMyAppoinment(List<MyAppoinment> myAppoinment) {
        this.myAppoinment = myAppoinment;
    }

    /**
     * One enquiry. appoinment_id is what "DeleteAppoinment" takes.
     */
    public static class MyAppoinment {

        /**
         * The JSON key is spelled appoinment_id. A field bound to "appointment_id" would silently
         * stay null, because Gson ignores keys it cannot match.
         */
        @SerializedName("appoinment_id")
        @Expose
        private String appoinmentId;
        /**
         * Names the enquired property. It is distinct from appoinment_id, which names this
         * enquiry.
         */
        @SerializedName("property_id")
        @Expose
        private String propertyId;
        @SerializedName("property_title")
        @Expose
        private String propertyTitle;
        @SerializedName("owner_name")
        @Expose
        private String ownerName;
        @SerializedName("property_location")
        @Expose
        private String propertyLocation;
        /**
         * Kept as the server's text. Nothing here restricts it to a fixed set of values.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * A raw string. No date parsing or time-zone handling happens here.
         */
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        public String getAppoinmentId() {
            return appoinmentId;
        }

        public void setAppoinmentId(String appoinmentId) {
            this.appoinmentId = appoinmentId;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyTitle() {
            return propertyTitle;
        }

        public void setPropertyTitle(String propertyTitle) {
            this.propertyTitle = propertyTitle;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPropertyLocation() {
            return propertyLocation;
        }

        public void setPropertyLocation(String propertyLocation) {
            this.propertyLocation = propertyLocation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
