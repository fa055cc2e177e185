package com.mimevel.rangouser.api;

import com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel;

public interface RequestResponceOnClick {
    void onClick(int clickType, int position, InviteFriendListModel.UserDetail ProductList);
}
