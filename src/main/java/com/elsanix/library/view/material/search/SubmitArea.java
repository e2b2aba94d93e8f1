/*
 * LinearLayout subclass with no added behaviour; its constructors hand their arguments unchanged
 * to LinearLayout.
 */
package com.elsanix.library.view.material.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SubmitArea extends LinearLayout {
    public SubmitArea(Context context) {
        super(context);
    }

    public SubmitArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LinearLayout gained this constructor in API 21, and the annotation only hides the lint
     * warning, so pre-21 code paths must avoid it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SubmitArea(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
