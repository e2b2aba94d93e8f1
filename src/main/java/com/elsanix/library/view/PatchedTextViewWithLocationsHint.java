package com.elsanix.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.common.FavoriteLocationsStringifyLoader;
import com.elsanix.library.model.hacks.StringHolder;
import com.velvetro.aspects.annotations.AFieldAccessor;

/**
 * Shows the favorite locations string, or addLocationHint when that string is null or empty.
 */
public class PatchedTextViewWithLocationsHint extends PatchedTextView {

    // Reads and writes go through FieldAccessorAspect; the value is a StringHolder
    @AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
    private Object favoriteLocations;

    private FavoriteLocationsStringifyLoader favoriteLocationsStringifyLoader;
    protected String addLocationHint;

    private FavoriteLocationsStringifyLoader getFavoriteLocationsStringifyLoader() {
        return favoriteLocationsStringifyLoader;
    }

    /**
     * Returns null until a holder has been stored in the field.
     */
    private String getFavoriteLocations() {
        StringHolder holder = (StringHolder) favoriteLocations;
        return holder != null ? holder.getValue() : null;
    }

    private void setFavoriteLocations(String locationsString) {
        StringHolder holder = (StringHolder) favoriteLocations;
        if (holder != null) {
            holder.setValue(locationsString);
        } else {
            holder = new StringHolder();
            favoriteLocations = holder;
        }
    }

    protected String getAddLocationHint() {
        return addLocationHint;
    }

    public PatchedTextViewWithLocationsHint(Context context) {
        super(context);
    }

    public PatchedTextViewWithLocationsHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The loader is created here so it exists before onInitViews and the attach and detach
     * callbacks use it. Each result it delivers refreshes the text.
     */
    @Override
    protected void onInit() {
        favoriteLocationsStringifyLoader = new FavoriteLocationsStringifyLoader();
        favoriteLocationsStringifyLoader.setListener(new FavoriteLocationsStringifyLoader.LocationsStringifyLoaderListener() {
            @Override
            public void loaded(String result) {
                setFavoriteLocations(result);
                adjustHint();
            }
        });
    }

    /**
     * The hint is shown first so the view is not blank while the loader runs.
     */
    protected void onInitViews() {
        adjustHint();
        getFavoriteLocationsStringifyLoader().load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getFavoriteLocationsStringifyLoader().attached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getFavoriteLocationsStringifyLoader().detached();
    }

    public void adjustHint() {
        String locations = getFavoriteLocations();
        if(TextUtils.isEmpty(locations)) {
            setText(getAddLocationHint());
        } else {
            setText(locations);
        }
    }
}
