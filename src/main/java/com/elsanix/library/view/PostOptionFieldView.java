/*
 * A TextView that shows one option's display name with every word capitalised. onInit applies
 * vertical centring, the minimum height and the padding from protected fields, which a subclass
 * must fill before onInit runs; left at zero they give no padding and no minimum height.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elsanix.library.model.PostFieldOptionData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostOptionFieldView extends TextView {
    private PostFieldOptionData data;

    protected int paddingLeft;
    protected int getLeftPadding() {
        return paddingLeft;
    }

    protected int paddingRight;
    protected int getRightPadding() {
        return paddingRight;
    }

    protected int paddingTop;
    protected int getTopPadding() {
        return paddingTop;

    }

    protected int paddingBottom;
    protected int getBottomPadding() {
        return paddingBottom;
    }

    /**
     * Set by the subclass from resources before onInit reads it.
     */
    protected int minHeight;

    private PostFieldOptionData getData() {
        return data;
    }

    public PostOptionFieldView(Context context) {
        super(context);
    }

    public PostOptionFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostOptionFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        // Uses the field values current at this moment; later changes to them are not applied.
        setGravity(Gravity.CENTER_VERTICAL);

        setMinHeight(minHeight);
        setPadding(getLeftPadding(), getTopPadding(), getRightPadding(), getBottomPadding());
    }

    protected void onInitViews() {

    }

    public void setData(PostFieldOptionData data) {
        // data must be non-null; its display name is read immediately.
        this.data = data;

        setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
    }
}
