/*
 * On Cancel, sets the field's shared values back to the snapshot taken when the dialog opened, or
 * clears them if there was none. It then puts the same snapshot back into the view's local
 * selection. The hint is not refreshed here.
 */
package com.elsanix.library.view.search.material;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.elsanix.library.model.SearchField;

import java.util.List;

class NegativeClickListener implements DialogInterface.OnClickListener {

    final SelectFieldClickListener clickListener;
    private final SearchField searchField;
    private final List savedStateCopy;

    NegativeClickListener(SelectFieldClickListener clickListener, SearchField searchField,
                          List savedStateCopy) {
        this.clickListener = clickListener;
        this.searchField = searchField;
        this.savedStateCopy = savedStateCopy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is restored for a missing field or one with an empty name.
        if (searchField != null && !TextUtils.isEmpty(searchField.getName())) {
            if (savedStateCopy != null) {
                clickListener.view.changeSearchFieldValues(searchField.getName(), savedStateCopy);
            } else {
                clickListener.view.clearSearchFieldValues(searchField.getName());
            }
            clickListener.view.sfvs().ss(savedStateCopy);
        }

    }
}
