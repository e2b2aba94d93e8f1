/*
 * Single-line text view that shows a category name through the commonIn format string, with a
 * custom font, vertical centering, equal padding on all sides and end ellipsis. commonIn and
 * padding are protected fields; the constructors of SpinnerCategoryView_ fill them from resources
 * before onInit applies them.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.elsanix.library.R;
import com.elsanix.library.model.Category;
import com.velvetro.aspects.annotations.ACustomFont;

public class SpinnerCategoryView extends PatchedTextView {
    protected String commonIn;

    protected int padding;

    protected String getCommonIn() {
        return commonIn;
    }

    protected int getPadding() {
        return padding;
    }

    // Resolved by the fonts aspect on read
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    private Typeface fontTypeface;

    private Typeface getFontTypeface() {
        return fontTypeface;
    }

    public SpinnerCategoryView(Context context) {
        super(context);
    }

    public SpinnerCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onInit() {
        // The typeface comes from the fonts aspect through the annotated field.
        setTypeface(getFontTypeface());
        setGravity(Gravity.CENTER_VERTICAL);
        // The same pixel padding goes on all four sides; it is zero unless set before onInit runs.
        setPadding(getPadding(), getPadding(), getPadding(), getPadding());

        // Adjust behavior
        setSingleLine();
        // Together with setSingleLine, a long name is cut with an ellipsis instead of wrapping.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setData(Category category) {
        // A null category leaves the current text unchanged.
        if (category != null) {
            // For example, commonIn "in %s" and a category named "Books" give "in Books".
            setText(String.format(getCommonIn(), category.getName()));
        }
    }
}
