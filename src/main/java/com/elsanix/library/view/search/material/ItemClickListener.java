package com.elsanix.library.view.search.material;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.elsanix.library.adapter.JSONValuesAdapter;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.velvetro.aspects.annotations.ANotify;

/**
 * Writes each tap straight to storage through notifications, so the checked state after the tap
 * decides between adding and removing.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final SelectFieldClickListener clickListener;
    private final SearchField searchField;
    private final JSONValuesAdapter adapter;
    private final AlertDialog dialog;

    ItemClickListener(SelectFieldClickListener clickListener, SearchField searchField,
                      JSONValuesAdapter adapter, AlertDialog dialog) {
        this.clickListener = clickListener;
        this.searchField = searchField;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    /**
     * Body is empty; the notification aspect sends the call to receivers.
     */
    @ANotify(vvalue = 2131690341)
    public void saveSearchFieldValue(String key, JSONValue o, boolean multiple) {
        // handled by NotificationsAspect
    }

    @ANotify(vvalue = 2131690341)
    public void removeSearchFieldValue(String key, JSONValue o) {
        // handled by NotificationsAspect
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = searchField.getName();
        JSONValue o = adapter.getItem(position);
        // Rows that are not CheckedTextView change no stored value.
        if (view instanceof CheckedTextView) {
            if (((CheckedTextView) view).isChecked()) {
                saveSearchFieldValue(key, o, searchField.isMultiple());
            } else {
                removeSearchFieldValue(key, o);
            }
        }

        // Single choice commits and closes on each tap; multiple choice waits for Done or Cancel.
        if (!searchField.isMultiple()) {
            clickListener.save();
            dialog.dismiss();
        }
    }
}
