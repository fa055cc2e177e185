package com.mimevel.rangouser.adapter;

/**
 * Type of HomeFragment's unused fruitAdapter field.
 */
public class FruitAdapter {

}
