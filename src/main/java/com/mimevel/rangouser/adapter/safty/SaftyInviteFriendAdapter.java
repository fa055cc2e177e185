/*
 * Lists user search results by mobile number, each with an invite control that is hidden on the
 * row whose number matches the one Config returns. Taps on invite go to the InviteOnClick listener
 * stored by onClick, which must be set before any tap. The caller's list is held and edited in
 * place by the add and remove methods, and each edit is paired with the matching RecyclerView
 * notify call.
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
import com.mimevel.rangouser.api.InviteOnClick;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.models.safty.SaftySearchUserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SaftyInviteFriendAdapter extends RecyclerView.Adapter<SaftyInviteFriendAdapter.ViewHolder> {
    List<SaftySearchUserModel.UserDetail> arrayList = new ArrayList<>();
    Context context;
    InviteOnClick onActivityClick;

    public SaftyInviteFriendAdapter(Context context, List<SaftySearchUserModel.UserDetail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void onClick(InviteOnClick onActivityClick) {
        this.onActivityClick = onActivityClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.safty_invite_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name field shows the mobile number; no other text is bound.
        holder.nameTv.setText(arrayList.get(position).getMobileNumber());
        // Config.getMobNo() must not be null, since equals is called on it; a null number on the
        // item just counts as no match.
        if (Config.getMobNo().equals(arrayList.get(position).getMobileNumber())) {
            // INVISIBLE keeps the control's space in the row. Both branches set visibility because
            // a recycled row keeps whatever its last bind set.
            holder.inviteTv.setVisibility(View.INVISIBLE);
        } else {
            holder.inviteTv.setVisibility(View.VISIBLE);

        }
        // A fresh listener replaces the previous one on every bind of this holder.
        holder.inviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id passed is nameTv's, not the tapped inviteTv's. The position is the row's
                // at the tap, since rows below a removed one are not rebound.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    onActivityClick.onClick(at, holder.nameTv.getId(), arrayList.get(at));
                }
            }
        });

    }

    public void add(SaftySearchUserModel.UserDetail r) {
        arrayList.add(r);
        // Appended at size - 1; with four items the notice is for position 3.
        notifyItemInserted(arrayList.size() - 1);
    }

    public void add2(SaftySearchUserModel.UserDetail r) {
        arrayList.add(r);
        notifyItemInserted(arrayList.size() - 1);
        // Rebinds the just-inserted last row through two further notices, then logs size and
        // index.
        notifyItemChanged(arrayList.size() - 1);
        notifyItemRangeChanged(arrayList.size() - 1, 1);
        Log.e("listylis", "add2: " + arrayList.size() + "\n" + (arrayList.size() - 1));
    }

    public void addAll(List<SaftySearchUserModel.UserDetail> moveResults) {
        for (SaftySearchUserModel.UserDetail result : moveResults) {
            add(result);
        }
    }

    public void remove(SaftySearchUserModel.UserDetail r) {
        // Absent items are ignored and only the first equal match is removed; the notice uses the
        // index found before removal.
        int position = arrayList.indexOf(r);
        if (position > -1) {
            arrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Empties the list from the front with one removal notice per item, so n items take n
        // passes.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public SaftySearchUserModel.UserDetail getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, monoTv, inviteTv;
        CircleImageView userAvtar;

        public ViewHolder(View view) {
            super(view);
            userAvtar = view.findViewById(R.id.userAvtar);
            nameTv = view.findViewById(R.id.nameTv);
            monoTv = view.findViewById(R.id.monoTv);
            inviteTv = view.findViewById(R.id.inviteTv);
        }

    }
}
