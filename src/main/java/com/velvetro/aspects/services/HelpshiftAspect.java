/*
 * Sets up Helpshift support from Application startup, using one shared aspect instance. Advice
 * that runs when a type annotated with HelpshiftConfiguration is initialized copies the
 * annotation's keys, tags and notification settings into fields and sets configWasFound. The
 * advice after Application.onCreate then builds an install map, hands it to Helpshift with the
 * keys, registers a metadata callback and sends a setup broadcast. Advice after showConversation
 * and showFAQs calls passes an Activity taken from the call's arguments, together with a freshly
 * built config map, to Support. Every one of these paths checks configWasFound, so nothing happens
 * unless the annotation was read first.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.helpshift.support.Support;
import com.helpshift.support.b_2;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.services.HelpshiftConfiguration;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.NoAspectBoundException;

/**
 * Aspect that installs and configures Helpshift.
 */
public class HelpshiftAspect {

    private static final String TAG = "HelpshiftAspect";

    /**
     * Pointcut on types annotated with {@link HelpshiftConfiguration}.
     */
    void ajc$pointcut$$annotatedWith$550() {
    }

    /**
     * Pointcut on {@link Application#onCreate()} methods.
     */
    void ajc$pointcut$$applicationOnCreate$4ee() {
    }

    /**
     * Pointcut on all pure Helpshift showConversation calls.
     */
    void ajc$pointcut$$conversationCalls$592() {
    }

    /**
     * Pointcut on all pure Helpshift showFAQs calls.
     */
    void ajc$pointcut$$faqsCalls$608() {
    }

    // ==============

    private boolean isHelpshiftInstalled;
    /**
     * Set only by the annotation-reading advice; the onCreate, showConversation and showFAQs
     * advice all do nothing while it is false.
     */
    private boolean configWasFound = false;

    /**
     * Copied unchanged from the HelpshiftConfiguration annotation; they keep their defaults until
     * that advice runs.
     */
    private String appId;
    private String domain;
    private String apiKey;
    private String[] metaTags;
    private boolean enableInAppNotification;
    private int notificationIconSmall;
    private int notificationIconLarge;
    /**
     * userMetadata holds the map passed in from outside, while customMetadata and config are each
     * allocated once and then cleared and refilled on every build.
     */
    private HashMap userMetadata;
    private HashMap customMetadata;
    private HashMap config;

    /**
     * After {@link Application#onCreate()} is called.
     */
    public void ajc$after$com_velvetro_aspects_services_HelpshiftAspect$1$6706f76c(final JoinPoint joinPoint) {
        // Join points whose signature text ends in "_.onCreate()" are skipped, and the cast below
        // assumes that every other match targets an Application.
        if ( !String.valueOf(joinPoint.getSignature()).endsWith("_.onCreate()") ) {
            Application application = (Application) joinPoint.getTarget();
            // Installation needs both a VelvetroApplication and settings read from a
            // HelpshiftConfiguration annotation; without either the advice does nothing.
            if (application instanceof VelvetroApplication && configWasFound) {
                com.helpshift.a_2.a(Support.b());

                final HashMap<String, Object> installConfig = new HashMap<>();

                // A resource id of zero or less counts as unset and leaves the key out, so
                // notificationIconSmall = 0 adds nothing while a positive id is stored under
                // notificationIcon.
                if (notificationIconSmall>0) {
                    installConfig.put("notificationIcon", notificationIconSmall);
                }
                if (notificationIconLarge>0) {
                    installConfig.put("largeNotificationIcon", notificationIconLarge);
                }

                // Enables or disables the in-app notification support.
                installConfig.put("enableInAppNotification", enableInAppNotification);

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, String.format("Install Helpshift (domain = %1$s, appId = %2$s)", domain, appId));
                }

                // If this throws, the error is logged in debug builds and the method returns
                // early, so isHelpshiftInstalled stays false and neither the callback nor the
                // broadcast happens.
                try {
                    com.helpshift.a_2.a(application, apiKey, domain, appId, installConfig);
                    isHelpshiftInstalled = true;
                } catch (com.helpshift.o.a_2 ex) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, ex);
                    }
                    return;
                }

                // Tags are only logged here; they reach Helpshift through getCustomMetaData under
                // the hs-tags key.
                if (metaTags!=null) {
                    for (String metatag : metaTags) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Helpshift metatag found: " + metatag);
                        }
                    }
                }

                // The callback calls getCustomMetaData each time it runs, so user metadata set
                // after startup is still included.
                Support.a(new b_2() {

                    @Override
                    public HashMap call() {
                        return getCustomMetaData();
                    }
                });
                // The action is the package name plus a fixed suffix, so a package com.sample.app
                // yields com.sample.app.ACTION_HELPSHIFT_SETUP_DELEGATE.
                application.sendBroadcast(new Intent(application.getPackageName() + ".ACTION_HELPSHIFT_SETUP_DELEGATE"));
            }
        }
    }

    /**
     * Before the user metadata is set.
     */
    public void ajc$before$com_velvetro_aspects_services_HelpshiftAspect$2$85a66dbe(HashMap hashMap) {
        // Only the reference is kept; its entries are merged in the next time getCustomMetaData
        // runs.
        userMetadata = hashMap;
    }

    /**
     * Returns the same map instance on every call, so a map obtained earlier changes when this
     * runs again. Because user entries are added after the tags, a user key named hs-tags replaces
     * the annotation's tags.
     */
    public HashMap getCustomMetaData() {
        if (customMetadata==null) customMetadata = new HashMap();
        customMetadata.clear();

        if (metaTags!=null) {
            customMetadata.put("hs-tags", metaTags);
        }
        if (userMetadata!=null) {
            customMetadata.putAll(userMetadata);
        }

        return customMetadata;
    }

    /**
     * Like getCustomMetaData, this reuses one map, and the nested metadata map is that same shared
     * instance.
     */
    public HashMap getConfig() {
        if (config==null) config = new HashMap();
        config.clear();

        config.put("enableContactUs", true);

        // Custom metadata is attached to the conversation through the 'hs-custom-metadata' key
        config.put("hs-custom-metadata", getCustomMetaData());

        return config;
    }

    /**
     * After showConversation call.
     */
    public void ajc$after$com_velvetro_aspects_services_HelpshiftAspect$3$97f8e793(final JoinPoint joinPoint) {
        if (!configWasFound) return;
        // The Activity is looked for among the intercepted call's arguments; if none is found the
        // advice does nothing.
        Activity activity = OpenActivityHelper.extractActivity(joinPoint.getArgs());
        if (activity!=null) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "showConversation");
            }
            // Any Exception is swallowed here and logged only in debug builds, so the original
            // call's caller never sees it.
            try {
                Support.a(activity, getConfig());
            } catch (Exception ex) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, ex);
                }
            }
        }
    }

    /**
     * After showFAQs call.
     */
    public void ajc$after$com_velvetro_aspects_services_HelpshiftAspect$4$833b8ab9(final JoinPoint joinPoint) {
        // Mirrors the showConversation advice, including its checks and error handling, but passes
        // the Activity and config to Support.b instead.
        if (!configWasFound) return;
        Activity activity = OpenActivityHelper.extractActivity(joinPoint.getArgs());
        if (activity!=null) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "showFAQs");
            }
            try {
                Support.b(activity, getConfig());
            } catch (Exception ex) {
                if (VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, ex);
                }
            }
        }
    }

    /**
     * Reads the Helpshift settings from the {@link HelpshiftConfiguration} annotation of the declaring type.
     */
    public void ajc$before$com_velvetro_aspects_services_HelpshiftAspect$5$6273eeff(final JoinPoint.StaticPart joinPoint) {
        org.aspectj.lang.Signature signature = joinPoint.getSignature();
        // Only initializer join points are read; other kinds leave the fields untouched.
        if (signature instanceof InitializerSignature) {
            Annotation[] annotations = signature.getDeclaringType().getAnnotations();
            // The first HelpshiftConfiguration annotation found wins, and the return stops the
            // search.
            for (Annotation annotation : annotations) {
                if (annotation instanceof HelpshiftConfiguration) {
                    HelpshiftConfiguration helpshiftConfiguration = (HelpshiftConfiguration) annotation;
                    this.apiKey = helpshiftConfiguration.apiKey();
                    this.domain = helpshiftConfiguration.domain();
                    this.appId = helpshiftConfiguration.appId();
                    this.metaTags = helpshiftConfiguration.metaTags();

                    enableInAppNotification = helpshiftConfiguration.enableInAppNotification();
                    notificationIconSmall = helpshiftConfiguration.notificationIconSmall();
                    notificationIconLarge = helpshiftConfiguration.notificationIconLarge();

                    // Set only after every field has been copied, so the other advice never sees a
                    // partial configuration.
                    configWasFound = true;
                    return;
                }
            }
        }
    }

    /**
     * Intercepts setting of the Helpshift delegate.
     */
    public void ajc$before$com_velvetro_aspects_services_HelpshiftAspect$6$d389a659(Support.Delegate delegate) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Helpshift delegates instance set: " + delegate);
        }
        // Passes the intercepted delegate on to Support after the debug log.
        Support.a(delegate);
    }

    // ==============

    public static HelpshiftAspect ajc$perSingletonInstance;
    /**
     * Keeps the reason the singleton could not be created, so aspectOf can report it.
     */
    private static Throwable initFailureCause;

    private static void postClinit() {
        ajc$perSingletonInstance = new HelpshiftAspect();
    }

    static {
        // Catching Throwable keeps class loading from failing; a failed creation leaves the
        // instance null and the error recorded.
        try {
            postClinit();
        } catch (Throwable threadDeath) {
            initFailureCause = threadDeath;
        }
    }

    public static HelpshiftAspect aspectOf() {
        // If creation failed, this throws NoAspectBoundException carrying the recorded cause
        // instead of returning null.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException(
                    "com_velvetro_aspects_services_HelpshiftAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Gives false exactly when aspectOf would throw.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
