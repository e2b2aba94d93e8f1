/*
 * Keeps one map of string ad parameters (cat, subcat, keyphrase, ua, latitude, longitude, postal)
 * that lives behind the static craigsMoPubLocalParams field and is read only through the
 * field-accessor advice, so each helper instance works on the same map. consumeExtraLocalParams
 * takes a category href or a Category object and hands its body to BackgroundAspectV2 through a
 * closure. That body climbs content-provider lookups to the top category, registers formatted
 * keywords with MoPubAspect and writes category, query and location entries before running the
 * callback. assignParamsTo saves cat, subcat and keyphrase into user preferences, and
 * extraLocalCachedParams reads them back. Instance methods lock the helper, while the static
 * extraLocalParams() locks the class.
 */
package com.elsanix.library.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.model.MoPubKeywordsFormatter;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.services.MoPubKeywords;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.HashMap;
import java.util.Map;
import com.velvetro.aspects.FieldAccessorAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.services.MoPubAspect;

public class MoPubLocalParametersHelper {
    /**
     * Join point descriptors for the aspects: 0 to 4 describe field reads, 5 and 6 the two
     * consumeExtraLocalParams overloads, and 7 the write to moPubKeywords.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;

    static {
        // Must run before any method calls Factory.makeJP, because each join point is built from
        // one of these static parts.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MoPubLocalParametersHelper.java", MoPubLocalParametersHelper.class);
        // The "2" and "10" strings are java.lang.reflect.Modifier bits matching the declarations,
        // private and private static.
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "location", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.Object"), 0);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "locationRaw", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.Object"), 0);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("10", "craigsMoPubLocalParams", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.Object"), 0);
        ajc$tjp_3 = factory.makeSJP("field-get", factory.makeFieldSig("10", "craigsMoPubLocalParams", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.Object"), 0);
        ajc$tjp_4 = factory.makeSJP("field-get", factory.makeFieldSig("10", "craigsMoPubLocalParams", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.Object"), 0);
        // Each signature lists its parameter types and names joined by colons, which keeps the two
        // overloads distinct for BackgroundAspectV2.
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "consumeExtraLocalParams", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.String:java.lang.String:boolean:java.lang.Runnable", "categoryHref:query:notifyHelpshift:callback", "", "void"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "consumeExtraLocalParams", "com.elsanix.library.manager.MoPubLocalParametersHelper", "com.elsanix.library.model.Category:java.lang.String:boolean:java.lang.Runnable", "existingCategory:query:notifyHelpshift:callback", "", "void"), 0);
        ajc$tjp_7 = factory.makeSJP("field-set", factory.makeFieldSig("2", "moPubKeywords", "com.elsanix.library.manager.MoPubLocalParametersHelper", "java.lang.String"), 215);
    }

	private static final String TAG = MoPubLocalParametersHelper.class.getSimpleName();
	
	/**
	 * Holds the app's Location model. Its value comes from the accessor for this string resource
	 * id and is read through getAutoLocation.
	 */
	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;
	
	/**
	 * Holds a platform android.location.Location, read through getAutoLocationRaw and preferred
	 * over the geo-IP fallback.
	 */
	@AFieldAccessor(vvalue = R.string.field_autolocation_raw)
	private Object locationRaw;
	
	@MoPubKeywords(key = "mopub")
	private String moPubKeywords;
	
	/**
	 * Static, so every helper shares one map. This class never assigns it, so its value comes only
	 * from the accessor advice.
	 */
	@AFieldAccessor(vvalue = R.string.field_craigs_mopub_local_params, weakReference = false)
	private static Object craigsMoPubLocalParams;

	public MoPubLocalParametersHelper() {
	}

	@SuppressWarnings("unchecked")
	public synchronized void deleteExtraLocalParams(String... keys) {
		// The advice may yield null when nothing is stored under the field's id, so each reader
		// checks for null.
		Map<String, String> params = (Map<String, String>) craigsMoPubLocalParams_aroundBody5$advice(Factory.makeJP(ajc$tjp_2, null, null), FieldAccessorAspect.aspectOf(), null);
		// A call with no arguments passes an empty array rather than null, and the loop below then
		// does nothing.
		if (keys == null || params == null) {
			return;
		}
		for (String key : keys) {
			// The containsKey check only decides whether to log, since removing an absent key
			// changes nothing.
			if (params.containsKey(key)) {
				params.remove(key);
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "Removed from MoPub local params, key: " + key);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized String extraLocalParams(String key) {
		// Returns null in three cases: the map is missing, the key is absent, or the key maps to
		// null.
		Map<String, String> params = (Map<String, String>) craigsMoPubLocalParams_aroundBody5$advice(Factory.makeJP(ajc$tjp_3, null, null), FieldAccessorAspect.aspectOf(), null);
		if (params != null) {
			if (params.containsKey(key)) {
				String res = params.get(key);
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "Got param from MoPub, key: " + key + " value: " + res);
				return res;
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public static synchronized HashMap<String, String> extraLocalParams() {
		// Static and synchronized on the class, so it does not exclude the instance methods, which
		// lock their own helper.
		return (HashMap<String, String>) craigsMoPubLocalParams_aroundBody5$advice(Factory.makeJP(ajc$tjp_4, null, null), FieldAccessorAspect.aspectOf(), null);
	}
	
	@SuppressWarnings("unchecked")
	private synchronized void putExtraLocalParams(String key, Category category) {
		// Stores the category's display name. A null category leaves any earlier value under the
		// key in place.
		if (category != null) putExtraLocalParams(key, category.getName());
	}

	@SuppressWarnings("unchecked")
	private synchronized void putExtraLocalParams(String key, String value) {
		// Goes through the static accessor, so this instance-locked method also takes the class
		// lock.
		Map<String, String> params = extraLocalParams();
		if (params != null) {
			// Null or empty values are skipped rather than clearing the key, so callers that must
			// clear a key call deleteExtraLocalParams.
			if (!TextUtils.isEmpty(value)) {
				params.put(key, value);
				if (VelvetroApplication.DEBUG) Logger.d(TAG, "Added into MoPub local params, key: " + key + " value: " + value);
			}
		}
	}

	public synchronized void putExtraUaLocalParam(String ua) {
		putExtraLocalParams("ua", ua);
	}

	private Category findCategory(String queryName, String...args) {
		// queryName fills the selection slot and args the selection arguments. The provider behind
		// Contract.Category.contentUri decides what they match.
		final Cursor mCategoryCursor = getContentResolver().query(Contract.Category.contentUri, null, queryName, args, null);

		// The category is built before the cursor is closed. Closing is skipped for a null or
		// already closed cursor.
		Category result = Category.fromCursor(mCategoryCursor);
		if (mCategoryCursor != null && !mCategoryCursor.isClosed()) {
			mCategoryCursor.close();
		}
		return result;
	}

	private Location getAutoLocation() {
		return (Location) location_aroundBody1$advice(Factory.makeJP(ajc$tjp_0, this, this), FieldAccessorAspect.aspectOf(), null);
	}

	private android.location.Location getAutoLocationRaw() {
		return (android.location.Location) locationRaw_aroundBody3$advice(Factory.makeJP(ajc$tjp_1, this, this), FieldAccessorAspect.aspectOf(), null);
	}

	private static ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}
	
	@ABackground(network = true)
	public void consumeExtraLocalParams(String categoryHref, String query, boolean notifyHelpshift, Runnable callback) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{categoryHref, query, notifyHelpshift, callback});
		BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, categoryHref, query, notifyHelpshift, callback, joinPoint}) {
		    public Object run(Object[] args) {
		        // The state indices follow the order of the array packed into the closure above,
		        // so the two must change together.
		        consumeExtraLocalParams_aroundBody8((MoPubLocalParametersHelper) state[0], (String) state[1], (String) state[2], (boolean) state[3], (Runnable) state[4], (JoinPoint) state[5]);
		        return null;
		    }
		}, joinPoint);
	}

	static final void consumeExtraLocalParams_aroundBody8(MoPubLocalParametersHelper ajc$this, String categoryHref, String query, boolean notifyHelpshift, Runnable callback, JoinPoint joinPoint) {
		ajc$this.consumeExtraLocalParams$body(categoryHref, query, notifyHelpshift, callback);
	}

	private void consumeExtraLocalParams$body(String categoryHref, String query, boolean notifyHelpshift, Runnable callback) {
		// A failed href lookup gives a null category, and the overload below then just runs the
		// callback.
		Category category = findCategory("SELECT BY HREF", categoryHref);
		// This calls the public overload, so the work passes through BackgroundAspectV2 a second
		// time instead of running inline.
		consumeExtraLocalParams(category, query, notifyHelpshift, callback);
	}
	
	@ABackground(network = true)
	public void consumeExtraLocalParams(Category existingCategory, String query, boolean notifyHelpshift, Runnable callback) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{existingCategory, query, notifyHelpshift, callback});
		// The closure packs the same state layout as the href overload, with a Category at index
		// 1.
		BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, existingCategory, query, notifyHelpshift, callback, joinPoint}) {
		    public Object run(Object[] args) {
		        consumeExtraLocalParams_aroundBody10((MoPubLocalParametersHelper) state[0], (Category) state[1], (String) state[2], (boolean) state[3], (Runnable) state[4], (JoinPoint) state[5]);
		        return null;
		    }
		}, joinPoint);
	}

	static final void consumeExtraLocalParams_aroundBody10(MoPubLocalParametersHelper ajc$this, Category existingCategory, String query, boolean notifyHelpshift, Runnable callback, JoinPoint joinPoint) {
		ajc$this.consumeExtraLocalParams$body(existingCategory, query, notifyHelpshift, callback);
	}

	private void consumeExtraLocalParams$body(Category existingCategory, String query, boolean notifyHelpshift, Runnable callback) {
		// A null category changes no params. Only the callback runs.
		if (existingCategory != null) {
			Category cat = null;
			Category subcat = null;
			
			// Example: for a sub-sub-category whose parent id is 42, row 42 becomes subcat and its
			// parent becomes cat. If row 42 is not found, the category itself stands in as subcat,
			// and its own parent is looked up as cat.
			switch (existingCategory.getCategoryType()) {
				case CATEGORY:
					cat = existingCategory;
					break;
				case SUB_CATEGORY:
					subcat = existingCategory;
					// If the parent lookup fails, cat stays null and the earlier "cat" entry is
					// kept.
					cat = findCategory("SELECT BY ID", String.valueOf(subcat.getParentId()));
					break;
				case SUB_SUB_CATEGORY:
					Category tmpSubcat = findCategory("SELECT BY ID", String.valueOf(existingCategory.getParentId()));
					if (tmpSubcat != null) subcat = tmpSubcat;
					else subcat = existingCategory;
					cat = findCategory("SELECT BY ID", String.valueOf(subcat.getParentId()));
					break;
				default:
					// Any other type returns without touching the params and without running the
					// callback.
					return;
			}
			// Either argument may be null here, since the parent lookups can fail.
			String keywords = MoPubKeywordsFormatter.format(cat, subcat);
			// The keywords go to MoPubAspect together with the descriptor of the moPubKeywords
			// write before the field takes the value.
			MoPubAspect.aspectOf().registerConfiguration(keywords, Factory.makeJP(ajc$tjp_7, this, this, keywords));
			moPubKeywords = keywords;
			putExtraLocalParams("cat", cat);
			// Without this delete, a subcat from an earlier search would stay, because
			// putExtraLocalParams ignores nulls.
			if (subcat != null) putExtraLocalParams("subcat", subcat);
			else deleteExtraLocalParams("subcat");
			if (!TextUtils.isEmpty(query)) {
				putExtraLocalParams("keyphrase", query);
			} else {
				// putExtraLocalParams skips empty values, so an empty query removes any earlier
				// keyphrase from the map instead.
				deleteExtraLocalParams("keyphrase");
			}
			
			// Each label is "name [href]", so a category named Jobs with href /jobs gives "Jobs
			// [/jobs]". A missing level is passed as null.
			if (notifyHelpshift) HelpshiftBreadCrumbsHelper.search(
					(cat == null) ? null : cat.getName() + " [" + cat.getHref() + "]", 
					(subcat  == null) ? null : subcat.getName() + " [" + subcat.getHref() + "]",
					query);
			
			Location location = getAutoLocation();
			android.location.Location locationRaw = getAutoLocationRaw();
			// Coordinates become decimal strings through + "", so 37.5 becomes "37.5". If neither
			// source has a fix, the earlier latitude and longitude stay in the map.
			if (locationRaw != null) {
				putExtraLocalParams("latitude", locationRaw.getLatitude() + "");
				putExtraLocalParams("longitude", locationRaw.getLongitude() + "");
			} else {
				// geoIpLocation from the app's ConnectivityManager_ instance is the fallback when
				// no raw fix is stored.
				android.location.Location geoIp = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).geoIpLocation();
				if (geoIp != null) {
					putExtraLocalParams("latitude", geoIp.getLatitude() + "");
					putExtraLocalParams("longitude", geoIp.getLongitude() + "");
				}
			}
			
			// Postal is written only when both the location and its geocoding info exist, and an
			// empty postal code is skipped.
			if (location != null) {
				LocationGeocodingInfo geocodingInfo = location.getGeocodingInfo();
				if (geocodingInfo != null) {
					putExtraLocalParams("postal", geocodingInfo.getPostalCode());
				}
			}
		}
		// Runs after all writes, and also when the category was null.
		if (callback != null) callback.run();
	}
	
	public static Map<String, String> extraLocalCachedParams() {
		// A fresh map that gets only the non-empty cached values, so each call returns a separate
		// map.
		Map<String, String> params = new HashMap<String, String>();
		
		String cat = (String) Prefs.getInstance().getUserPreferences().mopubCachedCat().get();
		String subcat = (String) Prefs.getInstance().getUserPreferences().mopubCachedSubcat().get();
		String keyphrase = (String) Prefs.getInstance().getUserPreferences().mopubCachedKeyphrase().get();
		if (!TextUtils.isEmpty(cat)) params.put("cat", cat);
		if (!TextUtils.isEmpty(subcat)) params.put("subcat", subcat);
		if (!TextUtils.isEmpty(keyphrase)) params.put("keyphrase", keyphrase);
		
		// cat + "" turns null into the text "null" for the log line.
		if (VelvetroApplication.DEBUG) Logger.d(TAG, String.format("Use cached params\ncat: '%1$s'\nsubcat: '%2$s'\nkeyphrase: '%3$s'", cat + "", subcat + "", keyphrase + ""));
		return params;
	}
	
	public static boolean assignParamsTo(Map<String, Object> locals, Map<String, String> params) {
		// Returns false and leaves the preferences untouched when either map is null or holds no
		// cat, subcat or keyphrase.
		if (locals == null || params == null) return false;
		if (!hasQt(params)) return false;
		
		String cat = params.get("cat");
		String subcat = params.get("subcat");
		String kw = params.get("keyphrase");
		// All three values are written even when a key is missing from params, in which case null
		// is stored.
		Prefs.getInstance().getUserPreferences().mopubCachedCat().put(cat);
		Prefs.getInstance().getUserPreferences().mopubCachedSubcat().put(subcat);
		Prefs.getInstance().getUserPreferences().mopubCachedKeyphrase().put(kw);
		
		// The map is stored as one value under "params", not spread into locals.
		locals.put("params", params);
		return true;
	}
	
	public static boolean hasQt(Map<String, String> params) {
		if (params == null || params.isEmpty()) return false;
		String cat = params.get("cat");
		String subcat = params.get("subcat");
		String kw = params.get("keyphrase");
		// True when at least one of the three is non-empty. For example, {"ua": "x"} alone gives
		// false, while {"keyphrase": "bike"} gives true.
		return (!TextUtils.isEmpty(cat) || !TextUtils.isEmpty(subcat) || !TextUtils.isEmpty(kw));
	}

    // Field accessor advice for reads of location: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object location_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // Without the annotation the id is -1, which skips every cache and asks only for the
        // default.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak entry whose referent has been cleared still ends the search, and null goes to
            // assignDefValue without checking the stored states.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            // Stored states win over the strong cache, and the strong cache is tried only when the
            // field is not persistent or nothing is stored.
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }

    // Field accessor advice for reads of locationRaw: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object locationRaw_aroundBody3$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // The same lookup as for location, keyed by the field_autolocation_raw id.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            // A value found in either store goes through assignDefValue, just as a missing one
            // does.
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }

    // Field accessor advice for reads of craigsMoPubLocalParams: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object craigsMoPubLocalParams_aroundBody5$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // craigsMoPubLocalParams is static and its join points carry no target, so only the id
        // from its annotation selects the shared map.
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        // When nothing is found, the result is whatever assignDefValue gives for the id, possibly
        // null, which is why the map readers above check for null.
        return aspect.assignDefValue(id, null);
    }
}
