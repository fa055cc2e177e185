package com.mimevel.rangouser.models.safty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the friend_list.php response: the users in my circle.
 */
public class FirstListModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("friend_list")
    @Expose
    private List<com.mimevel.rangouser.models.safty.FirstListModel.UserDetail> friendList = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<com.mimevel.rangouser.models.safty.FirstListModel.UserDetail> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<com.mimevel.rangouser.models.safty.FirstListModel.UserDetail> friendList) {
        this.friendList = friendList;
    }

    /**
     * One friend, with the keys of a user found by mobile number.
     */
    public static class UserDetail extends SaftySearchUserModel.UserDetail {
    }
}
