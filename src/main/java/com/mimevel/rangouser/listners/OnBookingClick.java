package com.mimevel.rangouser.listners;

import com.mimevel.rangouser.models.OnGoingModel;

/**
 * Reports a click on a child row by its group and child position, along with the booking that row
 * shows.
 */
public interface OnBookingClick {
    void onClick(int groupPosition, int childPosition, OnGoingModel.OngoingBooking ongoingBooking);
}
