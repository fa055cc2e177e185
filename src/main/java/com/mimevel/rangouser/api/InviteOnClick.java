package com.mimevel.rangouser.api;

import com.mimevel.rangouser.models.safty.SaftySearchUserModel;

public interface InviteOnClick {
    void onClick(int clickType, int position, SaftySearchUserModel.UserDetail ProductList);
}
