/*
 * Connects the app to the Swrve SDK through AspectJ advice: annotations on app methods and fields
 * become Swrve events, user attribute updates and resource lookups. Settings are copied from a
 * SwrveConfiguration annotation into the fields of the single aspect instance, and the advice that
 * runs after Application.onCreate uses them to create the SDK, register resource and in-app button
 * listeners, and flush attributes queued earlier. Every attribute map goes through userUpdate,
 * which caches it and queues it while the SDK does not exist yet, so attribute calls may come
 * before or after startup. The aspect instance is built in the static initializer and fetched
 * through aspectOf.
 */
package com.velvetro.aspects.services;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.velvetro.common.AspectsUtils;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveBooleanAttribute;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import com.velvetro.aspects.annotations.analytics.SwrveFloatAttribute;
import com.velvetro.aspects.annotations.analytics.SwrveInstance;
import com.velvetro.aspects.annotations.analytics.SwrveIntAttribute;
import com.velvetro.aspects.annotations.analytics.SwrveStringAttribute;
import com.velvetro.aspects.annotations.analytics.configuration.SwrveConfiguration;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.swrve.sdk.SwrveNotificationConfig;
import com.swrve.sdk.SwrveResourcesListener;
import com.swrve.sdk.SwrveSDK;
import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveCustomButtonListener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Swrve aspect
 */
@Aspect
public class SwrveAspect {

    private static final String TAG = "SwrveAspect";
    /**
     * The fields from here to accentColorResourceId are filled from SwrveConfiguration by the
     * before-advice on eventCalls and read when the SDK is created; until then they hold Java
     * defaults (null or 0).
     */
    private String channelId;
    private String channelDescription;
    private String mainActivity;
    private Class entranceActivityClass;
    /**
     * Stays 0 unless an instance matching the app flavor and build type is found, which keeps
     * hasParams false and blocks SDK creation.
     */
    private int appId;
    private String apiKey;
    private int iconDrawableId;
    private int iconMaterialDrawableId;
    private int largeIconDrawableId;
    private int accentColorResourceId;

    /**
     * Holds every attribute ever passed to userUpdate, whether or not it reached Swrve; later
     * values for the same key overwrite earlier ones.
     */
    final Map<String, String> allUserAttrsMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Attributes received before the SDK instance existed; drained once, right after
     * createInstance, by copying, clearing and resending them through userUpdate.
     */
    final Map<String, String> pendingUserAttrsMap = Collections.synchronizedMap(new HashMap<String, String>());


    /**
     * Both an app id above zero and a non-empty API key are required; with either missing the
     * onCreate advice skips SDK creation entirely.
     */
    public boolean hasParams() {
        return appId > 0 && !TextUtils.isEmpty(apiKey);
    }


    /**
     * The cache is updated first in both branches, so allUserAttrsMap reflects every call even
     * when nothing is sent yet.
     */
    public void userUpdate(final Map<String, String> userAttrs) {
        allUserAttrsMap.putAll(userAttrs);
        // A null instance means createInstance has not run, so the map is queued for the onCreate
        // advice to send later.
        if (SwrveSDK.getInstance() == null) { // Swrve not initialized
            pendingUserAttrsMap.putAll(userAttrs);
            if (DEBUG) {
                Logger.d(TAG, "Swrve User Attrs Pending: " + GsonHelper.getInstance().toJson(pendingUserAttrsMap));
            }
            return;
        }

        if (DEBUG) {
            Logger.d(TAG, "Swrve User Attrs: " + GsonHelper.getInstance().toJson(userAttrs));
            Logger.d(TAG, "Swrve User Attrs Cached: " + GsonHelper.getInstance().toJson(allUserAttrsMap));
        }
        SwrveSDK.userUpdate(userAttrs);
    }


    // =================================================================================================================
    // Annotations

    @Pointcut("execution(@com.velvetro.aspects.annotations.analytics.SwrveEvent * *(..))")
    void eventCalls() {
    }

    /**
     * Matches non-static, non-private methods annotated SwrveAttrs that take exactly one Map
     * parameter.
     */
    @Pointcut("execution(@com.velvetro.aspects.annotations.analytics.SwrveAttrs !static !private * *(java.util.Map))")
    void userAttrsCalls() {
    }

    /**
     * Matches non-static, non-private methods annotated SwrveAttr taking exactly two String
     * parameters, read as key then value.
     */
    @Pointcut("execution(@com.velvetro.aspects.annotations.analytics.SwrveAttr !static !private * *(java.lang.String,java.lang.String))")
    void userAttrCalls() {
    }

    @Pointcut("execution(@com.velvetro.aspects.annotations.analytics.SwrveStringAttribute !static !private * *)")
    void annotatedWith() {
    }

    @Pointcut("execution(!static* android.app.Application+.onCreate())")
    void applicationOnCreate() {
    }

    /**
     * Runs after every non-static onCreate() of an Application subclass and creates the Swrve SDK
     * at most once, because the body only acts while SwrveSDK.getInstance() is null.
     */
    @After("applicationOnCreate()")
    public void ajc$after$com_velvetro_aspects_services_SwrveAspect$7$6706f76c(final JoinPoint joinPoint) {
        // Signatures whose text ends in "_.onCreate()" are left alone, so only the other onCreate
        // executions can trigger setup.
        if ((joinPoint.getSignature() + "").endsWith("_.onCreate()")) {
            return;
        }
        final Application app = (Application) joinPoint.getTarget();
        if (SwrveSDK.getInstance() == null) {
            if (hasParams()) {
                try {
                    SwrveConfig swrveConfig = new SwrveConfig();

                    // Tell Swrve to not automatically download the latest campaign information on start.
                    swrveConfig.setAutoDownloadCampaignsAndResources(false);
                    // Campaign and resource downloads on start are disabled, while the cached
                    // copies are loaded on the UI thread.
                    swrveConfig.setLoadCachedCampaignsAndResourcesOnUIThread(true);

                    NotificationChannel notificationChannel = null;
                    // NotificationChannel exists only from Android O (API 26); on older versions a
                    // null channel is passed to the builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_DEFAULT);
                    }

                    try {
                        swrveConfig.setNotificationConfig(
                                new SwrveNotificationConfig.Builder(
                                        iconDrawableId,
                                        iconMaterialDrawableId,
                                        notificationChannel)
                                        .a(entranceActivityClass) // The Activity that will launch when the user taps the notification.
                                        .a(largeIconDrawableId) // The large notification icon.
                                        .b(ResourcesManager.getInstance().getColor(accentColorResourceId))  // The accent color for notifications.
                                        .a()
                        );

                        // Everything after this depends on the instance existing: the listeners
                        // attach to it, and the pending-attribute flush below would re-queue
                        // instead of sending if it ran earlier.
                        SwrveSDK.createInstance(app, appId, apiKey, swrveConfig);

                        // Respond to Resource Events.
                        SwrveSDK.setResourcesListener(new SwrveResourcesListener() {
                            @Override
                            public void onResourcesUpdated() {
                                if (DEBUG) {
                                    Logger.d(TAG, "Swrve resources updated");
                                }
                            }
                        });

                        // Get In App Messages click actions.
                        SwrveSDK.setCustomButtonListener(new SwrveCustomButtonListener() {

                            @Override
                            public void onAction(String customPayload) {

                                // Handle the action after a short delay.
                                Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
                                    @Override
                                    public void run() {

                                        Uri uri = Uri.parse(customPayload);
                                        if ("swrve".equals(uri.getScheme())) {
                                            for (String key : uri.getQueryParameterNames()) {
                                                String value = uri.getQueryParameter(key);
                                                if ("event".equals(key)) {
                                                    if (DEBUG) {
                                                        Logger.d(TAG, "Send Swrve custom event: " + value);
                                                    }
                                                    SwrveSDK.event(value);
                                                }
                                                SwrveSDK.sendQueuedEvents();
                                            }
                                        } else {
                                            // Any other payload is broadcast as a URI extra named
                                            // "url" under the action "<package
                                            // name>.ACTION_SWRVE_INAPP_DEEPLINK", leaving its
                                            // handling to a receiver.
                                            Intent deeplinkIntent = new Intent(app.getPackageName() + ".ACTION_SWRVE_INAPP_DEEPLINK");
                                            deeplinkIntent.putExtra("url", uri);
                                            app.sendBroadcast(deeplinkIntent);
                                        }
                                    }
                                }, 250, TimeUnit.MILLISECONDS);
                            }
                        });

                        // The queue is copied into a plain map and cleared before userUpdate runs;
                        // since the instance now exists, userUpdate sends the copy to Swrve
                        // instead of queueing it again.
                        if (!pendingUserAttrsMap.isEmpty()) {
                            Map<String, String> userAttrs = new HashMap<>();
                            userAttrs.putAll(pendingUserAttrsMap);
                            pendingUserAttrsMap.clear();
                            userUpdate(userAttrs);
                        }

                        // Announces that setup finished, under the action "<package
                        // name>.ACTION_SWRVE_SETUP", only on the path where createInstance
                        // returned without throwing.
                        app.sendBroadcast(new Intent(app.getPackageName() + ".ACTION_SWRVE_SETUP"));
                        if (DEBUG) {
                            Logger.d(TAG, "Swrve instantiated with: appId=" + appId + " target " + joinPoint.getTarget());
                        }
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from the notification config or SDK creation
                        // is logged whatever the debug flag, and the listeners, flush and setup
                        // broadcast are skipped.
                        Logger.e(TAG, "Could not initialize the Swrve SDK", e);
                    }

                } catch (IllegalArgumentException e) {
                    // The outer catch covers SwrveConfig and channel construction and logs only in
                    // debug builds.
                    if (DEBUG) {
                        Logger.e(TAG, "Could not initialize the Swrve SDK", e);
                    }
                }
            }
        }
    }

    /**
     * Fills the configuration fields from the SwrveConfiguration annotation on the declaring type
     * of the intercepted signature.
     */
    @Before("eventCalls()")
    public void ajc$before$com_velvetro_aspects_services_SwrveAspect$8$6273eeff(JoinPoint.StaticPart staticPart) {
        Signature signature = staticPart.getSignature();
        // Only initializer (static-initialization) signatures are processed. Anything else leaves the configuration fields
        // unchanged.
        if (!(signature instanceof InitializerSignature)) return;

        for (Annotation annotation : signature.getDeclaringType().getAnnotations()) {
            if (annotation instanceof SwrveConfiguration) {
                SwrveConfiguration configuration = (SwrveConfiguration) annotation;
                String appFlavor = configuration.appFlavor();
                String appBuildType = configuration.appBuildType();
                channelId = configuration.channelId();
                channelDescription = configuration.channelDescription();
                mainActivity = configuration.mainActivity();
                entranceActivityClass = configuration.entranceActivityClass();
                iconDrawableId = configuration.iconDrawableId();
                iconMaterialDrawableId = configuration.iconMaterialDrawableId();
                largeIconDrawableId = configuration.largeIconDrawableId();
                accentColorResourceId = configuration.accentColorResourceId();
                SwrveInstance[] instances = configuration.instances();

                // Without both a flavor and a build type no instance is chosen, but the channel,
                // activity and icon fields above are still set.
                if (!TextUtils.isEmpty(appFlavor) && !TextUtils.isEmpty(appBuildType)) {
                    for (int i = 0; i < instances.length; i++) {
                        SwrveInstance instance = instances[i];
                        if (instance == null) continue;
                        String flavors[] = instance.flavors();
                        String buildTypes[] = instance.buildTypes();
                        // Arrays.binarySearch needs sorted input, so both lists are sorted in
                        // place first; for flavors {"prod","dev"} sorting gives {"dev","prod"} and
                        // searching "prod" returns 1, a match.
                        Arrays.sort(flavors);
                        Arrays.sort(buildTypes);
                        if (Arrays.binarySearch(flavors, appFlavor) >= 0 && Arrays.binarySearch(buildTypes, appBuildType) >= 0) {
                            if (DEBUG) {
                                Logger.d(TAG, "appFlavor: " + appFlavor + ", appBuildType: " + appBuildType);
                            }
                            // The first instance listing both the app flavor and the build type
                            // wins and the method returns; if none matches, appId and apiKey keep
                            // their previous values.
                            appId = instance.appId();
                            apiKey = instance.apiKey();
                            if (DEBUG) {
                                Logger.d(TAG, "appId: " + appId);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    public boolean isMainActivity(Activity activity) {
        // Compares the activity's fully qualified class name with the configured mainActivity
        // string; a null activity is never the main one.
        return activity != null ? TextUtils.equals(activity.getClass().getName(), mainActivity) : false;
    }


    //@formatter:off
    @Around("userAttrsCalls()")
    public void ajc$around$com_velvetro_aspects_services_SwrveAspect$1$b9c9d489(final Map map, final AroundClosure __aroundClosure) {
        // The closure is never proceeded, so the intercepted method's own body does not run; its
        // Map argument goes straight to userUpdate.
        userUpdate(map);
        return;
    }
    @Around("userAttrCalls()")
    public void ajc$around$com_velvetro_aspects_services_SwrveAspect$2$d843b4d7(final String key, final String value, final AroundClosure __aroundClosure) {
        // The key/value pair is wrapped in a one-entry map so it follows the same caching and
        // queueing path as SwrveAttrs calls.
        final Map<String, String> map = new HashMap<>();
        map.put(key, value);
        userUpdate(map);
        return;
    }
    @Around("annotatedWith()")
    public String ajc$around$com_velvetro_aspects_services_SwrveAspect$3$ded16f73(final AroundClosure __aroundClosure, final JoinPoint.StaticPart s) {
        try {
            // Any exception here, including a failed cast of the signature or a failure while
            // querying Swrve, is swallowed and null is returned.
            Field field = ((FieldSignature) s.getSignature()).getField();
            Annotation []annotations = field!=null ? field.getAnnotations() : null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    // The first SwrveStringAttribute on the field supplies the resource id,
                    // attribute id and default passed to the resource manager's b call, whose
                    // result is returned.
                    if (annotation instanceof SwrveStringAttribute) {
                        SwrveStringAttribute info = (SwrveStringAttribute) annotation;
                        return SwrveSDK.getResourceManager().b(info.resourceId(), info.attributeId(), info.defaultValue());
                    }
                }
            }
        } catch (Exception e) {
            // skip
        }
        return null;
    }
    @Around("annotatedWith()")
    public boolean ajc$around$com_velvetro_aspects_services_SwrveAspect$4$6f527d29(final AroundClosure __aroundClosure, final JoinPoint.StaticPart s) {
        try {
            // Same lookup as the String variant, keyed on SwrveBooleanAttribute; false is the
            // fallback when the field, the annotation or the lookup is missing or fails.
            Field field = ((FieldSignature) s.getSignature()).getField();
            Annotation []annotations = field!=null ? field.getAnnotations() : null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof SwrveBooleanAttribute) {
                        SwrveBooleanAttribute info = (SwrveBooleanAttribute) annotation;
                        return SwrveSDK.getResourceManager().b(info.resourceId(), info.attributeId(), info.defaultValue());
                    }
                }
            }
        } catch (Exception e) {
            // skip
        }
        return false;
    }
    @Around("annotatedWith()")
    public float ajc$around$com_velvetro_aspects_services_SwrveAspect$5$cdc69201(final AroundClosure __aroundClosure, final JoinPoint.StaticPart s) {
        try {
            // Same lookup keyed on SwrveFloatAttribute, falling back to 0f.
            Field field = ((FieldSignature) s.getSignature()).getField();
            Annotation []annotations = field!=null ? field.getAnnotations() : null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof SwrveFloatAttribute) {
                        SwrveFloatAttribute info = (SwrveFloatAttribute) annotation;
                        return SwrveSDK.getResourceManager().b(info.resourceId(), info.attributeId(), info.defaultValue());
                    }
                }
            }
        } catch (Exception e) {
            // skip
        }
        return 0f;
    }
    @Around("annotatedWith()")
    public int ajc$around$com_velvetro_aspects_services_SwrveAspect$6$fd66cf1b(final AroundClosure __aroundClosure, final JoinPoint.StaticPart s) {
        try {
            // Same lookup keyed on SwrveIntAttribute, falling back to 0.
            Field field = ((FieldSignature) s.getSignature()).getField();
            Annotation []annotations = field!=null ? field.getAnnotations() : null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    if (annotation instanceof SwrveIntAttribute) {
                        SwrveIntAttribute info = (SwrveIntAttribute) annotation;
                        return SwrveSDK.getResourceManager().b(info.resourceId(), info.attributeId(), info.defaultValue());
                    }
                }
            }
        } catch (Exception e) {
            // skip
        }
        return 0;
    }

    @SuppressWarnings("unused")
    @Around("eventCalls()")
    public Object ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(final AroundClosure __aroundClosure, final JoinPoint s) {


        // Turns a SwrveEvent-annotated method call into a Swrve event, built from parameters
        // marked SwrveArgs (one Map of payload) or SwrveArg (Strings used as format arguments),
        // before proceeding.
        Method m = ((MethodSignature) s.getSignature()).getMethod();
        Annotation [] annotations = m!=null ? m.getAnnotations() : null;
        Annotation[][] annotationArray = m!=null ? m.getParameterAnnotations() : null;
        Object[] args = s.getArgs();
        List<String> params = new ArrayList<>();
        Map<String, String> map = null;
        boolean anyArg = false;
        boolean mapSet = false;
        boolean error = false;
        if (annotationArray != null) {
            for (int i = 0; i < annotationArray.length; i++) {
                for (Annotation annotation : annotationArray[i]) {
                    // A SwrveArgs parameter after any SwrveArg sets the error flag; if its value
                    // is not a Map, mapSet is still true but map stays null, so the event is later
                    // sent by name only.
                    if (annotation instanceof SwrveArgs) {
                        if (!anyArg) {
                            mapSet = true;
                            if (args[i] instanceof Map) {
                                map = (Map<String, String>) args[i];
                                // This break leaves only the annotation loop for the current
                                // parameter; the outer loop keeps scanning later parameters.
                                break;
                            }
                        } else {
                            error = true;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // SwrveArg values are collected in parameter order and cast to String, so
                        // a non-String argument throws ClassCastException; any SwrveArg after a
                        // SwrveArgs sets the error flag.
                        if (!mapSet) {
                            anyArg = true;
                            params.add((String) args[i]);
                        } else {
                            error = true;
                        }
                    }
                }
                if (error) {
                    break;
                }
            }
            if (error) {
                if (DEBUG) {
                    Logger.d(TAG, "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                }
                // On mixed annotations no event is sent, but the call still goes on through
                // AspectsUtils.proceed.
                return AspectsUtils.proceed(__aroundClosure, new Object[0]);
            }
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof SwrveEvent) {
                    String event = ((SwrveEvent) annotation).name();
                    // The payload map takes priority over SwrveArg values, which in a valid call
                    // cannot both be present.
                    if (map != null) {
                        if (DEBUG) {
                            Logger.d(TAG, "Sent event 1 " + event + "(" + map + ")");
                        }
                        SwrveSDK.event(event, map);
                    } else if (params.size() > 0) {

                        // The event name is a format pattern: name "level_%s_%s" with arguments
                        // "3" and "won" gives "level_3_won"; fewer arguments than specifiers makes
                        // String.format throw.
                        String formatedEvent = String.format(event, params.toArray(new String[params.size()]));
                        if (DEBUG) {
                            Logger.d(TAG, "Sent event 2 " + formatedEvent);
                        }
                        SwrveSDK.event(formatedEvent);
                    } else {
                        if (DEBUG) {
                            Logger.d(TAG, "Sent event 3 " + event);
                        }
                        SwrveSDK.event(event);
                    }
                    // The event goes out before proceed is called, and only the first SwrveEvent
                    // annotation is used.
                    return AspectsUtils.proceed(__aroundClosure, new Object[0]);
                }
            }
        }
        return AspectsUtils.proceed(__aroundClosure, new Object[0]);
    }

    //@formatter:on

    private static Throwable ajc$initFailureCause;
    /**
     * Set once by the static initializer; it stays null only if construction failed there.
     */
    public static SwrveAspect ajc$perSingletonInstance;

    public static SwrveAspect aspectOf()  {
        if (SwrveAspect.ajc$perSingletonInstance == null) {
            // The stored initialization failure becomes the cause, so callers see why no aspect
            // instance exists.
            throw new NoAspectBoundException("com_velvetro_aspects_services_SwrveAspect", SwrveAspect.ajc$initFailureCause);
        }
        return SwrveAspect.ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return SwrveAspect.ajc$perSingletonInstance != null;
    }

    static {
        try {
            // Any Throwable from construction is kept in ajc$initFailureCause instead of failing
            // class loading.
            ajc$postClinit();
        }
        catch (Throwable throwable) {
            SwrveAspect.ajc$initFailureCause = throwable;
        }
    }
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new SwrveAspect();
    }
}
