/*
 * A plain holder for one name string with a getter and setter.
 */
package com.mimevel.rangouser.adapter.safty;

public class SaftyModel {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
