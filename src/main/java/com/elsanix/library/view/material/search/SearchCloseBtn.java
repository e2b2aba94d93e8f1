package com.elsanix.library.view.material.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elsanix.library.view.material.search.interfaces.SearchViewElement;
import com.velvetro.aspects.annotations.ANotify;

/**
 * Close icon of the search view whose visibility can be changed only through the SearchViewElement
 * methods.
 */
public class SearchCloseBtn extends ImageView implements SearchViewElement {
    public SearchCloseBtn(Context context) {
        super(context);
    }

    public SearchCloseBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCloseBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public SearchCloseBtn(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    /**
     * Every call here, including ones made by the framework or by layout attributes, leaves
     * visibility unchanged; the annotation still attaches its notification to the call.
     */
    @Override
    @ANotify(vvalue = 2131690344)
    public void setVisibility(int visibility) {
        // Intentionally empty: the visibility itself is changed through visible(), invisible() and gone()
    }

    @Override
    public void visible() {
        super.setVisibility(VISIBLE);
    }

    @Override
    public void invisible() {
        super.setVisibility(INVISIBLE);
    }

    @Override
    public void gone() {
        super.setVisibility(GONE);
    }

}
