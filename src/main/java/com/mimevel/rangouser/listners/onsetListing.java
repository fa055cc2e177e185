/*
 * Declares one callback that receives an ArrayList of Fruit objects.
 */
package com.mimevel.rangouser.listners;

import com.mimevel.rangouser.models.Fruit;

import java.util.ArrayList;

public interface onsetListing {
    void onSet (ArrayList<Fruit> selectedFruitslist);

}
