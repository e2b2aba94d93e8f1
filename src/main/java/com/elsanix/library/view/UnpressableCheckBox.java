/*
 * A CheckBox whose setPressed override drops every call, so the pressed state is never set through
 * that method; checking and unchecking still use the inherited CheckBox code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public final class UnpressableCheckBox extends CheckBox {

    public UnpressableCheckBox(final Context context) {
        super(context);
    }

    public UnpressableCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UnpressableCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Not calling super leaves the pressed flag and the pressed drawable state unchanged.
     */
    @Override
    public void setPressed(boolean pressed) {
        //do nothing;
    }

}
