/*
 * Builds info-window content for tracking-history markers on a Google map. The map keeps its
 * default frame, and this adapter fills the body with the date and time of the record stored as
 * the marker's tag.
 */
package com.mimevel.rangouser.adapter.safty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.models.safty.TrackingHistoryModel;

public class InfoWndowSaftyHistory implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public InfoWndowSaftyHistory(Context ctx) {
        context = ctx.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default frame, so the map then asks getInfoContents for the
        // body.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The tag must be a UserDatum attached when the marker was created; any other type fails
        // this cast.
        TrackingHistoryModel.UserDatum model = (TrackingHistoryModel.UserDatum) marker.getTag();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.map_history_dialog, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView dateTimeTv = v.findViewById(R.id.dateTime);
        dateTimeTv.setText(model.getDateTime());
        return v;
    }


}
