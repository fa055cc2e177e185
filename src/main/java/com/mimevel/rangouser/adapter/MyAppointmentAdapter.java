/*
 * Shows a user's property enquiries in a RecyclerView, one my_appointment_list row each. Every row
 * and the count are read straight from the list given to the constructor. Tapping a row's Delete
 * sends a request carrying that enquiry's id. The response callback gets the adapter, the same
 * list and the enquiry, so any change it makes lands in the list the adapter draws from.
 */
package com.mimevel.rangouser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.models.enquiry.EnquiryLstModel;

import java.util.List;

/**
 * One row per property enquiry, with a Delete action that removes the row from the list passed
 * in (not a copy) once the server agrees.
 */
public class MyAppointmentAdapter extends RecyclerView.Adapter<MyAppointmentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: entries removed from this list by the caller or the callback
     * disappear from the rows and the count once the adapter is notified.
     */
    List<EnquiryLstModel.MyAppoinment> list;

    public MyAppointmentAdapter(Context context, List<EnquiryLstModel.MyAppoinment> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_appointment_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final EnquiryLstModel.MyAppoinment appoinment = list.get(position);
        holder.propertyTitleTv.setText(appoinment.getPropertyTitle());
        holder.ownerNameTv.setText(appoinment.getOwnerName());
        holder.locationTv.setText(appoinment.getPropertyLocation());
        holder.dateTv.setText(appoinment.getDateTime());
        holder.statusTv.setText(appoinment.getStatus());
        // The listener captures the bound enquiry rather than its position, so a tap targets the
        // right record even after earlier rows have been removed and positions have shifted.
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(appoinment);
            }
        });
    }

    /**
     * Deletes the enquiry with action "DeleteAppoinment" and drops its row once the server reports
     * "Success".
     */
    private void delete(final EnquiryLstModel.MyAppoinment appoinment) {
        // enqueue returns at once, and the row stays on screen until the callback acts on the
        // response.
        ApiUtils.getAPIService().deleteAppointment("DeleteAppoinment", appoinment.getAppoinmentId()).enqueue(new RemoveRowOnSuccess(this, list, appoinment));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so a removal there shrinks it.
        return list.size();
    }

    /**
     * Looks up each inflated row's views once, so binding only sets the text and the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView propertyTitleTv, ownerNameTv, locationTv, dateTv, statusTv, deleteTv;

        public ViewHolder(View itemView) {
            super(itemView);
            propertyTitleTv = itemView.findViewById(R.id.propertyTitleTv);
            ownerNameTv = itemView.findViewById(R.id.ownerNameTv);
            locationTv = itemView.findViewById(R.id.locationTv);
            dateTv = itemView.findViewById(R.id.dateTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            deleteTv = itemView.findViewById(R.id.deleteTv);
        }
    }
}
