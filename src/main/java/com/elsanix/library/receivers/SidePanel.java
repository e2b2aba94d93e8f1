/*
 * Acts on navigation drawer selections. performAction maps each DrawerItem id to a dialog, a debug
 * action, a preference reset, a proxy switch or a page opener. Page openers either raise
 * NotificationsAspect before advice carrying an @ANotify receiver id, or go through
 * MainThreadAspect around advice with an AjcClosure that calls the matching ...Body method. The
 * two Helpshift entries first pick the front activity on a LowPriorityThread via SidePanel$1, then
 * continue in SidePanel$2 or SidePanel$3. getFrontActivity resolves the activity through
 * FieldAccessorAspect caches in frontActivityAdvice, not from the field.
 */
package com.elsanix.library.receivers;

import android.app.Activity;
import android.os.Environment;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.activity.OpenSourceLicensesActivity_;
import com.elsanix.library.async.LowPriorityThread;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.crashlytics.android.Crashlytics;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.services.HelpshiftConversation;
import com.velvetro.aspects.annotations.services.HelpshiftFAQs;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.services.HelpshiftAspect;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_side_panel_actions)
public final class SidePanel {
    /**
     * Package-private so that SidePanel$1 can log interruptions under the same tag.
     */
    static final String TAG = SidePanel.class.getSimpleName();

    private static final int DELAY_BEFORE_PAGE_OPEN = 400;

    /**
     * Static join point descriptions, one per advised constructor, method or field read. All are
     * assigned in ajc$preClinit before the first instance exists, and two of them describe
     * frontActivity reads: one in getFrontActivity, one in licencesPage.
     */
    private static JoinPoint.StaticPart ctorPoint;
    private static JoinPoint.StaticPart frontActivityGetPoint;
    private static JoinPoint.StaticPart showReplyTemplatesPagePoint;
    private static JoinPoint.StaticPart helpRegardingCraigslistPagePoint;
    private static JoinPoint.StaticPart openInBrowserPoint;
    private static JoinPoint.StaticPart licencesFrontActivityGetPoint;
    private static JoinPoint.StaticPart licencesPagePoint;
    private static JoinPoint.StaticPart rateThisAppPoint;
    private static JoinPoint.StaticPart helpshiftConversationPoint;
    private static JoinPoint.StaticPart helpshiftFAQsPoint;
    private static JoinPoint.StaticPart shareThisAppPoint;

    /**
     * No code here assigns it. getFrontActivity does not read it but asks the field accessor
     * advice for the value kept under the annotation's field_front_activity id.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private Object frontActivity;

    /**
     * Filled by getDbHelper on first use and kept afterwards.
     */
    private ContentSourceConfig contentSourceConfig;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SidePanel.java", SidePanel.class);
        ctorPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.receivers.SidePanel", "", "", ""), 43);
        frontActivityGetPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.SidePanel", "java.lang.Object"), 51);
        showReplyTemplatesPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showReplyTemplatesPage", "com.elsanix.library.receivers.SidePanel", "", "", "",
                "void"), 301);
        helpRegardingCraigslistPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "helpRegardingCraigslistPage", "com.elsanix.library.receivers.SidePanel", "", "", "",
                "void"), 268);
        openInBrowserPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openInBrowser", "com.elsanix.library.receivers.SidePanel", "java.lang.String", "url",
                "", "void"), 276);
        licencesFrontActivityGetPoint = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.receivers.SidePanel", "java.lang.Object"), 281);
        licencesPagePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "licencesPage", "com.elsanix.library.receivers.SidePanel", "", "", "", "void"), 279);
        rateThisAppPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "rateThisApp", "com.elsanix.library.receivers.SidePanel", "", "", "", "void"), 287);
        helpshiftConversationPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "helpshiftConversation", "com.elsanix.library.receivers.SidePanel",
                "android.app.Activity", "activity", "", "void"), 291);
        helpshiftFAQsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "helpshiftFAQs", "com.elsanix.library.receivers.SidePanel", "android.app.Activity",
                "activity", "", "void"), 295);
        shareThisAppPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "shareThisApp", "com.elsanix.library.receivers.SidePanel", "", "", "", "void"), 298);
    }

    /**
     * Keeps no state of its own. Construction is only reported to NotificationsAspect's after
     * advice.
     */
    public SidePanel() {
        JoinPoint joinPoint = Factory.makeJP(ctorPoint, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
    }

    /**
     * Both overloads ignore fragmentId and sectionNumber and only dispatch on the drawer item.
     */
    public void onNavigationDrawerItemSelected(Object fragmentId, DrawerItem drawerItem, Integer sectionNumber) {
        performAction(drawerItem);
    }

    public void onNavigationDrawerItemSelected(Object fragmentId, DrawerItem drawerItem) {
        performAction(drawerItem);
    }

    /**
     * Reads the field directly, bypassing the aspect lookup. getFrontActivity does not use this
     * method.
     */
    private static final Object frontActivityBody(SidePanel panel, SidePanel target, JoinPoint joinPoint) {
        return target.frontActivity;
    }

    public Activity getFrontActivity() {
        // The result comes from frontActivityAdvice, not the field. It is null when no cache or
        // stored state has the activity, which is why helpRegardingCraigslistPageBody and
        // SidePanel$1 check for null.
        JoinPoint joinPoint = Factory.makeJP(frontActivityGetPoint, this, this);
        return (Activity) frontActivityAdvice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null,
                joinPoint);
    }

    public void pickFrontActivity(ActivityPickListener listener) {
        // Returns at once. The SidePanel$1 polling, up to about 2000, runs on a LowPriorityThread,
        // and the listener is reached later through the main-thread advice.
        new LowPriorityThread(new SidePanel$1(this, listener)).start();
    }

    private BaseDbHelper getDbHelper() {
        // The config is created once from the application instance and reused, so later calls only
        // ask it for its helper.
        if (contentSourceConfig == null) {
            contentSourceConfig = ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance());
        }
        return contentSourceConfig.getDbHelper();
    }

    private void performAction(DrawerItem item) {
        // Ids not listed here fall through the switch with no effect.
        switch (item.getId()) {
            case R.string.id_drawer_buy:
                DialogsManager.showLimitsDialog();
                break;
            case R.string.id_drawer_proxy:
                DialogsManager.showProxyDialog();
                break;
            case R.string.id_drawer_mopub:
                DialogsManager.showMoPubDialog();
                break;
            case R.string.id_drawer_my_accounts:
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "id_drawer_my_accounts");
                ToastManager.getInstance().showToast(R.string.common_not_supported);
                break;
            case R.string.id_drawer_reply_templates:
                showReplyTemplatesPage();
                break;
            case R.string.id_drawer_exception:
                // Crashlytics' crash call throws, so this entry ends with an uncaught exception.
                Crashlytics.getInstance().crash();
                break;
            case R.string.id_drawer_dump_db:
                // Copies the app database file to the root of external storage under the same
                // name. For example, a database named items.db ends up as items.db directly in the
                // external storage directory.
                File sd = Environment.getExternalStorageDirectory();
                File data = Environment.getDataDirectory();
                FileChannel source = null;
                FileChannel destination = null;
                String dbName = getDbHelper().getDatabaseName();
                // The path is fixed relative to the data directory, so it only finds the file when
                // the app's package directory matches the one written here.
                String currentDBPath = "/data/com.free.stuff.craigslist.app.for.android/databases/" + dbName;
                String backupDBPath = dbName;
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);
                try {
                    source = new FileInputStream(currentDB).getChannel();
                    destination = new FileOutputStream(backupDB).getChannel();
                    // Copies source.size() bytes starting at position 0 in a single transferFrom
                    // call.
                    destination.transferFrom(source, 0, source.size());
                    source.close();
                    destination.close();
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Pull DB using following command: adb pull " + backupDB + " ~/");
                    }
                    ToastManager.getInstance().showToast("DB Exported!");
                } catch (IOException e) {
                    // Failures are only logged, and only when DEBUG is set. No toast reports a
                    // failed export.
                    if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                }
                break;
            case R.string.id_drawer_location_timeout:
                // Storing 0 makes the last successful location time older than any real timestamp.
                Prefs.getInstance().getUserPreferences().lastSuccessLocationTimestamp().put(0L);
                ToastManager.getInstance().showToast(R.string.toast_auto_location_timout);
                break;
            case R.string.id_drawer_uber_proxy:
                // The plugin is looked up from LLAgentsClient on each selection, and enableProxy
                // receives the literal string SidePanel.
                getUberProxyRestPlugin().enableProxy("SidePanel");
                ToastManager.getInstance().showToast(R.string.toast_uber_proxy_activated);
                break;
            case R.string.id_drawer_help_regarding_craigslist:
                helpRegardingCraigslistPage();
                break;
            case R.string.id_drawer_help_with_this_app:
                // Help-with-this-app first waits for a front activity. SidePanel$2 then opens the
                // FAQs or shows the connectivity toast.
                pickFrontActivity(new SidePanel$2(this));
                break;
            case R.string.id_drawer_contact_us:
                // Contact-us follows the same pick path, with SidePanel$3 opening a conversation
                // instead.
                pickFrontActivity(new SidePanel$3(this));
                break;
            case R.string.id_drawer_rate_this_app:
                rateThisApp();
                break;
            case R.string.id_drawer_share_this_app:
                shareThisApp();
                break;
            case R.string.id_drawer_licenses:
                licencesPage();
                break;
        }
    }

    // Field accessor advice: resolves the front activity from the aspect's caches and stored states.
    private static final Object frontActivityAdvice(SidePanel panel, SidePanel target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // The annotation is read from the join point's field signature. Without it fieldId is -1,
        // the lookups below are skipped, and the result is assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int fieldId;
        if (accessor != null) {
            fieldId = accessor.vvalue();
        } else {
            fieldId = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // A missing annotation counts as persistent, though that only matters once fieldId is
        // positive.
        boolean persistent = accessor == null || accessor.persistent();
        Object activity = null;
        if (fieldId > 0) {
            Object weakEntry = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            // The weak cache wins whenever it has an entry, even a cleared one. A collected
            // activity yields assignDefValue(fieldId, null) without trying the other stores.
            if (weakEntry != null) {
                WeakReference reference = (WeakReference) weakEntry;
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : activity);
            }
            Object stored;
            // Persistent fields next consult FieldsStatesStorage, then the strong cache. Each is
            // used only when it holds a non-null value.
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (stored != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            // Only the field_front_activity_state id gets this fallback. It takes the activity
            // from the weak cache under field_front_activity and maps its class name to an
            // ActivityStateType, returning UNDEFINED when the activity or its entry is missing.
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached when no source had a value, or when fieldId is not positive. assignDefValue then
        // supplies the result.
        return aspect.assignDefValue(fieldId, null);
    }

    // Same field accessor advice, woven for the read inside licencesPage.
    private static final Object licencesFrontActivityAdvice(SidePanel panel, SidePanel target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // Same lookup order as frontActivityAdvice: weak cache, persistent storage, strong cache,
        // then the state fallback. A change to one must be mirrored in the other, or the two
        // frontActivity reads will disagree.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int fieldId;
        if (accessor != null) {
            fieldId = accessor.vvalue();
        } else {
            fieldId = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        boolean persistent = accessor == null || accessor.persistent();
        Object activity = null;
        if (fieldId > 0) {
            Object weakEntry = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(fieldId);
            if (weakEntry != null) {
                WeakReference reference = (WeakReference) weakEntry;
                return aspect.assignDefValue(fieldId, reference != null ? reference.get() : activity);
            }
            Object stored;
            if (persistent && (stored = FieldsStatesStorage.getInstance().get(fieldId)) != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            stored = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(fieldId);
            if (stored != null) {
                return aspect.assignDefValue(fieldId, stored);
            }
            if (fieldId == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(fieldId, null);
    }

    /**
     * The plugin is fetched from LLAgentsClient on each call, not kept in a field.
     */
    private UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
        LLAgentsClient llAgentsClient = LLAgentsClient.getInstance();
        return (UberProxyRestPluginV2Interface) llAgentsClient.pickPlugin(UberProxyRestPluginV2.class);
    }

    @AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
    public void helpRegardingCraigslistPage() {
        // The join point and closure carry only this panel. The page opens in
        // helpRegardingCraigslistPageBody, and only if the around advice proceeds into the
        // closure.
        JoinPoint joinPoint = Factory.makeJP(helpRegardingCraigslistPagePoint, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure3(state), joinPoint);
    }

    static final void helpRegardingCraigslistPageBody(SidePanel panel, JoinPoint joinPoint) {
        // With no resolvable front activity the selection does nothing, and nothing is shown to
        // the user.
        if (panel.getFrontActivity() != null) {
            panel.openInBrowser("http://www.craigslist.org/about/help");
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void openInBrowser(String url) {
        // The method does nothing itself. The url travels as the join point argument to
        // NotificationsAspect's before advice, with @ANotify naming receiver_activity_main.
        JoinPoint joinPoint = Factory.makeJP(openInBrowserPoint, this, this, url);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
    private void licencesPage() {
        // Same closure pattern as helpRegardingCraigslistPage. The state array order (this,
        // joinPoint) must match the casts in SidePanel$AjcClosure7.run.
        JoinPoint joinPoint = Factory.makeJP(licencesPagePoint, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure7(state), joinPoint);
    }

    static final void licencesPageBody(SidePanel panel, JoinPoint joinPoint) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "id_drawer_licenses");
        // Builds the join point for the field read inside licencesPage, so the advice sees the
        // frontActivity field signature and its annotation.
        JoinPoint fieldPoint = Factory.makeJP(licencesFrontActivityGetPoint, panel, panel);
        // The null check and the activity handed to the intent come from two separate lookups. The
        // second goes through getFrontActivity.
        if (licencesFrontActivityAdvice(panel, panel, fieldPoint, FieldAccessorAspect.aspectOf(), null, fieldPoint) != null) {
            OpenSourceLicensesActivity_.intent(panel.getFrontActivity()).start();
        }
    }

    /**
     * A direct field read paired with licencesFrontActivityAdvice. Nothing in this class calls it.
     */
    private static final Object licencesFrontActivityBody(SidePanel panel, SidePanel target, JoinPoint joinPoint) {
        return target.frontActivity;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void showReplyTemplatesPage() {
        // Only builds the join point and hands it to NotificationsAspect's before advice, tagged
        // with the receiver_activity_main id. rateThisApp and shareThisApp below do the same with
        // their own receiver ids.
        JoinPoint joinPoint = Factory.makeJP(showReplyTemplatesPagePoint, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_rate_this_app)
    public void rateThisApp() {
        JoinPoint joinPoint = Factory.makeJP(rateThisAppPoint, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_share)
    public void shareThisApp() {
        JoinPoint joinPoint = Factory.makeJP(shareThisAppPoint, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
    @HelpshiftConversation
    public void helpshiftConversation(Activity activity) {
        // The join point is created before the try, so the finally block can hand the same one to
        // HelpshiftAspect.
        JoinPoint joinPoint = Factory.makeJP(helpshiftConversationPoint, this, this, activity);
        try {
            MainThreadAspect aspect = MainThreadAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure9(state),
                    joinPoint);
        } finally {
            // The finally block makes HelpshiftAspect's after advice run even when the around
            // advice throws.
            HelpshiftAspect.aspectOf().ajc$after$com_velvetro_aspects_services_HelpshiftAspect$3$97f8e793(joinPoint);
        }
    }

    @AMainThread(delay = DELAY_BEFORE_PAGE_OPEN)
    @HelpshiftFAQs
    public void helpshiftFAQs(Activity activity) {
        JoinPoint joinPoint = Factory.makeJP(helpshiftFAQsPoint, this, this, activity);
        try {
            MainThreadAspect aspect = MainThreadAspect.aspectOf();
            Object[] state = {this, activity, joinPoint};
            aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new SidePanel$AjcClosure11(state),
                    joinPoint);
        } finally {
            // The FAQs path uses a different HelpshiftAspect after advice from the conversation
            // path, again run in finally.
            HelpshiftAspect.aspectOf().ajc$after$com_velvetro_aspects_services_HelpshiftAspect$4$833b8ab9(joinPoint);
        }
    }

    /**
     * Has no statements. Running its closure adds nothing beyond what the two aspects do around
     * helpshiftConversation.
     */
    static final void helpshiftConversationBody(SidePanel panel, Activity activity, JoinPoint joinPoint) {
    }

    static final void helpshiftFAQsBody(SidePanel panel, Activity activity, JoinPoint joinPoint) {
    }

    /**
     * Outcome callback for pickFrontActivity. success receives the non-null front activity found,
     * and fail is called when none appeared within the wait. Both are reached only through
     * SidePanel$1.callListener.
     */
    static interface ActivityPickListener {
        public void success(Activity activity);

        public void fail();
    }
}
