package com.mimevel.rangouser.adapter;

import android.content.Context;

import com.mimevel.rangouser.database.Property;

import java.util.List;

/**
 * Suggestions for the home search box in property mode.
 */
public class PropertyAdapter extends CatalogueAdapter<Property> {

    public PropertyAdapter(Context context, int resource, List<Property> items) {
        super(context, resource, items);
    }
}
