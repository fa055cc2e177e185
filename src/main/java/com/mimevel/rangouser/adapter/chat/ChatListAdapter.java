/*
 * Binds a list of ongoing bookings into rows of the chat_list layout, filling company, price with
 * booking id, address, service and vendor text for each row. The adapter keeps a reference to the
 * list given to its constructor without copying it, so the row count follows that list's size.
 * Each row handles two kinds of tap. The call view opens the dialer with that booking's phone
 * number, and a tap on the whole row goes to the listener set through OnItemClick, which must be
 * set before any row is tapped.
 */
package com.mimevel.rangouser.adapter.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.listners.OnBookingClick;
import com.mimevel.rangouser.models.OnGoingModel;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {
    Context context;
    OnBookingClick onBookingClick;
    List<OnGoingModel.OngoingBooking> list;

    /**
     * Sets the callback for whole-row taps, which the row click handler calls directly, so it has
     * to be set before the first tap.
     */
    public void OnItemClick(OnBookingClick onBookingClick) {
        this.onBookingClick = onBookingClick;
    }

    public ChatListAdapter(Context context, List<OnGoingModel.OngoingBooking> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.CompanyName.setText(list.get(position).getCompanyName());
        // Puts two values on two lines of one view: a price of 200 and booking id 17 show as
        // "minimum charge 200" with "bookingId 17" below it.
        holder.prise.setText("minimum charge " + list.get(position).getPrice() + "\nbookingId " + list.get(position).getBookingId());
        holder.address.setText(list.get(position).getCurrentAddress());
        holder.servicName.setText(list.get(position).getSubCatName());
        holder.vendorNameTv.setText(list.get(position).getVendorName());
        // The company name and address are written twice, to the first set of views and again to
        // the Tv-suffixed views of the same layout.
        holder.companyNameTv.setText(list.get(position).getCompanyName());
        holder.addressTv.setText(list.get(position).getCurrentAddress());
        holder.callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String numToCall = list.get(position).getPhoneNumber();
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", numToCall, null));
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row position, the row view's id and the booking itself, so the
                // listener need not look the booking up again.
                onBookingClick.onClick(position, holder.itemView.getId(), list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView servicName, CompanyName, prise, address, callTv, vendorNameTv, companyNameTv, addressTv;

        public ViewHolder(View itemView) {
            super(itemView);
            CompanyName = itemView.findViewById(R.id.CompanyName);
            prise = itemView.findViewById(R.id.prise);
            servicName = itemView.findViewById(R.id.servicName);
            address = itemView.findViewById(R.id.address);
            callTv = itemView.findViewById(R.id.callTv);
            vendorNameTv = itemView.findViewById(R.id.vendorNameTv);
            companyNameTv = itemView.findViewById(R.id.companyNameTv);
            addressTv = itemView.findViewById(R.id.addressTv);
        }
    }
}
