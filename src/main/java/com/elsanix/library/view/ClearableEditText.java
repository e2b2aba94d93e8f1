/*
 * A plain EditText with the same clear-icon behaviour: an icon sits in the right compound-drawable
 * slot while the field holds text, and a tap on it empties the field. onInit hooks up its own text
 * watcher and touch listener and needs clearButton loaded first; touches outside the icon go to a
 * listener registered through setOnTouchListener.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ClearableEditText extends EditText implements TextWatcher,
        View.OnTouchListener {

    private static final int DRAWABLE_RIGHT = 2;
    protected Drawable clearButton;
    private View.OnTouchListener touchListener;

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInit() {
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its
        // intrinsic size first; without this the icon would have zero size.
        getClearButton().setBounds(0, 0,
                getClearButton().getIntrinsicWidth(),
                getClearButton().getIntrinsicHeight());

        // Calls the framework setter, since the override below only saves an outside listener for
        // onTouch to call.
        super.setOnTouchListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    private Drawable getClearButton() {
        return clearButton;
    }

    private void setClearIconVisible(boolean visible) {
        boolean wasVisible = (getCompoundDrawables()[DRAWABLE_RIGHT] != null);
        // Changes the drawables only when the icon's state flips; the left, top and bottom slots
        // are put back unchanged.
        if (visible != wasVisible) {
            Drawable left = getCompoundDrawables()[0] != null ? getCompoundDrawables()[0] : null;
            Drawable top = getCompoundDrawables()[1] != null ? getCompoundDrawables()[1] : null;
            Drawable right = (visible) ? getClearButton() : null;
            Drawable bottom = getCompoundDrawables()[3] != null ? getCompoundDrawables()[3] : null;
            setCompoundDrawables(left, top, right, bottom);
        }
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getCompoundDrawables()[DRAWABLE_RIGHT] != null) {

            Rect out = new Rect();
            // Raw X is tested against the right edge of the view's global visible rectangle less
            // the icon width: with out.right 1000 and a 60-pixel icon, raw X 940 or more counts as
            // a tap.
            view.getGlobalVisibleRect(out);
            boolean tappedX = event.getRawX() >= (out.right - getClearButton().getBounds().width());
            if (tappedX) {
                // The icon area consumes every event but clears only on ACTION_DOWN; the empty
                // text then hides the icon through onTextChanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setText("");
                }
                return true;
            }
        }
        if (touchListener != null) {
            return touchListener.onTouch(view, event);
        } else {
            return false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        setClearIconVisible(!TextUtils.isEmpty(charSequence));
    }

    @Override
    public void afterTextChanged(Editable editable) { }
}
