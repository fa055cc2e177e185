/*
 * Gson model of the job search reply: a vendor_info array mapped to VendorInfo objects, each
 * carrying one opening's details, contact and position as strings. Two fields keep snake_case Java
 * names, and their accessors follow them, as getSub_cat_name and getMobile_number show. Mapping
 * runs through the @SerializedName keys, so those keys must match the server's JSON whatever the
 * Java names are.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the job search (realTimeJobSearchApi, action "VendorJobSearch"): the job openings
 * near the user in the chosen job category.
 */
public class JobRealTimeSearchModel {

    /**
     * Stays null when the reply has no vendor_info key, so readers must check for null before
     * iterating.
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
     * One job opening. id is the job id that applyJobApi sends as job_id.
     */
    public static class VendorInfo {

        /**
         * The job id used to apply for this opening.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("vendor_name")
        @Expose
        private String vendorName;
        /**
         * Named after its JSON key, and getSub_cat_name follows that name.
         */
        @SerializedName("sub_cat_name")
        @Expose
        private String sub_cat_name;
        @SerializedName("qualification")
        @Expose
        private String qualification;
        @SerializedName("shift")
        @Expose
        private String shift;
        @SerializedName("job_type")
        @Expose
        private String jobType;
        /**
         * The JSON key job_slry is mapped to jobSlry as text, with no numeric parsing.
         */
        @SerializedName("job_slry")
        @Expose
        private String jobSlry;
        @SerializedName("preferred_experience")
        @Expose
        private String preferredExperience;
        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("photo")
        @Expose
        private String photo;
        /**
         * Named after its JSON key, so its accessors are getMobile_number and setMobile_number.
         */
        @SerializedName("mobile_number")
        @Expose
        private String mobile_number;
        /**
         * Latitude and longitude are kept as the server's text. Any numeric use needs parsing,
         * which throws NumberFormatException on empty or malformed text.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        /**
         * The accessor name follows the underscored field name, not Java bean style.
         */
        public String getSub_cat_name() {
            return sub_cat_name;
        }

        public void setSub_cat_name(String sub_cat_name) {
            this.sub_cat_name = sub_cat_name;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public String getShift() {
            return shift;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getJobSlry() {
            return jobSlry;
        }

        public void setJobSlry(String jobSlry) {
            this.jobSlry = jobSlry;
        }

        public String getPreferredExperience() {
            return preferredExperience;
        }

        public void setPreferredExperience(String preferredExperience) {
            this.preferredExperience = preferredExperience;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Returns the number exactly as the server sent it, with no formatting.
         */
        public String getMobile_number() {
            return mobile_number;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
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
