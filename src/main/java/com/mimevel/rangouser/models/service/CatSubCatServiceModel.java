/*
 * Holds the service subcategories parsed from the catalogue reply. Gson reads a top-level status
 * and a data list, building one Datum per subcategory with its id, parent category id, name,
 * status and icon as Strings. The class does no filtering: inactive entries, if sent, are kept,
 * and any selection by status is left to the caller.
 */
package com.mimevel.rangouser.models.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the service catalogue (getServicCatSubCAtList, action "ServicesData"): status
 * "Success" and the list of service subcategories.
 */
public class CatSubCatServiceModel {

    /**
     * The status of the whole reply. It is separate from the per-item status on each Datum.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no data key, and empty for an empty array.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One service subcategory. Its id is what realTimeServicSearchApi sends as "id"; icon is kept in
     * the Servic table's date_time column.
     */
    public static class Datum {

        /**
         * Text, so a numeric id such as 5 is held as "5". Searches therefore send this string back
         * unchanged.
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Links the subcategory to its parent category. Grouping entries by cat_id rebuilds the
         * category tree.
         */
        @SerializedName("cat_id")
        @Expose
        private String catId;
        @SerializedName("sub_cat_name")
        @Expose
        private String subCatName;
        /**
         * The status of this one subcategory, read from its own JSON object. The outer status
         * field says nothing about it.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Stored as sent. Nothing here fetches it or checks its form.
         */
        @SerializedName("icon")
        @Expose
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public void setSubCatName(String subCatName) {
            this.subCatName = subCatName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
}
