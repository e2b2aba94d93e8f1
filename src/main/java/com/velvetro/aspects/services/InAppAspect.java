/*
 * Wires in-app billing into the app through AspectJ advice: lifecycle hooks start and stop either
 * the Amazon purchasing service or a Google IabHelper, chosen by DeviceModelUtils. Around advice
 * on annotated methods launches Google purchase flows, and advice on reads of annotated fields
 * answers them with purchase or availability state. An InAppConfiguration annotation is read into
 * instance fields; the Google setup later uses them to resolve the public key, and the Amazon
 * start hook uses them to list SKUs. Google state moves from setup to an inventory query to the
 * cached googleInventory, which purchase callbacks and PURCHASES_UPDATED broadcasts refresh.
 * Destroying the main activity tears down the Google side so that the next lifecycle hook rebuilds
 * it.
 */
package com.velvetro.aspects.services;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.amazon.device.iap.PurchasingService;
import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.AspectsUtils;
import com.velvetro.aspects.annotations.services.GoogleInAppPurchase;
import com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase;
import com.velvetro.aspects.annotations.services.InAppAvailable;
import com.velvetro.aspects.annotations.services.InAppConfiguration;
import com.velvetro.aspects.annotations.services.InAppItem;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.classes.DeviceModelType;
import com.velvetro.aspects.classes.DeviceModelUtils;
import com.velvetro.aspects.classes.amazon.CommonPurchasingListener;
import com.velvetro.aspects.classes.amazon.entitlement.AmazonIapManager;
import com.velvetro.aspects.classes.amazon.subscription.AmazonSubsIapManager;
import com.velvetro.aspects.classes.google.IabBroadcastReceiver;
import com.velvetro.aspects.classes.google.IabHelper;
import com.velvetro.aspects.classes.google.IabResult;
import com.velvetro.aspects.classes.google.Inventory;
import com.velvetro.aspects.classes.google.Purchase;
import com.velvetro.aspects.classes.utils.IABCommonUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class InAppAspect {

    /**
     * Single shared aspect instance; every advice method and field below runs on it, so the
     * billing state is one per process.
     */
    public static InAppAspect ajc$perSingletonInstance;
    /**
     * Keeps the exception from a failed construction so that aspectOf can report it as the cause.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // If the constructor throws, the instance stays null and the failure is recorded instead
        // of stopping class loading.
        try {
            ajc$perSingletonInstance = new InAppAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    /**
     * Returns the shared instance, or throws NoAspectBoundException carrying the recorded init
     * failure when construction failed.
     */
    public static InAppAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("com_velvetro_aspects_services_InAppAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    /**
     * True only when the static initializer built the instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    //region pointcut

    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* *.onCreate(..))")
    void pointcutOnActivityCreated() {
    }



    /**
     * Matches onPause in any type, not only activities, so beforeOnActivityPaused runs for each of
     * them.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* *.onPause(..))")
    void pointcutOnActivityPaused() {
    }




    /**
     * Matches onDestroy in any type; beforeOnActivityDestroyed filters by the main activity's
     * class name.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* *.onDestroy(..))")
    void pointcutOnActivityDestroyed() {
    }




    /**
     * Matches every method execution inside a type annotated with InAppConfiguration;
     * beforeConfiguration narrows this further by signature kind.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("(within (@com.velvetro.aspects.annotations.services.InAppConfiguration *) && execution(* *(..)))")
    void pointcutAnnotatedWith() {
    }




    /**
     * Matches onActivityStarted executions declared on InterstitialAd, which
     * beforeOnActivityStarted runs ahead of.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* com.google.android.gms.ads.InterstitialAd.onActivityStarted(..))")
    void pointcutOnActivityStarted() {
    }




    /**
     * Matches onActivityResumed executions declared on InterstitialAd, the trigger for activating
     * the store managers.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* com.google.android.gms.ads.InterstitialAd.onActivityResumed(..))")
    void pointcutOnActivityResumed() {
    }




    /**
     * Matches onActivityResult executions declared on InterstitialAd, so aroundOnActivityResult
     * can hand results to the IabHelper.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(* com.google.android.gms.ads.InterstitialAd.onActivityResult(..))")
    void pointcutOnResultGoogleInAppCalls() {
    }




    /**
     * The !within clause keeps join points inside this aspect from being advised by the purchase
     * advice.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(@com.velvetro.aspects.annotations.services.GoogleInAppPurchase * *(..)) && !within(com.velvetro.aspects.services.InAppAspect)")
    void pointcutPurchaseGoogleInAppCalls() {
    }




    /**
     * Same exclusion as the in-app pointcut, for methods marked as subscription purchases.
     */
    @SuppressWarnings("EmptyMethod")
    @Pointcut("execution(@com.velvetro.aspects.annotations.services.GoogleSubscriptionPurchase * *(..)) && !within(com.velvetro.aspects.services.InAppAspect)")
    void pointcutSubscribeGoogleInAppCalls() {
    }


    //endregion -----------------------

    //region advice

    private static final int RC_REQUEST = 10001;

    /**
     * String resource id of the billing public key, copied from InAppConfiguration and resolved
     * only when Google registration runs.
     */
    private int base64EncodedPublicKeyId;
    /**
     * Items from InAppConfiguration; null until beforeConfiguration has matched, in which case no
     * Amazon product data is requested.
     */
    private InAppItem[] inAppItems;
    /**
     * Fully qualified class name compared with the destroyed activity's class name to decide when
     * to tear down.
     */
    private String mainActivity;

    private String base64EncodedPublicKey;
    /**
     * Null before registration and after teardown; the Google callbacks check it to quit once
     * disposed.
     */
    private IabHelper googleIabHelper;
    private IabBroadcastReceiver broadcastReceiver;
    /**
     * Last successful inventory query result; null means not yet loaded, which the field-get
     * advice reports as null.
     */
    private Inventory googleInventory;
    /**
     * Guards against creating a second IabHelper; it is reset only when the main activity is
     * destroyed.
     */
    private boolean googleRegistered;

    /**
     * Set once and never reset in this class, so the Amazon listener is registered at most once
     * per instance.
     */
    private boolean amazonRegistered;





    //MARK: - Before Hooks

    // Reads the InAppConfiguration annotation values.
    @Before("pointcutAnnotatedWith()")
    public void beforeConfiguration(JoinPoint.StaticPart joinPointStaticPart) {
        // Only initializer (constructor) signatures are handled; for those, the annotation is read
        // from the declaring type rather than from the method.
        Signature signature = joinPointStaticPart.getSignature();
        if (signature instanceof InitializerSignature) {

            Annotation[] declaredAnnotations = signature.getDeclaringType().getAnnotations();
            for (Annotation declaredAnnotation : declaredAnnotations) {
                if (declaredAnnotation instanceof InAppConfiguration) {
                    InAppConfiguration configuration = (InAppConfiguration) declaredAnnotation;
                    this.base64EncodedPublicKeyId = configuration.base64EncodedPublicKey();
                    this.inAppItems = configuration.items();
                    this.mainActivity = configuration.mainActivity();
                    // The first InAppConfiguration found wins; the fields are overwritten each
                    // time this runs.
                    return;
                }
            }
        }
    }

    /**
     * Registers a store listener only for launches whose intent action is MAIN, VIEW or the Amazon
     * hero widget action, so that other entry intents leave registration to later hooks.
     */
    @Before("pointcutOnActivityCreated()")
    public void beforeOnActivityCreated(Activity activity, Bundle savedInstanceState) {
        if(activity != null){
            Intent intent = activity.getIntent();
            if(intent != null){
                String action = intent.getAction();
                if(TextUtils.equals(action, Intent.ACTION_MAIN) || TextUtils.equals(action, Intent.ACTION_VIEW) || TextUtils.equals(action, "com.amazon.device.home.action.HERO_WIDGET")){
                    // Any device type other than OTHER takes the Amazon path; OTHER takes the
                    // Google path.
                    if(DeviceModelUtils.getDeviceModelType() != DeviceModelType.OTHER){
                        ensureAmazonListenerRegistration();
                    }else{
                        ensureGoogleInAppListenerRegistration();
                    }
                }
            }
        }
    }

    /**
     * On Amazon devices, each configured SKU resource is resolved, handed to the subscription or
     * entitlement manager according to item.subscription(), and gathered into one set for a single
     * product data request.
     */
    @Before("pointcutOnActivityStarted()")
    public void beforeOnActivityStarted() {

        if(DeviceModelUtils.getDeviceModelType() != DeviceModelType.OTHER){
            if(inAppItems != null && inAppItems.length > 0){
                Set<String> items = new HashSet<>();
                for(InAppItem item : inAppItems){
                    if(item != null){
                        // Every non-null item's SKU is added to the set; duplicates collapse
                        // because it is a HashSet.
                        String sku = ResourcesManager.getInstance().getString(item.sku());
                        items.add(sku);
                        if(item.subscription()){
                            AmazonSubsIapManager.getInstance().addRawSku(sku);
                        }else{
                            AmazonIapManager.getInstance().addRawSku(sku);
                        }
                        if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "Will check in-app with sku: " + sku);
                    }
                }
                if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "Request product data");
                // The listener is registered before getProductData so that a listener exists to
                // receive the response.
                ensureAmazonListenerRegistration();
                PurchasingService.getProductData(items);
            }
        }else{
            ensureGoogleInAppListenerRegistration();
        }
    }

    /**
     * On Amazon devices, activates both managers and then asks for user data and purchase updates;
     * passing false asks for updates since the last sync rather than the full history.
     */
    @Before("pointcutOnActivityResumed()")
    public void beforeOnActivityResumed() {
        if(DeviceModelUtils.getDeviceModelType() != DeviceModelType.OTHER){
            ensureAmazonListenerRegistration();
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "Activate AmazonIapManager");
            AmazonIapManager.getInstance().activate();
            AmazonSubsIapManager.getInstance().activate();
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "Request user data");
            PurchasingService.getUserData();
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "Request purchase updates");
            PurchasingService.getPurchaseUpdates(false);
        }else{
            ensureGoogleInAppListenerRegistration();
        }
    }

    /**
     * Only Amazon managers are deactivated; the Google helper stays alive until the main activity
     * is destroyed.
     */
    @Before("pointcutOnActivityPaused()")
    public void beforeOnActivityPaused() {
        if(DeviceModelUtils.getDeviceModelType() != DeviceModelType.OTHER){
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "Deactivate AmazonIapManager");
            AmazonIapManager.getInstance().deactivate();
            AmazonSubsIapManager.getInstance().deactivate();
        }
    }

    /**
     * Teardown runs only when the destroyed activity's class name equals mainActivity, so other
     * activities leave billing running.
     */
    @Before("pointcutOnActivityDestroyed()")
    public void beforeOnActivityDestroyed(Activity activity) {
        if(activity != null){
            String activityName = activity.getClass().getName();
            if(TextUtils.equals(activityName, mainActivity)){
                if(VelvetroApplication.DEBUG) Logger.d("InAppAspect", "Main activity destroyed");
                if (VelvetroApplication.DEBUG) Logger.d("InAppAspect", "Unregister IabBroadcastReceiver");
                if (broadcastReceiver != null) {
                    try{
                        // Android throws IllegalArgumentException when the receiver is not
                        // registered, for example when setup never succeeded; that case is logged
                        // and ignored.
                        VelvetroApplication.getInstanceAlt().unregisterReceiver(broadcastReceiver);
                    }catch (IllegalArgumentException e){
                        if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                    }
                }
                // Clearing the flag lets the next ensureGoogleInAppListenerRegistration call build
                // a new helper; broadcastReceiver and googleInventory keep their values.
                googleRegistered = false;
                if (googleIabHelper != null) {
                    try {
                        googleIabHelper.dispose();
                    } catch (Exception e) {
                        if(VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                    }
                    // Nulling the helper makes the pending inventory, purchase and broadcast
                    // callbacks return early.
                    googleIabHelper = null;
                }
            }
        }
    }

    //endregion -----------------------------------------

    //MARK: - Around Hooks

    @SuppressWarnings("UnusedLabel")
    @Around("pointcutOnResultGoogleInAppCalls()")
    public Object aroundOnActivityResult(Integer requestCode, Integer resultCode, Intent intent, AroundClosure aroundClosure) {

        // Without a helper the original method runs and its value is returned. When the helper
        // declines the result, the original runs but null is returned. When the helper handles it,
        // the original is skipped.
        if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "onActivityResult(" + requestCode + "," + resultCode + "," + intent);
        if (googleIabHelper == null) {
            return AspectsUtils.proceed(aroundClosure, new Object[]{requestCode, resultCode, intent});
        }else if(!googleIabHelper.handleActivityResult(requestCode, resultCode, intent)){
            AspectsUtils.proceed(aroundClosure, new Object[]{requestCode, resultCode, intent});
        }else{
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "onActivityResult handled by IABUtil.");
        }
        return null;
    }

    /**
     * Log tag shared by the generic log lines in this aspect.
     */
    private static final String TAG = "InAppAspect";

    /**
     * Resolves the SKU for a purchase method from the first GoogleInAppPurchase or
     * GoogleSubscriptionPurchase annotation's vvalue resource id. It returns null when there is no
     * method, no such annotation, or an id that is not positive.
     */
    public String sku(JoinPoint joinPoint){
        String sku = null;
        Annotation[] declaredAnnotations = null;
        Signature signature = joinPoint.getSignature();
        // The cast holds because both purchase pointcuts match method executions only.
        MethodSignature methodSignature = (MethodSignature) signature;
        Method method = methodSignature.getMethod();
        if(method != null){
            declaredAnnotations = method.getAnnotations();
        }
        if (declaredAnnotations != null){
            int id = 0;
            for (Annotation declaredAnnotation : declaredAnnotations) {
                if (declaredAnnotation instanceof GoogleInAppPurchase) {
                    GoogleInAppPurchase annotation = (GoogleInAppPurchase) declaredAnnotation;
                    id = annotation.vvalue();
                    break;
                }else if(declaredAnnotation instanceof GoogleSubscriptionPurchase){
                    GoogleSubscriptionPurchase annotation = (GoogleSubscriptionPurchase) declaredAnnotation;
                    id = annotation.vvalue();
                    break;
                }
            }
            if(id > 0){
                sku = ResourcesManager.getInstance().getString(id);
                return sku;
            }
        }
        return null;
    }

    /**
     * When the method carries no SKU, it runs unchanged. Otherwise a subscription flow is launched
     * with RC_REQUEST and an empty payload, and then the original method still runs.
     */
    @SuppressWarnings("UnusedLabel")
    @Around("pointcutSubscribeGoogleInAppCalls()")
    public Object aroundLaunchSubscriptionPurchaseFlow(Activity activity, AroundClosure aroundClosure, JoinPoint joinPoint) {

        String sku = sku(joinPoint);
        if (sku == null) {
            return AspectsUtils.proceed(aroundClosure, new Object[]{activity});
        }

        if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "launchPurchaseFlow for " + sku);
        try {
            // The flow's outcome arrives later through purchaseFinishedListener, after
            // aroundOnActivityResult passes the activity result to the helper.
            googleIabHelper.launchSubscriptionPurchaseFlow(activity, sku, RC_REQUEST, purchaseFinishedListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            onException(activity, e);
        } catch (IllegalStateException e) {
            onException(activity, e);
        }
        return AspectsUtils.proceed(aroundClosure, new Object[]{activity});
    }

    /**
     * Same sequence as the subscription advice, launching a one-time in-app purchase flow instead.
     */
    @SuppressWarnings("UnusedLabel")
    @Around("pointcutPurchaseGoogleInAppCalls()")
    public Object aroundLaunchPurchaseFlow(Activity w, AroundClosure aroundClosure, JoinPoint joinPoint) {

        String sku = sku(joinPoint);
        if (sku == null) {
            return AspectsUtils.proceed(aroundClosure, new Object[]{w});
        }

        if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "launchPurchaseFlow for " + sku);
        try {
            googleIabHelper.launchPurchaseFlow(w, sku, RC_REQUEST, purchaseFinishedListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            onException(w, e);
        } catch (IllegalStateException e) {
            onException(w, e);
        }
        return AspectsUtils.proceed(aroundClosure, new Object[]{w});
    }

    /**
     * Re-runs Google registration, which does nothing while googleRegistered is still true, and
     * then shows the purchase error toast if an activity is available.
     */
    public void onException(Activity w, Exception e){
        try {
            ensureGoogleInAppListenerRegistration();
        } catch (Exception ex) {
            if(VelvetroApplication.DEBUG) Logger.e(TAG, null, ex);
        }
        if(w != null){
            Toast.makeText(w, R.string.in_app_purchase_error_label, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces reads of fields annotated with InAppPurchased; the stored field value is never
     * read.
     */
    @SuppressWarnings("UnusedLabel")
    @Around("get(@com.velvetro.aspects.annotations.services.InAppPurchased * *)")
    public Boolean aroundPurchased(AroundClosure aroundClosure, JoinPoint.StaticPart staticPart) {
        FieldSignature fs = (FieldSignature) staticPart.getSignature();
        Field field = fs.getField();
        Annotation[] declaredAnnotations = field.getAnnotations();

        for (Annotation declaredAnnotation : declaredAnnotations) {
            if (declaredAnnotation instanceof InAppPurchased) {
                InAppPurchased annotation = (InAppPurchased) declaredAnnotation;
                int id = annotation.sku();
                String sku = ResourcesManager.getInstance().getString(id);
                // The store here is chosen by Build.MANUFACTURER, not by DeviceModelUtils as in
                // the lifecycle hooks.
                if(TextUtils.equals(Build.MANUFACTURER, "Amazon")){
                    if(annotation.subscription()){
                        return AmazonSubsIapManager.getInstance().isSubscriptionPurchased(sku);
                    }else{
                        return AmazonIapManager.getInstance().isInAppPurchased(sku);
                    }
                }else{
                    // Google result is tri-state: null while the inventory is not loaded, false
                    // when it is loaded but holds no matching purchase, otherwise the payload
                    // check combined with purchase state 0.
                    Purchase purchase = null;
                    if(googleInventory != null && googleInventory.hasPurchase(sku)){
                        purchase = googleInventory.getPurchase(sku);
                    }
                    Boolean result = null;
                    if (purchase != null) {
                        // With verifyDeveloperPayload always returning true, this reduces to
                        // whether the purchase state equals 0.
                        result = (verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0);
                    }
                    if(googleInventory != null && result == null){
                        result = false;
                    }
                    return result;
                }
            }
        }
        // Null also results when the field carries no InAppPurchased annotation.
        return null;
    }

    /**
     * Replaces reads of fields annotated with InAppAvailable; on Google it yields true when the
     * inventory holds a purchase for the SKU and null otherwise, never false.
     */
    @SuppressWarnings("UnusedLabel")
    @Around("get(@com.velvetro.aspects.annotations.services.InAppAvailable * *)")
    public Boolean aroundAvailable(AroundClosure aroundClosure, JoinPoint.StaticPart staticPart) {
        FieldSignature fs = (FieldSignature) staticPart.getSignature();
        Field field = fs.getField();
        Annotation[] declaredAnnotations = field.getAnnotations();

        for (Annotation declaredAnnotation : declaredAnnotations) {
            if (declaredAnnotation instanceof InAppAvailable) {
                InAppAvailable annotation = (InAppAvailable) declaredAnnotation;
                int id = annotation.sku();
                String sku = ResourcesManager.getInstance().getString(id);
                if(TextUtils.equals(Build.MANUFACTURER, "Amazon")){
                    if(annotation.subscription()){
                        return AmazonSubsIapManager.getInstance().isSubscriptionAvailable(sku);
                    }else{
                        return AmazonIapManager.getInstance().isInAppAvailable(sku);
                    }
                }else{
                    Boolean isDataAvailable = null;
                    if(googleInventory != null && googleInventory.hasPurchase(sku)){
                        isDataAvailable = true;
                    }
                    return isDataAvailable;
                }
            }
        }
        return null;
    }

    //region Amazon Listener Registration

    public void ensureAmazonListenerRegistration(){

        // The flag is set before registering, so every later call returns at once.
        if(!amazonRegistered){
            amazonRegistered = true;
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Amazon", "PurchasingService: register listener");
            CommonPurchasingListener purchasingListener = new CommonPurchasingListener();
            PurchasingService.registerListener(VelvetroApplication.getInstanceAlt(), purchasingListener);
        }
    }

    //endregion -----------------------------------------

    //region Google Listener Registration

    // Listener that's called when we finish querying the items and subscriptions we own
    private static final String ON_QUERY_INVENTORY_FINISHED_RESULT = "ON_QUERY_INVENTORY_FINISHED_RESULT";
    /**
     * Broadcasts the result first, even when the helper has been disposed, so that receivers
     * always hear the query outcome.
     */
    private final IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            sendResultBroadcast(ON_QUERY_INVENTORY_FINISHED_RESULT, result);

            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (googleIabHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                if(VelvetroApplication.DEBUG) Logger.e("InAppAspect Google", "Failed to query inventory: " + result.toString());
                return;
            }

            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "Query inventory was successful.");

            // A failed query keeps the previous inventory; only a success replaces it, and then
            // listeners are told that purchase status changed.
            googleInventory = inventory;
            IABCommonUtils.broadcastPurchaseStatusChange();
        }
    };

    // Callback for when a purchase is finished
    private static final String ON_IAB_PURCHASE_FINISHED_RESULT = "ON_IAB_PURCHASE_FINISHED_RESULT";
    /**
     * Broadcasts every purchase result first, then records successful, payload-verified purchases
     * in the cached inventory.
     */
    private final IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            sendResultBroadcast(ON_IAB_PURCHASE_FINISHED_RESULT, result);

            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (googleIabHelper == null) return;

            if (result.isFailure()) {
                if(VelvetroApplication.DEBUG) Logger.e("InAppAspect Google", "Error purchasing: " + result);
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                if(VelvetroApplication.DEBUG) Logger.e("InAppAspect Google", "Error purchasing. Authenticity verification failed.");
                return;
            }

            // Adding the purchase lets aroundPurchased report it before the next inventory query;
            // if no inventory is loaded yet, the purchase is not recorded here.
            if(googleInventory != null) googleInventory.addPurchase(purchase);
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect Google", "Purchase successful.");

            IABCommonUtils.broadcastPurchaseStatusChange();
        }
    };

    /**
     * Action suffix for the setup outcome broadcast.
     */
    private static final String ON_IAB_SETUP_RESULT = "ON_IAB_SETUP_RESULT";

    // Re-queries the inventory when the purchases change
    private final IabBroadcastReceiver.IabBroadcastListener broadcastListener = new IabBroadcastReceiver.IabBroadcastListener() {
        // Starts an asynchronous inventory query whenever purchases change; if a query is already
        // running, the exception is logged and this request is dropped.
        public void receivedBroadcast() {
            if(VelvetroApplication.DEBUG) Logger.d("InAppAspect", "IabBroadcastListener:receivedBroadcast");
            if (googleIabHelper == null) return;
            try {
                googleIabHelper.queryInventoryAsync(gotInventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                if(VelvetroApplication.DEBUG) Logger.e("InAppAspect Google", null, e);
            }
        }
    };

    /**
     * Builds the IabHelper from the configured key resource and starts asynchronous setup.
     * beforeConfiguration must have set base64EncodedPublicKeyId before the first call.
     */
    public void ensureGoogleInAppListenerRegistration(){

        if(!googleRegistered){
            // The flag is set before the asynchronous setup, so hooks that fire while setup is
            // pending do not create a second helper; a failed setup keeps it true until the main
            // activity is destroyed.
            googleRegistered = true;
            base64EncodedPublicKey = ResourcesManager.getInstance().getString(base64EncodedPublicKeyId);
            googleIabHelper = new IabHelper(VelvetroApplication.getInstanceAlt(), base64EncodedPublicKey);
            googleIabHelper.enableDebugLogging(VelvetroApplication.DEBUG);
            // Callback for when setup process is finished
            googleIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                // The setup result is broadcast first. On success, and only if the helper still
                // exists, a receiver for PURCHASES_UPDATED is registered and the listener is
                // called directly to run the first inventory query.
                public void onIabSetupFinished(IabResult result) {
                    sendResultBroadcast(ON_IAB_SETUP_RESULT, result);

                    if (!result.isSuccess()) {
                        if(VelvetroApplication.DEBUG) Logger.e("InAppAspect Google", result.toString());
                        return;
                    }

                    // Have we been disposed of in the meantime? If so, quit.
                    if (googleIabHelper == null) return;

                    broadcastReceiver = new IabBroadcastReceiver(broadcastListener);
                    IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    if(VelvetroApplication.DEBUG) Logger.d("InAppAspect", "Register IabBroadcastReceiver");
                    VelvetroApplication.getInstanceAlt().registerReceiver(broadcastReceiver, broadcastFilter);
                    broadcastListener.receivedBroadcast();
                }
            });
        }
    }

    /**
     * The broadcast action is the package name plus a dot plus actionTitle; for example, package
     * com.example.app and ON_IAB_SETUP_RESULT give com.example.app.ON_IAB_SETUP_RESULT, with the
     * result message as the "message" extra. A null result only logs.
     */
    public void sendResultBroadcast(String actionTitle, IabResult result){

        if(result != null){
            if(VelvetroApplication.DEBUG) Logger.d(TAG, "sendResultBroadcast:" + actionTitle);
            Intent msgIntent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() + "." + actionTitle);
            msgIntent.putExtra("message", result.getMessage());
            VelvetroApplication.getInstanceAlt().sendBroadcast(msgIntent);
        }else{
            if(VelvetroApplication.DEBUG) Logger.d(TAG, "sendResultBroadcast:" + actionTitle);
        }
    }

    //endregion -----------------------------------------

    /** Accepts every purchase; the developer payload is read but not checked. */
    public static boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        return true;
    }

    /**
     * No-argument constructor used by the static initializer to build the shared instance.
     */
    public InAppAspect() {
        super();
    }
}
