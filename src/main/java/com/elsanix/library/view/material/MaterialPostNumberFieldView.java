/*
 * A form field row that shows a label and a horizontal number picker bound to one PostFieldData.
 * setData copies the label, minimum, maximum and current value into the views, and the picker's
 * listener writes each change back to that data as a decimal string. The subclass assigns the view
 * references after inflation and then calls onInitViews, and setData reads text, numberPicker and
 * required directly, so it relies on that binding having happened. Required fields show the
 * required marker and move the label to requiredPadding; other fields restore the label's original
 * left padding, which onInitViews captured.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.view.widget.HorizontalNumberPicker;
import com.elsanix.library.view.widget.interfaces.HorizontalNumberPickerListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class MaterialPostNumberFieldView extends FrameLayout implements PostFieldView {
    private static final String TAG = "MaterialPostNumberFieldView";
    protected TextView text;

    protected HorizontalNumberPicker numberPicker;

    TextView required;

    /**
     * Left padding for the label when the field is required. The subclass sets it from a dimension
     * resource, and it is truncated to int when applied.
     */
    protected float requiredPadding;
    /**
     * The label's left padding as laid out, captured once in onInitViews so a field can return to
     * it after being shown as required.
     */
    protected int defaultPadding;

    /**
     * The field currently shown. It is null until setData, and the picker listener ignores changes
     * while it is null.
     */
    private PostFieldData data;

    private PostFieldData getData() {
        return data;
    }

    protected TextView getText() {
        return text;
    }

    protected HorizontalNumberPicker getNumberPicker() {
        return numberPicker;
    }

    /**
     * The subclass calls this from its constructor, before the layout is inflated, so the views
     * are still null here; it is empty in this class.
     */
    protected void onInit() {
    }

    protected void onInitViews() {
        // This must run before setData changes the padding, or the required padding would be
        // captured as the default.
        defaultPadding = getText().getPaddingLeft();
        // Each picker change is stored on the bound data; for example, value 7 is stored as the
        // string "7".
        getNumberPicker().setListener(new HorizontalNumberPickerListener() {
            @Override
            public void onHorizontalNumberPickerChanged(HorizontalNumberPicker view, int value) {
                PostFieldData data = getData();
                if (data != null) {
                    data.setValue(String.valueOf(value));
                }
            }
        });
    }

    public MaterialPostNumberFieldView(Context context) {
        super(context);
    }

    public MaterialPostNumberFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPostNumberFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
        // data must be non-null here; its display name is shown with every word capitalized.
        getText().setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
        getNumberPicker().setMinValue(data.getMin());
        getNumberPicker().setMaxValue(data.getMax());
        String value = data.getValue();
        // A null or empty value leaves the picker at whatever value it already holds.
        if (!TextUtils.isEmpty(value)) {
            int selected;
            try {
                selected = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                if (VelvetroApplication.DEBUG)
                    Logger.e(TAG, null, e);
                // A value that does not parse, such as "abc", falls back to 1, and the exception
                // is logged only when the debug flag is set.
                selected = 1;
            }
            getNumberPicker().setValue(selected);

        }

        required.setVisibility(data.isRequired() ? View.VISIBLE : View.GONE);

        // A required field shows the marker and indents the label by requiredPadding; otherwise
        // the marker is hidden and defaultPadding is restored. The top, right and bottom paddings
        // are kept in both cases.
        if (data.isRequired()) {
            required.setVisibility(View.VISIBLE);
            text.setPadding(
                    (int) requiredPadding,
                    text.getPaddingTop(),
                    text.getPaddingRight(),
                    text.getPaddingBottom()
            );
        } else {
            required.setVisibility(View.GONE);
            text.setPadding(
                    defaultPadding,
                    text.getPaddingTop(),
                    text.getPaddingRight(),
                    text.getPaddingBottom()
            );

        }
    }
}
