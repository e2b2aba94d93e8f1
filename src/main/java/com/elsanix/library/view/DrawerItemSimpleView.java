/*
 * A drawer row that shows a DrawerItem's text with its icon drawn at the start. onInit, called
 * from the subclass's init_, centres the content vertically and applies one padding value
 * everywhere.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elsanix.library.model.DrawerItem;

/**
 * Drawer row: icon and text of a drawer item.
 */
public class DrawerItemSimpleView extends TextView {

    private DrawerItem data;

    public DrawerItemSimpleView(Context context) {
        super(context);
    }

    public DrawerItemSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerItemSimpleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 density-independent pixels converted to pixels, e.g. 32 on a 2.0-density screen; used
        // for all four paddings and for the gap between icon and text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setCompoundDrawablePadding(padding);
    }

    public DrawerItem getData() {
        return data;
    }

    public void setData(DrawerItem data) {
        this.data = data;
        // A null item is stored, but the text and icon shown before are left in place.
        if (data != null) {
            setText(data.getText());
            setCompoundDrawablesWithIntrinsicBounds(data.getIcon(), 0, 0, 0);
        }
    }
}
