/*
 * Lists the user's ongoing bookings, binding each one from the caller's list into a
 * booking_ongoing_list row. Tapping Cancel sends a DeleteBooking request through ApiUtils, and
 * RemoveRowOnSuccess removes that booking from the same list and notifies this adapter once the
 * server answers "Success". The list is shared by reference, so the caller, the adapter and the
 * callback all see the same removals.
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
import com.mimevel.rangouser.models.OnGoingModel;

import java.util.List;

/**
 * One row per ongoing booking, with a Cancel action. A cancelled booking is removed from the
 * list passed in (not a copy); the server then lists it in the booking history.
 */
public class OnGoingAdapter extends RecyclerView.Adapter<OnGoingAdapter.ViewHolder> {
    /**
     * This is the caller's list itself. Changes made to it outside this adapter only show after a
     * notify call.
     */
    List<OnGoingModel.OngoingBooking> list;

    /**
     * The context argument is neither stored nor used.
     */
    public OnGoingAdapter(Context context, List<OnGoingModel.OngoingBooking> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_ongoing_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Final so the click listener cancels this exact object, even if rows shift before the
        // tap.
        final OnGoingModel.OngoingBooking booking = list.get(position);
        holder.servicName.setText(booking.getSubCatName());
        holder.companyNameTv.setText(booking.getCompanyName());
        holder.vendorNameTv.setText(booking.getVendorName());
        // The price and the booking id share one view, split by a newline.
        holder.prise.setText("minimum charge " + booking.getPrice() + "\nbookingId " + booking.getBookingId());
        // Gives the date, two spaces, then the from and to times joined by " - ".
        holder.dateTv.setText(booking.getDate() + "  " + booking.getTimeFrom() + " - " + booking.getTimeTo());
        holder.addressTv.setText(booking.getCurrentAddress());
        holder.statusTv.setText(booking.getStatus());
        // A fresh listener replaces the old one on each bind, so a recycled holder never cancels
        // its previous booking.
        holder.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelBooking(booking);
            }
        });
    }

    /**
     * Asks the server to cancel the booking and drops its row once the server reports "Success".
     */
    private void cancelBooking(final OnGoingModel.OngoingBooking booking) {
        // The callback gets the adapter, the list and the booking so it can find the row's current
        // index when the reply arrives. On failure it only logs, and the row stays.
        ApiUtils.getAPIService().deleteBooking("DeleteBooking", booking.getBookingId()).enqueue(new RemoveRowOnSuccess(this, list, booking));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView servicName, companyNameTv, vendorNameTv, prise, dateTv, addressTv, statusTv, cancelTv;

        public ViewHolder(View itemView) {
            super(itemView);
            servicName = itemView.findViewById(R.id.servicName);
            companyNameTv = itemView.findViewById(R.id.companyNameTv);
            vendorNameTv = itemView.findViewById(R.id.vendorNameTv);
            prise = itemView.findViewById(R.id.prise);
            dateTv = itemView.findViewById(R.id.dateTv);
            addressTv = itemView.findViewById(R.id.addressTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            cancelTv = itemView.findViewById(R.id.cancelTv);
        }
    }
}
