/*
 * Gson model of the job categories reply: a status and a jobs array mapped to Job objects. Each
 * Job carries the same five fields, under the same key names, as the Jobs table columns id,
 * master_cat_id, cat_name, status and date_time. That match lets one Job become one Jobs row field
 * by field.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the job categories (getJobs, action "Jobs"): status "Success" and the list that
 * fills the Jobs table.
 */
public class JobsModel {

    /**
     * The whole reply's status, which is "Success" when the list is valid.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the reply lacks a jobs key, so callers must check for null before copying
     * rows.
     */
    @SerializedName("jobs")
    @Expose
    private List<Job> jobs = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Job> getJobs() {
        return jobs;
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }

    /**
     * One job category. Its id is what realTimeJobSearchApi sends as "id".
     */
    public static class Job {

        /**
         * The server's category id, as text. It is not the local autoincrement key of the Jobs
         * table.
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Maps to the master_cat_id column that the Jobs table shares.
         */
        @SerializedName("master_cat_id")
        @Expose
        private String masterCatId;
        @SerializedName("cat_name")
        @Expose
        private String catName;
        /**
         * Each category's own status, separate from the reply's status above.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Kept as the server's text, with no date parsing.
         */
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
