package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the edit-profile response: the saved profile, as getProfile gives it, and a
 * message.
 */
public class EditProfileModel extends GetProfileModel {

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
