/*
 * Shows chat messages in rows of the event_list layout, where each row holds both a sent and a
 * received bubble. Only one of the two is made visible, chosen by the message's mode. The adapter
 * works on the list passed to its constructor, and add, add2, addAll, remove and clear change that
 * list. Each change also sends RecyclerView the matching insert or remove notice, so rows update
 * without a full refresh. getItemCount and getItem read the same list, which lets clear loop until
 * the list is empty.
 */
package com.mimevel.rangouser.adapter.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.models.chat.GetMsgListModel;

import java.util.ArrayList;
import java.util.List;

public class CheatAdapter extends RecyclerView.Adapter<CheatAdapter.ViewHolder> {
    Context context;
    /**
     * The initial empty list is replaced by the constructor's argument, so every method reads and
     * changes the caller's list.
     */
    List<GetMsgListModel.ChatDatum> arrayList = new ArrayList<>();

    public CheatAdapter(Context context, List<GetMsgListModel.ChatDatum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the exact string "Receiver" takes the first branch, and any other mode goes to the
        // second. A null mode throws NullPointerException here.
        if (arrayList.get(position).getMode().equals("Receiver")) {
            holder.senderLy.setVisibility(View.VISIBLE);
            holder.recevedLy.setVisibility(View.GONE);
            holder.recevedTv.setText(arrayList.get(position).getChat());
        } else {
            holder.recevedLy.setVisibility(View.VISIBLE);
            holder.senderLy.setVisibility(View.GONE);
            // Appending "" turns a null chat into the text "null" rather than handing null to
            // setText.
            holder.sendTv.setText(arrayList.get(position).getChat() + "");
        }
    }

    public void add(GetMsgListModel.ChatDatum item) {
        arrayList.add(item);
        // The new item sits at size - 1: after adding to a list of 4, the insert notice is for
        // position 4.
        notifyItemInserted(arrayList.size() - 1);
    }

    public void add2(GetMsgListModel.ChatDatum item) {
        arrayList.add(item);
        notifyItemInserted(arrayList.size() - 1);
        // Besides the insert, the same last position is reported as changed twice, once directly
        // and once as a range of length one. The new size and index are then logged.
        notifyItemChanged(arrayList.size() - 1);
        notifyItemRangeChanged(arrayList.size() - 1, 1);
        Log.e("listylis", "add2: " + arrayList.size() + "\n" + (arrayList.size() - 1));
    }

    public void addAll(List<GetMsgListModel.ChatDatum> mcList) {
        for (GetMsgListModel.ChatDatum mc : mcList) {
            // Adds each item one at a time, so RecyclerView gets a separate insert notice per
            // item.
            add(mc);
        }
    }

    public void remove(GetMsgListModel.ChatDatum item) {
        // indexOf relies on the item's equals, so only the first matching entry is removed, and an
        // item not in the list is ignored.
        int position = arrayList.indexOf(item);
        if (position > -1) {
            arrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes from the front one item at a time, sending a separate removal notice for
        // position 0 on each pass.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public GetMsgListModel.ChatDatum getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView recevedTv, sendTv, sendertimeDateTv, receveTimeDateTv;
        ImageView receStatus, status;
        RelativeLayout recevedLy, senderLy;

        public ViewHolder(View itemView) {
            super(itemView);
            receStatus = itemView.findViewById(R.id.receStatus);
            status = itemView.findViewById(R.id.status);
            receveTimeDateTv = itemView.findViewById(R.id.receveTimeDateTv);
            sendertimeDateTv = itemView.findViewById(R.id.sendertimeDateTv);
            sendTv = itemView.findViewById(R.id.sendTv);
            recevedTv = itemView.findViewById(R.id.recevedTv);
            recevedLy = itemView.findViewById(R.id.recevedLy);
            senderLy = itemView.findViewById(R.id.senderLy);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
