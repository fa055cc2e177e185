/*
 * Holds one user's logged positions. Gson reads a top-level message and a user_data list, building
 * one UserDatum per position with latitude, longitude and time as Strings. The list keeps the
 * server's order, so anything that draws a path follows that order. Coordinates need
 * Double.parseDouble before map use, so "12.97" becomes 12.97.
 */
package com.mimevel.rangouser.models.safty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the UserTrackingHistoryApi.php response: one user's logged positions, oldest first.
 */
public class TrackingHistoryModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when user_data is absent and empty for an empty array. A path drawn from it needs at
     * least two points.
     */
    @SerializedName("user_data")
    @Expose
    private List<UserDatum> userData = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UserDatum> getUserData() {
        return userData;
    }

    public void setUserData(List<UserDatum> userData) {
        this.userData = userData;
    }

    /**
     * One logged position; date_time is "yyyy-MM-dd HH:mm:ss".
     */
    public class UserDatum {

        /**
         * Latitude and longitude arrive separately as text. A point is only usable once both parse
         * as numbers.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
