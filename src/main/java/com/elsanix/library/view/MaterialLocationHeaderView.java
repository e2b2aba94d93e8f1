/*
 * Header label for a location list: setData copies a LocationHeader's gravity, all-caps flag and
 * text onto the view and colours it with colorAccent from ResourcesManager.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.utils.common.managers.ResourcesManager;

public class MaterialLocationHeaderView extends PatchedTextView{

    public MaterialLocationHeaderView(Context context) {
        super(context);
    }

    public MaterialLocationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialLocationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty hook, called by the underscored subclass once notification has run.
     */
    protected void onInitViews() {
    }

    public void setData(LocationHeader location) {
        // A null header leaves the current text, gravity, caps and colour as they were.
        if (location != null){
            // Goes through PatchedTextView.setGravity, which retries with plain text if the layout
            // throws IndexOutOfBoundsException.
            setGravity(location.getGravity());
            setAllCaps(location.isUppercase());
            setText(location.getText());
            setTextColor(ResourcesManager.getInstance().getColor(R.color.colorAccent));
        }

    }
}
