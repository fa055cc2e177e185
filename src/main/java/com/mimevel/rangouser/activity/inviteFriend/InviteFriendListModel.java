package com.mimevel.rangouser.activity.inviteFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mimevel.rangouser.models.safty.SaftySearchUserModel;

import java.util.List;

/**
 * Gson model of the requested_list.php response: the friend requests I sent or received.
 */
public class InviteFriendListModel {

    @SerializedName("user_detail")
    @Expose
    private List<UserDetail> userDetail = null;

    public List<UserDetail> getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(List<UserDetail> userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * One request. req_status "2": a request I received, still pending (accept or decline);
     * "1": a request I sent, still pending (I can only withdraw it, shown as decline);
     * "0": a request I received and declined earlier (I can still accept it).
     */
    public static class UserDetail extends SaftySearchUserModel.UserDetail {

        @SerializedName("req_status")
        @Expose
        private String reqStatus;

        public String getReqStatus() {
            return reqStatus;
        }

        public void setReqStatus(String reqStatus) {
            this.reqStatus = reqStatus;
        }
    }
}
