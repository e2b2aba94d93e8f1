/*
 * ImageView subclass that adds no behaviour; each constructor passes its arguments straight to the
 * matching ImageView constructor.
 */
package com.elsanix.library.view.material.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SearchVoiceBtn extends ImageView {
    public SearchVoiceBtn(Context context) {
        super(context);
    }

    public SearchVoiceBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchVoiceBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchVoiceBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
