/*
 * Handles the login response that PasswordDialog requests, and turns it into a sign-in with the
 * email and password the dialog captured. On error it switches off the dialog's loading and
 * progress state, then broadcasts a silent sign-in error; its status code is 6 when a callback is
 * attached and 2 when none is. On success with no callback it calls the account manager's signIn
 * directly. With a callback it goes through signInSyncBg, whose body is run by the background
 * aspect and calls signInSync. The body of signInSync is run by the pit-stop aspect; it signs in
 * synchronously at most once per handler and then runs the callback. The two AjcClosure classes
 * carry each method's arguments into those aspects.
 */
package com.elsanix.library.dialog;

import android.content.Intent;

import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.managers.BroadcastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PasswordDialog$5 implements ApiClient.ApiCallbackWithFailure<PostResultContainer> {
    /**
     * Static join point descriptions for the constructor, signInSyncBg and signInSync.
     * ajc$preClinit builds them once from the static initializer, so they exist before any
     * instance or call needs them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PasswordDialog.java", PasswordDialog$5.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.dialog.PasswordDialog$5",
                "com.elsanix.library.dialog.PasswordDialog:java.lang.String:java.lang.String", "arg0:arg1:arg2",
                ""), 181);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "signInSyncBg", "com.elsanix.library.dialog.PasswordDialog$5",
                "java.lang.String:java.lang.String:com.elsanix.library.model.PostResultContainer:java.lang.Runnable",
                "email:password:response:callback", "", "void"), 214);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "signInSync", "com.elsanix.library.dialog.PasswordDialog$5",
                "java.lang.String:java.lang.String:com.elsanix.library.model.PostResultContainer:java.lang.Runnable",
                "email:password:response:callback", "", "void"), 222);
    }

    /**
     * Set on the first run of signInSync's body, so repeated calls on this handler skip a second
     * synchronous sign-in but still run their callback.
     */
    private boolean signInAttemptWasDid;
    /**
     * Stores the dialog and the credentials, then reports the finished construction to
     * NotificationsAspect's after advice with a join point that carries the three arguments.
     */
    PasswordDialog$5(PasswordDialog passwordDialog, String email, String password) {
        super();
        this.passwordDialog = passwordDialog;
        this.email = email;
        this.password = password;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{this.passwordDialog, this.email, this.password});
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    /**
     * The dialog whose callback field selects the success path, and which receives the loading and
     * progress notifications on error.
     */
    final PasswordDialog passwordDialog;
    private final String email;
    private final String password;

    /**
     * Failure path of the login call: loading is switched off before progress is hidden, then the
     * same error action and message are broadcast in both branches, which differ only in the
     * status code.
     */
    public void onError(Exception exception) {
        passwordDialog.setLoading(false);
        passwordDialog.hideProgress();
        BroadcastManager bm = BroadcastManager.getInstance();
        // Status code 2 when no callback is attached, 6 when one is; the callback is neither run
        // nor cleared here, so it stays on the dialog.
        if (passwordDialog.callback == null) {
            String msg = passwordDialog.getSafeString(R.string.activity_authenticator_auth_error);
            Intent intent = new Intent("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR");
            intent.putExtra("EXTRA_MESSAGE", msg);
            intent.putExtra("EXTRA_STATUS_CODE", 2);
            bm.sendBroadcast(intent);
        } else {
            String msg = passwordDialog.getSafeString(R.string.activity_authenticator_auth_error);
            Intent intent = new Intent("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR");
            intent.putExtra("EXTRA_MESSAGE", msg);
            intent.putExtra("EXTRA_STATUS_CODE", 6);
            bm.sendBroadcast(intent);
        }
    }

    /**
     * Success path: the dialog's callback decides between the direct sign-in and the background
     * path, which runs the callback afterwards.
     */
    public void onResult(PostResultContainer result) {
        if (passwordDialog.callback == null) {
            CraigslistAccountsManager.signIn(email, password, result);
        } else {
            signInSyncBg(email, password, result, passwordDialog.callback);
            // Clearing the field does not touch the pending sign-in, because signInSyncBg already
            // captured the callback in its closure state; a later response handled for this dialog
            // takes the direct path instead.
            passwordDialog.callback = null;
        }
    }

    /**
     * The body only packs the arguments and the join point into a closure and hands it to
     * BackgroundAspectV2's around advice, so signInSync runs only when and where that advice calls
     * AjcClosure1.run.
     */
    @ABackground
    private void signInSyncBg(String email, String password, PostResultContainer result, Runnable callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{email, password, result, callback});
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, email, password, result, callback, point};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new PasswordDialog$5$AjcClosure1(state),
                point);
    }

    /**
     * Body of signInSyncBg, reached through PasswordDialog$5$AjcClosure1.run; it simply forwards
     * to signInSync, so the pit-stop aspect also applies on this path.
     */
    static final void signInSyncBg_aroundBody0(PasswordDialog$5 handler, String email, String password,
            PostResultContainer result, Runnable callback, JoinPoint point) {
        handler.signInSync(email, password, result, callback);
    }

    /**
     * The same packing as signInSyncBg, but handed to PitStopAspect's around advice, with a string
     * resource id on the annotation; the body below runs only if that advice calls
     * AjcClosure3.run.
     */
    @APitStop(vvalue = R.string.pitstop_catch_signin_status)
    private void signInSync(String email, String password, PostResultContainer result, Runnable callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{email, password, result, callback});
        PitStopAspect aspect = PitStopAspect.aspectOf();
        Object[] state = {this, email, password, result, callback, point};
        aspect.ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new PasswordDialog$5$AjcClosure3(state),
                point);
    }

    static final void signInSync_aroundBody2(PasswordDialog$5 handler, String email, String password,
            PostResultContainer result, Runnable callback, JoinPoint point) {
        // The flag is checked and set before the synchronous sign-in, so two calls on one handler
        // sign in once and run the callback twice.
        if (!handler.signInAttemptWasDid) {
            handler.signInAttemptWasDid = true;
            CraigslistAccountsManager.signInSync(email, password, result);
        }
        // Runs even when the sign-in was skipped; if signInSync throws, the exception propagates
        // and the callback does not run.
        callback.run();
    }
}
