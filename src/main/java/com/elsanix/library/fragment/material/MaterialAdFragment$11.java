/*
 * Receives the reply-info API response for a MaterialAdFragment and applies it to that fragment.
 * onError and onResult each pack their arguments into a closure and hand it to MainThreadAspect,
 * which then invokes onErrorBody or onResultBody. Both bodies first go through onComplete, which
 * clears the fragment's replyInfoLoading flag and refreshes the contact-owner button. A result
 * then either stores a captcha on the fragment or attaches the reply info to the ad, saves it and
 * fills the known data, and the optional callback runs last. Construction is reported to
 * NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$11 implements ApiClient.ApiCallbackWithFailure<AdReplyInfo> {
    /**
     * Join point descriptions set once by ajc$preClinit, one each for the constructor, onError and
     * onResult.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    final /* synthetic */ MaterialAdFragment fragment;
    /**
     * Optional follow-up; it may be null and runs only on the result path, never after onError.
     */
    private final Runnable callback;

    /**
     * Shared by both outcomes: the loading flag is cleared first, then the contact-owner button
     * state is recomputed.
     */
    private void onComplete() {
        this.fragment.replyInfoLoading.set(false);
        this.fragment.updateContactOwnerButtonState();
    }

    static {
        ajc$preClinit();
    }

    // Builds the static join point descriptions used by the aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$11.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$11", "com.elsanix.library.fragment.material.MaterialAdFragment:java.lang.Runnable", "arg0:arg1", ""), 1574);
        ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onError", "com.elsanix.library.fragment.material.MaterialAdFragment$11", "java.lang.Exception", "e", "", "void"), 1583);
        ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.material.MaterialAdFragment$11", "com.elsanix.library.model.AdReplyInfo", "response", "", "void"), 1590);
    }

    MaterialAdFragment$11(MaterialAdFragment materialAdFragment, Runnable runnable) {
        this.fragment = materialAdFragment;
        this.callback = runnable;
        // The join point carries the outer fragment and the callback as arguments, and the
        // NotificationsAspect after-advice is called only once both fields are set.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.fragment, this.callback);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    @Override
    @AMainThread
    public void onError(Exception e) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, e);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // The order must match the casts in MaterialAdFragment$11$AjcClosure1.run: index 0 is
        // this, 1 is the exception, 2 is the join point.
        Object[] state = new Object[]{this, e, point};
        // The aspect runs the body on the main thread
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$11$AjcClosure1(state), point);
    }

    @Override
    @AMainThread
    public void onResult(AdReplyInfo adReplyInfo) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, adReplyInfo);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = new Object[]{this, adReplyInfo, point};
        // Same layout as in onError, read back by MaterialAdFragment$11$AjcClosure3: this, the
        // response, then the join point.
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$11$AjcClosure3(state), point);
    }

    /**
     * On failure the request is logged in debug builds and marked finished; no captcha or data is
     * stored and the callback does not run.
     */
    static final void onErrorBody(MaterialAdFragment$11 materialAdFragment$11, Exception e, JoinPoint joinPoint) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(MaterialAdFragment.TAG, "Reply info request completed: " + e);
        }
        materialAdFragment$11.onComplete();
    }

    static final void onResultBody(MaterialAdFragment$11 materialAdFragment$11, AdReplyInfo adReplyInfo, JoinPoint joinPoint) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(MaterialAdFragment.TAG, "Reply info request completed");
        }
        materialAdFragment$11.onComplete();
        // A null response still counts as completed: only the flag and button are updated before
        // the callback runs.
        if (adReplyInfo != null) {
            // A captcha response only records the captcha on the fragment; the ad and the
            // displayed data stay untouched.
            if (adReplyInfo.hasCaptcha()) {
                materialAdFragment$11.fragment.replyCaptcha = adReplyInfo.getCaptcha();
                if (VelvetroApplication.DEBUG) {
                    Logger.d(MaterialAdFragment.TAG, "Reply leads to captcha");
                }
            } else {
                // Without a current ad only the displayed data is filled; with one, the reply info
                // is attached and saved first.
                if (materialAdFragment$11.fragment.ad != null) {
                    materialAdFragment$11.fragment.ad.setAdReplyInfo(adReplyInfo);
                    materialAdFragment$11.fragment.updateAdInDb();
                }
                materialAdFragment$11.fragment.fillKnownData(adReplyInfo);
            }
        }
        // Runs after any non-failure outcome, including a null or captcha response.
        if (materialAdFragment$11.callback != null) {
            materialAdFragment$11.callback.run();
        }
    }
}
