package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the InviteFriendApi.php reply. uniq_key is the invite code the server stored.
 */
public class InviteCodeModel {

    @SerializedName("uniq_key")
    @Expose
    private String uniqKey;

    public String getUniqKey() {
        return uniqKey;
    }

    public void setUniqKey(String uniqKey) {
        this.uniqKey = uniqKey;
    }
}
