/*
 * Manages the favorite, or selected, locations stored behind Contract.FavoriteLocation: it marks,
 * unmarks, deletes, counts and lists them, and keeps the auto-location preference and published
 * user attributes in step. Each public action annotated @ABackground builds a JoinPoint from a
 * static part made in initJoinPoints. It packs this, the arguments and the join point into an
 * Object[] and passes a closure to BackgroundAspectV2's around advice; the closure's run calls the
 * matching static ...Body method. Methods annotated @ANotify do nothing beyond running
 * NotificationsAspect before advice, plus DEBUG logging in one case. Annotated fields are written
 * after FieldAccessorAspect advice and read back from that aspect's state.
 */
package com.elsanix.library.provider.proxies;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import bolts.Task;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.OptionsHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Location.AreaType;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class FavoriteLocationsContentProviderProxy {

	/**
	 * Callback for hasFavoriteLocationFrom. onMatchFound runs once for every favorite whose first
	 * host label matches. validate receives the length of the array from get(), including any
	 * empty slots, and supplies the final result.
	 */
	public interface FavoriteLocationsMatcher {

		void onMatchFound();
		boolean validate(int locationsNumber);
	}

	/**
	 * Every query, insert, update and delete in this class goes through this resolver, so
	 * overriding it redirects all of them.
	 */
	protected ContentResolver getContentResolver(){
		return SystemManager.getInstance().getContentResolver();
	}

	/**
	 * Written through setFavoriteLocationsChanged but read back by isFavoriteLocationsChanged from
	 * FieldAccessorAspect's caches, which are keyed by the annotation's resource id; the field
	 * itself is not read there.
	 */
	@AFieldAccessor(vvalue = R.string.field_is_favorite_locations_changed)
	private Object favoriteLocationsChanged;

	public void setFavoriteLocationsChanged(Object favoriteLocationsChanged) {
		JoinPoint joinPoint = Factory.makeJP(favoriteLocationsChangedSetPoint, this, this, favoriteLocationsChanged);
		// The before advice sees the new value through the join point before the field is
		// assigned.
		FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(favoriteLocationsChanged, joinPoint);
		this.favoriteLocationsChanged = favoriteLocationsChanged;
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "setFavoriteLocationsChanged(" + favoriteLocationsChanged + ")");
		}
	}

	/**
	 * Does not compute the count itself. The CountClosure given to BackgroundAspectV2's around
	 * advice calls countBody when run, and countBody passes the result to the runnable.
	 */
	@ABackground
	public void count(final StateRunnable<Integer> runnable) {
		JoinPoint joinPoint = Factory.makeJP(countPoint, this, this, runnable);
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		// The order must match the casts in CountClosure.run: proxy at 0, runnable at 1, join
		// point at 2.
		Object[] state = {this, runnable, joinPoint};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new CountClosure(state), joinPoint);
	}

	/**
	 * Counts rows matching the selection with argument "1". Returns 0 when the resolver gives no
	 * cursor or when any exception is thrown, and logs the exception only in DEBUG builds.
	 * synchronized makes this share the instance lock with get().
	 */
	public synchronized int count() {
		int count = 0;
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(Contract.FavoriteLocation.contentUri, null,  "marked = ? +actual", new String[] {"1"}, null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		} finally {
			// Closing in finally releases the cursor on both the success path and the exception
			// path.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Returns null when the query yields no cursor. The array is sized to all matching rows, but
	 * only rows whose type column is 0 are stored, packed from the front, so other rows leave null
	 * slots at the end. For example, rows with types 0, 1, 0 give [a, b, null].
	 */
	public synchronized Location[] get() {
		Location[] locations = null;
		Cursor cursor = null;
		cursor = getContentResolver().query(Contract.FavoriteLocation.contentUri, null,  "marked = ? +actual", new String[] {"1"}, null);
		if (cursor != null) {
			locations = new Location[cursor.getCount()];
			int idx = 0;
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				if (CursorHelper.intFromCursor(cursor, "type") == 0) {
					locations[idx++] = Location.fromCursor(cursor);
				}
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return locations;
	}

	/**
	 * Shorthand for auto(true, false): location detection on, no forced notification.
	 */
	public void auto() {
		this.auto(true, false);
	}

	/**
	 * Shorthand with detect fixed to true.
	 */
	public void auto(boolean notify) {
		this.auto(true, notify);
	}

	@ABackground
	public void auto(boolean detect, boolean notify) {
		JoinPoint joinPoint = Factory.makeJP(autoPoint, this, this, Conversions.booleanObject(detect), Conversions.booleanObject(notify));
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		// detect and notify are boxed with Conversions so they fit the Object[] state.
		// AutoClosure.run unboxes indices 1 and 2 before calling autoBody.
		Object[] state = {this, Conversions.booleanObject(detect), Conversions.booleanObject(notify), joinPoint};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AutoClosure(state), joinPoint);
	}

	/**
	 * Apart from DEBUG logging, the only effect here is the NotificationsAspect before advice, run
	 * with a join point built from startListenLocationPoint.
	 */
	@ANotify(vvalue = R.string.receiver_autolocation)
	public void startListenLocation() {
		JoinPoint joinPoint = Factory.makeJP(startListenLocationPoint, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "startListenLocation");
		}
	}

	/**
	 * Unmarking is done by unfavoriteBody, reached through UnfavoriteClosure when
	 * BackgroundAspectV2's around advice runs it.
	 */
	@ABackground
	public void unfavorite(Location location) {
		JoinPoint joinPoint = Factory.makeJP(unfavoritePoint, this, this, location);
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		Object[] state = {this, location, joinPoint};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new UnfavoriteClosure(state), joinPoint);
	}

	/**
	 * Set only in unfavoriteBody, after FieldAccessorAspect before advice has seen the new value.
	 */
	@AFieldAccessor(vvalue = R.string.field_temp_state_from_locations)
	private Object tempStateFromLocations;

	/**
	 * Key and value reach NotificationsAspect only through the join point arguments; the body does
	 * nothing else.
	 */
	@ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
	public void removeSearchFieldValue(final String key, final JSONValue value) {
		JoinPoint joinPoint = Factory.makeJP(removeSearchFieldValuePoint, this, this, key, value);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	/**
	 * Same pattern as removeSearchFieldValue, with only the key as argument.
	 */
	@ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
	public void clearSearchFieldValues(final String key) {
		JoinPoint joinPoint = Factory.makeJP(clearSearchFieldValuesPoint, this, this, key);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	/**
	 * Mutates the given location in place: SUBAREAS becomes LOCATION, and every other area type is
	 * left unchanged.
	 */
	private void normalizeLocation(Location location) {
		if (location.getAreaType() == AreaType.SUBAREAS) {
			location.setAreaType(AreaType.LOCATION);
		}
	}

	/**
	 * Marking is done by favoriteBody, through FavoriteClosure and BackgroundAspectV2's around
	 * advice.
	 */
	@ABackground
	public void favorite(Location location) {
		JoinPoint joinPoint = Factory.makeJP(favoritePoint, this, this, location);
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		Object[] state = {this, location, joinPoint};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new FavoriteClosure(state), joinPoint);
	}

	/**
	 * Turns the auto-location preference off. Publishes is_autolocation=false together with the
	 * favorites count read through ContentProvidersHelper.flocations().
	 */
	private void clearAutoLocationFlag() {
		Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().put(false);
		Map<String, String> map = new HashMap<String, String>();
		map.put("is_autolocation", String.valueOf(false));
		map.put("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
		updateUserAttrs(map);
	}

	/**
	 * Marks the location as selected.
	 */
	public Uri insertOrUpdate(Location location) {
		return insertOrUpdate(location, true);
	}

	/**
	 * A null favorite returns null, with no insert and no analytics. Otherwise the id, area type
	 * name, link, marked flag and marshalled form are inserted. The returned Uri is whatever
	 * ContentResolver.insert gives, which may be null.
	 */
	public Uri insertOrUpdate(Location favorite, boolean marked) {
		Uri uri = null;
		if (favorite != null) {
			ContentValues values = new ContentValues();
			values.put("loc_index", favorite.getId());
			values.put("area_type", favorite.getAreaType().name());
			values.put("link", favorite.getLink());
			values.put("marked", marked);
			values.put("object", favorite.marshall());
			uri = getContentResolver().insert(Contract.FavoriteLocation.contentUri, values);
			// Counted after the insert, so analytics receives the total including this change.
			int favorites_count = count();
			String url = favorite.getUrl();
			// Analytics uses the URL when present and falls back to the link when the URL is null
			// or empty.
			if(TextUtils.isEmpty(url)){
				url = favorite.getLink();
			}

			if(marked){
				AllAnalyticsServices.getInstance().locationSelected(url, favorites_count);
			}else{
				AllAnalyticsServices.getInstance().locationUnselected(url,favorites_count);
			}
		}
		return uri;
	}

	/**
	 * Private notification hook: the body only runs NotificationsAspect before advice, with the
	 * name and value carried in the join point.
	 */
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttr(String name, String value) {
		JoinPoint joinPoint = Factory.makeJP(updateUserAttrPoint, this, this, name, value);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	/**
	 * Same as updateUserAttr but for a map, used to publish is_autolocation and locations_count
	 * together.
	 */
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttrs(Map<String, String> attrs) {
		JoinPoint joinPoint = Factory.makeJP(updateUserAttrsPoint, this, this, attrs);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
	}

	/**
	 * Rewrites every row whose link equals the favorite's link and whose area type is not SUBAREA,
	 * and returns the provider's count of updated rows. Returns 0 for a null favorite. Unlike
	 * insertOrUpdate, it never adds a missing row and reports nothing to analytics.
	 */
	private int updateIfExists(Location favorite, boolean marked) {
		int ret = 0;
		if (favorite != null) {
			ContentValues values = new ContentValues();
			values.put("loc_index", favorite.getId());
			values.put("area_type", favorite.getAreaType().name());
			values.put("link", favorite.getLink());
			values.put("marked", marked);
			values.put("object", favorite.marshall());
			ret = getContentResolver().update(Contract.FavoriteLocation.contentUri, values,
					"area_type != ? AND link = ?",
					new String[] { AreaType.SUBAREA.toString(), favorite.getLink() });
		}
		return ret;
	}

	/**
	 * Deletion runs in deleteBody, through DeleteClosure and BackgroundAspectV2's around advice.
	 */
	@ABackground
	public void delete(Location location) {
		JoinPoint joinPoint = Factory.makeJP(deletePoint, this, this, location);
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		Object[] state = {this, location, joinPoint};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new DeleteClosure(state), joinPoint);
	}

	/**
	 * favorite must be non-null. Rows are matched by link only, in both the normal and the fast
	 * URI, so every row sharing the link is removed whatever its area type.
	 */
	public void deleteSingle(Location favorite) {
		getContentResolver().delete(Contract.FavoriteLocation.contentUri, "link = ?", new String[] { favorite.getLink() });
		getContentResolver().delete(Contract.FavoriteLocation.fastContentUri, "link = ?", new String[] { favorite.getLink() });
	}

	// if no selected locations, turn 'auto' mode on
	private boolean enableAutoLocationIfNeeded() {
		// The result tells callers whether to notify, not whether auto mode is on. It is false
		// only when a marked non-SUBAREA row remains. It is true when a location permission is
		// missing, with the preference left untouched. It is also true after the preference is
		// updated, even when location services are off and the preference was set to false.
		boolean enabled = false;
		Cursor countCursor = null;
		try {
			countCursor = getContentResolver().query(Contract.FavoriteLocation.contentUri, null, "area_type != ? AND marked = ?",
					new String[] { AreaType.SUBAREA.toString(), "1" }, null);
			// Any marked non-SUBAREA row means a selection still exists, so nothing changes and false is
			// returned.
			if (countCursor.getCount() > 0) {
				return enabled;
			}
			// Below Android M (API 23) the condition short-circuits, so both flags are true. From
			// M on they follow PermissionManager.
			boolean isFineLocationGranted = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionManager.getInstance().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
			boolean isCoarseLocationGranted = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionManager.getInstance()
					.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION));
			// Returns before the preference and user attributes are touched, so auto mode keeps
			// its previously stored value.
			if (!isFineLocationGranted || !isCoarseLocationGranted) {
				return true;
			}
			String locationServicesState = LocationHelper.getLocationEnabledServices();
			// When services are reported as "off", the disabled-services dialog is shown and auto
			// mode is stored as false.
			if ("off".equals(locationServicesState)) {
				DialogsManager.showLocationServicesDisabledDialog();
			} else {
				enabled = true;
			}
			// The stored preference and the published is_autolocation attribute carry the same
			// value.
			Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().put(enabled);
			Map<String, String> map = new HashMap<String, String>();
			map.put("is_autolocation", String.valueOf(enabled));
			map.put("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
			updateUserAttrs(map);
		} finally {
			if (countCursor != null && !countCursor.isClosed()) {
				countCursor.close();
			}
		}
		return true;
	}

	/**
	 * Notifies for both the normal and the fast favorite URIs; each call passes through
	 * PitStopAspect's around advice separately.
	 */
	private void notifyFavoriteLocationsProvider() {

		notifyFavoriteLocationsProvider(Contract.FavoriteLocation.contentUri, null, "marked = ?", new StringsArray(new String[] { "1" }), null);
		notifyFavoriteLocationsProvider(Contract.FavoriteLocation.fastContentUri, null, "marked = ?", new StringsArray(new String[] { "1" }), null);
	}

	/**
	 * Hands a NotifyClosure to PitStopAspect's around advice, so that advice controls when and
	 * whether the body runs.
	 */
	@APitStop(vvalue = R.string.pitstop_execute_after_favorite_locations_change)
	public void notifyFavoriteLocationsProvider(Uri uri, StringsArray projection, String selection, StringsArray selectionArgs, String sortOrder) {
		JoinPoint joinPoint = Factory.makeJP(notifyFavoriteLocationsProviderPoint, this, this, new Object[] { uri, projection, selection, selectionArgs, sortOrder });
		PitStopAspect aspect = PitStopAspect.aspectOf();
		// Seven slots in the order NotifyClosure.run casts them; the join point must stay last, at
		// index 6.
		Object[] state = {this, uri, projection, selection, selectionArgs, sortOrder, joinPoint};
		aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new NotifyClosure(state), joinPoint);
	}

	/**
	 * Bulk removal runs in deleteAllSelectedFavoriteLocationsBody, through
	 * DeleteAllSelectedClosure and the background around advice.
	 */
	@ABackground
	public void deleteAllSelectedFavoriteLocations() {
		JoinPoint joinPoint = Factory.makeJP(deleteAllSelectedFavoriteLocationsPoint, this, this);
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		Object[] state = {this, joinPoint};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new DeleteAllSelectedClosure(state), joinPoint);
	}

	/**
	 * Returns false when get() yields null. For each favorite with a link, the second element of
	 * UrlHelper.splitUrlNoOpt is split on dots and its first label becomes the category. If
	 * subdomains contains "/" + category + ".", onMatchFound fires, possibly more than once. After
	 * the loop, the result comes from callback.validate.
	 */
	public boolean hasFavoriteLocationFrom(String[] subdomains, FavoriteLocationsMatcher callback) {
		final Location[] locations = get();
		if (locations != null) {
			for (int i = 0; i < locations.length; i++) {
				final Location favoriteLocation = locations[i];
				if (favoriteLocation != null) {
					final String favoriteUrl = favoriteLocation.getLink();
					if (favoriteUrl != null) {
						final String[] urlSplit = UrlHelper.splitUrlNoOpt(favoriteUrl);
						// The pattern is a regular expression for a literal dot. For example, a
						// second element of "abc.def" gives category "abc" and lookup string
						// "/abc.".
						final String[] favoriteSub = urlSplit[1] != null ? urlSplit[1].split("\\.") : null;
						if (favoriteSub != null && favoriteSub.length > 0) {
							final String category = favoriteSub[0];
							if (!TextUtils.isEmpty(category)) {
								try {
									if (StringArrayHelper.stringArrayHasItem(subdomains, "/" + category + ".")) {
										callback.onMatchFound();
									}
								} catch (IllegalArgumentException e) {
									// If the helper throws IllegalArgumentException, the method
									// stops at this favorite. It returns whether subdomains holds
									// the lookup string exactly, without calling either callback
									// method, and returns false when subdomains is null.
									String lookingFor = "/" + category + ".";
									boolean contains = false;
									StringBuilder builder = new StringBuilder("Locations: ");
									if (subdomains != null) {
										for (String s : subdomains) {
											if (!TextUtils.isEmpty(s) && TextUtils.equals(s, lookingFor)) {
												contains = true;
											}
											builder.append(s + " ");
										}
										return contains;
									}
									return contains;
								}
							}
						}
					}
				}
			}
			// locations.length counts the null slots left by get(), not only real favorites.
			return callback.validate(locations.length);
		}
		return false;
	}

    private static final String TAG = FavoriteLocationsContentProviderProxy.class.getSimpleName();

    /**
     * One accessor shared by all instances; unfavoriteBody reads the nearbyArea values and clones
     * the current SearchFieldsState from it.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

    private Location[] cached;

    // aspect part

	static {
		// Static initialization runs in textual order. The StaticPart fields declared below have
		// no initializers, so the values set here survive. Giving any of them an initializer, even
		// null, would overwrite its value after this block runs.
		initJoinPoints();
	}

	private static final Object favoriteLocationsChangedBody(FavoriteLocationsContentProviderProxy proxy, FavoriteLocationsContentProviderProxy targetProxy, JoinPoint thisJoinPoint) {
		return targetProxy.favoriteLocationsChanged;
	}

	/**
	 * Static part for reads of favoriteLocationsChanged, used by isFavoriteLocationsChanged.
	 */
	private static JoinPoint.StaticPart favoriteLocationsChangedGetPoint;

	/**
	 * Resolves the field's value from FieldAccessorAspect state, not from the field itself. The
	 * lookup order is: weak cache, FieldsStatesStorage (only for persistent annotations), strong
	 * cache, then the front-activity case, with the result passed through assignDefValue. Without
	 * an annotation the id stays -1, every lookup is skipped, and assignDefValue(-1, null) is
	 * returned.
	 */
	private static final Object readFavoriteLocationsChangedAdvice(FavoriteLocationsContentProviderProxy secondProxy, FavoriteLocationsContentProviderProxy proxy, JoinPoint thisJoinPoint,
			FieldAccessorAspect fieldAccessor, AroundClosure aroundClosure, JoinPoint targetJoinPoint) {
		AFieldAccessor annotation = FieldAccessorAspect.extractFieldAnnotation(targetJoinPoint);
		int id = -1;
		boolean isPersistent = true;
		if (annotation != null) {
			id = annotation.vvalue();
			annotation.weakReference();
			isPersistent = annotation.persistent();
		}
		if (id > 0) {
			WeakReference<?> weakValue = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(fieldAccessor).get(id);
			// A present weak-cache entry wins even if its referent was cleared. In that case
			// assignDefValue gets null instead of falling through to the later sources.
			if (weakValue != null) {
				return fieldAccessor.assignDefValue(id, weakValue != null ? weakValue.get() : null);
			}
			if (isPersistent) {
				Object persistentObject = FieldsStatesStorage.getInstance().get(id);
				if (persistentObject != null) {
					return fieldAccessor.assignDefValue(id, persistentObject);
				}
			}
			Object strongValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(fieldAccessor).get(id);
			if (strongValue != null) {
				return fieldAccessor.assignDefValue(id, strongValue);
			}
			// the front activity state is resolved from the cached front activity
			if (id == R.string.field_front_activity_state) {
				WeakReference<?> activityReference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(
						fieldAccessor).get(R.string.field_front_activity);
				if (activityReference != null) {
					Activity activity = (Activity) activityReference.get();
					if (activity != null) {
						String className = activity.getClass().getName();
						ActivityStateType state = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(fieldAccessor).get(className);
						// Any of these gives UNDEFINED: an activity class with no recorded state,
						// a cleared activity reference, or no cached front activity.
						return state != null ? state : ActivityStateType.UNDEFINED;
					} else {
						return ActivityStateType.UNDEFINED;
					}
				} else {
					return ActivityStateType.UNDEFINED;
				}

			}
		}
		// Reached when the id is not positive, or when no source produced a value for a positive
		// id other than the front-activity one.
		return fieldAccessor.assignDefValue(id, null);
	}

	public boolean isFavoriteLocationsChanged() {
		// The (boolean) cast unboxes the advice result, so this relies on assignDefValue returning
		// a non-null Boolean for this field's id.
		JoinPoint joinPoint = Factory.makeJP(favoriteLocationsChangedGetPoint, this, this);
		return (boolean) readFavoriteLocationsChangedAdvice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
	}

	private static JoinPoint.StaticPart favoriteLocationsChangedSetPoint;

	/**
	 * Runs when CountClosure is executed. With a null runnable, the count is computed and then
	 * dropped.
	 */
	static final void countBody(FavoriteLocationsContentProviderProxy proxy, StateRunnable runnable, JoinPoint thisJoinPoint) {
		int count = proxy.count();
		if(runnable != null){
			runnable.setState(count);
			// The count is computed on the calling thread and then handed to the runnable, which
			// runs on Task.BACKGROUND_EXECUTOR.
			Task.BACKGROUND_EXECUTOR.execute(runnable);
		}
	}

	private static JoinPoint.StaticPart countPoint;

	/**
	 * Collects marked rows of type 0 as Locations, then unmarks each non-SUBAREA one with
	 * updateIfExists and sums the affected row counts. Both favorite URIs are notified when a row
	 * changed or notify is true, but only if some row was collected. For example, two LOCATION
	 * favorites matching one row each give updated = 2 and a notification even with notify false.
	 * startListenLocation follows if detect is set, and locations_count is published in every
	 * case.
	 */
	static final void autoBody(FavoriteLocationsContentProviderProxy proxy, boolean detect, boolean notify, JoinPoint thisJoinPoint) {
		List list = new ArrayList();
		Cursor cursor = null;
		try {
			cursor = proxy.getContentResolver().query(Contract.FavoriteLocation.contentUri,  null, "marked = ?",  new String[] { "1" }, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if(CursorHelper.intFromCursor(cursor, "type") == 0){
					list.add((Location)Location.fromCursor(cursor));
				}
				cursor.moveToNext();
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		if (list.size() > 0) {
			int updated = 0;
			for (Object obj : list) {
				Location location = (Location)obj;
				if (location.getAreaType() != Location.AreaType.SUBAREA) {
					updated = updated += proxy.updateIfExists(location, false);
				}
			}
			if (updated > 0 || notify) {
				LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
				LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
			}
		}
		if (detect) {
			proxy.startListenLocation();
		}
		int locations_count = ContentProvidersHelper.flocations().count();
		proxy.updateUserAttr("locations_count", String.valueOf(locations_count));

	}

	private static JoinPoint.StaticPart autoPoint;

	private static JoinPoint.StaticPart startListenLocationPoint;

	/**
	 * A null location returns early, without publishing locations_count. A STATE location is not
	 * written itself: each of its subareas is rewritten unmarked and listeners are notified
	 * unconditionally. Other types are normalized, so SUBAREAS becomes LOCATION, then stored
	 * unmarked, with a notification only when the insert returned a Uri.
	 */
	static final void unfavoriteBody(FavoriteLocationsContentProviderProxy proxy, Location location, JoinPoint thisJoinPoint) {
		if (location == null) {
			return;
		}
		if (location.getAreaType() == Location.AreaType.STATE) {
			Location[] subareas = ContentProvidersHelper.locations().queryLocations(location.getId());
			if (subareas != null) {
				for (Location sub : subareas) {
					proxy.insertOrUpdate(sub, false);
				}
			}
			proxy.notifyFavoriteLocationsProvider();
		} else {
			proxy.normalizeLocation(location);
			Uri uri = proxy.insertOrUpdate(location, false);
			if (uri != null) {
				proxy.notifyFavoriteLocationsProvider();
			}
		}
		// The location's nearby options, normalized by OptionsHelper, are matched by equality
		// against the search state's nearbyArea values.
		List<Object> nearby = new ArrayList<Object>();
		if(location.getNearby() != null){
			nearby.addAll(Arrays.asList(OptionsHelper.normalizeOptions(location.getNearby())));
		}
		if (nearby.size() > 0) {
			List values = STATE_ACCESSOR.read("nearbyArea");
			if (values != null) {
				// A working copy that tracks which values remain; nothing here writes it back to
				// STATE_ACCESSOR, and each removal is announced through removeSearchFieldValue.
				List list = new ArrayList(values);
				boolean updated = false;
				// Walking from the end keeps the indices still to be visited valid after
				// list.remove(i) shifts later elements.
				for (int i = list.size() - 1; i >= 0; i--) {
					if (nearby.contains(list.get(i))) {
						updated = true;
						proxy.removeSearchFieldValue("nearbyArea", (JSONValue) list.get(i));
						list.remove(i);
					}
				}
				if (updated) {
					// Removing the last nearby value also clears the searchNearby values.
					if (list.size() == 0) {
						proxy.clearSearchFieldValues("searchNearby");
					}
					// A clone of the current state is stored in tempStateFromLocations.
					// FieldAccessorAspect before advice sees it first, the same way
					// setFavoriteLocationsChanged writes its field.
					SearchFieldsState state = STATE_ACCESSOR.get().clone();
					JoinPoint joinPoint = Factory.makeJP(tempStateFromLocationsSetPoint, proxy, proxy, state);
					FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(state, joinPoint);
					proxy.tempStateFromLocations = state;
				}
			}
		}
		// True also covers the missing-permission case, so listeners may be notified a second time
		// here.
		if (proxy.enableAutoLocationIfNeeded()) {
			proxy.notifyFavoriteLocationsProvider();
		}
		int locations_count = ContentProvidersHelper.flocations().count();
		proxy.updateUserAttr("locations_count", String.valueOf(locations_count));
	}

	private static JoinPoint.StaticPart unfavoritePoint;

	private static JoinPoint.StaticPart tempStateFromLocationsSetPoint;

	private static JoinPoint.StaticPart removeSearchFieldValuePoint;

	private static JoinPoint.StaticPart clearSearchFieldValuesPoint;

	/**
	 * A null location returns early. SUBAREAS: the location is normalized to LOCATION and marked,
	 * its subareas are stored unmarked, and the auto flag is cleared with a notification if any
	 * insert returned a Uri. STATE: its subareas are marked but the STATE row itself is not
	 * stored, and the flag is cleared and listeners notified regardless. Any other type is marked,
	 * and for a SUBAREA its parent is marked too.
	 */
	static final void favoriteBody(FavoriteLocationsContentProviderProxy proxy, Location location, JoinPoint thisJoinPoint) {
		if (location == null) {
			return;
		}
		if (location.getAreaType() == AreaType.SUBAREAS) {
			proxy.normalizeLocation(location);
			Uri uri = proxy.insertOrUpdate(location);
			int n = 0;
			Location[] subareas = ContentProvidersHelper.locations().queryLocations(location.getId());
			if (subareas != null) {
				for (Location sub : subareas) {
					// Counts the subarea inserts that returned a Uri. For example, a null Uri for
					// the location with 2 of 3 subarea inserts succeeding gives n = 2, which still
					// clears the flag and notifies.
					n += (proxy.insertOrUpdate(sub, false) != null ? 1 : 0);
				}
			}
			if (uri != null || n > 0) {
				proxy.clearAutoLocationFlag();
				proxy.notifyFavoriteLocationsProvider();
			}
		} else if (location.getAreaType() == AreaType.STATE) {
			Location[] subareas = ContentProvidersHelper.locations().queryLocations(location.getId());
			if (subareas != null) {
				for (Location sub : subareas) {
					proxy.insertOrUpdate(sub);
				}
			}
			proxy.clearAutoLocationFlag();
			proxy.notifyFavoriteLocationsProvider();
		} else {
			Uri uri = proxy.insertOrUpdate(location);
			if(uri != null) {
				if (location.getAreaType() == AreaType.SUBAREA) {
					Location parent = ContentProvidersHelper.locations().queryLocation(location.getParentId());
					// insertOrUpdate ignores a null parent, so a missing parent skips only this
					// step.
					proxy.insertOrUpdate(parent, true);
				}
				proxy.clearAutoLocationFlag();
				proxy.notifyFavoriteLocationsProvider();
			}
		}
		int locations_count = ContentProvidersHelper.flocations().count();
		proxy.updateUserAttr("locations_count", String.valueOf(locations_count));
	}

	private static JoinPoint.StaticPart favoritePoint;

	private static JoinPoint.StaticPart updateUserAttrPoint;

	private static JoinPoint.StaticPart updateUserAttrsPoint;

	/**
	 * Deletes the location's subareas, looked up by its id, then the location itself, each by link
	 * from both favorite URIs. Both URIs are then notified unconditionally, after
	 * enableAutoLocationIfNeeded may have turned auto mode on. The accessibility event is sent
	 * only when the stored preference is true at the end.
	 */
	static final void deleteBody(FavoriteLocationsContentProviderProxy proxy, Location location, JoinPoint thisJoinPoint) {
		if (location == null) {
			return;
		}
		Location[] subareas = ContentProvidersHelper.locations().queryLocations(location.getId());
		if (subareas != null) {
			for (Location sub : subareas) {
				proxy.deleteSingle(sub);
			}
		}
		proxy.deleteSingle(location);

		// Its return value is unused because both URIs are notified just below.
		proxy.enableAutoLocationIfNeeded();

		LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
		LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);

		int locations_count = ContentProvidersHelper.flocations().count();
		proxy.updateUserAttr("locations_count", String.valueOf(locations_count));

		if((Boolean)Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().get()){
			VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_location_current_selected);
		}
	}

	private static JoinPoint.StaticPart deletePoint;

	/**
	 * Every argument is ignored; only Contract.Location.contentUri is notified, whatever URI or
	 * selection the caller passed.
	 */
	static final void notifyFavoriteLocationsProviderBody(FavoriteLocationsContentProviderProxy proxy, Uri uri, StringsArray projection, String selection, StringsArray selectionArgs,
			String sortOrder, JoinPoint thisJoinPoint) {
		LocalLoaderManager.notifyContentResolver(Contract.Location.contentUri, null);
	}

	private static JoinPoint.StaticPart notifyFavoriteLocationsProviderPoint;

	/**
	 * Works on the favorites from ContentProvidersHelper.flocations().get() and does nothing when
	 * that returns null. Each favorite is deleted through delete(), so every deletion passes
	 * through the background around advice again. Parent ids of SUBAREA favorites go into a set,
	 * so three subareas of one parent lead to one parent lookup. A parent is deleted only when it
	 * exists and reports zero selected subareas.
	 */
	static final void deleteAllSelectedFavoriteLocationsBody(FavoriteLocationsContentProviderProxy proxy, JoinPoint thisJoinPoint) {
		Location[] favorites = ContentProvidersHelper.flocations().get();
		if (favorites != null) {
			HashSet<Integer> parents = new HashSet<Integer>();
			for (Location sub : favorites) {
				if(sub.getAreaType() == AreaType.SUBAREA){
					parents.add(sub.getParentId());
				}
				proxy.delete(sub);
			}

			for (Integer parentId : parents) {
				Location parent = ContentProvidersHelper.locations().queryLocation(parentId);
				if (parent != null && parent.getSelectedSubareasCount() == 0) {
					proxy.delete(parent);
				}
			}
		}
	}

	private static JoinPoint.StaticPart deleteAllSelectedFavoriteLocationsPoint;

	/**
	 * Builds the JoinPoint.StaticPart values read by every makeJP call in this class. Each pairs a
	 * join-point kind (field-get, field-set or method-execution) with a signature giving the
	 * member name, declaring type, parameter types and names, and return type. The modifier
	 * strings are java.lang.reflect.Modifier values: 1 for public, 2 for private. The signature
	 * text should stay in step with the real members, since it is what the aspects see of each
	 * one.
	 */
	private static final void initJoinPoints(){
		JoinPoint.StaticPart [] staticParts = new JoinPoint.StaticPart[17];
		Factory factory = new Factory("FavoriteLocationsContentProviderProxy.java", FavoriteLocationsContentProviderProxy.class);
		staticParts[0] = factory.makeSJP("field-get", factory.makeFieldSig("2", "favoriteLocationsChanged", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.lang.Object"), 71);
		staticParts[1] = factory.makeSJP("field-set", factory.makeFieldSig("2", "favoriteLocationsChanged", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.lang.Object"), 75);
		staticParts[2] = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.util.Map", "attrs", "", "void"), 362);
		staticParts[3] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "count", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "com.elsanix.library.common.StateRunnable", "runnable", "", "void"), 80);
		staticParts[4] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "auto", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "boolean:boolean", "detect:notify", "", "void"), 144);
		staticParts[5] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startListenLocation", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "", "", "", "void"), 192);
		staticParts[6] = factory.makeSJP("field-set", factory.makeFieldSig("2", "tempStateFromLocations", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.lang.Object"), 245);
		staticParts[7] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unfavorite", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "com.elsanix.library.model.Location", "location", "", "void"), 197);
		staticParts[8] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeSearchFieldValue", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.lang.String:com.elsanix.library.model.JSONValue", "key:value", "", "void"), 258);
		staticParts[9] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearSearchFieldValues", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.lang.String", "key", "", "void"), 261);
		staticParts[10] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favorite", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "com.elsanix.library.model.Location", "location", "", "void"), 270);
		staticParts[11] = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "java.lang.String:java.lang.String", "name:value", "", "void"), 359);
		staticParts[12] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "com.elsanix.library.model.Location", "location", "", "void"), 380);
		staticParts[13] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notifyFavoriteLocationsProvider", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "android.net.Uri:com.elsanix.library.model.StringsArray:java.lang.String:com.elsanix.library.model.StringsArray:java.lang.String", "uri:projection:selection:selectionArgs:sortOrder", "", "void"), 472);
		staticParts[14] = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteAllSelectedFavoriteLocations", "com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy", "", "", "", "void"), 479);
		// These assignments tie array slots to the named fields. A slot moved above must be moved
		// here as well, or a join point would carry another member's signature.
		favoriteLocationsChangedGetPoint = staticParts[0];
		favoriteLocationsChangedSetPoint = staticParts[1];
		updateUserAttrsPoint = staticParts[2];
		countPoint = staticParts[3];
		autoPoint = staticParts[4];
		startListenLocationPoint = staticParts[5];
		tempStateFromLocationsSetPoint = staticParts[6];
		unfavoritePoint = staticParts[7];
		removeSearchFieldValuePoint = staticParts[8];
		clearSearchFieldValuesPoint = staticParts[9];
		favoritePoint = staticParts[10];
		updateUserAttrPoint = staticParts[11];
		deletePoint = staticParts[12];
		notifyFavoriteLocationsProviderPoint = staticParts[13];
		deleteAllSelectedFavoriteLocationsPoint = staticParts[14];
	}
}
