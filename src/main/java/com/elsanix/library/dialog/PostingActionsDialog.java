/*
 * Lists the posting's forms by action tag. On a pick it sends that form through ApiClient.form and
 * closes the dialog without waiting for the reply. The reply reaches an anonymous ApiCallback,
 * whose onResult passes through MainThreadAspect's around advice before the handling in
 * onResult$body runs. That handler shows the reply's message as a toast when there is one, then
 * broadcasts an action id to the main activity receiver through broadcastAction and
 * NotificationsAspect. Each join-point static part is built in a static initializer before its
 * method can run.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.invoke.MethodHandles;

/**
 * Lists the actions the site offers for one of the user's postings (the posting's forms, by their
 * action) and submits the chosen one; the postings page then loads its list again (action 31).
 */
public final class PostingActionsDialog extends BaseDialog {

    /**
     * Static part for broadcastAction; its signature must keep that private method's name and its
     * Integer parameter.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("PostingActionsDialog.java", PostingActionsDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "broadcastAction",
                "com.elsanix.library.dialog.PostingActionsDialog", "java.lang.Integer", "actionId", "", "void"), 0);
    }

    private static final String EXTRA_POSTING = "EXTRA_POSTING";

    public static PostingActionsDialog newInstance(PostedListingData posting) {
        PostingActionsDialog dialog = new PostingActionsDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_POSTING, posting);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PostedListingData posting = getArguments().getParcelable(EXTRA_POSTING);
        // A posting with no forms gets an empty array, so the list has no rows and only Cancel
        // remains.
        final PostFormData[] forms = posting.getPostFormDatas() != null ? posting.getPostFormDatas() : new PostFormData[0];
        String[] items = new String[forms.length];
        // Row i shows forms[i]'s action tag, so the clicked index picks the form to submit.
        for (int i = 0; i < forms.length; i++) items[i] = forms[i].getActionTag();
        return new AlertDialog.Builder(getActivity())
                .setTitle(posting.getPostingTitle())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiClient_.getInstance_(CraigslistApplication_.getInstance()).form(forms[which],
                                new ApiClient.ApiCallback<PostResultContainer>() {
                                    private static final JoinPoint.StaticPart ajc$tjp_onResult;

                                    static {
                                        // lookupClass gives the anonymous callback class itself,
                                        // so the signature is declared on the type that owns
                                        // onResult.
                                        Class<?> type = MethodHandles.lookup().lookupClass();
                                        Factory factory = new Factory("PostingActionsDialog.java", type);
                                        ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"result"}, new Class[0], void.class), 0);
                                    }

                                    @Override
                                    @AMainThread
                                    public void onResult(final PostResultContainer result) {
                                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, result);
                                        // The closure's run uses the captured result, not its
                                        // state slots; the advice decides when run calls the body.
                                        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, result, joinPoint}) {
                                            @Override
                                            public Object run(Object[] args) {
                                                onResult$body(result);
                                                return null;
                                            }
                                        }, joinPoint);
                                    }

                                    private void onResult$body(PostResultContainer result) {
                                        // A null result, or a result with no model or no message,
                                        // shows no toast. The broadcast below still goes out after
                                        // every reply.
                                        PostFormData model = result != null ? result.getModel() : null;
                                        if (model != null && model.getMessage() != null) {
                                            ToastManager.getInstance().showToast(model.getMessage());
                                        }
                                        broadcastAction(31);
                                    }
                                }, PostResultContainerResponse.class, PostResultContainer.class);
                        // Dismissal follows right after the request is sent, so the callback runs
                        // after the dialog is gone and still calls broadcastAction on this
                        // fragment instance.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    private void broadcastAction(Integer actionId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, actionId);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }
}
