package com.mimevel.rangouser.models;

/**
 * Return type of the unused servicSearchApi call. It has no fields, so Gson ignores every key.
 */
public class ServicSearchModel {

}
