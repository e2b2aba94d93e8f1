/*
 * Field view with no visible content. It keeps the PostFieldData it is given and measures without
 * regard to its parent's constraints, so a hidden form field takes a child slot but, by default,
 * no space.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.interfaces.PostFieldView;
import com.elsanix.library.model.PostFieldData;

public class PostHiddenFieldView extends View implements PostFieldView {
    private PostFieldData data;

    public PostHiddenFieldView(Context context) {
        super(context);
    }

    public PostHiddenFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostHiddenFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(PostFieldData data) {
        this.data = data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec of 0 means UNSPECIFIED with size 0, so View's default sizing uses the suggested
        // minimum width and height. These are zero unless a minimum size or background is set.
        super.onMeasure(0, 0);
    }
}
