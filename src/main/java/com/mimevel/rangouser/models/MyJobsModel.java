/*
 * Holds the job applications parsed from a JSON reply. Gson fills the outer list from the key
 * my_applied_job and builds one MyAppliedJob per array element, matching each JSON key to a field
 * through @SerializedName. Every field is a String, so ids, salary and date arrive as text and any
 * parsing is left to the caller. The getters and setters only read or replace the fields.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "MyJob" response: the jobs the user applied for.
 */
public class MyJobsModel {

    /**
     * Gson runs the no-arg constructor, so this starts as null. It stays null when the reply has
     * no my_applied_job key, while an empty JSON array gives an empty list, so callers must check
     * for null before iterating.
     */
    @SerializedName("my_applied_job")
    @Expose
    private List<MyAppliedJob> myAppliedJob = null;

    public List<MyAppliedJob> getMyAppliedJob() {
        return myAppliedJob;
    }

    public void setMyAppliedJob(List<MyAppliedJob> myAppliedJob) {
        this.myAppliedJob = myAppliedJob;
    }

    /**
     * One job application. application_id is what "DeleteJob" takes.
     */
    public static class MyAppliedJob {

        /**
         * Gson's String adapter turns a JSON number into its text, so an id sent as 17 is held as
         * "17" and compared as a string.
         */
        @SerializedName("application_id")
        @Expose
        private String applicationId;
        @SerializedName("job_id")
        @Expose
        private String jobId;
        @SerializedName("job_title")
        @Expose
        private String jobTitle;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("job_location")
        @Expose
        private String jobLocation;
        /**
         * Free text as sent by the server. No currency or number format is applied here, so
         * "12000" and "12,000 per month" are both kept unchanged.
         */
        @SerializedName("salary")
        @Expose
        private String salary;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Kept exactly as sent. Nothing in this class parses or checks the date format.
         */
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getJobLocation() {
            return jobLocation;
        }

        public void setJobLocation(String jobLocation) {
            this.jobLocation = jobLocation;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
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
