/*
 * Shows notifications in a RecyclerView, one inflated row per entry with its title, message and
 * date text. The adapter keeps the list object the caller passed in and edits it in place through
 * add, add2, addAll, remove and clear, so the caller sees every change. Each edit is paired with
 * the matching RecyclerView notify call, so rows animate in and out without a full refresh.
 */
package com.mimevel.rangouser.adapter.notification;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.models.notification.NotificationModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which must be non-null, because every method reads
     * through this reference.
     */
    List<NotificationModel.AllNotification> arrayList = new ArrayList<>();
    Context context;

    public NotificationAdapter(Context context, List<NotificationModel.AllNotification> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(arrayList.get(position).getTitle());
        holder.message.setText(arrayList.get(position).getMessage());
        holder.dateTv.setText(arrayList.get(position).getDateTime());
    }

    public void add(NotificationModel.AllNotification r) {
        arrayList.add(r);
        // The new entry is last, so its index is size - 1; a third entry lands at index 2.
        notifyItemInserted(arrayList.size() - 1);
    }

    public void add2(NotificationModel.AllNotification r) {
        arrayList.add(r);
        notifyItemInserted(arrayList.size() - 1);
        // These two extra notices on the same last row make RecyclerView bind it again after the
        // insert.
        notifyItemChanged(arrayList.size() - 1);
        notifyItemRangeChanged(arrayList.size() - 1, 1);
        Log.e("listylis", "add2: " + arrayList.size() + "\n" + (arrayList.size() - 1));
    }

    public void addAll(List<NotificationModel.AllNotification> moveResults) {
        for (NotificationModel.AllNotification result : moveResults) {
            add(result);
        }
    }

    public void remove(NotificationModel.AllNotification r) {
        // Matched with equals; an absent item leaves everything unchanged, and with duplicates
        // only the first is removed.
        int position = arrayList.indexOf(r);
        if (position > -1) {
            arrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Always removes the head, so three entries give three removal notices, each at position
        // 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public NotificationModel.AllNotification getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, dateTv, title;


        public ViewHolder(View view) {
            super(view);
            message = view.findViewById(R.id.message);
            dateTv = view.findViewById(R.id.dateTv);
            title = view.findViewById(R.id.title);


        }

    }
}
