package com.mimevel.rangouser.models.safty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the SafetyMapLogApi.php reply to a logged position.
 */
public class SaftyMyMapLocation {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
