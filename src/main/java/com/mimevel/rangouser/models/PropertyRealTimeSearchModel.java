/*
 * Holds a JSON reply for Gson to fill: a top-level status string and a list of VendorPropertyInfo
 * records under the key "VendorPropertyInfo". Each @SerializedName ties a Java field to an exact
 * JSON key, so renaming a Java field does no harm, but changing a key string stops that field from
 * being filled. Every value, numeric-looking ones included, is held as a String. Plain getters and
 * setters return or store these values as they are, with no checks.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyRealTimeSearchModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This stays null when the reply lacks the key or sends null, so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("VendorPropertyInfo")
    @Expose
    private List<VendorPropertyInfo> vendorPropertyInfo = null;

    /**
     * Returns the raw status text, and nothing here interprets its values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same list instance Gson built, so changes made through it show up in this model.
     */
    public List<VendorPropertyInfo> getVendorPropertyInfo() {
        return vendorPropertyInfo;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list are seen here
     * too.
     */
    public void setVendorPropertyInfo(List<VendorPropertyInfo> vendorPropertyInfo) {
        this.vendorPropertyInfo = vendorPropertyInfo;
    }


    /**
     * A non-static inner class, so code that creates one with new needs an enclosing instance, as
     * in outer.new VendorPropertyInfo().
     */
    public class VendorPropertyInfo {

        /**
         * id, vendor_id and uniqid arrive as separate strings; nothing here links them or checks
         * that any is present.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("vendor_id")
        @Expose
        private String vendorId;
        @SerializedName("uniqid")
        @Expose
        private String uniqid;
        @SerializedName("property_title")
        @Expose
        private String propertyTitle;
        /**
         * sub_cat_id and sub_cat_name further down come from two independent keys, so one can be
         * filled while the other is null.
         */
        @SerializedName("sub_cat_id")
        @Expose
        private String subCatId;
        @SerializedName("owner_name")
        @Expose
        private String ownerName;
        /**
         * Kept as text, which keeps any leading zeros or a leading plus sign that a numeric type
         * would drop.
         */
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        /**
         * The key string is what has to match the server letter for letter; the Java name could
         * change without affecting parsing.
         */
        @SerializedName("porperty_type")
        @Expose
        private String porpertyType;
        @SerializedName("property_location")
        @Expose
        private String propertyLocation;
        /**
         * bedrooms, both area fields and the price are strings, so they need Integer.parseInt or
         * similar before arithmetic, and that throws NumberFormatException on text that isn't a
         * plain number.
         */
        @SerializedName("bedrooms")
        @Expose
        private String bedrooms;
        @SerializedName("property_areas_saleable")
        @Expose
        private String propertyAreasSaleable;
        @SerializedName("property_area_carpet")
        @Expose
        private String propertyAreaCarpet;
        @SerializedName("additional_rooms")
        @Expose
        private String additionalRooms;
        /**
         * Compare prices as numbers, not as strings: as text "900" sorts after "1500" because '9'
         * comes after '1'.
         */
        @SerializedName("expected_price")
        @Expose
        private String expectedPrice;
        /**
         * propert_status, the status further down and del_status are three separate keys; reading
         * one in place of another gives a different value.
         */
        @SerializedName("propert_status")
        @Expose
        private String propertStatus;
        @SerializedName("property_age")
        @Expose
        private String propertyAge;
        @SerializedName("tranjection_type")
        @Expose
        private String tranjectionType;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("furnishing_status")
        @Expose
        private String furnishingStatus;
        /**
         * latitude and longitude are text: Double.parseDouble("12.5") gives 12.5, but a null value
         * makes it throw NullPointerException and non-numeric text gives NumberFormatException.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        /**
         * This is each record's own status key, separate from the reply's top-level status.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("del_status")
        @Expose
        private String delStatus;
        /**
         * Held as the raw string from the server, so any date parsing has to supply its own
         * pattern.
         */
        @SerializedName("date_time")
        @Expose
        private String dateTime;
        /**
         * The no_of_* fields are counts sent as text: Integer.parseInt("2") gives 2, while adding
         * them as strings concatenates, so "2" + "1" gives "21".
         */
        @SerializedName("no_of_wordrobe")
        @Expose
        private String noOfWordrobe;
        @SerializedName("no_of_beds")
        @Expose
        private String noOfBeds;
        @SerializedName("no_of_ac")
        @Expose
        private String noOfAc;
        @SerializedName("no_of_tv")
        @Expose
        private String noOfTv;
        @SerializedName("additional_furniture")
        @Expose
        private String additionalFurniture;
        /**
         * Held as one string, not a list, so any split into separate items is up to the caller.
         */
        @SerializedName("ameniities")
        @Expose
        private String ameniities;
        @SerializedName("no_of_parking")
        @Expose
        private String noOfParking;
        @SerializedName("no_of_openparking")
        @Expose
        private String noOfOpenparking;
        /**
         * floor_no and total_floor are independent strings, and nothing here checks that the floor
         * lies within the total.
         */
        @SerializedName("floor_no")
        @Expose
        private String floorNo;
        @SerializedName("total_floor")
        @Expose
        private String totalFloor;
        @SerializedName("facing")
        @Expose
        private String facing;
        @SerializedName("overlooking")
        @Expose
        private String overlooking;
        @SerializedName("ownership_type")
        @Expose
        private String ownershipType;
        @SerializedName("sub_cat_name")
        @Expose
        private String subCatName;
        /**
         * vendor_name is filled from its own key, apart from vendor_id, so either can be missing
         * while the other is present.
         */
        @SerializedName("vendor_name")
        @Expose
        private String vendorName;
        /**
         * Stored exactly as sent, with no check on its form or presence.
         */
        @SerializedName("photo")
        @Expose
        private String photo;

        /**
         * Each accessor below returns or overwrites one field directly, with no validation,
         * trimming or null handling.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVendorId() {
            return vendorId;
        }

        public void setVendorId(String vendorId) {
            this.vendorId = vendorId;
        }

        public String getUniqid() {
            return uniqid;
        }

        public void setUniqid(String uniqid) {
            this.uniqid = uniqid;
        }

        public String getPropertyTitle() {
            return propertyTitle;
        }

        public void setPropertyTitle(String propertyTitle) {
            this.propertyTitle = propertyTitle;
        }

        public String getSubCatId() {
            return subCatId;
        }

        public void setSubCatId(String subCatId) {
            this.subCatId = subCatId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPorpertyType() {
            return porpertyType;
        }

        public void setPorpertyType(String porpertyType) {
            this.porpertyType = porpertyType;
        }

        public String getPropertyLocation() {
            return propertyLocation;
        }

        public void setPropertyLocation(String propertyLocation) {
            this.propertyLocation = propertyLocation;
        }

        public String getBedrooms() {
            return bedrooms;
        }

        public void setBedrooms(String bedrooms) {
            this.bedrooms = bedrooms;
        }

        public String getPropertyAreasSaleable() {
            return propertyAreasSaleable;
        }

        public void setPropertyAreasSaleable(String propertyAreasSaleable) {
            this.propertyAreasSaleable = propertyAreasSaleable;
        }

        public String getPropertyAreaCarpet() {
            return propertyAreaCarpet;
        }

        public void setPropertyAreaCarpet(String propertyAreaCarpet) {
            this.propertyAreaCarpet = propertyAreaCarpet;
        }

        public String getAdditionalRooms() {
            return additionalRooms;
        }

        public void setAdditionalRooms(String additionalRooms) {
            this.additionalRooms = additionalRooms;
        }

        public String getExpectedPrice() {
            return expectedPrice;
        }

        public void setExpectedPrice(String expectedPrice) {
            this.expectedPrice = expectedPrice;
        }

        public String getPropertStatus() {
            return propertStatus;
        }

        public void setPropertStatus(String propertStatus) {
            this.propertStatus = propertStatus;
        }

        public String getPropertyAge() {
            return propertyAge;
        }

        public void setPropertyAge(String propertyAge) {
            this.propertyAge = propertyAge;
        }

        public String getTranjectionType() {
            return tranjectionType;
        }

        public void setTranjectionType(String tranjectionType) {
            this.tranjectionType = tranjectionType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFurnishingStatus() {
            return furnishingStatus;
        }

        public void setFurnishingStatus(String furnishingStatus) {
            this.furnishingStatus = furnishingStatus;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(String delStatus) {
            this.delStatus = delStatus;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getNoOfWordrobe() {
            return noOfWordrobe;
        }

        public void setNoOfWordrobe(String noOfWordrobe) {
            this.noOfWordrobe = noOfWordrobe;
        }

        public String getNoOfBeds() {
            return noOfBeds;
        }

        public void setNoOfBeds(String noOfBeds) {
            this.noOfBeds = noOfBeds;
        }

        public String getNoOfAc() {
            return noOfAc;
        }

        public void setNoOfAc(String noOfAc) {
            this.noOfAc = noOfAc;
        }

        public String getNoOfTv() {
            return noOfTv;
        }

        public void setNoOfTv(String noOfTv) {
            this.noOfTv = noOfTv;
        }

        public String getAdditionalFurniture() {
            return additionalFurniture;
        }

        public void setAdditionalFurniture(String additionalFurniture) {
            this.additionalFurniture = additionalFurniture;
        }

        public String getAmeniities() {
            return ameniities;
        }

        public void setAmeniities(String ameniities) {
            this.ameniities = ameniities;
        }

        public String getNoOfParking() {
            return noOfParking;
        }

        public void setNoOfParking(String noOfParking) {
            this.noOfParking = noOfParking;
        }

        public String getNoOfOpenparking() {
            return noOfOpenparking;
        }

        public void setNoOfOpenparking(String noOfOpenparking) {
            this.noOfOpenparking = noOfOpenparking;
        }

        public String getFloorNo() {
            return floorNo;
        }

        public void setFloorNo(String floorNo) {
            this.floorNo = floorNo;
        }

        public String getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(String totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getFacing() {
            return facing;
        }

        public void setFacing(String facing) {
            this.facing = facing;
        }

        public String getOverlooking() {
            return overlooking;
        }

        public void setOverlooking(String overlooking) {
            this.overlooking = overlooking;
        }

        public String getOwnershipType() {
            return ownershipType;
        }

        public void setOwnershipType(String ownershipType) {
            this.ownershipType = ownershipType;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public void setSubCatName(String subCatName) {
            this.subCatName = subCatName;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * Like every setter here, this replaces the field outright, so passing null clears the
         * photo value.
         */
        public void setPhoto(String photo) {
            this.photo = photo;
        }

    }
}
