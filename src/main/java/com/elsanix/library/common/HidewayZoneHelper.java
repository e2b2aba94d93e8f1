/*
 * Reads and writes the content-source choice stored in user preferences as ContentSource ordinals,
 * one forced value and one regular value. get() prefers the forced value, outOfHidewayZone forces
 * CRAIGSLIST unless BACKPAGE is already forced, and the string getters give lowercased names for
 * support metadata. It also keeps a weak reference to a context.
 */
package com.elsanix.library.common;

import android.content.Context;

import com.elsanix.library.model.ContentSource;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

public final class HidewayZoneHelper {

    private static final String TAG = "HidewayZoneHelper";

    /**
     * Weak so this helper does not keep the context alive; getCotext returns null once it is
     * collected or never set.
     */
    private static WeakReference<Context> contextRef;

    public static void setContext(Context context){
        // A null context is ignored, so any earlier reference is kept.
        if(context != null) {
            contextRef = new WeakReference<>(context);
        }
    }

    public static Context getCotext() {
        return contextRef != null ? contextRef.get() : null;
    }

    public static boolean isBackpageForced(){
        boolean forced = Prefs.getInstance().getUserPreferences().forcedContentSource().get() == ContentSource.BACKPAGE.ordinal();
        if(VelvetroApplication.DEBUG) {
            Logger.d(TAG, "isBackpageForced " + forced);
        }
        return forced;
    }

    public static void forceBackpage() {
        if(VelvetroApplication.DEBUG) {
            Logger.d(TAG, "forceBackpage");
        }
        Prefs.getInstance().getUserPreferences().forcedContentSource().put(ContentSource.BACKPAGE.ordinal());
    }

    /**
     * Forces Craigslist as content source unless Backpage is already forced.
     * @return true - if the previous content source was not Craigslist
     */
    public static boolean outOfHidewayZone() {

        // Example: stored source BACKPAGE with nothing forced sets forced to CRAIGSLIST and
        // returns true; when BACKPAGE is already forced nothing changes and false is returned.
        boolean ret = false;

        if (getForcedContentSource() != ContentSource.BACKPAGE) {

            ContentSource from = getContentSource();

            Prefs.getInstance().getUserPreferences().forcedContentSource().put(ContentSource.CRAIGSLIST.ordinal());

            if (from != ContentSource.CRAIGSLIST) {
                ret = true;
            } else {
                ret = false;
            }

            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "outOfHidewayZone " + ret);
            }

        }
        return ret;
    }

    public static String getContentSourceStr () {
        ContentSource cs = getContentSource();
        String ret = "";
        // Gives the lowercased toString of the enum, or "" for null.
        if(cs != null) {
            ret = cs.toString().toLowerCase();
        }
        return ret;
    }

    public static String getForcedContentSourceStr () {
        ContentSource cs = getForcedContentSource();
        String ret = "";
        if (cs != null) {
            ret = cs.toString().toLowerCase();
        }
        return ret;
    }

    public static ContentSource getContentSource () {
        int val = Prefs.getInstance().getUserPreferences().contentSource().get();
        if(VelvetroApplication.DEBUG) {
            Logger.d(TAG,"getContentSource() = " + val);
        }
        return byValue(val);
    }

    public static ContentSource getForcedContentSource () {
        int val = Prefs.getInstance().getUserPreferences().forcedContentSource().get();
        if(VelvetroApplication.DEBUG) {
            Logger.d(TAG, "getForcedContentSource() = " + val);
        }
        return byValue(val);
    }

    /**
     * A negative stored value means none was set and maps to UNKNOWN; any other value indexes the
     * enum directly.
     */
    private static ContentSource byValue(int val) {
        return (val >= 0) ? ContentSource.values()[val] : ContentSource.UNKNOWN;
    }

    /**
     * Returns the forced source when a value of 0 or more is stored, otherwise the regular source.
     */
    public static ContentSource get () {
        int forced = Prefs.getInstance().getUserPreferences().forcedContentSource().get();
        if (forced >= 0) {
            return ContentSource.values()[forced];
        } else {
            return getContentSource();
        }
    }

}
