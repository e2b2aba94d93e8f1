/*
 * An autocomplete text field that shows a clear icon at its right edge while it holds text and
 * empties the field when the icon is tapped. It listens to its own text and touches; onInit wires
 * this up and needs clearButton loaded first, which the subclass does in its constructor.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClearableAutocompleteEditText extends AppCompatAutoCompleteTextView implements TextWatcher,
        View.OnTouchListener {

    private static final int DRAWABLE_RIGHT = 2;
    protected Drawable clearButton;
    private View.OnTouchListener touchListener;

    public ClearableAutocompleteEditText(Context context) {
        super(context);

    }

    public ClearableAutocompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ClearableAutocompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    protected void onInit() {
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to the
        // intrinsic size here; unset bounds would give a zero-size icon.
        getClearButton().setBounds(0, 0,
                getClearButton().getIntrinsicWidth(),
                getClearButton().getIntrinsicHeight());

        // Calls the framework setter directly, because this class's override only stores an
        // outside listener for onTouch to call.
        super.setOnTouchListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    private Drawable getClearButton() {
        return clearButton;
    }

    private void setClearIconVisible(boolean visible) {
        boolean wasVisible = (getCompoundDrawables()[DRAWABLE_RIGHT] != null);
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
            // Raw X is compared with getRight() less the icon width: with getRight() 500 and a
            // 48-pixel icon, any touch at raw X 452 or more hits the icon.
            boolean tappedX = event.getRawX() >= (getRight() - getClearButton().getBounds().width());
            if (tappedX) {
                // Every event in that area is consumed, so the outside listener never sees it, but
                // only ACTION_DOWN clears the text; the empty text then hides the icon through
                // onTextChanged.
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
