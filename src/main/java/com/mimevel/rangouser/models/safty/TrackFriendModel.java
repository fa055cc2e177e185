/*
 * Holds the single message that the tracking reply carries, read by Gson from the key message.
 */
package com.mimevel.rangouser.models.safty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the TrackingApi.php reply: a message.
 */
public class TrackFriendModel {

    /**
     * Null when the reply has no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
