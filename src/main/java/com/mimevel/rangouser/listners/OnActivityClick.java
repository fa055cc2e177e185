package com.mimevel.rangouser.listners;

/**
 * Callback that reports which item position was clicked.
 */
public interface OnActivityClick {
    void onClick(int position);
}
