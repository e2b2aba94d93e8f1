package com.elsanix.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.common.FavoriteLocationsStringifyLoader;
import com.elsanix.library.model.hacks.StringHolder;
import com.velvetro.aspects.annotations.AFieldAccessor;

/**
 * Search view whose hint names the favourite locations once the loader reports them, and otherwise
 * shows the plain search hint.
 */
public class SearchViewExWithLocationsHint extends SearchViewEx {
    protected String searchInHint;
    protected String searchHint;

    // Accessed through the field accessor aspect, which keeps the value in its shared storage
    @AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
    private Object favoriteLocations;

    /**
     * Created in onInit; the attach, detach and init-views callbacks assume it already exists.
     */
    private FavoriteLocationsStringifyLoader favoriteLocationsStringifyLoader;

    private FavoriteLocationsStringifyLoader getFavoriteLocationsStringifyLoader() {
        return favoriteLocationsStringifyLoader;
    }

    private String getFavoriteLocations() {
        // The field is cast to StringHolder, so the aspect's storage must hold that type or null.
        StringHolder stringHolder = (StringHolder) favoriteLocations;
        return stringHolder != null ? stringHolder.getValue() : null;
    }

    /**
     * When no holder exists yet, a new empty holder is stored and the passed value is not written
     * into it.
     */
    private void setFavoriteLocations(String favoriteLocationsValue) {
        StringHolder stringHolder = (StringHolder) favoriteLocations;
        if (stringHolder != null) {
            stringHolder.setValue(favoriteLocationsValue);
        } else {
            stringHolder = new StringHolder();
            favoriteLocations = stringHolder;
        }
    }

    public SearchViewExWithLocationsHint(Context context) {
        super(context);
    }

    public SearchViewExWithLocationsHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the generated subclass's init_, not from the SearchViewEx constructor.
     */
    protected void onInit() {
        favoriteLocationsStringifyLoader = new FavoriteLocationsStringifyLoader();
        favoriteLocationsStringifyLoader.setListener(new FavoriteLocationsStringifyLoader.LocationsStringifyLoaderListener() {
            @Override
            public void loaded(String favoriteLocationsValue) {
                setFavoriteLocations(favoriteLocationsValue);
                adjustQueryHint();
            }
        });
    }

    /**
     * The plain hint is shown right away, and the loader may replace it when loaded() fires.
     */
    protected void onInitViews() {
        adjustQueryHint();

        getFavoriteLocationsStringifyLoader().load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The loader is kept in step with the window lifecycle so that it can start and stop
        // delivering results.
        getFavoriteLocationsStringifyLoader().attached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        getFavoriteLocationsStringifyLoader().detached();
    }

    public void adjustQueryHint() {
        String favoriteLocations = getFavoriteLocations();
        // searchInHint must hold one format specifier for the location text; an empty or null
        // value falls back to searchHint.
        String queryHint = TextUtils.isEmpty(favoriteLocations) ? searchHint : String.format(searchInHint, favoriteLocations);
        setQueryHint(queryHint);
    }

    private boolean focused;

    private boolean focused() {
        return focused;
    }

    /**
     * The flag is stored, but the hint does not depend on it yet; it is only refreshed.
     */
    public void focus(boolean focused) {
        this.focused = focused;
        adjustQueryHint();
    }
}
