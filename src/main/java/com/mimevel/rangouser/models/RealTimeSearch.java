/*
 * Holds the vendors returned by a service search. Gson fills the list from vendor_info with one
 * VendorInfo per element, binding each JSON key to a String field through @SerializedName. No
 * value is converted, so coordinates and price must be parsed by the caller before any distance,
 * map or sum work. The class only stores values and does no logic of its own.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the service vendor search (realTimeServicSearchApi, action "VendorSearch"): the
 * vendors near the user offering the chosen service subcategory.
 */
public class RealTimeSearch {

    /**
     * Null when the reply has no vendor_info key, and empty for an empty array. Code that reads
     * the list must handle both cases.
     */
    @SerializedName("vendor_info")
    @Expose
    private List<VendorInfo> vendorInfo = null;

    public List<VendorInfo> getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(List<VendorInfo> vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    /**
     * One vendor offer. Coordinates, price and ids arrive as Strings.
     */
    public static class VendorInfo {

        /**
         * Two separate ids are kept: vendor_id names the vendor, and service_id names the
         * particular offer. One vendor can therefore appear in several elements with different
         * service_id values.
         */
        @SerializedName("vendor_id")
        @Expose
        private String vendorId;
        @SerializedName("service_id")
        @Expose
        private String serviceId;
        @SerializedName("vendor_name")
        @Expose
        private String vendorName;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("current_address")
        @Expose
        private String currentAddress;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        /**
         * Text, not a number. Double.parseDouble("499") gives 499.0 but throws on a value with a
         * unit or a currency sign.
         */
        @SerializedName("price")
        @Expose
        private String price;
        /**
         * Stored as sent. Nothing here builds a full address from it or checks that it is present.
         */
        @SerializedName("photo")
        @Expose
        private String photo;
        /**
         * Both coordinates are Strings. A map marker needs Double.parseDouble on each, so "12.97"
         * becomes 12.97, and an empty or missing value makes that call throw or pass null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getVendorId() {
            return vendorId;
        }

        public void setVendorId(String vendorId) {
            this.vendorId = vendorId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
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

        public String getCurrentAddress() {
            return currentAddress;
        }

        public void setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
}
