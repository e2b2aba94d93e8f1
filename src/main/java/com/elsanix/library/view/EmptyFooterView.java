package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;

/**
 * Empty row closing the featured block of the ads list.
 */
public class EmptyFooterView extends View implements AdView {

    private Ad data;

    public EmptyFooterView(Context context) {
        super(context);
    }

    public EmptyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(Ad value) {
        this.data = value;
    }

    @Override
    public Ad getData() {
        return data;
    }

    @Override
    public void setFavorite(boolean isFav) {
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void cancel() {
    }
}
