/*
 * A one-line text row that joins the ads list through the AdView interface. setData stores the ad
 * and shows its title. The favourite, progress and cancel calls are accepted but do nothing, so
 * the list can treat this row like any other ad row.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;

/**
 * Row closing the featured block of the ads list when no other ad is listed: it shows the text it is given ("No results" once the search is done).
 */
public class EmptyFooterView extends AppCompatTextView implements AdView {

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
        // A null ad is stored, but the text shown before stays on screen.
        if (value != null) {
            setText(value.getTitle());
        }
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
