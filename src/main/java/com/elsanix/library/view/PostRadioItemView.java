/*
 * Shows a radio option's display name as capitalized, vertically centred text. Its minimum height
 * and padding come from protected fields that a subclass fills before calling onInit.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

public class PostRadioItemView extends TextView {

    protected int minHeight;

    protected int paddingLeft;
    protected int paddingRight;
    protected int paddingTop;
    protected int paddingBottom;

    /**
     * Overridable padding hooks read by onInit; each returns its field unchanged.
     */
    protected int getLeftPadding() {
        return paddingLeft;
    }

    protected int getRightPadding() {
        return paddingRight;
    }

    protected int getTopPadding() {
        return paddingTop;
    }

    protected int getBottomPadding() {
        return paddingBottom;
    }

    private PostFieldData data;

    private PostFieldData getData() {
        return data;
    }

    public PostRadioItemView(Context context) {
        super(context);
    }

    public PostRadioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostRadioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields are zero until a subclass assigns them, so calling this first yields no minimum
     * height and no padding.
     */
    protected void onInit() {
        setGravity(Gravity.CENTER_VERTICAL);
        setMinHeight(minHeight);
        setPadding(getLeftPadding(), getTopPadding(), getRightPadding(), getBottomPadding());
    }

    /**
     * Empty hook for subclasses to override; PostRadioItemView_ calls it from onViewChanged.
     */
    protected void onInitViews() {
    }

    public void setData(PostFieldData data) {
        this.data = data;
        // data must be non-null here, because it is dereferenced without a check.
        setText(WordCapitalize.capitalizeEveryWord(data.getDisplayName()));
    }

}
