/*
 * Handles the contact-info API response for a MaterialAdFragment. onError goes through
 * MainThreadAspect and only clears the contactInfoLoading flag. onResult is called directly: it
 * clears the flag, then either records a captcha or copies the returned body and description into
 * the fragment's current ad and saves it. The body-view refresh and the optional callback are each
 * wrapped in a closure and handed to MainThreadAspect, so only those steps go through the aspect.
 * Construction is reported to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$12 implements ApiClient.ApiCallbackWithFailure<Ad> {
    /**
     * Join point descriptions set by ajc$preClinit for the constructor, onError, runCallback and
     * onResultUi.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private final Runnable callback;
    final /* synthetic */ MaterialAdFragment fragment;

    /**
     * Only the flag is cleared here; unlike the reply-info handler, no button state is recomputed.
     */
    private void onComplete() {
        this.fragment.contactInfoLoading.set(false);
    }

    static {
        ajc$preClinit();
    }

    // Builds the static join point descriptions used by the aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$12.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$12", "com.elsanix.library.fragment.material.MaterialAdFragment:java.lang.Runnable", "arg0:arg1", ""), 1623);
        ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onError", "com.elsanix.library.fragment.material.MaterialAdFragment$12", "java.lang.Exception", "e", "", "void"), 1631);
        ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "runCallback", "com.elsanix.library.fragment.material.MaterialAdFragment$12", "java.lang.Runnable", "callback", "", "void"), 1658);
        ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "onResultUi", "com.elsanix.library.fragment.material.MaterialAdFragment$12", "", "", "", "void"), 1665);
    }

    MaterialAdFragment$12(MaterialAdFragment materialAdFragment, Runnable runnable) {
        this.fragment = materialAdFragment;
        this.callback = runnable;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.fragment, this.callback);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    @Override
    @AMainThread
    public void onError(Exception e) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, e);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Index order this, exception, join point must match the casts in
        // MaterialAdFragment$12$AjcClosure1.run.
        Object[] state = new Object[]{this, e, point};
        // The aspect runs the body on the main thread
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$12$AjcClosure1(state), point);
    }

    /**
     * Failure only ends the loading state; the callback is not run on this path.
     */
    static final void onErrorBody(MaterialAdFragment$12 materialAdFragment$12, Exception e, JoinPoint joinPoint) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(MaterialAdFragment.TAG, "Reply info request completed: " + e);
        }
        materialAdFragment$12.onComplete();
    }

    @Override
    public void onResult(Ad ad) {
        // onResult has no @AMainThread wrapper, so these steps run on whatever thread the API
        // client calls back on.
        onComplete();
        if (ad != null) {
            Ad currentAd = this.fragment.getAd();
            // The response is applied only to the ad the fragment currently holds; with no current
            // ad nothing is stored and only the callback runs.
            if (currentAd != null) {
                if (ad.hasCaptcha()) {
                    this.fragment.contactInfoCaptcha = ad.getCaptcha();
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(MaterialAdFragment.TAG, "Contact info leads to captcha");
                    }
                } else {
                    // Only body and description are copied; the unhidden contact-info URL is
                    // cleared and the ad saved before the body view is refilled.
                    currentAd.setBody(ad.getBody());
                    currentAd.setDesc(ad.getDesc());
                    currentAd.setUnhiddenContactInfoUrl(null);
                    this.fragment.updateAdInDb();
                    onResultUi();
                }
            }
        }
        // Reached for every result, whether null, a captcha or a missing current ad.
        runCallback(this.callback);
    }

    @AMainThread
    private void onResultUi() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Two-slot state, this then the join point, as read by
        // MaterialAdFragment$12$AjcClosure5.run.
        Object[] state = new Object[]{this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$12$AjcClosure5(state), point);
    }

    static final void onResultUiBody(MaterialAdFragment$12 materialAdFragment$12, JoinPoint joinPoint) {
        materialAdFragment$12.fragment.fillBodyData();
    }

    @AMainThread
    private void runCallback(Runnable runnable) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, runnable);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Slots this, the Runnable and the join point match the casts in
        // MaterialAdFragment$12$AjcClosure3.run.
        Object[] state = new Object[]{this, runnable, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$12$AjcClosure3(state), point);
    }

    /**
     * A null Runnable is skipped, so callers may pass no callback.
     */
    static final void runCallbackBody(MaterialAdFragment$12 materialAdFragment$12, Runnable runnable, JoinPoint joinPoint) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
