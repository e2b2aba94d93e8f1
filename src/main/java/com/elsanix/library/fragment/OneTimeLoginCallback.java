/*
 * Receives the outcome of the one-time-login form request that OneTimeLoginClickListener starts.
 * Each callback builds an AspectJ join point from a static part prepared once in the static
 * initializer. It packs this, its argument and the point into a state array and hands a closure
 * over that array to MainThreadAspect's around advice, which runs the real body on the main
 * thread. An error shows a connectivity toast, and a PostWebView result submits the fragment's
 * stored one-time-login form.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OneTimeLoginCallback implements ApiClient.ApiCallbackWithFailure<PostResultContainer> {
    /**
     * Join point descriptors for the two callbacks, filled by initStaticParts from the static
     * initializer, so they are set before any instance can call onError or onResult.
     */
    private static JoinPoint.StaticPart onErrorStaticPart;
    private static JoinPoint.StaticPart onResultStaticPart;
    /**
     * Gives the result handler a path back to the fragment and its stored form data.
     */
    final OneTimeLoginClickListener listener;

    OneTimeLoginCallback(final OneTimeLoginClickListener listener) {
        this.listener = listener;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PostLoginFormFragment.java", OneTimeLoginCallback.class);
        onErrorStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.elsanix.library.fragment.PostLoginFormFragment$2$1",
                        "java.lang.Exception", "e", "", "void"), 623);
        onResultStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.PostLoginFormFragment$2$1",
                        "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 629);
    }

    // Both callbacks run their bodies through MainThreadAspect, on the main thread.
    @AMainThread
    @Override
    public void onError(final Exception exception) {
        JoinPoint point = Factory.makeJP(onErrorStaticPart, this, this, exception);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // The slot order (callback, exception, point) must match the casts in
        // OneTimeLoginOnErrorClosure.run.
        Object[] state = {this, exception, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new OneTimeLoginOnErrorClosure(state),
                point);
    }

    /**
     * Runs inside the aspect through the closure; the callback, exception and point arguments are
     * not used, so every error gives the same toast.
     */
    static final void showConnectivityError(final OneTimeLoginCallback callback, final Exception exception, final JoinPoint point) {
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
    }

    @AMainThread
    @Override
    public void onResult(final PostResultContainer response) {
        JoinPoint point = Factory.makeJP(onResultStaticPart, this, this, response);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // The slot order (callback, response, point) must match the casts in
        // OneTimeLoginOnResultClosure.run.
        Object[] state = {this, response, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new OneTimeLoginOnResultClosure(state),
                point);
    }

    static final void handleOneTimeLoginResult(final OneTimeLoginCallback callback, final PostResultContainer response, final JoinPoint point) {
        // A null response is dropped silently, and any type other than PostWebView is ignored as
        // well.
        if (response == null) {
            return;
        }
        if (response.getType() == PostResultContainer.PostResultType.PostWebView) {
            // Reads oneTimeLoginPostFormData when the result arrives, not at click time, so it
            // submits whatever form ResultCallback last stored on the fragment.
            PostLoginFormFragment.submitOneTimeLogin(callback.listener.fragment, callback.listener.fragment.oneTimeLoginPostFormData);
        }
    }

    static {
        // Must run before any callback builds a join point, since makeJP needs these static parts.
        initStaticParts();
    }

}
