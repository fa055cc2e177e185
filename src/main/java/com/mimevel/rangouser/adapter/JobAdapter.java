package com.mimevel.rangouser.adapter;

import android.content.Context;

import com.mimevel.rangouser.database.Jobs;

import java.util.List;

/**
 * Suggestions for the home search box in job mode.
 */
public class JobAdapter extends CatalogueAdapter<Jobs> {

    public JobAdapter(Context context, int resource, List<Jobs> items) {
        super(context, resource, items);
    }
}
