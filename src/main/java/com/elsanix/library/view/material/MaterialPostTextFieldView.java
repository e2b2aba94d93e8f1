/*
 * Holds the views and dimensions of a post text field so the base class can reach them through
 * accessor overrides. The fields start unset; a subclass fills the three views and the two float
 * dimensions, then calls onInitViews, which hands control on to afterViews.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class MaterialPostTextFieldView extends BaseMaterialPostTextFieldView {

    protected EditText editText;

    protected TextInputLayout textInputLayout;

    protected TextView required;

    /**
     * Kept as a float, as read from resources; getRequiredPadding truncates it toward zero, so
     * 12.75 becomes 12.
     */
    protected float requiredPadding;

    protected float defaultEditTextHeight;

    public MaterialPostTextFieldView(Context context) {
        super(context);
    }

    public MaterialPostTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostTextFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after the three view fields are set, since the getters return whatever the fields
     * hold, which is null before binding.
     */
    protected void onInitViews(){
        afterViews();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    @Override
    public TextView getRequiredView() {
        return required;
    }

    @Override
    public int getRequiredPadding() {
        return (int) requiredPadding;
    }

    @Override
    public int getDefaultEditTextHeight() {
        return (int) defaultEditTextHeight;
    }
}
