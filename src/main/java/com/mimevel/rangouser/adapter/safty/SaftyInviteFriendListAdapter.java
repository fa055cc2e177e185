/*
 * Lists invite requests by mobile number, and each row carries invite and decline controls whose
 * visibility follows the request's status code. Both controls report to one RequestResponceOnClick
 * listener, stored by onClick, which must be set before any tap. The caller's list is held and
 * edited in place by add, add2, addAll, remove and clear, and each edit is paired with the
 * matching RecyclerView notify call.
 */
package com.mimevel.rangouser.adapter.safty;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel;
import com.mimevel.rangouser.api.RequestResponceOnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SaftyInviteFriendListAdapter extends RecyclerView.Adapter<SaftyInviteFriendListAdapter.ViewHolder> {
    List<InviteFriendListModel.UserDetail> arrayList = new ArrayList<>();
    Context context;
    /**
     * Null until onClick stores the listener that both row controls call.
     */
    RequestResponceOnClick onActivityClick;

    public SaftyInviteFriendListAdapter(Context context, List<InviteFriendListModel.UserDetail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void onClick(RequestResponceOnClick onActivityClick) {
        this.onActivityClick = onActivityClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.safty_request_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name field shows the mobile number; monoTv and the avatar are left as inflated.
        holder.nameTv.setText(arrayList.get(position).getMobileNumber());
        // Both actions report through one listener. The caller tells them apart by the view id
        // passed: inviteTv's or declinTv's. The position is the row's at the tap, since rows below
        // a removed one are not rebound.
        holder.inviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onActivityClick.onClick(at, holder.inviteTv.getId(), arrayList.get(at));
                }
            }
        });
        holder.declinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onActivityClick.onClick(at, holder.declinTv.getId(), arrayList.get(at));
                }

            }
        });
        // Status "2" shows both controls, "1" only decline and "0" only invite. Any other code
        // sets neither, so a recycled row keeps the visibility of its previous bind. A null status
        // throws, as equals is called on it.
        if (arrayList.get(position).getReqStatus().equals("2")) {
            holder.inviteTv.setVisibility(View.VISIBLE);
            holder.declinTv.setVisibility(View.VISIBLE);
        } else if (arrayList.get(position).getReqStatus().equals("1")) {
            // INVISIBLE rather than GONE keeps the hidden control's space, so the visible one does
            // not shift.
            holder.inviteTv.setVisibility(View.INVISIBLE);
            holder.declinTv.setVisibility(View.VISIBLE);
        } else if (arrayList.get(position).getReqStatus().equals("0")) {
            holder.inviteTv.setVisibility(View.VISIBLE);
            holder.declinTv.setVisibility(View.INVISIBLE);
        }
    }

    public void add(InviteFriendListModel.UserDetail r) {
        arrayList.add(r);
        // The new item's index is size - 1; after adding a second item the notice is for position
        // 1.
        notifyItemInserted(arrayList.size() - 1);
    }

    public void add2(InviteFriendListModel.UserDetail r) {
        arrayList.add(r);
        notifyItemInserted(arrayList.size() - 1);
        // Notices a change on that same last row, so RecyclerView binds it again, and logs size
        // and index.
        notifyItemChanged(arrayList.size() - 1);
        notifyItemRangeChanged(arrayList.size() - 1, 1);
        Log.e("listylis", "add2: " + arrayList.size() + "\n" + (arrayList.size() - 1));
    }

    public void addAll(List<InviteFriendListModel.UserDetail> moveResults) {
        // Each item triggers its own insert notice; an empty list does nothing.
        for (InviteFriendListModel.UserDetail result : moveResults) {
            add(result);
        }
    }

    public void remove(InviteFriendListModel.UserDetail r) {
        // Removal uses equals: a missing item is ignored, and only the first of several equal
        // items is dropped.
        int position = arrayList.indexOf(r);
        if (position > -1) {
            arrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Always removes position 0 until the list is empty; three items mean three notices at
        // position 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public InviteFriendListModel.UserDetail getItem(int position) {
        // Positions outside 0 to size - 1 throw IndexOutOfBoundsException, per the List contract.
        return arrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, monoTv, inviteTv, declinTv;
        CircleImageView userAvtar;

        public ViewHolder(View view) {
            super(view);
            userAvtar = view.findViewById(R.id.userAvtar);
            nameTv = view.findViewById(R.id.nameTv);
            monoTv = view.findViewById(R.id.monoTv);
            inviteTv = view.findViewById(R.id.inviteTv);
            declinTv = view.findViewById(R.id.declinTv);
        }

    }
}
