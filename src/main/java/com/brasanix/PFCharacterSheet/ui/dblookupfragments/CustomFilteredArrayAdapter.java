/*
 * An ArrayAdapter whose filter keeps items whose text contains the typed string anywhere, ignoring
 * case. The constructor copies the given list into mOriginalValues, and every filter pass reads
 * that copy. publishResults then clears the adapter and re-adds the matches, which changes the
 * list the adapter was built with. This is why the fixed copy is needed to refilter from the full
 * set.
 */
package com.brasanix.PFCharacterSheet.ui.dblookupfragments;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class CustomFilteredArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Guards copying mOriginalValues, because performFiltering runs on a worker thread.
     */
    private final Object mLock = new Object();

    // mOriginalValues keeps an unfiltered copy of the items; mObjects holds the filtered values.
    private List<T> mObjects;
    private final ArrayList<T> mOriginalValues;
    private CustomFilter mFilter;

    public CustomFilteredArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        // ArrayAdapter keeps and mutates this same list through clear and add, so it cannot serve
        // as the unfiltered source.
        mObjects = objects;
        //This is the copy used for references
        mOriginalValues = new ArrayList<>(mObjects);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new CustomFilter();
        }
        return mFilter;
    }

    /**
     * <p>A filter that keeps only the items whose text contains the supplied
     * string, ignoring case. An empty constraint keeps every item.</p>
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null, empty or whitespace-only constraint returns a copy of every original item.
            if (prefix == null || prefix.toString().trim().length() == 0) {
                ArrayList<T> list;

                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }

                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<T> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<T> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final T value = values.get(i);
                    final String valueText = value.toString().toLowerCase();

                    // Keep values containing the filter text
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence identifier, FilterResults results) {

            // Runs on the UI thread and replaces the adapter's contents with the matches, one add
            // per item.
            mObjects = (List<T>) results.values;
            notifyDataSetChanged();
            clear();
            for(T object : mObjects) {
                add(object);
            }
            notifyDataSetChanged();
        }
    }
}
