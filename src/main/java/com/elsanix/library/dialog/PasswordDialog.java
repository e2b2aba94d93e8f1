/*
 * Builds a password prompt for a known email as a dialog fragment that cannot be cancelled, and
 * starts the login when the user confirms. The email comes from the fragment arguments set by
 * newInstance, and the sign-in button stays disabled until the password field has text. Confirming
 * hides the keyboard, calls signIn and dismisses the dialog. The signIn body runs through
 * MainThreadAspect; it reports loading and progress, then hands a PasswordDialog$5 handler to the
 * API client's login, and that handler finishes the sign-in. The setLoading, showProgress,
 * hideProgress, onCancel and onDialogDismissed methods only pass a join point to
 * NotificationsAspect's before advice, and a callback set with attachCallback sends a successful
 * login down the handler's background path.
 */
package com.elsanix.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_password_dialog)
public final class PasswordDialog extends BaseDialog {

    /**
     * Argument key shared by newInstance, which writes the email, and onCreateDialog, which reads
     * it.
     */
    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";

    /**
     * Static join point descriptions for the constructor and the six advised methods, built once
     * by ajc$preClinit from the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PasswordDialog.java", PasswordDialog.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.elsanix.library.dialog.PasswordDialog", "", "", ""), 39);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "signIn", "com.elsanix.library.dialog.PasswordDialog",
                "java.lang.String:java.lang.String", "email:password", "", "void"), 178);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLoading", "com.elsanix.library.dialog.PasswordDialog", "boolean",
                "loading", "", "void"), 237);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showProgress", "com.elsanix.library.dialog.PasswordDialog", "", "", "",
                "void"), 240);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideProgress", "com.elsanix.library.dialog.PasswordDialog", "", "", "",
                "void"), 243);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCancel", "com.elsanix.library.dialog.PasswordDialog", "", "", "",
                "void"), 246);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDialogDismissed", "com.elsanix.library.dialog.PasswordDialog", "", "",
                "", "void"), 249);
    }

    private String email;

    /**
     * Each construction is reported to NotificationsAspect's after advice with a join point that
     * carries no arguments.
     */
    public PasswordDialog() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    /**
     * Looks up the API client through the application instance on every call; the signIn body uses
     * it for the login request.
     */
    protected ApiClient getApiClient() {
        return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * The only shown place that sets the arguments onCreateDialog reads; a dialog created another
     * way has null arguments, and onCreateDialog then throws on getArguments().
     */
    public static PasswordDialog newInstance(String email) {
        PasswordDialog dialog = new PasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EMAIL, email);
        dialog.setArguments(bundle);
        return dialog;
    }

    private Button signInButton;
    /**
     * PasswordDialog$5 reads this field to pick the success path and clears it after use; null
     * selects the direct sign-in.
     */
    Runnable callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The email is reread from the arguments on every creation, so it survives recreation of
        // the fragment.
        setEmail(getArguments().getString(EXTRA_EMAIL));
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_enter_password, null);

        EditText passwordEditText = (EditText) view.findViewById(R.id.enter_pwd_input);
        TextView emailTextView = (TextView) view.findViewById(R.id.enter_pwd_email);

        // The views are looked up defensively; if the layout lacks the password field, typing
        // never enables the button and signIn receives a null password.
        if (passwordEditText != null) passwordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Enables the button only for non-empty text: typing "a" enables it and deleting
                // back to "" disables it. Before onShow has stored the button, this does nothing.
                if (getSignInButton() != null) getSignInButton().setEnabled(!TextUtils.isEmpty(arg0));
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

            @Override
            public void afterTextChanged(Editable arg0) { }
        });

        if (emailTextView != null) emailTextView.setText(getEmail());

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                    .setCancelable(false)
                                    .setTitle(R.string.view_password_dialog)
                                    .setView(view)
                                    .setPositiveButton(R.string.common_sign_in, new DialogInterface.OnClickListener() {
                @SuppressWarnings("FieldCanBeLocal")
                private InputMethodManager inputMethodManager;
                // Fetches the input method service lazily and caches it, but only while the
                // activity is alive; otherwise it returns null and the next click tries again.
                private InputMethodManager getInputMethodManager() {
                    if (inputMethodManager == null) {
                        Activity activity = getActivity();
                        if (Compatibility.isActivityAlive(activity)) {
                            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                    }
                    return inputMethodManager;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (passwordEditText != null) {
                        InputMethodManager inputMethodManager = getInputMethodManager();
                        if (inputMethodManager != null) {
                            // Hides the keyboard through the field's window token before the
                            // dialog is dismissed, while the field is still attached.
                            inputMethodManager.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                            passwordEditText.clearFocus();
                        }
                    }

                    String email = getEmail();
                    // Appending "" turns the Editable into a String snapshot of the typed text.
                    String password = passwordEditText != null ? passwordEditText.getText() + "" : null;
                    signIn(email, password);

                    // Dismissed right after signIn returns; the login's loading and progress are
                    // reported through notifications, not through this dialog's views.
                    dialog.dismiss();
                    onDialogDismissed();
                }
            })
                                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int button) {
                                            // Dismisses the dialog, then reports the dismissal
                                            // before the cancel, so listeners get the same
                                            // dismissal notification as on sign-in, followed by
                                            // onCancel.
                                            dialog.dismiss();
                                            onDialogDismissed();
                                            onCancel();
                                        }
                                    }).create();
        // Both the fragment and the dialog refuse back-press and outside-touch cancellation, so
        // only the two buttons close the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The positive button exists only once the dialog is shown, so it is stored here
                // and disabled until the password field has text.
                if (dialogInterface != null && dialogInterface instanceof AlertDialog) {
                    Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                    setSignInButton(button);
                    if (button != null) button.setEnabled(false);
                }
            }
        });
        // Signs out on every creation of the dialog, before any password is entered.
        CraigslistAccountsManager.signOut(false);
        return dialog;
    }

    /**
     * The annotation carries a delay of 200L for MainThreadAspect. The method only packs the
     * dialog, the credentials and the join point into a closure for that aspect's around advice.
     */
    @AMainThread(delay = 200L)
    private void signIn(String email, String password) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, email, password);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, email, password, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PasswordDialog$AjcClosure1(state),
                point);
    }

    /**
     * Body of signIn, reached through PasswordDialog$AjcClosure1.run: it reports loading and
     * progress first, then starts the login with a new handler holding this dialog and the
     * credentials. In the shown handler, only onError turns loading off and hides progress.
     */
    static final void signIn_aroundBody0(PasswordDialog dialog, String email, String password, JoinPoint point) {
        dialog.setLoading(true);
        dialog.showProgress();
        dialog.getApiClient().login(new PasswordDialog$5(dialog, email, password));
    }

    /**
     * Like the next four methods, this only builds a join point, here with the boxed loading flag,
     * and passes it to NotificationsAspect's before advice under the actions receiver resource;
     * the effect lies in that advice.
     */
    @ANotify(vvalue = R.string.receiver_password_dialog_actions)
    public void setLoading(boolean loading) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(loading));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_password_dialog_actions)
    public void showProgress() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_password_dialog_actions)
    public void hideProgress() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Called from the Cancel button, after onDialogDismissed.
     */
    @ANotify(vvalue = R.string.receiver_password_dialog_actions)
    public void onCancel() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_password_dialog_actions)
    public void onDialogDismissed() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    private String getEmail() { return email; }
    private void setEmail(String email) { this.email = email; }

    private Button getSignInButton() { return signInButton; }
    private void setSignInButton(Button signInButton) { this.signInButton = signInButton; }

    /**
     * Stores the callback for the next successful login; the context argument is not kept.
     * PasswordDialog$5 clears the field when it starts the background sign-in, so each attached
     * callback serves one success.
     */
    public void attachCallback(Object context, Runnable callback) {
        this.callback = callback;
    }
}
