package com.mimevel.rangouser.models;

/**
 * Return type of the unused getServicList call. HomeFragment only declares a list of Service, so
 * neither class carries fields.
 */
public class ServicModel {

    public static class Service {
    }
}
