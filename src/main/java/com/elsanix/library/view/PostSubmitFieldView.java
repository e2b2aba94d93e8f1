/*
 * Shows the submit field's display name on its button and exposes the button so the form can
 * attach the submit action. onInitViews applies the top and bottom padding once the views are
 * bound.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;

/**
 * Submit button of a post form; it shows the field's display name.
 */
public class PostSubmitFieldView extends FrameLayout implements PostFieldView {

    protected Button button;
    protected int paddingTop;
    protected int paddingBottom;

    public PostSubmitFieldView(Context context) {
        super(context);
    }

    public PostSubmitFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostSubmitFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInitViews() {
        // Left and right padding stay as they are; only top and bottom are replaced.
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
    }

    public Button getButton() {
        return button;
    }

    @Override
    public void setData(PostFieldData data) {
        // data must not be null, and the button must already be bound.
        button.setText(data.getDisplayName());
    }
}
