package com.mimevel.rangouser.activity.inviteFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the requested_list.php response: the friend requests I sent or received.
 */
public class InviteFriendListModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_detail")
    @Expose
    private List<com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel.UserDetail> userDetail = null;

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

    public List<com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel.UserDetail> getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(List<com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel.UserDetail> userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * One request. req_status "2": a request I received, still pending (accept or decline);
     * "1": a request I sent, still pending (I can only withdraw it, shown as decline);
     * "0": a request I received and declined earlier (I can still accept it).
     */
    public class UserDetail {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile_number")
        @Expose
        private String mobileNumber;
        @SerializedName("photo")
        @Expose
        private String photo;
        @SerializedName("req_status")
        @Expose
        private String reqStatus;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getReqStatus() {
            return reqStatus;
        }

        public void setReqStatus(String reqStatus) {
            this.reqStatus = reqStatus;
        }
    }
}
