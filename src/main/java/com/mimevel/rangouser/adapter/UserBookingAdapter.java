/*
 * Shows the user's past bookings as read-only rows, binding each UserBooking from the caller's
 * list into booking_history_list. The rows carry the same fields as the ongoing list but have no
 * cancel action, so binding only sets text. The list is held by reference, so changes made
 * elsewhere need a notify call on this adapter to appear.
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
import com.mimevel.rangouser.models.UserBookingModel;

import java.util.List;

/**
 * One row per past booking, showing how it ended in its status.
 */
public class UserBookingAdapter extends RecyclerView.Adapter<UserBookingAdapter.ViewHolder> {
    /**
     * The caller's list itself, read by getItemCount and onBindViewHolder.
     */
    List<UserBookingModel.UserBooking> list;

    /**
     * The context argument is neither stored nor used.
     */
    public UserBookingAdapter(Context context, List<UserBookingModel.UserBooking> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_history_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // No listener is set, so a recycled holder only needs its texts replaced.
        UserBookingModel.UserBooking booking = list.get(position);
        holder.servicName.setText(booking.getSubCatName());
        holder.companyNameTv.setText(booking.getCompanyName());
        holder.vendorNameTv.setText(booking.getVendorName());
        // The price and the booking id share one view, split by a newline.
        holder.prise.setText("minimum charge " + booking.getPrice() + "\nbookingId " + booking.getBookingId());
        // Gives the date, two spaces, then the from and to times joined by " - ".
        holder.dateTv.setText(booking.getDate() + "  " + booking.getTimeFrom() + " - " + booking.getTimeTo());
        holder.addressTv.setText(booking.getCurrentAddress());
        holder.statusTv.setText(booking.getStatus());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView servicName, companyNameTv, vendorNameTv, prise, dateTv, addressTv, statusTv;

        public ViewHolder(View itemView) {
            super(itemView);
            servicName = itemView.findViewById(R.id.servicName);
            companyNameTv = itemView.findViewById(R.id.companyNameTv);
            vendorNameTv = itemView.findViewById(R.id.vendorNameTv);
            prise = itemView.findViewById(R.id.prise);
            dateTv = itemView.findViewById(R.id.dateTv);
            addressTv = itemView.findViewById(R.id.addressTv);
            statusTv = itemView.findViewById(R.id.statusTv);
        }
    }
}
