/*
 * Lists users as avatar rows in a RecyclerView and loads each photo with Glide. A tap on a row
 * goes to the FriensListOnClick listener stored by onClick, so that call must come before the
 * first tap. The caller's own list is held and edited in place by add, add2, addAll, remove and
 * clear, and each edit is paired with the matching RecyclerView notify call.
 */
package com.mimevel.rangouser.adapter.safty;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimevel.rangouser.R;
import com.mimevel.rangouser.api.FriensListOnClick;
import com.mimevel.rangouser.config.Constant;
import com.mimevel.rangouser.models.safty.FirstListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SaftyAdapter extends RecyclerView.Adapter<SaftyAdapter.ViewHolder> {
    List<FirstListModel.UserDetail> arrayList = new ArrayList<>();
    Context context;
    /**
     * Null until onClick stores a listener.
     */
    FriensListOnClick onActivityClick;

    public SaftyAdapter(Context context, List<FirstListModel.UserDetail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    /**
     * Only stores the listener; the row click handlers set up in onBindViewHolder call it.
     */
    public void onClick(FriensListOnClick onActivityClick) {
        this.onActivityClick = onActivityClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.safty_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        RequestOptions requestOptions = new RequestOptions();
        // The default user icon shows in the avatar while the photo loads.
        requestOptions.placeholder(R.drawable.ic_user);
        // The URL is the two constants and the photo path joined with no separator added, so any
        // slashes must already be in the values.
        Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .load(Constant.BASE_URL + Constant.API + arrayList.get(position).getPhoto())
                .into(holder.avtar);
        // Reports the row's position at the tap (rows below a removed one are not rebound), the
        // item view's id and the item at that position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onActivityClick.onClick(at, holder.itemView.getId(), arrayList.get(at));
                }
            }
        });
    }

    public void add(FirstListModel.UserDetail r) {
        arrayList.add(r);
        // Appending puts the item at index size - 1, so a fourth item is announced at position 3.
        notifyItemInserted(arrayList.size() - 1);
    }

    public void add2(FirstListModel.UserDetail r) {
        arrayList.add(r);
        notifyItemInserted(arrayList.size() - 1);
        // Two more notices on that same last row make RecyclerView rebind it after the insert; the
        // new size and index are then logged.
        notifyItemChanged(arrayList.size() - 1);
        notifyItemRangeChanged(arrayList.size() - 1, 1);
        Log.e("listylis", "add2: " + arrayList.size() + "\n" + (arrayList.size() - 1));
    }

    public void addAll(List<FirstListModel.UserDetail> moveResults) {
        // Sends one insert notice per item; an empty list changes nothing.
        for (FirstListModel.UserDetail result : moveResults) {
            add(result);
        }
    }

    public void remove(FirstListModel.UserDetail r) {
        // The index is taken before removal so the notice names the slot the item held; an item
        // not found by equals is ignored.
        int position = arrayList.indexOf(r);
        if (position > -1) {
            arrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes the head again and again until none is left, with one removal notice each.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public FirstListModel.UserDetail getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleName;
        CircleImageView avtar;

        public ViewHolder(View view) {
            super(view);
            avtar = view.findViewById(R.id.avtar);

        }

    }
}
