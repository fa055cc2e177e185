/*
 * Builds the inside of a map marker's info window for a job from the model stored in the marker's
 * tag. It shows the vendor name, the sub-category name as the title, and the salary.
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
import com.mimevel.rangouser.models.JobRealTimeSearchModel;

/**
 * Info window for job markers. Each marker's tag must be a JobRealTimeSearchModel.VendorInfo.
 */
public class InfoWndowJobAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public InfoWndowJobAdapter(Context ctx) {
        // The application context is kept, so the adapter holds no Activity.
        context = ctx.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, and the map then asks
        // getInfoContents for what goes inside it.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        JobRealTimeSearchModel.VendorInfo model = (JobRealTimeSearchModel.VendorInfo) marker.getTag();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.info_window_job, null);
        // The layout is inflated without a parent, so its layout params are set here to wrap the
        // content.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView nameTv = v.findViewById(R.id.nameTv);
        TextView titleTv = v.findViewById(R.id.titleTv);
        TextView salaryTv = v.findViewById(R.id.salaryTv);
        nameTv.setText(model.getVendorName());
        titleTv.setText(model.getSub_cat_name());
        // Example: a salary of 15000 reads "Salary: 15000".
        salaryTv.setText("Salary: " + model.getJobSlry());
        return v;
    }
}
