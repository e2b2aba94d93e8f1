/*
 * Re-queries the favorites with the held notice's own query arguments and reduces them to a sorted
 * set of links. That string is compared with the snapshot kept under the snapshot field's id in
 * the field-accessor aspect's shared cache. The result goes to the proxy as its changed flag
 * before watchers of the uri are notified and the held callback runs, so anything reacting to the
 * notice finds the flag already set. snapshot is public and static, so the same string form can be
 * built wherever the earlier snapshot is taken.
 */
package com.elsanix.library.pitstop;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elsanix.library.R;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the favorite-locations notice of the proxy until the change is out: the favorites at the
 * notice's uri (queried with its projection, selection, arguments and order) are compared with the
 * snapshot the favorite locations page took when opened (no snapshot: nothing to tell), the proxy's
 * changed flag is set from that, the uri's watchers are told, and then the notice itself runs.
 */
@APitStopTarget(vvalue = R.string.pitstop_execute_after_favorite_locations_change)
public final class ExecuteAfterFavoriteLocationsChange extends BasePitStop {

    /**
     * Never assigned in this class. Reads of this field go through the accessor advice, which
     * returns the value cached for this annotation's id, held by a strong reference.
     */
    @AFieldAccessor(vvalue = R.string.field_favorite_locations_snapshot, weakReference = false)
    private Object favoriteLocationsSnapshot;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // Argument slots: 0 is the uri, 1 the projection, 2 the selection, 3 the selection
        // arguments and 4 the sort order. Slots 1 and 3 arrive as a StringsArray or null.
        Object[] items = args.getItems();
        Uri uri = (Uri) items[0];
        String current = snapshot(context.getContentResolver(), uri, array(items[1]), (String) items[2], array(items[3]), (String) items[4]);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // Reads the field through its advice rather than directly, so the value comes from the
        // shared cache.
        Object taken = favoriteLocationsSnapshot_aroundBody1$advice(joinPoint, FieldAccessorAspect.aspectOf(), joinPoint);
        ((FavoriteLocationsContentProviderProxy) source).setFavoriteLocationsChanged(taken != null && !current.equals(taken));
        // Watchers are told only after the flag is set, so a reload started by this notice sees
        // the new flag.
        LocalLoaderManager.notifyContentResolver(uri, null);
        callback.run();
    }

    /** The links of the favorites the query gives, in link order, as one string. */
    public static String snapshot(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A TreeSet sorts the links and removes duplicates, so neither row order nor repeated rows
        // change the result. Example: rows b, a, b give "[a, b]".
        TreeSet<String> links = new TreeSet<String>();
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        // A null cursor leaves the set empty, so a query with no answer compares equal to one with
        // no favorites.
        if (cursor != null) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                links.add(CursorHelper.stringFromCursor(cursor, "link"));
            }
            cursor.close();
        }
        return links.toString();
    }

    /**
     * Unwraps a StringsArray argument into its items; null stays null, so the query gets no
     * projection or no arguments.
     */
    private static String[] array(Object strings) {
        return strings != null ? ((StringsArray) strings).getItems() : null;
    }

    /** Field accessor advice: the shared value of the field's id. */
    private static Object favoriteLocationsSnapshot_aroundBody1$advice(JoinPoint joinPoint, FieldAccessorAspect aspect, JoinPoint fieldPoint) {
        // Reads the field's annotation id, gets the value cached under that id by strong
        // reference, and passes it through assignDefValue with the same id.
        int key = FieldAccessorAspect.extractFieldAnnotation(fieldPoint).vvalue();
        return aspect.assignDefValue(key, FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key));
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static description of the field read, which the advice uses to reach the
        // field's annotation.
        Factory factory = new Factory("ExecuteAfterFavoriteLocationsChange.java", ExecuteAfterFavoriteLocationsChange.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "favoriteLocationsSnapshot", "com.elsanix.library.pitstop.ExecuteAfterFavoriteLocationsChange", "java.lang.Object"), 44);
    }
}
