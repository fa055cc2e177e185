package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "UserBooking" response: the user's past bookings.
 */
public class UserBookingModel {

    @SerializedName("user_booking")
    @Expose
    private List<UserBooking> userBooking = null;

    public List<UserBooking> getUserBooking() {
        return userBooking;
    }

    public void setUserBooking(List<UserBooking> userBooking) {
        this.userBooking = userBooking;
    }

    /**
     * One past booking, with the same keys as an ongoing one; status tells how it ended (for
     * example "Cancelled").
     */
    public static class UserBooking extends OnGoingModel.OngoingBooking {
    }
}
