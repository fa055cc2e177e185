package com.mimevel.rangouser.activity.inviteFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the connect_user.php (and response_req.php) reply: a message.
 */
public class InviteFriendModel {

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
