/*
 * Holds the notification list parsed from a JSON reply. Gson fills all_notification with one
 * AllNotification per array element, each holding a title, a message and a date_time as plain
 * Strings, with no parsing or ordering applied here.
 */
package com.mimevel.rangouser.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "GetNotification" response: every notification.
 */
public class NotificationModel {

    /**
     * Null when the reply lacks all_notification, and empty for an empty array. A list view fed
     * from it must handle both cases.
     */
    @SerializedName("all_notification")
    @Expose
    private List<AllNotification> allNotification = null;

    public List<AllNotification> getAllNotification() {
        return allNotification;
    }

    public void setAllNotification(List<AllNotification> allNotification) {
        this.allNotification = allNotification;
    }

    /**
     * One notification.
     */
    public static class AllNotification {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * A raw string. Sorting on it compares characters, not times.
         */
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
