/*
 * Fills each drawer list row with the icon and name of the DataModel at the same position in the
 * array given to the constructor, reusing a recycled row view when the list supplies one.
 */
package com.mimevel.rangouser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.models.DataModel;

/**
 * Drawer rows: each shows the item's icon and name from the given row layout.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

    Context mContext;
    int layoutResourceId;
    /**
     * The same array goes to the superclass, so its length is the row count, and getView indexes
     * it directly by position.
     */
    DataModel[] data;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data) {
        super(mContext, layoutResourceId, data);
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        if (listItem == null) {
            // A view is inflated only when no recycled view is given; the layout must contain
            // imageViewIcon and textViewName.
            listItem = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        }
        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);

        DataModel folder = data[position];
        // getIcon must return a drawable resource id, as setImageResource expects.
        imageViewIcon.setImageResource(folder.getIcon());
        textViewName.setText(folder.getName());
        return listItem;
    }
}
