/*
 * Holds the user's ongoing bookings parsed from a JSON reply. Gson fills the list from the key
 * ongoing_booking with one OngoingBooking per element, and every value is kept as a String.
 * UserBookingModel.UserBooking extends OngoingBooking and adds nothing, so past bookings are
 * parsed with exactly these keys. Any field added, renamed or removed here changes both responses
 * at once.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "OngoingUserBooking" response: the user's ongoing bookings.
 */
public class OnGoingModel {

    /**
     * Stays null when the key is missing from the reply; an empty JSON array gives an empty list
     * instead. Callers must tell the two apart before iterating.
     */
    @SerializedName("ongoing_booking")
    @Expose
    private List<OngoingBooking> ongoingBooking = null;

    public List<OngoingBooking> getOngoingBooking() {
        return ongoingBooking;
    }

    public void setOngoingBooking(List<OngoingBooking> ongoingBooking) {
        this.ongoingBooking = ongoingBooking;
    }

    /**
     * One ongoing booking. All values arrive as Strings.
     */
    public static class OngoingBooking {

        /**
         * Held as text. Gson turns a numeric booking_id such as 42 into "42".
         */
        @SerializedName("booking_id")
        @Expose
        private String bookingId;
        @SerializedName("vendor_name")
        @Expose
        private String vendorName;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        /**
         * Kept as text, so leading zeros and a "+" prefix survive. Converting it to a number would
         * drop them.
         */
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("sub_cat_name")
        @Expose
        private String subCatName;
        /**
         * A String, not a number. Arithmetic on it needs an explicit parse, for example
         * Double.parseDouble("350") gives 350.0, and that parse throws on text such as "350 Rs".
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("current_address")
        @Expose
        private String currentAddress;
        /**
         * The date and the two bounds of the slot, time_from and time_to, arrive as three separate
         * strings. Nothing here combines them or checks that time_from comes before time_to.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("time_from")
        @Expose
        private String timeFrom;
        @SerializedName("time_to")
        @Expose
        private String timeTo;
        /**
         * Shared through inheritance with UserBooking, so the same field carries the state of an
         * ongoing booking and the outcome of a past one.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getBookingId() {
            return bookingId;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public void setSubCatName(String subCatName) {
            this.subCatName = subCatName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public void setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTimeFrom() {
            return timeFrom;
        }

        public void setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
        }

        public String getTimeTo() {
            return timeTo;
        }

        public void setTimeTo(String timeTo) {
            this.timeTo = timeTo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
