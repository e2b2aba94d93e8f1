/*
 * A PatchedTextView that reports each setVisibility call to one optional listener, letting another
 * object mirror this view's visibility. The setter replaces the listener rather than adding
 * another.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

public class BridgeTextView extends PatchedTextView {

    /**
     * Receives the same visibility constant, such as VISIBLE, INVISIBLE or GONE, that was passed
     * to the view.
     */
    public interface OnVisibilityChangeListener {
        void setVisibility(int visibility);
    }

    private OnVisibilityChangeListener onVisibilityChangeListener;

    public OnVisibilityChangeListener getOnVisibilityChangeListener() {
        return onVisibilityChangeListener;
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }

    public BridgeTextView(Context context) {
        super(context);

    }

    public BridgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BridgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setVisibility(int visibility) {
        // The view's own state changes first, so a listener reading it back sees the new value.
        super.setVisibility(visibility);
        if (getOnVisibilityChangeListener() != null) {
            getOnVisibilityChangeListener().setVisibility(visibility);
        }
    }

}
