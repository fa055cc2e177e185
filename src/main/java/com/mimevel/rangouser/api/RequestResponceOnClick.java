/*
 * Callback receiving list position, a view id and a pending request record.
 */
package com.mimevel.rangouser.api;

import com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel;

public interface RequestResponceOnClick {
    void onClick(int position, int viewId, InviteFriendListModel.UserDetail request);
}
