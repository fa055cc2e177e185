package com.mimevel.rangouser.models.safty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the friend_list.php response: the users in my circle.
 */
public class FirstListModel {

    @SerializedName("friend_list")
    @Expose
    private List<UserDetail> friendList = null;

    public List<UserDetail> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<UserDetail> friendList) {
        this.friendList = friendList;
    }

    /**
     * One friend, with the keys of a user found by mobile number.
     */
    public static class UserDetail extends SaftySearchUserModel.UserDetail {
    }
}
