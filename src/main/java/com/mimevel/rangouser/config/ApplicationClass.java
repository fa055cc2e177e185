/*
 * At process start, fills static handles to the application, its context and two private
 * preference files, then prepares Config.
 */
package com.mimevel.rangouser.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

public class ApplicationClass extends MultiDexApplication {
    public static SharedPreferences loginData;
    public static SharedPreferences appdata;
    public static ApplicationClass app;
    public static Context APP_CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        appdata = getSharedPreferences("appdata", MODE_PRIVATE);
        loginData = getSharedPreferences("loginData", MODE_PRIVATE);
        APP_CONTEXT=getApplicationContext();
        // Config getters and setters fail until this call sets up their store.
        Config.init(APP_CONTEXT);
    }
}
