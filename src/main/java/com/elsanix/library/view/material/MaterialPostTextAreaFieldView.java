/*
 * A multi-line text field that supplies BaseMaterialPostTextFieldView with its input layout, edit
 * text, required marker and size values through the overridden getters. The subclass assigns the
 * views and dimensions, and onInitViews then calls afterViews and sets the input type to
 * multi-line text with sentence capitalization.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class MaterialPostTextAreaFieldView extends BaseMaterialPostTextFieldView {

    protected TextInputLayout textInputLayout;

    protected EditText editText;
    protected TextView required;
    /**
     * Left padding for the required state, cast to int by getRequiredPadding.
     */
    protected float requiredPadding;
    /**
     * Height read from a dimension resource and exposed truncated to int.
     */
    protected float defaultEditTextHeight;

    public MaterialPostTextAreaFieldView(Context context) {
        super(context);
    }

    public MaterialPostTextAreaFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostTextAreaFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInitViews() {
        // afterViews runs first and the input type is set after it, so this multi-line setting
        // overrides any input type set there.
        afterViews();
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
        );
    }

    public void setSingleLine(boolean singleLine) {
        EditText editText = getEditText();
        // Does nothing before the views are bound, while the edit text is still null.
        if (editText == null) {
            return;
        }
        editText.setSingleLine(singleLine);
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

    @Override
    public int getDefaultPadding() {
        return defaultPadding;
    }

    @Override
    public void setDefaultPadding(int defaultPadding) {
        this.defaultPadding = defaultPadding;
    }
}
