package com.mimevel.rangouser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.database.Servic;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for the home search box in service mode. Typing keeps the rows whose name contains the
 * typed text, ignoring case. getItem returns the Servic row, so the click handler can cast it.
 */
public class ServicAdapter extends ArrayAdapter<Servic> {
    private final List<Servic> allItems;
    private List<Servic> shownItems;
    private final int resource;

    public ServicAdapter(Context context, int resource, List<Servic> items) {
        super(context, resource, items);
        this.resource = resource;
        this.allItems = new ArrayList<>(items);
        this.shownItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Servic getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView nameTv = v.findViewById(R.id.spinnerText);
        nameTv.setText(getItem(position).getCatName());
        return v;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Servic> matches = new ArrayList<>();
            String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            for (Servic item : allItems) {
                if (item.getCatName() != null && item.getCatName().toLowerCase(Locale.getDefault()).contains(typed)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            shownItems = (List<Servic>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The picked row's name goes into the search box.
            return ((Servic) resultValue).getCatName();
        }
    };
}
