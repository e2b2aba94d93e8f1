/*
 * Row that shows a Location's name and a check box that the owner sets with setFavorite. onInit
 * applies the side paddings; onInitViews runs once the views are bound and makes the check box
 * passive. The shown Location is kept for getData, so a click handler can learn which row was
 * tapped.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.model.Location;
import com.velvetro.utils.common.helpers.string.HtmlHelper;

/**
 * Row of the favourite locations list: the location name and its favourite check box.
 */
public class MaterialFavoriteLocationView extends RelativeLayout {

    protected TextView locationNameView;
    protected CheckBox locationFavView;
    protected int viewPaddingLeft;
    protected int viewPaddingRight;
    private Location data;

    public MaterialFavoriteLocationView(Context context) {
        super(context);
    }

    public MaterialFavoriteLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialFavoriteLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onInit() {
        // Top and bottom padding are forced to 0; only the two side values are used.
        setPadding(viewPaddingLeft, 0, viewPaddingRight, 0);
    }

    protected void onInitViews() {
        // the row itself takes the tap
        locationFavView.setClickable(false);
        locationFavView.setFocusable(false);
    }

    public Location getData() {
        return data;
    }

    public void setData(Location data) {
        this.data = data;
        // A null location is stored, but the old name stays on screen.
        if (data != null) {
            locationNameView.setText(HtmlHelper.fromHtml(data.getName()));
        }
    }

    public void setFavorite(boolean fav) {
        locationFavView.setChecked(fav);
    }
}
