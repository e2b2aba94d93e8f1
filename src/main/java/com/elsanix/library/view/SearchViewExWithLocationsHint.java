/*
 * Sets the search hint to show the user's favorite locations once they are known, and falls back
 * to a plain hint otherwise. A FavoriteLocationsStringifyLoader delivers the locations as one
 * string, which is kept in a StringHolder. The holder is read and written through
 * FieldAccessorAspect's shared storage, under the resource id in the field's annotation. Each
 * delivery updates the holder and recomputes the hint. The window attach and detach callbacks are
 * forwarded to the loader. onInit must run before onInitViews or the attach callback, since both
 * use the loader it creates.
 */
package com.elsanix.library.view;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import java.lang.ref.WeakReference;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.common.FavoriteLocationsStringifyLoader;
import com.elsanix.library.model.hacks.StringHolder;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class SearchViewExWithLocationsHint extends SearchViewEx {
    private static JoinPoint.StaticPart ajc$tjp_favoriteLocations_get;
    private static JoinPoint.StaticPart ajc$tjp_favoriteLocations_set;

    static {
        // Builds, once per class, the join-point descriptors for reading and writing
        // favoriteLocations; the getter and setter pass them to the aspect.
        Factory factory = new Factory("SearchViewExWithLocationsHint.java", SearchViewExWithLocationsHint.class);
        ajc$tjp_favoriteLocations_get = factory.makeSJP("field-get", factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.SearchViewExWithLocationsHint", "java.lang.Object"), 500);
        ajc$tjp_favoriteLocations_set = factory.makeSJP("field-set", factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.SearchViewExWithLocationsHint", "java.lang.Object"), 501);
    }
    protected String searchInHint;
    protected String searchHint;

    // Accessed through the field accessor aspect, which keeps the value in its shared storage
    @AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
    private Object favoriteLocations;

    private FavoriteLocationsStringifyLoader favoriteLocationsStringifyLoader;

    private FavoriteLocationsStringifyLoader getFavoriteLocationsStringifyLoader() {
        return favoriteLocationsStringifyLoader;
    }

    private String getFavoriteLocations() {
        // The read goes through the aspect's lookup rather than the field, so the value may come
        // from shared storage filled by another view; the cast relies on that storage holding a
        // StringHolder for this id.
        StringHolder stringHolder = (StringHolder) favoriteLocations_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_favoriteLocations_get, this, this));
        return stringHolder != null ? stringHolder.getValue() : null;
    }

    /**
     * When no holder exists yet, a new holder is stored with the passed value written into it.
     */
    private void setFavoriteLocations(String favoriteLocationsValue) {
        StringHolder stringHolder = (StringHolder) favoriteLocations_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_favoriteLocations_get, this, this));
        if (stringHolder != null) {
            // Mutating the existing holder in place updates every reader of the same id at once,
            // so no new store is needed.
            stringHolder.setValue(favoriteLocationsValue);
        } else {
            stringHolder = new StringHolder();
            stringHolder.setValue(favoriteLocationsValue);
            // The aspect's set advice is given the new holder before the field is assigned, so the
            // holder reaches shared storage and the next read through the aspect can find it.
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(stringHolder, Factory.makeJP(ajc$tjp_favoriteLocations_set, this, this, stringHolder));
            favoriteLocations = stringHolder;
        }
    }

    public SearchViewExWithLocationsHint(Context context) {
        super(context);
    }

    public SearchViewExWithLocationsHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onInit() {
        // The listener is set before any load starts, so no result is missed.
        favoriteLocationsStringifyLoader = new FavoriteLocationsStringifyLoader();
        favoriteLocationsStringifyLoader.setListener(new FavoriteLocationsStringifyLoader.LocationsStringifyLoaderListener() {
            @Override
            public void loaded(String favoriteLocationsValue) {
                // The value is stored first, because adjustQueryHint reads it back through the
                // aspect.
                setFavoriteLocations(favoriteLocationsValue);
                adjustQueryHint();
            }
        });
    }

    protected void onInitViews() {
        // The hint is set at once from whatever value is already cached, before the load below may
        // replace it.
        adjustQueryHint();

        getFavoriteLocationsStringifyLoader().load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The loader needs the attach and detach calls to track whether this view is in a window.
        getFavoriteLocationsStringifyLoader().attached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        getFavoriteLocationsStringifyLoader().detached();
    }

    public void adjustQueryHint() {
        String favoriteLocations = getFavoriteLocations();
        // An empty or null value selects searchHint. Otherwise the value fills the format: with
        // searchInHint "in %s" and locations "Paris, Rome", the hint becomes "in Paris, Rome".
        String queryHint = TextUtils.isEmpty(favoriteLocations) ? searchHint : String.format(searchInHint, favoriteLocations);
        setQueryHint(queryHint);
    }

    private boolean focused;

    private boolean focused() {
        return focused;
    }

    public void focus(boolean focused) {
        // The flag is only stored; the hint is recomputed from the current locations.
        this.focused = focused;
        adjustQueryHint();
    }

    /**
     * The field accessor advice inlined at the reads of favoriteLocations: the shared value of its id, weak
     * cache first, then the persistent storage, then the strong cache, else the default.
     */
    private static Object favoriteLocations_aroundBody1$advice(FieldAccessorAspect aspect, JoinPoint joinPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
        // A field without the annotation gets -1, and a non-positive id skips every cache and goes
        // to the default value.
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (vvalue > 0) {
            WeakReference reference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(vvalue);
            if (reference != null) {
                // Once a weak entry exists, the lookup stops there even if its referent has been
                // cleared, so assignDefValue then receives null.
                return aspect.assignDefValue(vvalue, reference.get());
            }
            // Persistent storage is consulted only for fields marked persistent; otherwise the
            // lookup goes straight to the strong cache.
            Object cached = accessor.persistent() ? FieldsStatesStorage.getInstance().get(vvalue) : null;
            if (cached == null) {
                cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(vvalue);
            }
            return aspect.assignDefValue(vvalue, cached);
        }
        return aspect.assignDefValue(vvalue, null);
    }
}
