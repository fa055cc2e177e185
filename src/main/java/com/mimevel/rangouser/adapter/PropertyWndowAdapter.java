/*
 * Supplies map info-window content for property markers. getInfoWindow returns null, so the map
 * keeps its default frame and asks getInfoContents for the inside. That method inflates
 * info_window_property and fills the type, location and price from the tag stored on the marker.
 */
package com.mimevel.rangouser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.models.PropertyRealTimeSearchModel;

/**
 * Info window for property markers. Each marker's tag must be a
 * PropertyRealTimeSearchModel.VendorPropertyInfo; the window shows that property. The property
 * passed to the constructor is ignored.
 */
public class PropertyWndowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public PropertyWndowAdapter(Context ctx, PropertyRealTimeSearchModel.VendorPropertyInfo propertyInfo) {
        // Only the application context is kept; it is used just to get the layout inflater.
        context = ctx.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, with getInfoContents supplying what
        // goes inside it.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A marker tag of another type makes this cast throw. A missing tag leaves model null, and
        // the setText calls below then throw.
        PropertyRealTimeSearchModel.VendorPropertyInfo model = (PropertyRealTimeSearchModel.VendorPropertyInfo) marker.getTag();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, so its layout params are set by hand just below.
        View v = inflater.inflate(R.layout.info_window_property, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView typeTv = v.findViewById(R.id.typeTv);
        TextView locationTv = v.findViewById(R.id.locationTv);
        TextView priceTv = v.findViewById(R.id.priceTv);
        typeTv.setText(model.getSubCatName());
        locationTv.setText(model.getPropertyLocation());
        // The expected price is shown as the server's text, after the fixed "Price: " prefix.
        priceTv.setText("Price: " + model.getExpectedPrice());
        return v;
    }
}
