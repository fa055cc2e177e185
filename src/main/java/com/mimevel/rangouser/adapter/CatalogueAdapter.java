/*
 * Backs a dropdown of catalogue rows that narrows as text is typed. The constructor copies the
 * rows into a fixed source list and a shown list. The filter builds a new list of matches from the
 * source, and publishing swaps it in as the shown list, which getCount, getItem and getView all
 * read. Each row reaches the screen through getView, which puts that row's name into a recycled or
 * newly inflated row view.
 */
package com.mimevel.rangouser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.database.CatalogueRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for the home search box. Typing keeps the rows whose name contains the typed text,
 * ignoring case. getItem returns the row itself, so the click handler can cast it.
 */
public class CatalogueAdapter<T extends CatalogueRow> extends ArrayAdapter<T> {
    /**
     * Full set that every filter pass searches; it is not changed after construction.
     */
    private final List<T> allItems;
    /**
     * Replaced whole by each published filter result; it starts as every row, so the dropdown is
     * full before any typing.
     */
    private List<T> shownItems;
    private final int resource;

    public CatalogueAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.resource = resource;
        // Both lists are new copies, so later changes to the caller's list do not alter what is
        // searched or shown.
        this.allItems = new ArrayList<>(items);
        this.shownItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        // The count comes from the filtered list, not from the list handed to the superclass, so
        // the dropdown shrinks with the matches.
        return shownItems.size();
    }

    @Override
    public T getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // A view is inflated only when none is recycled; the layout must contain spinnerText.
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
            List<T> matches = new ArrayList<>();
            // A null constraint becomes empty text, which every named row contains. Example:
            // typing "Pl" gives "pl"; "Plumber" lowercases to "plumber" and matches, while
            // "Electrician" does not.
            String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            for (T item : allItems) {
                // Rows with a null name are never suggested.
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
            // The shown list is swapped before notifying, so the refreshed dropdown reads the new
            // rows. An empty result reports invalidation rather than a change.
            shownItems = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The picked row's name goes into the search box.
            return ((CatalogueRow) resultValue).getCatName();
        }
    };
}
