/*
 * Text view that shows the user's favourite locations as a single string, or an add-location hint
 * when there are none. onInit creates a FavoriteLocationsStringifyLoader whose listener stores
 * each result and refreshes the text. onInitViews shows the current value and starts a load, and
 * window attach and detach are forwarded to the loader. Because these use the loader, onInit must
 * run before onInitViews and before the view is attached. The string sits in a StringHolder in the
 * favoriteLocations field, whose reads go through FieldAccessorAspect caches keyed by the
 * annotation's resource id.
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

public class PatchedTextViewWithLocationsHint extends PatchedTextView {
    /**
     * Static join points for reads and writes of favoriteLocations, built once in the static block
     * and passed to the aspect on each access.
     */
    private static JoinPoint.StaticPart ajc$tjp_favoriteLocations_get;
    private static JoinPoint.StaticPart ajc$tjp_favoriteLocations_set;

    static {
        Factory factory = new Factory("PatchedTextViewWithLocationsHint.java", PatchedTextViewWithLocationsHint.class);
        ajc$tjp_favoriteLocations_get = factory.makeSJP("field-get", factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.PatchedTextViewWithLocationsHint", "java.lang.Object"), 500);
        ajc$tjp_favoriteLocations_set = factory.makeSJP("field-set", factory.makeFieldSig("2", "favoriteLocations", "com.elsanix.library.view.PatchedTextViewWithLocationsHint", "java.lang.Object"), 501);
    }

    // Reads and writes go through FieldAccessorAspect; the value is a StringHolder
    @AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
    private Object favoriteLocations;

    /**
     * Created in onInit and null until then.
     */
    private FavoriteLocationsStringifyLoader favoriteLocationsStringifyLoader;
    /**
     * Text shown when no favourite locations are stored; assigned by the underscored subclass from
     * resources.
     */
    protected String addLocationHint;

    private FavoriteLocationsStringifyLoader getFavoriteLocationsStringifyLoader() {
        return favoriteLocationsStringifyLoader;
    }

    private String getFavoriteLocations() {
        // The field is read through the aspect's lookup rather than directly, so the value comes
        // from the caches for its id; no holder yields null.
        StringHolder holder = (StringHolder) favoriteLocations_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_favoriteLocations_get, this, this));
        return holder != null ? holder.getValue() : null;
    }

    private void setFavoriteLocations(String locationsString) {
        // An existing holder is updated in place, so any code holding the same holder sees the new
        // string.
        StringHolder holder = (StringHolder) favoriteLocations_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_favoriteLocations_get, this, this));
        if (holder != null) {
            holder.setValue(locationsString);
        } else {
            holder = new StringHolder();
            holder.setValue(locationsString);
            // A new holder goes through the aspect's set advice first and is then stored in the
            // field.
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(holder, Factory.makeJP(ajc$tjp_favoriteLocations_set, this, this, holder));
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

    @Override
    protected void onInit() {
        favoriteLocationsStringifyLoader = new FavoriteLocationsStringifyLoader();
        // Each load result replaces the stored string and updates the shown text; an empty result
        // makes adjustHint fall back to the hint.
        favoriteLocationsStringifyLoader.setListener(new FavoriteLocationsStringifyLoader.LocationsStringifyLoaderListener() {
            @Override
            public void loaded(String result) {
                setFavoriteLocations(result);
                adjustHint();
            }
        });
    }

    protected void onInitViews() {
        // Shows whatever is stored now, before load delivers a result through the listener.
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
        // Null and the empty string both count as no locations and select the hint.
        if(TextUtils.isEmpty(locations)) {
            setText(getAddLocationHint());
        } else {
            setText(locations);
        }
    }

    /**
     * The field accessor advice inlined at the reads of favoriteLocations: the shared value of its id, weak
     * cache first, then the persistent storage, then the strong cache, else the default.
     */
    private static Object favoriteLocations_aroundBody1$advice(FieldAccessorAspect aspect, JoinPoint joinPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
        // A read without the annotation gets -1, which skips every cache and returns
        // assignDefValue's result for null.
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (vvalue > 0) {
            WeakReference reference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(vvalue);
            // A weak entry for the id wins even if its referent has been collected; the null
            // referent is then passed to assignDefValue without trying the other caches.
            if (reference != null) {
                return aspect.assignDefValue(vvalue, reference.get());
            }
            // Persistent storage is consulted only when the annotation marks the field persistent;
            // otherwise lookup goes straight to the strong cache.
            Object cached = accessor.persistent() ? FieldsStatesStorage.getInstance().get(vvalue) : null;
            if (cached == null) {
                cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(vvalue);
            }
            // assignDefValue receives whatever was found, possibly null.
            return aspect.assignDefValue(vvalue, cached);
        }
        return aspect.assignDefValue(vvalue, null);
    }
}
