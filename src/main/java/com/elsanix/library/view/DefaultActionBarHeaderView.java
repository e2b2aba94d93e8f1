/*
 * A text view used as the action bar title: both setTitle overloads forward to setText, so callers
 * can pass either a string resource id or a ready character sequence.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom action bar view that shows the screen title.
 */
public class DefaultActionBarHeaderView extends TextView {

    public DefaultActionBarHeaderView(Context context) {
        super(context);
    }

    public DefaultActionBarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultActionBarHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTitle(int titleRes) {
        setText(titleRes);
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }
}
