/*
 * Builds the inside of a map marker's info window from the vendor stored in the marker's tag. It
 * inflates a fresh service layout on each call and fills in the vendor name, title and minimum
 * visiting charge.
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
import com.mimevel.rangouser.models.RealTimeSearch;

/**
 * Info window for service vendor markers. Each marker's tag must be a RealTimeSearch.VendorInfo;
 * the window shows that vendor. The vendor passed to the constructor is ignored.
 */
public class InfoWndowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * The application context is kept, so the adapter holds no Activity.
     */
    private Context context;

    public InfoWndowAdapter(Context ctx, RealTimeSearch.VendorInfo vendorInfo) {
        context = ctx.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, and the map then calls
        // getInfoContents for what goes inside it.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        RealTimeSearch.VendorInfo model = (RealTimeSearch.VendorInfo) marker.getTag();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.info_window_service, null);
        // The layout is inflated without a parent, so its layout params are set here to wrap the
        // content.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView nameTv = v.findViewById(R.id.nameTv);
        TextView titleTv = v.findViewById(R.id.titleTv);
        TextView priceTv = v.findViewById(R.id.priceTv);
        nameTv.setText(model.getVendorName());
        titleTv.setText(model.getTitle());
        // Example: a price of 200 reads "Minimum Visiting Charges -200/- ".
        priceTv.setText("Minimum Visiting Charges -" + model.getPrice() + "/- ");
        return v;
    }
}
