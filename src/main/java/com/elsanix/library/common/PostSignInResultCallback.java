/*
 * Turns the reply to the asynchronous login request into a sign-in broadcast. A request error, a
 * null reply or an untyped reply is broadcast as SIGN_IN_ERR_REQUEST; otherwise the reply type
 * selects success, a password error or a request error. onResult does not process the reply
 * itself. It builds a join point and passes the call to MainThreadAspect's around advice, and the
 * handling lives in static onResult_aroundBody0, which reads this callback's fields through its
 * first argument. On success it logs the account state and broadcasts SIGN_IN_OK.
 */
package com.elsanix.library.common;

import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_ERR_PASSWORD;
import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_ERR_REQUEST;
import static com.elsanix.library.common.CraigslistAccountsManager.SIGN_IN_OK;
import static com.elsanix.library.common.CraigslistAccountsManager.TAG;
import static com.elsanix.library.common.CraigslistAccountsManager.broadcastError;
import static com.elsanix.library.common.CraigslistAccountsManager.printActiveAccount;
import static com.elsanix.library.common.CraigslistAccountsManager.signOut;

import android.accounts.Account;
import android.content.Intent;

import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.MainThreadAspect;

class PostSignInResultCallback implements ApiClient.ApiCallbackWithFailure<PostResultContainer> {
    /**
     * Static description of onResult's execution, built once when the class loads and reused for
     * every join point made in onResult.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostSignInResultCallback.java", PostSignInResultCallback.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResult", "com.elsanix.library.common.PostSignInResultCallback", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 48);
    }


    /**
     * When true, pages reached while posting count as a successful sign-in.
     */
    private final boolean posting;
    private final String email;
    private final Account account;

    final PostSignInListener listener;

    PostSignInResultCallback(PostSignInListener listener, boolean posting,
                             Account account, String email) {
        this.listener = listener;
        this.posting = posting;
        this.account = account;
        this.email = email;
    }

    @Override
    public void onError(Exception e) {
        broadcastError(SIGN_IN_ERR_REQUEST);
    }

    @Override
    @AMainThread
    public void onResult(PostResultContainer response) {
        // The aspect decides how the body runs; this and response travel in the closure's array so
        // onResult_aroundBody0 receives them.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, response);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostSignInResultCallback$AjcClosure1(new Object[] {this, response, ajc$point}), ajc$point);
    }

    /**
     * ajc$this is the callback whose posting, account and email fields are read below.
     */
    static final void onResult_aroundBody0(PostSignInResultCallback ajc$this, PostResultContainer response, JoinPoint ajc$point) {
        if (response == null) {
            broadcastError(SIGN_IN_ERR_REQUEST);
            return;
        }

        PostResultContainer.PostResultType type = response.getType();
        if (type == null) {
            broadcastError(SIGN_IN_ERR_REQUEST);
            return;
        }

        switch (type) {

            // Landing on a logged-in page or a web view counts as success and continues past the
            // switch.
            case PostLoggedIn:
            case PostWebView: {
                break;
            }

            // Being sent back to the login form is treated as a password error after clearing the
            // session.
            case PostLoginForm: {
                signOut(false);
                broadcastError(SIGN_IN_ERR_PASSWORD);
                return;
            }

            // Posting pages count as success only when posting is true; otherwise control falls
            // into default and SIGN_IN_ERR_REQUEST is broadcast.
            case ManageAccountPostings:
            case PostCategories:
            case PostPersonalsSeekingType:
            case PostForm:
            case PostConfirmForm:
            case PostImageUpload: {
                if (ajc$this.posting) {
                    break;
                }
                // fall through
            }

            default: {
                broadcastError(SIGN_IN_ERR_REQUEST);
                return;
            }
        }

        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Signed in as : " + ajc$this.account.name);
        }

        // Debug-only check that walks the accounts again under email.
        printActiveAccount(ajc$this.email);

        // Unlike the error broadcast, this one carries no message, only SIGN_IN_OK.
        Intent intent = new Intent("com.free.stuff.craigslist.app.for.android.INTENT_ACTION_SIGNED_IN_SILENTLY");
        intent.putExtra("EXTRA_STATUS_CODE", SIGN_IN_OK);
        BroadcastManager.getInstance().sendBroadcast(intent);
    }
}
