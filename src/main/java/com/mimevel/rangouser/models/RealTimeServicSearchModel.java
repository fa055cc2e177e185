/*
 * An empty model class that declares no fields, constructors or methods.
 */
package com.mimevel.rangouser.models;

public class RealTimeServicSearchModel {

}
