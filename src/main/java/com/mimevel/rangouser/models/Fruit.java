package com.mimevel.rangouser.models;

/**
 * Element type of the unused fruit lists in HomeActivity, HomeFragment and onsetListing.
 */
public class Fruit {

}
