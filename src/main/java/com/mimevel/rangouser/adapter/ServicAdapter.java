package com.mimevel.rangouser.adapter;

import android.content.Context;

import com.mimevel.rangouser.database.Servic;

import java.util.List;

/**
 * Suggestions for the home search box in service mode.
 */
public class ServicAdapter extends CatalogueAdapter<Servic> {

    public ServicAdapter(Context context, int resource, List<Servic> items) {
        super(context, resource, items);
    }
}
