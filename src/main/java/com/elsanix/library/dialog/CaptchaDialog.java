/*
 * Builds a dialog around a WebView that shows a captcha page, either from the raw HTML the captcha
 * carries or by loading its URL, with JavaScript enabled and a bridge object exposed to the page.
 * When the page calls captchaSolved, setRecaptchaToken first hands a field-set join point for
 * recaptchaToken to the field-accessor aspect, then stores the token, and the dialog closes. The
 * captcha and a type string travel in the fragment arguments built by newInstance.
 */
package com.elsanix.library.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.elsanix.library.model.Captcha;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shows the captcha of a login form in a web view. The page hands the solved token to
 * recaptchaBridge.captchaSolved; the token becomes the shared recaptcha token that the login form
 * adds to its next submit.
 */
public final class CaptchaDialog extends BaseDialog {

    private static final String EXTRA_CAPTCHA = "EXTRA_CAPTCHA";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * Holds the field-set static part for recaptchaToken; it is filled once when the class is
     * initialized.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * This is written only through setRecaptchaToken, so the field-accessor aspect sees every
     * write to it.
     */
    @AFieldAccessor(vvalue = R.string.field_recaptcha_token, weakReference = false)
    private Object recaptchaToken;

    static {
        // This runs at class load, before any instance can call setRecaptchaToken.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CaptchaDialog.java", CaptchaDialog.class);
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("2", "recaptchaToken",
                "com.elsanix.library.dialog.CaptchaDialog", "java.lang.Object"), 0);
    }

    /**
     * The captcha and type go into the arguments Bundle rather than into fields, so they survive
     * when the fragment is recreated.
     */
    public static CaptchaDialog newInstance(Captcha captcha, String type) {
        CaptchaDialog dialog = new CaptchaDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CAPTCHA, captcha);
        args.putString(EXTRA_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This relies on newInstance having set the arguments; without them, getArguments()
        // returns null and this line throws.
        Captcha captcha = getArguments().getParcelable(EXTRA_CAPTCHA);
        WebView webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The anonymous object is exposed to the page's JavaScript as recaptchaBridge, and only
        // methods marked @JavascriptInterface can be called from there.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void captchaSolved(String token) {
                setRecaptchaToken(token);
                // getDialog() can be null once the dialog is gone; in that case the token is still
                // stored, but nothing is dismissed.
                Dialog dialog = getDialog();
                if (dialog != null) dialog.dismiss();
            }
        }, "recaptchaBridge");
        // Raw HTML takes precedence, with the captcha URL as its base URL so that relative links
        // and scripts in it resolve against that URL. Only a null or empty HTML string makes the
        // URL load directly.
        if (!TextUtils.isEmpty(captcha.getRawHtml())) {
            webView.loadDataWithBaseURL(captcha.getUrl(), captcha.getRawHtml(), "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(captcha.getUrl());
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_solving_captcha_title)
                .setView(webView)
                .setNegativeButton(R.string.common_cancel, null)
                .create();
    }

    private void setRecaptchaToken(String token) {
        // The join point carries this dialog as both this and target, and the new token as its
        // argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, token);
        // The advice runs before the assignment, so it sees the token that is about to be written.
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(token, point);
        recaptchaToken = token;
    }
}
