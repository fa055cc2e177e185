/*
 * Callback receiving list position, a view id and the friend's record.
 */
package com.mimevel.rangouser.api;

import com.mimevel.rangouser.models.safty.FirstListModel;

public interface FriensListOnClick {
    void onClick(int position, int viewId, FirstListModel.UserDetail friend);
}
