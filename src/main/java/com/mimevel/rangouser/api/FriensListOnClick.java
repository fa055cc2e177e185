package com.mimevel.rangouser.api;

import com.mimevel.rangouser.models.safty.FirstListModel;

public interface FriensListOnClick {
    void onClick(int clickType, int position, FirstListModel.UserDetail ProductList);
}
