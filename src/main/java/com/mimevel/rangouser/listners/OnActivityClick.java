package com.mimevel.rangouser.listners;

/**
 * Callback that reports the id of the tapped menu view.
 */
public interface OnActivityClick {
    void onClick(int viewId);
}
