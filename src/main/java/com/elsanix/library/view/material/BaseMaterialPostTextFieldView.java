/*
 * Binds a PostFieldData to an EditText inside a TextInputLayout, with a TextView that marks
 * required fields. Subclasses supply these views, the single-line height and the required padding.
 * afterViews must run once those views exist: it records the EditText's left padding as the
 * default, and installs a watcher that grows the field past one line and writes each edit back
 * into the bound data. setData then fills in the text, hint, error hint style, content description
 * and required marker. Its optional branch restores the padding recorded by afterViews; without
 * that call the left padding becomes 0.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputLayout;
import android.support.v7.appcompat.R;
import android.support.v7.widget.TintTypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;

public abstract class BaseMaterialPostTextFieldView extends FrameLayout implements PostFieldView
{
    protected PostFieldData data;

    /**
     * Left padding of the EditText as first laid out, captured in afterViews and reapplied by
     * setData for optional fields.
     */
    protected int defaultPadding;

    public BaseMaterialPostTextFieldView(Context context)
    {
        super(context);
    }

    public BaseMaterialPostTextFieldView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseMaterialPostTextFieldView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    protected PostFieldData getData()
    {
        return data;
    }

    public abstract EditText getEditText();

    public abstract TextInputLayout getTextInputLayout();

    /**
     * Pixel height used by the text watcher whenever the text fits on one line.
     */
    public abstract int getDefaultEditTextHeight();

    public abstract TextView getRequiredView();

    public abstract int getRequiredPadding();

    /**
     * Must run after the subclass views exist; if getEditText returns null nothing is set up, so
     * the default padding stays 0.
     */
    protected void afterViews()
    {
        final EditText editText = getEditText();
        if (editText == null) return;

        // Read before setData can move the left edge to the required padding, so the original
        // value can be restored later.
        setDefaultPadding(editText.getPaddingLeft());

        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
                // One line keeps the fixed default height; two or more switch to WRAP_CONTENT, so
                // a field that shrinks back to one line also returns to the fixed height.
                if (editText.getLineCount() > 1)
                {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                else
                {
                    layoutParams.height = getDefaultEditTextHeight();
                }
                editText.setLayoutParams(layoutParams);

                // Every edit, including the setText calls in setData, is copied into the bound
                // data as a string; before setData the data is null and only the height is
                // adjusted.
                final PostFieldData data = getData();
                if (data != null)
                {
                    data.setValue(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
        });

        // The focus listener reads the bound data when focus arrives, so it picks up whatever
        // setData stored last.
        editText.setOnFocusChangeListener(new FocusHintListener(this, editText));
    }

    /**
     * Reads android:textColor from the given style through the TextAppearance attributes and
     * returns null when the style does not set it; the array is recycled before returning.
     */
    private ColorStateList textColorInRes(int res)
    {
        ColorStateList colors = null;

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), res, R.styleable.TextAppearance);
        if (a.hasValue(R.styleable.TextAppearance_android_textColor))
            colors = a.getColorStateList(R.styleable.TextAppearance_android_textColor);
        a.recycle();
        return colors;
    }

    @Override
    public void setData(PostFieldData data)
    {
        this.data = data;

        final EditText editText = getEditText();
        // setText fires the watcher, which writes the same value straight back into data.
        editText.setText(data.getValue());
        // Sets the same text again on a later pass of the message loop. This fires the watcher a
        // second time, after layout, when getLineCount reflects the real line wrapping.
        editText.post(new Runnable()
        {
            @Override
            public void run()
            {
                editText.setText(editText.getText());
            }
        });

        final TextInputLayout textInputLayout = getTextInputLayout();
        textInputLayout.setHint(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));

        // An error switches the floating label to the error style and also colours the inline hint
        // with that style's text colour; without an error only the label style is reset.
        if (data.hasError())
        {
            textInputLayout.setHintTextAppearance(com.elsanix.library.R.style.TextLabelError);

            editText.setHintTextColor(textColorInRes(com.elsanix.library.R.style.TextLabelError));
        }
        else
        {
            textInputLayout.setHintTextAppearance(com.elsanix.library.R.style.TextLabel);
        }

        final TextView requiredView = getRequiredView();

        requiredView.setVisibility(data.isRequired() ? VISIBLE : GONE);
        // If required, display the required text
        if (data.isRequired())
        {
            textInputLayout.setContentDescription(
                    ResourcesManager.getInstance().
                            getString(com.elsanix.library.R.string.content_description_post_form_field_required, textInputLayout.getHint()));

            requiredView.setVisibility(VISIBLE);
            // The required marker occupies the left edge, so the text starts at the subclass's
            // required padding; top, right and bottom padding are kept.
            editText.setPadding(getRequiredPadding(), editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
        }
        else
        {
            textInputLayout.setContentDescription(textInputLayout.getHint());

            // If optional, hide the required text and restore the default padding
            requiredView.setVisibility(GONE);
            // Restores the padding captured in afterViews, undoing a required padding left over
            // from earlier data on a reused view.
            editText.setPadding(getDefaultPadding(), editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
        }
    }

    public int getDefaultPadding()
    {
        return defaultPadding;
    }

    public void setDefaultPadding(int defaultPadding)
    {
        this.defaultPadding = defaultPadding;
    }
}
