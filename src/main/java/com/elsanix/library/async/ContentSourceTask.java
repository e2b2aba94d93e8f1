package com.elsanix.library.async;

import android.os.AsyncTask;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AmplitudeParameters;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.Building;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.elsanix.library.model.RestrictAction;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.DistanceCalculator;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;

import java.util.HashMap;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FieldAccessorAspect;

/**
 * Compares params[0] with each building's latitude and params[1] with its longitude. It applies
 * the first nearby building's restrictions, or leaves the zone when no building is near.
 */
public final class ContentSourceTask extends AsyncTask<Double, Void, Void> {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ContentSourceTask.java", ContentSourceTask.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.async.ContentSourceTask", "java.lang.String:java.lang.String", "name:value", "", "void"), 145);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.async.ContentSourceTask", "java.util.Map", "attrs", "", "void"), 151);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onStatusChanged", "com.elsanix.library.async.ContentSourceTask", "com.elsanix.library.model.ContentSourceTaskStatus", "status", "", "void"), 189);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("2", "contentSourceTaskStatus", "com.elsanix.library.async.ContentSourceTask", "java.lang.Object"), 87);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("2", "contentSourceTaskStatus", "com.elsanix.library.async.ContentSourceTask", "java.lang.Object"), 199);
    }

    private final static String TAG = ContentSourceTask.class.getSimpleName();
    private final DistanceCalculator distanceCalculator = new DistanceCalculator();
    /**
     * Content source captured before the background work; onPostExecute compares it by identity to
     * decide whether to broadcast a change.
     */
    private ContentSource csBefore;

    // Writes are intercepted by FieldAccessorAspect.
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object contentSourceTaskStatus;

    /**
     * True when the distance is at most radius, inclusive. radius must be in the same unit that
     * DistanceCalculator returns.
     */
    private boolean isNear(double x1, double y1, double x2, double y2, double radius) {
        final double distance = distanceCalculator.calc(new double[]{x1, y1}, new double[]{x2, y2});
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Distance between locations: " + distance);
        }
        return distance <= radius;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Must be read before doInBackground can change the content source, or a switch would go
        // unnoticed.
        csBefore = HidewayZoneHelper.get();
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(ContentSourceTaskStatus.PROCESSING, Factory.makeJP(ajc$tjp_3, this, this, ContentSourceTaskStatus.PROCESSING));
        contentSourceTaskStatus = ContentSourceTaskStatus.PROCESSING;
        onStatusChanged(ContentSourceTaskStatus.PROCESSING);
    }

    @Override
    protected Void doInBackground(Double... params) {
        // Fewer than two non-null coordinates leaves every preference untouched, yet onPostExecute
        // still reports FINISHED.
        if (params == null || params.length < 2 || params[0] == null || params[1] == null) {
            return null;
        }

        Building[] buildings = ContentProvidersHelper.buildings().query();
        if (buildings != null) {
            for (Building building : buildings) {
                if (building == null) continue;
                final boolean near = isNear(building.getLat(), building.getLng(),
                        params[0], params[1],
                        building.getRadius());

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Near " + building + " " + near + " | (" + params[0] + ", " + params[1] + ")");
                }

                // Only the first building in range is used: its branch always returns, so later
                // buildings are never checked.
                if (!near) continue;
                updateUserAttr("office", "" + building.getTitle());

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Near " + building);
                }

                final RestrictAction[] actions = building.getActions();

                if (actions != null) {
                    // Reset all three flags first so values set on an earlier run don't linger
                    // when this building's actions omit them.
                    Prefs.getInstance().getUserPreferences().disableAds().put(false);
                    Prefs.getInstance().getUserPreferences().hideViewOriginalInPersonals().put(false);
                    Prefs.getInstance().getUserPreferences().noContent().put(false);

                    for (RestrictAction action : actions) {
                        switch (action) {
                            case disable_ads:
                                Prefs.getInstance().getUserPreferences().disableAds().put(true);
                                break;
                            case bpc:
                                HidewayZoneHelper.forceBackpage();
                                break;
                            case hide_view_original_in_personals:
                                Prefs.getInstance().getUserPreferences().hideViewOriginalInPersonals().put(true);
                                break;
                            case no_content:
                                Prefs.getInstance().getUserPreferences().noContent().put(true);
                                break;
                        }
                    }

                    AmplitudeParameters.INSTANCE.update();
                    return null;
                }

                // A nearby building with null actions keeps the current flags and content source
                // unchanged.
                return null;
            }
        }

        // A forced Backpage source stays in place even outside every zone, and the ads flag is
        // left unchanged too.
        if (HidewayZoneHelper.isBackpageForced()) {
            return null;
        }

        // Not near any building: ads are re-enabled and the zone is left.
        Prefs.getInstance().getUserPreferences().disableAds().put(false);
        AmplitudeParameters.INSTANCE.update();

        HidewayZoneHelper.outOfHidewayZone();
        return null;
    }

    // Handled by NotificationsAspect.
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, name, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);

    }

    // Handled by NotificationsAspect.
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map attrs) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, attrs);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        final ContentSource cs = HidewayZoneHelper.get();

        HashMap hashMap = new HashMap();
        hashMap.put("forced_content_source", HidewayZoneHelper.getForcedContentSourceStr());
        hashMap.put("content_source", HidewayZoneHelper.getContentSourceStr());
        updateUserAttrs(hashMap);

        // FINISHED is set even when doInBackground returned early on bad input.
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(ContentSourceTaskStatus.FINISHED, Factory.makeJP(ajc$tjp_4, this, this, ContentSourceTaskStatus.FINISHED));
        contentSourceTaskStatus = ContentSourceTaskStatus.FINISHED;
        onStatusChanged(ContentSourceTaskStatus.FINISHED);

        // Broadcasts go out only when the content source changed during this run.
        if (csBefore != cs) {
            if (VelvetroApplication.DEBUG) {
                Logger.d("CategoriesContentProvider", "Recreate intent broadcast");
            }

            final BroadcastManager broadcastManager = BroadcastManager.getInstance();

            broadcastManager.localBroadcast("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_CONTENT_SOURCE_CHANGED");

            // The migration broadcast is sent only when the new source is BACKPAGE.
            if (cs == ContentSource.BACKPAGE) {
                broadcastManager.localBroadcast("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_MIGRATE_CL_BP");
            }
        }
    }

    // Handled by NotificationsAspect.
    @ANotify(vvalue = R.string.receiver_content_task_listener)
    private void onStatusChanged(ContentSourceTaskStatus status) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, status);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);

    }
}
