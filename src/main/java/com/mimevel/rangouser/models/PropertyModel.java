package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the property types (getProperty, action "Properties"): status "Success" and the
 * list that fills the Property table.
 */
public class PropertyModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("properties")
    @Expose
    private List<PropertyType> properties = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PropertyType> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertyType> properties) {
        this.properties = properties;
    }

    /**
     * One property type. Its id is what realTimePropertySearchApi sends as "id".
     */
    public static class PropertyType {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("master_cat_id")
        @Expose
        private String masterCatId;
        @SerializedName("cat_name")
        @Expose
        private String catName;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMasterCatId() {
            return masterCatId;
        }

        public void setMasterCatId(String masterCatId) {
            this.masterCatId = masterCatId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

    }
}
