/*
 * Handles selections in the drafts header's category spinner. The chosen adapter item, when it is
 * a PostFieldData, becomes the fragment's category filter as a name=value string. The list reloads
 * only when an earlier filter existed and differs from the new one.
 */
package com.elsanix.library.fragment.material;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.extra.HeaderViewHolder;

class CategorySpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final DraftsAdapterListener adapterListener;
    /**
     * Header holder whose spinner is asked for its adapter on every selection, so an adapter
     * replaced by a later bind is read fresh.
     */
    private final HeaderViewHolder wrappedHolder;

    CategorySpinnerListener(DraftsAdapterListener adapterListener, HeaderViewHolder headerViewHolder) {
        this.adapterListener = adapterListener;
        this.wrappedHolder = headerViewHolder;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SpinnerAdapter adapter = wrappedHolder.categoriesSpinner.getAdapter();
        if (adapter != null) {
            Object obj = adapter.getItem(position);
            if (obj instanceof PostFieldData) {
                PostFieldData postFieldData = (PostFieldData) obj;
                String key = postFieldData.getName();
                String value = postFieldData.getValue();

                String categoryArgPrev = adapterListener.fragment.getCategoryArg();
                // An empty value clears the filter; for example, name c with value 7 gives c=7.
                String categoryArg = TextUtils.isEmpty(value) ? "" :
                        key + "=" + value;
                adapterListener.fragment.setCategoryArg(categoryArg);

                // A null previous filter, meaning no data is loaded or no filter was ever set,
                // records the new filter without reloading. A value equal to the old one also
                // skips the request.
                if (categoryArgPrev != null && !TextUtils.equals(categoryArgPrev, categoryArg)) {
                    adapterListener.fragment.reload();
                }
            }
        }
    }

    /**
     * Clearing the selection leaves the stored filter unchanged.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
