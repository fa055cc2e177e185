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
     * One property type, with the keys of a job category. Its id is what
     * realTimePropertySearchApi sends as "id".
     */
    public static class PropertyType extends JobsModel.Job {
    }
}
