/*
 * Gson maps the profile reply's keys onto these fields through their @SerializedName values, so a
 * key rename must change the annotation, not the field. EditProfileModel extends this class, so an
 * edit reply fills the same fields plus a message.
 */
package com.mimevel.rangouser.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's profile. The photo is a full URL.
 */
public class GetProfileModel {

    /**
     * The status text of the profile reply.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The JSON key phone_number maps to phoneNumber.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * A full URL, so it can be loaded without adding a base address.
     */
    @SerializedName("photo")
    @Expose
    private String photo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
