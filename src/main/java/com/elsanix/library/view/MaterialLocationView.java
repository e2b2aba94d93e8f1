/*
 * Switch that shows a Location's name, parsed as HTML by HtmlHelper, and whose checked state marks
 * the location as a favourite.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import com.elsanix.library.model.Location;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

public class MaterialLocationView extends Switch {

    /**
     * Last location passed to setData, kept even when it is null.
     */
    private Location data;

    public MaterialLocationView(Context context) {
        super(context);
    }

    public MaterialLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onInitViews() {
    }

    private Location getData() {
        return data;
    }

    public void setData(Location data) {
        this.data = data;
        // A null location is stored but leaves the displayed text unchanged.
        if(data != null) {
            setText(HtmlHelper.fromHtml(data.getName()));
        }
    }

    public void setFavorite(boolean fav) {
        // Goes through CompoundButton.setChecked, so any checked-change listener set on the switch
        // is notified too.
        setChecked(fav);
    }
}
