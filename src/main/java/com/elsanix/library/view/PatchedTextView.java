/*
 * AppCompatTextView that recovers from text layout failures. Measuring, changing gravity and
 * setting text each catch IndexOutOfBoundsException and retry with the text as a plain String,
 * which drops any spans. onInit is a hook that subclasses' init code calls; it turns off text
 * selection when Compatibility.isJellyBean18 reports true.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

public class PatchedTextView extends AppCompatTextView {
    /**
     * Tag under which caught errors are logged.
     */
    private static final String TAG = PatchedTextView.class.getSimpleName();

    @SuppressWarnings("ResourceType")
    protected void onInit() {
        // Only views that are currently selectable are changed; others are left as they are.
        if (isTextSelectable() && Compatibility.isJellyBean18()) {
            setTextIsSelectable(false);
        }
    }

    public PatchedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PatchedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchedTextView(Context context) {
        super(context);
    }

    // On IndexOutOfBoundsException the text is reset as a plain string and the call retried
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (IndexOutOfBoundsException e) {
            // Same recovery as onMeasure: the plain-string setText passes through the override
            // below, then gravity is applied again.
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
            // Logging happens only when VelvetroApplication.DEBUG is set.
            if(VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
            // The one-argument setText routes back into this override with a String, so the retry
            // keeps the characters but no spans.
            super.setText(text.toString());
        } catch (StackOverflowError e) {
            if(VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
    }
}
