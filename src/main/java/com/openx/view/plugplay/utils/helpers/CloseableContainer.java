/*
 * FrameLayout with an extra ImageView child at the top right that forwards clicks to an optional
 * OnCloseListener. The setters move, show or hide that button.
 */
package com.openx.view.plugplay.utils.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.openx.view.plugplay.dialog.PlugPlayManager;

/** Full-size container with a close button laid over its content. */
public class CloseableContainer extends FrameLayout {
    public interface OnCloseListener {
        void onClose();
    }

    protected final ImageView closeButton;
    private OnCloseListener onCloseListener;

    public CloseableContainer(Context context, int displayMode, Drawable closeDrawable) {
        super(context);
        closeButton = new ImageView(context);
        closeButton.setImageDrawable(closeDrawable);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click on the button does nothing.
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
        // Fifty dp converted to pixels and truncated: with density 2.75 this is 137 px.
        int size = (int) (50 * context.getResources().getDisplayMetrics().density);
        addView(closeButton, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Bringing the button to the front keeps it above content children that were added after
        // construction.
        closeButton.bringToFront();
    }

    public void setClosePosition(PlugPlayManager.ClosePosition position) {
        ((LayoutParams) closeButton.getLayoutParams()).gravity = position.getGravity();
        closeButton.requestLayout();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }
}
