/*
 * Callback receiving list position, a view id and a searched user.
 */
package com.mimevel.rangouser.api;

import com.mimevel.rangouser.models.safty.SaftySearchUserModel;

public interface InviteOnClick {
    void onClick(int position, int viewId, SaftySearchUserModel.UserDetail user);
}
