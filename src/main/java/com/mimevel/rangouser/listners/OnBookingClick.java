package com.mimevel.rangouser.listners;

import com.mimevel.rangouser.models.OnGoingModel;

/**
 * Reports a click on a row by its position and the row view's id, along with the booking that row
 * shows.
 */
public interface OnBookingClick {
    void onClick(int position, int viewId, OnGoingModel.OngoingBooking ongoingBooking);
}
