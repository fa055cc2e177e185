/*
 * Holds the users found by a mobile-number search. Gson reads a top-level message and a
 * user_detail list, building one UserDetail per element with its id, number and photo as Strings.
 * FirstListModel.UserDetail extends this UserDetail without adding fields, so the friend list is
 * parsed with the same three keys. Any change to this nested class changes both replies.
 */
package com.mimevel.rangouser.models.safty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the get_users_by_mobile.php response: the users whose mobile number contains the
 * searched digits.
 */
public class SaftySearchUserModel {

    /**
     * Sits beside the list, so a reply can carry a message together with the results.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing and empty for an empty array. Check both before showing
     * results.
     */
    @SerializedName("user_detail")
    @Expose
    private List<UserDetail> userDetail = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UserDetail> getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(List<UserDetail> userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * One user found.
     */
    public static class UserDetail {

        /**
         * Text, like every field here. A numeric user_id such as 7 is held as "7".
         */
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("mobile_number")
        @Expose
        private String mobileNumber;
        @SerializedName("photo")
        @Expose
        private String photo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
