/*
 * A ConstraintLayout that consumes every touch on itself and replays it to a toolbar chosen by the
 * caller. The subclass inflates the layout, fills expiredText and then calls onInitViews, which
 * installs the forwarding listener; setToolbarEventCatchView may come before or after that, since
 * the listener reads the field on each touch.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class AdExpiredView extends ConstraintLayout {

    protected TextView expiredText;

    /**
     * Read at touch time; while it is null, touches are still consumed but go nowhere.
     */
    private Toolbar toolbar;

    public AdExpiredView(Context context) {
        super(context);
    }

    public AdExpiredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdExpiredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInitViews() {
        // Forwards all touches to the toolbar and consumes them
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (toolbar != null) {
                    toolbar.dispatchTouchEvent(event);
                }
                return true;
            }
        });
    }

    public void setToolbarEventCatchView(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
