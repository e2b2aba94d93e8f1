/*
 * Shows a LocationHeader's text in the text view, with the header's gravity, and in upper case
 * when the header asks for it. The text view must be bound before setData is called.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.model.LocationHeader;

/**
 * Section header of the plain locations list.
 */
public class LocationHeaderView extends RelativeLayout {

    protected TextView text;

    public LocationHeaderView(Context context) {
        super(context);
    }

    public LocationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInitViews() {
    }

    public void setData(LocationHeader header) {
        // A null header leaves the last text and gravity in place.
        if (header == null) {
            return;
        }
        text.setGravity(header.getGravity());
        String value = header.getText();
        // Upper-casing is skipped for null text, so a null value just clears the view.
        text.setText(value != null && header.isUppercase() ? value.toUpperCase() : value);
    }
}
