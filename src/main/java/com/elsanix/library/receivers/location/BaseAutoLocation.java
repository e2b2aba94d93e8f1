/*
 * Tracks the device's automatic location and turns raw coordinates into an app area Location that
 * other code can read and receive as broadcasts. startListenLocationSoft first tries a cheap path:
 * the in-memory area, or a stored area link less than 30 minutes old, which is resolved through
 * the locations content provider on a background thread. startListenLocation otherwise runs a
 * caller-supplied update request and schedules a main-thread timeout. Subclasses deliver fixes
 * through onReceiveLocation or onLocationChanged; these are converted through the content
 * resolver, saved to preferences and published. The AtomicBoolean flags listening and
 * pendingSoftLocation are shared across these threads, and the location fields are written and
 * read through a field accessor aspect keyed by resource ids.
 */
package com.elsanix.library.receivers.location;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.HelpshiftBreadCrumbsHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AMainThreadTaskCancellation;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.velvetro.app.VelvetroApplication.DEBUG;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.internal.AroundClosure;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;

/**
 * Subclasses supply the platform-specific parts: stopListenLocation(Object),
 * onListenerLocationTimeout and onLocationChanged.
 */
public abstract class BaseAutoLocation implements IAutoLocation {
    /**
     * Static join point descriptors, one for each intercepted method execution or field access;
     * they are built once during class initialisation and handed to the aspects on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;

    static {
        ajc$preClinit();
    }

    /**
     * Each descriptor is built from signature strings: the join point kind, modifiers, member
     * name, declaring type, parameter types and names, and return or field type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseAutoLocation.java", BaseAutoLocation.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.elsanix.library.receivers.location.BaseAutoLocation", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.elsanix.library.receivers.location.BaseAutoLocation", "", "", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTimeoutError", "com.elsanix.library.receivers.location.BaseAutoLocation", "", "", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("2", "locationRaw", "com.elsanix.library.receivers.location.BaseAutoLocation", "java.lang.Object"), 0);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("2", "location", "com.elsanix.library.receivers.location.BaseAutoLocation", "java.lang.Object"), 0);
        ajc$tjp_5 = factory.makeSJP("field-get", factory.makeFieldSig("2", "location", "com.elsanix.library.receivers.location.BaseAutoLocation", "java.lang.Object"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onReceiveSettingsLocation", "com.elsanix.library.receivers.location.BaseAutoLocation", "java.lang.String", "link", "", "void"), 0);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startListenLocation", "com.elsanix.library.receivers.location.BaseAutoLocation", "java.lang.Object:java.lang.Runnable", "sender:requestUpdatesRunnable", "", "void"), 0);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceiveLocationEx", "com.elsanix.library.receivers.location.BaseAutoLocation", "android.location.Location", "location", "", "void"), 0);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("17", "stopListenLocationOnTimeout", "com.elsanix.library.receivers.location.BaseAutoLocation", "", "", "", "void"), 0);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopListenLocation", "com.elsanix.library.receivers.location.BaseAutoLocation", "java.lang.Object:java.lang.Runnable", "sender:onStopListenLocation", "", "void"), 0);
    }


    private static final String TAG = BaseAutoLocation.class.getSimpleName();

    /**
     * Equals 1,800,000 ms. A stored link whose success timestamp is younger than this is reused
     * instead of asking for a new fix.
     */
    private final long AUTOLOCATION_LIFE_SPAN = 1*30*60*1000; // 30 minutes

    /**
     * Written only by setAutoLocation. getAutoLocation returns whatever the field accessor advice
     * finds for the id field_autolocation in the aspect's caches, not this field directly.
     */
    @SuppressWarnings("FieldCanBeLocal")
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    /**
     * Last raw platform fix, or null when a stored area had no geocoding info. Each assignment is
     * first passed to the field accessor aspect under field_autolocation_raw.
     */
    @SuppressWarnings("FieldCanBeLocal")
    @AFieldAccessor(vvalue = R.string.field_autolocation_raw)
    private Object locationRaw;

    /**
     * True from the moment a request claims it until stopListenLocation$body clears it with
     * getAndSet, or until a failure path resets it.
     */
    private AtomicBoolean listening = new AtomicBoolean();
    /**
     * Lets only one soft lookup run at a time. Early exits of startListenLocationSoft release it,
     * and so does the finally of onReceiveSettingsLocation$body.
     */
    private AtomicBoolean pendingSoftLocation = new AtomicBoolean();
    /**
     * Last area reported to analytics and breadcrumbs. It is compared with equals so that repeated
     * fixes in the same area are reported once.
     */
    private Location lastSentLocation;

    /**
     * Returns true when a soft lookup is already pending or has just been dispatched. Returns
     * false when the caller should go on to a full startListenLocation request.
     */
    @SuppressWarnings("unused")
    protected boolean startListenLocationSoft() {
        // getAndSet claims the flag atomically. A second concurrent caller sees true and returns
        // true without starting anything.
        if (pendingSoftLocation.getAndSet(true)) {
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > pending soft location");}
            return true;
        }

        // An area is already in memory, so only the pending flag is released. The false result
        // sends the caller to startListenLocation, which sees the area and stops instead of
        // requesting.
        if (getAutoLocation() != null) {
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > throw to the next step where it will be validated again (mem) " + Thread.currentThread().getName());}
            pendingSoftLocation.set(false);
            return false;
        } else {
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > no mem location, thread: " + Thread.currentThread().getName());}
        }

        // Another request already holds listening. Only the pending flag is released here;
        // listening stays true for that active request.
        if (listening.getAndSet(true)) {
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > throw to the next step where it will be validated again (listening)");}
            pendingSoftLocation.set(false);
            return false;
        }

        // Example: last success 10 minutes ago gives 600,000 < 1,800,000, so the stored link is
        // reused if non-empty. After 40 minutes, 2,400,000 is not below the span, so the link is
        // cleared.
        long diff = System.currentTimeMillis()-Prefs.getInstance().getUserPreferences().lastSuccessLocationTimestamp().get();
        if (diff < AUTOLOCATION_LIFE_SPAN) {
            String link = Prefs.getInstance().getUserPreferences().lastSuccessKnownLocationLink().get();
            if (!TextUtils.isEmpty(link)) {
                if (DEBUG) {Logger.d(TAG, "startListenLocationSoft: use last known location link " + link);}
                // Returns true with both flags still set. The background body releases pending in
                // its finally and calls stopListenLocation(this); listening stays true until a
                // stop clears it.
                onReceiveSettingsLocation(link);
                return true;
            } else {
                if (DEBUG) {Logger.d(TAG, "startListenLocationSoft: wait for current location link");}
            }
        } else {
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft: timeout reached, clear last known location link");}
            // The empty string makes the next check of this link fail TextUtils.isEmpty, so an
            // expired link is never resolved.
            Prefs.getInstance().getUserPreferences().lastSuccessKnownLocationLink().put("");
        }

        // No usable link exists, so both flags are released. This lets the caller's full request
        // claim listening itself.
        pendingSoftLocation.set(false);
        listening.set(false);

        return false;
    }

    @ABackground
    private void onReceiveSettingsLocation(String link) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, link);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, link, joinPoint}) {
            public Object run(Object[] args) {
                onReceiveSettingsLocation_aroundBody4((BaseAutoLocation) state[0], (String) state[1], (JoinPoint) state[2]);
                return null;
            }
        }, joinPoint);
    }

    static final void onReceiveSettingsLocation_aroundBody4(BaseAutoLocation ajc$this, String link, JoinPoint joinPoint) {
        ajc$this.onReceiveSettingsLocation$body(link);
    }

    /**
     * Resolves a stored area link from the database and publishes it without needing a new device
     * fix.
     */
    private void onReceiveSettingsLocation$body(String link) {
        try {
            if (TextUtils.isEmpty(link)) {
                if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: link is null");}
                return;
            }
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: link is " + link);}

            Location location = ContentProvidersHelper.locations().queryLocation(link.replace("https:", "http:"));
            android.location.Location autoLocationRaw = null;

            // If the database row has no geocoding info, the raw location stays null but the area
            // is still published. The two-argument overload is used, so the stored link and
            // timestamp are not rewritten.
            if (location != null && location.isValid()) {
                if (location.hasGeocodingInfo()) {
                    if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: location in DB has geocoding info " + location);}
                    LocationGeocodingInfo geocodingInfo = location.getGeocodingInfo();
                    autoLocationRaw = new android.location.Location(LocationManager.GPS_PROVIDER);
                    autoLocationRaw.setLatitude(geocodingInfo.getLat());
                    autoLocationRaw.setLongitude(geocodingInfo.getLng());
                } else {
                    if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: location in DB doesn't have geocoding info " + location);}
                }

                setAutolocationRaw(autoLocationRaw);
                onReceiveLocationEx(autoLocationRaw, location);
            } else {
                if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: location is not found in DB by link: " + link);}
                // Fires the onError notification and the local failed broadcast.
                broadcastAutoLocationFailed();
            }

            // Called after success and after not-found alike, so the soft path always ends the
            // listening session it started.
            stopListenLocation(this);

        } finally {
            // Runs even if the query throws, so a failed lookup cannot leave later soft calls
            // stuck returning true.
            pendingSoftLocation.set(false);
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveSettingsLocation: release pending flag");}
        }
    }

    // Sender is just some parameter to give a sence for later analysis and do not affect work of this method
    @ABackground
    public void startListenLocation(Object sender, Runnable requestUpdatesRunnable) {
        // Runs startListenLocation$body through the background aspect. sender only travels inside
        // the join point.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, sender, requestUpdatesRunnable);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, sender, requestUpdatesRunnable, joinPoint}) {
            public Object run(Object[] args) {
                startListenLocation_aroundBody6((BaseAutoLocation) state[0], state[1], (Runnable) state[2], (JoinPoint) state[3]);
                return null;
            }
        }, joinPoint);
    }

    static final void startListenLocation_aroundBody6(BaseAutoLocation ajc$this, Object sender, Runnable requestUpdatesRunnable, JoinPoint joinPoint) {
        ajc$this.startListenLocation$body(sender, requestUpdatesRunnable);
    }

    /**
     * Checks run in this order: permission, already listening, then an existing area. An existing
     * area leads to a stop instead of a request. Otherwise it claims listening, runs the request
     * and arms the timeout.
     */
    private void startListenLocation$body(Object sender, Runnable requestUpdatesRunnable) {
        if (!isLocationPermissionGranted()) {return;}
        if (listening.get()) {return;}

        if (DEBUG) {Logger.d(TAG, "startListenLocation");}

        if (getAutoLocation() != null) {
            stopListenLocation(this);
            return;
        }

        try {
            // Set before the runnable runs, so fixes or a timeout arriving during the request see
            // an active session.
            listening.set(true);

            if (DEBUG) {Logger.d(TAG, "Request location updates ");}
            if (requestUpdatesRunnable != null) {
                requestUpdatesRunnable.run();
            }

            // Make sure we stop listening for location updates.
            // If something gets wrong, this methods always calls at assigned
            stopListenLocationOnTimeout();
        } catch (Exception e) {
            // A throwing request resets listening so a later call can retry. The timeout is not
            // armed in that case.
            if (DEBUG) {Logger.e(TAG, null, e);}
            listening.set(false);
        }
    }

    @AMainThread(delay = 20000L, id = R.string.request_location)
    public final void stopListenLocationOnTimeout() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, joinPoint}) {
            public Object run(Object[] args) {
                stopListenLocationOnTimeout_aroundBody10((BaseAutoLocation) state[0], (JoinPoint) state[1]);
                return null;
            }
        }, joinPoint);
    }

    static final void stopListenLocationOnTimeout_aroundBody10(BaseAutoLocation ajc$this, JoinPoint joinPoint) {
        ajc$this.stopListenLocationOnTimeout$body();
    }

    /**
     * If a fix already arrived and a stop cleared listening, the timer does nothing. Otherwise the
     * subclass handles the timeout.
     */
    private void stopListenLocationOnTimeout$body() {
        if (listening.get()) {
            if (DEBUG) {Logger.d(TAG, "Autolocation timeout");}

            onListenerLocationTimeout();
        }
    }

    /**
     * The empty body does no work; its annotation names the same request_location id as the
     * timeout task.
     */
    @AMainThreadTaskCancellation(id = R.string.request_location)
    private void cancelMainThreadTask() {}

    @Override
    public abstract void stopListenLocation(Object sender);

    /**
     * Called only from the timeout body, and only while listening is still true.
     */
    protected abstract void onListenerLocationTimeout();

    @AMainThread
    public void stopListenLocation(Object sender, Runnable onStopListenLocation) {
        // Runs stopListenLocation$body through the main-thread aspect.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, sender, onStopListenLocation);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, sender, onStopListenLocation, joinPoint}) {
            public Object run(Object[] args) {
                stopListenLocation_aroundBody12((BaseAutoLocation) state[0], state[1], (Runnable) state[2], (JoinPoint) state[3]);
                return null;
            }
        }, joinPoint);
    }

    static final void stopListenLocation_aroundBody12(BaseAutoLocation ajc$this, Object sender, Runnable onStopListenLocation, JoinPoint joinPoint) {
        ajc$this.stopListenLocation$body(sender, onStopListenLocation);
    }

    /**
     * Cancels the pending timeout first. The callback runs only when this call flips listening
     * from true to false, so repeated stops run it at most once per session.
     */
    private void stopListenLocation$body(Object sender, Runnable onStopListenLocation) {
        cancelMainThreadTask();

        if (listening.getAndSet(false) && onStopListenLocation != null) {
            onStopListenLocation.run();
        }
    }

    /* Return methods */

    protected void onReceiveLocation(android.location.Location location) {
        // A non-null fix ends the session before conversion. A null fix is still forwarded:
        // exchangeLocation returns null for it, so a failure is broadcast.
        if (location != null) {
            if (DEBUG) {Logger.d(TAG, "Detected location: " + location.toString());}

            stopListenLocation(this);
        }

        onReceiveLocationEx(location);
    }

    /**
     * The aspect's before advice receives the new value and the join point before the field is
     * assigned.
     */
    private void setAutolocationRaw(android.location.Location location) {
        if (DEBUG) {Logger.d(TAG, "setAutolocationRaw(" + location + ")");}

        if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > setAutolocationRaw: " + location);}

        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(location, Factory.makeJP(ajc$tjp_3, this, this, location));
        this.locationRaw = location;
    }

    private void setAutoLocation(Location location) {
        if (DEBUG) {Logger.d(TAG, "setAutoLocation(" + location + ")");}

        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(location, Factory.makeJP(ajc$tjp_4, this, this, location));
        this.location = location;
    }

    /**
     * The log prints the raw field, but the returned value comes from the field accessor advice
     * for field_autolocation.
     */
    private Location getAutoLocation() {
        if (DEBUG) {Logger.d(TAG, "getAutoLocation() = " + location);}
        return (Location) location_aroundBody1$advice(Factory.makeJP(ajc$tjp_5, this, this), FieldAccessorAspect.aspectOf(), null);
    }

    private Location getLastSentLocation() {
        return lastSentLocation;
    }

    /**
     * Overridable so subclasses can supply a different broadcast manager.
     */
    protected BroadcastManager getBroadcastHelper() {
        return BroadcastManager.getInstance();
    }

    /**
     * Overridable so subclasses can supply a different permission checker.
     */
    protected PermissionManager getPermissionChecker() {
        return PermissionManager.getInstance();
    }

    private void setLastSentLocation(Location lastSentLocation) {
        this.lastSentLocation = lastSentLocation;
    }

    /**
     * Convert raw GPS coordinates to a craigslist area
     *
     * @param location raw location
     * @return craigslist location
     */
    public Location exchangeLocation(android.location.Location location) {
        // Null input returns null. A first query matches by coordinates; if the area it returns
        // has no link, a second query by that area's id replaces the result, which may then be
        // null.
        if (location != null) {
            Cursor cursor = getContentResolver().query(Contract.Location.contentUri, null, "SELECT AREA WHERE COORDINATES = %s", new String[]{
                    String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude())
            }, null);

            Location locationAnswer = Location.fromCursor(cursor);
            // Checked because ContentResolver.query can return null.
            if (cursor != null && !cursor.isClosed()) cursor.close();

            if (locationAnswer != null) {
                if (TextUtils.isEmpty(locationAnswer.getLink())) {
                    cursor = getContentResolver().query(Contract.Location.contentUri, null, "SELECT SUBAREAS WHERE ID = %s", new String[]{
                            String.valueOf(locationAnswer.getId())
                    }, null);
                    locationAnswer = Location.fromCursor(cursor);
                    cursor.close();
                }

                return locationAnswer;
            }
        }
        return null;
    }

    @ABackground
    public void onReceiveLocationEx(android.location.Location location) {
        // Runs onReceiveLocationEx$body through the background aspect, because the conversion
        // queries the content resolver.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, location);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, location, joinPoint}) {
            public Object run(Object[] args) {
                onReceiveLocationEx_aroundBody8((BaseAutoLocation) state[0], (android.location.Location) state[1], (JoinPoint) state[2]);
                return null;
            }
        }, joinPoint);
    }

    static final void onReceiveLocationEx_aroundBody8(BaseAutoLocation ajc$this, android.location.Location location, JoinPoint joinPoint) {
        ajc$this.onReceiveLocationEx$body(location);
    }

    /**
     * Stores the raw fix and converts it. The link is saved only if conversion succeeded, but the
     * timestamp is always written, so after a failed conversion the previously stored link counts
     * as fresh again for 30 minutes.
     */
    private void onReceiveLocationEx$body(android.location.Location location) {
        setAutolocationRaw(location);
        Location autolocation = exchangeLocation(location);
        if (autolocation != null) {
            String link = autolocation.getLink();
            if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > saveLastKnownLocationLink: save link " + link);}
            Prefs.getInstance().getUserPreferences().lastSuccessKnownLocationLink().put(link);
        }
        Prefs.getInstance().getUserPreferences().lastSuccessLocationTimestamp().put(System.currentTimeMillis());
        if (DEBUG) {Logger.d(TAG, "startListenLocationSoft > onReceiveLocation: create timestamp for location " + autolocation);}
        onReceiveLocationEx(location, autolocation);
    }

    /**
     * Publish auto lcoation updates
     *
     * @param location raw GPS location
     * @param autolocation converted craigslist location
     */
    private void onReceiveLocationEx(android.location.Location location, Location autolocation) {
        // The raw fix goes to the breadcrumb helper on every call, whether or not an area was
        // found.
        HelpshiftBreadCrumbsHelper.autoLocationRaw(location);
        if (autolocation == null) {
            broadcastAutoLocationFailed();
        } else {
            setAutoLocation(autolocation);
            // Example: areas A then A report analytics once, while A then B report twice. The
            // stored area, onSuccess and the broadcasts happen on every success regardless.
            if (!autolocation.equals(getLastSentLocation())) {
                setLastSentLocation(autolocation);
                String url = autolocation.getUrl();
                // The analytics URL falls back to the area's link when the area's URL is empty.
                url = TextUtils.isEmpty(url) ? autolocation.getLink() : url;
                AllAnalyticsServices.getInstance().autolocationDetected(url);
                HelpshiftBreadCrumbsHelper.autoLocation(autolocation);
            }
            onSuccess();
            // publish autolocation detected action
            Intent intent = new Intent("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_AUTO_LOCATION_DETECTED");
            // Success is sent through Context.sendBroadcast, while both failure actions go through
            // the local broadcast manager.
            CraigslistApplication_.getInstance().sendBroadcast(intent);

            // Both favorite location URIs are notified so that observers of either reload.
            LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
            LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
        }
    }

    /**
     * Fires the onError notification, then the local failed broadcast.
     */
    protected void broadcastAutoLocationFailed() {
        onError();
        getBroadcastHelper().localBroadcast("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_AUTOLOCATION_FAILED");
        boolean fakeEnabled = Prefs.getInstance().getUserPreferences().fakeLocationEnabled().get();
    }

    /**
     * Uses its own action string, so receivers can tell a timeout apart from a failed lookup.
     */
    protected void broadcastAutoLocationFailedOnTimeout() {
        onTimeoutError();
        getBroadcastHelper().localBroadcast("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_AUTOLOCATION_FAILED_TIMEOUT");
        boolean fakeEnabled = Prefs.getInstance().getUserPreferences().fakeLocationEnabled().get();
    }

    /**
     * Builds a fixed GPS-tagged fix and feeds it through onLocationChanged exactly as a device fix
     * would be.
     */
    private void fakeLocation() {
        android.location.Location myLocation = new android.location.Location(LocationManager.GPS_PROVIDER);
        myLocation.setLatitude (Double.valueOf("37.481397"));
        myLocation.setLongitude(Double.valueOf("-122.336884"));
        onLocationChanged(myLocation);
    }

    /**
     * Get a location via IP
     * Returns only area-wide info
     *
     * @return result of the operation
     */
    protected boolean fallbackLocation() {
        // Asks the connectivity manager for an IP-based fix. A non-null result is fed through
        // onLocationChanged and gives true; null gives false so the caller can take another route.
        android.location.Location location = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).geoIpLocation();
        if (location != null) {
            onLocationChanged(location);
            return true;
        }
        return false;
    }

    /**
     * Both coarse and fine permissions are required. If either is missing,
     * startListenLocation$body returns without changing any state.
     */
    protected boolean isLocationPermissionGranted() {
        return getPermissionChecker().isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && getPermissionChecker().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    @Override
    public boolean listening() {
        // Reports the shared flag, which may be set by any thread that claimed a request.
        return listening.get();
    }

    @ANotify(vvalue = R.string.receiver_autolocation_listener)
    public void onSuccess() {
        // Its only work is passing the join point to the notifications aspect's before advice; the
        // annotation carries the receiver_autolocation_listener id.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_autolocation_listener)
    public void onError() {
        // Same as onSuccess, but for the failure path reached through broadcastAutoLocationFailed.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_autolocation_listener)
    public void onTimeoutError() {
        // Same as onSuccess, but for the timeout path reached through
        // broadcastAutoLocationFailedOnTimeout.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Entry point used by the fixed-fix and IP fallback paths to hand a fix to the subclass.
     */
    protected abstract void onLocationChanged(android.location.Location location);

    // Field accessor advice for reads of location: the shared value of the field's id, from the weak
    // cache, the stored states (persistent fields) or the strong cache, else the configured default.
    private static final Object location_aroundBody1$advice(JoinPoint fieldPoint, FieldAccessorAspect aspect, AroundClosure closure) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        // A missing annotation gives id -1, which skips every cache and falls straight to
        // assignDefValue(id, null).
        int id = accessor != null ? accessor.vvalue() : -1;
        if (id > 0) {
            WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(id);
            // A weak cache entry wins even if its referent has been cleared; the result is then
            // assignDefValue(id, null), and the stored states are not consulted.
            if (reference != null) return aspect.assignDefValue(id, reference.get());
            // For persistent fields the stored state is tried before the strong cache. A null
            // there falls through to the strong cache.
            Object stored = accessor.persistent() ? FieldsStatesStorage.getInstance().get(id) : null;
            if (stored == null) stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(id);
            if (stored != null) return aspect.assignDefValue(id, stored);
        }
        return aspect.assignDefValue(id, null);
    }
}
