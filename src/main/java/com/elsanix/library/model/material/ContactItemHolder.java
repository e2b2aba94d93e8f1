/*
 * Wraps a contact info row view for a RecyclerView adapter, with no state or binding of its own.
 */
package com.elsanix.library.model.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder for contact info item.
 */
public final class ContactItemHolder extends RecyclerView.ViewHolder {
    public ContactItemHolder(View view) {
        super(view);
    }
}
