/*
 * Keeps the signed-in user's profile fields and flags in one private preference file, read and
 * written through static getters and setters. init must run first: it opens the file, keeps one
 * shared editor that every setter writes through with apply, and caches the device's Android ID.
 * Preference getters return "" for a missing string and false for a missing flag, so an unset
 * value and a stored empty one look the same.
 */
package com.mimevel.rangouser.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public class Config {
    public static String device_id;
    public static final String PREFERENCES ="RangoData";
    /**
     * Both stay null until init; the editor is reused by every setter, so each apply also writes
     * anything else pending on it.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    public static String ImeiNo;


    public static void init(Context context){
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Read once here; getDevicId returns this cached value, or null if init never ran.
        device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDevicId(){return device_id;}

    public static String getIntro(){
        return preferences.getString("intro","");
    }

    /**
     * Nothing is removed yet: the caller must apply or commit the returned editor, which then
     * wipes every key in this file, login status included. It is a new editor, separate from the
     * shared one the setters use.
     */
    public static SharedPreferences.Editor logOut(){
        return preferences.edit().clear();
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a getter
     * called right after sees the new value.
     */
    public static void setLoginStatus(Boolean status){
        editor.putBoolean("Status", status).apply();
    }
    public static Boolean getLoginStatus(){
        return preferences.getBoolean("Status", false);
    }
    public static void setIsJoinedCircle(Boolean status){
        editor.putBoolean("circle", status).apply();
    }
    public static Boolean getIsJoinedCircle(){
        return preferences.getBoolean("circle", false);
    }
    /**
     * Stored under the key inviteCide; the setter and getter must keep using that same key or
     * saved codes stop being found.
     */
    public static void setInviteCode(String inviteCode){
        editor.putString("inviteCide", inviteCode).apply();
    }
    public static String getInvitecode(){
        return preferences.getString("inviteCide", "");
    }

    public static void setAddress(String address){
        editor.putString("address", address).apply();
    }
    public static String getAddress(){
        return preferences.getString("address", "");
    }
    public static void setMobNo(String mobNo){
        editor.putString(Constant.MOBILE_NO, mobNo).apply();
    }
    public static String getMobNo(){
        return preferences.getString(Constant.MOBILE_NO, "");
    }
    public static void setUserID(String userID){
        editor.putString(Constant.USERID, userID).apply();
    }
    public static String getUserID(){
        return preferences.getString(Constant.USERID, "");
    }
    public static void setJoiningDate(String joiningDate){
        editor.putString(Constant.JOINING_DATE, joiningDate).apply();
    }
    public static String getJoiningDate(){
        return preferences.getString(Constant.JOINING_DATE, "");
    }
    public static void setCountry_code(String countryCode){
        editor.putString(Constant.COUNTYR_CODE, countryCode).apply();
    }
    public static String getCountry_code(){
        return preferences.getString(Constant.COUNTYR_CODE, "");
    }
    public static void setCreated(String created){
        editor.putString(Constant.CREATED, created).apply();
    }
    public static String getCreated(){
        return preferences.getString(Constant.CREATED, "");
    }

    public static void setName(String name){
        editor.putString(Constant.NAME, name).apply();
    }
    public static String getName(){
        return preferences.getString(Constant.NAME, "");
    }
    /**
     * Coordinates are kept as strings, so callers parse them; an unset one comes back as "" rather
     * than a number.
     */
    public static void setLat(String lat){
        editor.putString(Constant.LATITUDE, lat).apply();
    }
    public static String getLat(){
        return preferences.getString(Constant.LATITUDE, "");
    }
    public static void setLng(String lng){
        editor.putString(Constant.LONGITUDE, lng).apply();
    }
    public static String getLng(){
        return preferences.getString(Constant.LONGITUDE, "");
    }

    public static void setPhoto(String photo){
        editor.putString("photo", photo).apply();
    }
    public static String getPhoto(){
        return preferences.getString("photo", "");
    }
}
