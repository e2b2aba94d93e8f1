/*
 * Shows a non-cancelable dialog around a hidden WebView that loads the captcha URL once ProxyUtils
 * has set up the proxy, then, on each finished page, evaluates a script chosen by the pending
 * type. That page script calls back through the "recaptchaBridge" object to reveal the view,
 * report an error, or hand over the solved response. A solved response is parsed into AdReplyInfo
 * or Ad, depending on the pending type, and passed to an onCaptchaSolved overload, which hands it
 * to NotificationsAspect. Every exit path goes through safeDismiss, and url and captchaPendingType
 * are only valid after onCreateDialog has read them from the arguments newInstance stored.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elsanix.library.R;
import com.elsanix.library.common.WebViewJSIHelper;
import com.elsanix.library.core.parser.AdParser;
import com.elsanix.library.core.parser.ReplyParser;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.model.CaptchaPendingType;
import com.elsanix.library.net.sax.SAXSourceEx;
import com.elsanix.library.view.CraigslistWebViewClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.HashMap;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;

public final class CaptchaDialogV2 extends BaseDialog {
    /**
     * Static join point descriptors, built once by the static initializer: tjp_0 describes the
     * AdReplyInfo overload of onCaptchaSolved, tjp_1 the Ad overload, and tjp_2 safeDismiss;
     * makeJP combines them with the instance and arguments on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Runs at class load, so the descriptors exist before any instance method builds a join
        // point from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CaptchaDialogV2.java", CaptchaDialogV2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCaptchaSolved", "com.elsanix.library.dialog.CaptchaDialogV2", "com.elsanix.library.model.AdReplyInfo", "replyInfo", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCaptchaSolved", "com.elsanix.library.dialog.CaptchaDialogV2", "com.elsanix.library.model.Ad", "contactInfo", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "safeDismiss", "com.elsanix.library.dialog.CaptchaDialogV2", "", "", "", "void"), 0);
    }


	private static final String TAG = CaptchaDialogV2.class.getSimpleName();

	/**
	 * Argument keys; the pending type is stored as its enum name and turned back into the enum
	 * with valueOf in onCreateDialog.
	 */
	private static final String EXTRA_URL = "EXTRA_URL";
	private static final String EXTRA_CAPTCHA_PENDING_TYPE = "EXTRA_CAPTCHA_PENDING_TYPE";

	private String url;
	private CaptchaPendingType captchaPendingType;

	/**
	 * captchaPendingType must be non-null because name() is called on it here.
	 */
	public static CaptchaDialogV2 newInstance(String url, CaptchaPendingType captchaPendingType) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_URL, url);
		bundle.putString(EXTRA_CAPTCHA_PENDING_TYPE, captchaPendingType.name());
		CaptchaDialogV2 instance = new CaptchaDialogV2();
		instance.setArguments(bundle);
		return instance;
	}

	@SuppressWarnings("deprecation")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		url = getArguments().getString(EXTRA_URL);
		// valueOf throws if the stored name is missing or not a CaptchaPendingType constant.
		captchaPendingType = CaptchaPendingType.valueOf(getArguments().getString(EXTRA_CAPTCHA_PENDING_TYPE));
		final WebView webView = new WebView(getActivity());

		// Kept hidden until the page script calls showWebView.
		webView.setVisibility(View.GONE);
		WebSettings s = webView.getSettings();
		s.setJavaScriptEnabled(true);
		// Methods annotated with JavascriptInterface are called from the page on a WebView
		// background thread, not the UI thread, which is why the visibility change is posted back
		// to the view.
		webView.addJavascriptInterface(new Object() {

			@JavascriptInterface
			public void showWebView() {
				webView.post(new Runnable() {

					@Override
					public void run() {
						webView.setVisibility(View.VISIBLE);
					}
				});
			}

			@JavascriptInterface
			public void captchaError(String data) {
				if (VelvetroApplication.DEBUG) {
					// Appending "" lets a null message log as "null".
					Logger.e(TAG, data + "");
				}

				safeDismiss();
				ToastManager.getInstance().showToast(data);
			}

			@SuppressWarnings({ "unused", "unchecked" })
			@JavascriptInterface
			public void captchaSolved(String data) {
				// Parse data
				HashMap<String, Object> params = new HashMap<>();

				// The raw string is passed both as text and as a SAX source; the params map starts
				// empty. A pending type that is neither REPLY nor a contact type parses nothing
				// and publishes nothing, but still dismisses.
				SAXSourceEx iSource = new SAXSourceEx(data);
				if (captchaPendingType == CaptchaPendingType.REPLY) {
					ReplyParser parser = new ReplyParser();
					parser.setParams(params);
					AdReplyInfo parsed = parser.parse(data, iSource, AdReplyInfo.class);
					onCaptchaSolved(parsed);
				} else if (captchaPendingType == CaptchaPendingType.CONTACT_INFO || captchaPendingType == CaptchaPendingType.CONTACT_INFO_REPLY) {
					AdParser parser = new AdParser();
					parser.setParams(params);
					Ad parsed = parser.parse(data, iSource, Ad.class);
					onCaptchaSolved(parsed);
				}

				// Dismisses after the parsed result has been published, whichever branch ran.
				safeDismiss();
			}

		}, "recaptchaBridge");
		webView.setWebViewClient(new CraigslistWebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// A failed script evaluation, or an unknown pending type, closes the dialog so the
				// user is not left looking at an empty dialog with a hidden WebView.
				if (captchaPendingType == CaptchaPendingType.REPLY) {
					boolean executed = WebViewJSIHelper.evalJS(view, "recaptacha_android_v2_reply.js");
					if (!executed) {
						safeDismiss();
					}
				} else if (captchaPendingType == CaptchaPendingType.CONTACT_INFO || captchaPendingType == CaptchaPendingType.CONTACT_INFO_REPLY) {
					boolean executed = WebViewJSIHelper.evalJS(view, "recaptacha_android_v2_contact.js");
					if (!executed) {
						safeDismiss();
					}
				}
				else {
					safeDismiss();
				}
			}

		});

		// Loading is deferred until proxy setup runs this callback.
		ProxyUtils.setWebViewProxy(webView, url, new Runnable() {

			@Override
			public void run() {
				webView.loadUrl(CaptchaDialogV2.this.url);
			}
		});

		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_solving_captcha_title)
				.setPositiveButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						safeDismiss();
					}
				}).create();
		alertDialog.setView(webView);
		// Together with the outside-touch setting, this leaves only the cancel button or a bridge
		// callback able to close the dialog.
		this.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		return alertDialog;
	}


	@AMainThread
	private void safeDismiss() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
		// Passes the real body as a closure to MainThreadAspect's around advice, so whether and
		// how safeDismiss$body runs is decided there.
		MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, joinPoint}) {
		    public Object run(Object[] args) {
		        safeDismiss_aroundBody0((CaptchaDialogV2) state[0], (JoinPoint) state[1]);
		        return null;
		    }
		}, joinPoint);
	}

	static final void safeDismiss_aroundBody0(CaptchaDialogV2 ajc$this, JoinPoint joinPoint) {
		ajc$this.safeDismiss$body();
	}

	private void safeDismiss$body() {
		// getDialog is null before the dialog is created or after it is destroyed, so repeated
		// calls, such as a late error after a solve, do nothing.
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.dismiss();
		}
	}


	/**
	 * Triggered on captcha solved response parsed to AdReplyInfo
	 */
	@ANotify(vvalue = com.elsanix.library.R.string.receiver_captcha_dialog_actions)
	public void onCaptchaSolved(AdReplyInfo replyInfo) {
		// Builds a join point carrying the parsed reply and hands it to NotificationsAspect; the
		// method itself does nothing else, and the annotation names the receiver resource.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, replyInfo);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	@ANotify(vvalue = com.elsanix.library.R.string.receiver_captcha_dialog_actions)
	public void onCaptchaSolved(Ad contactInfo) {
		// Same as the AdReplyInfo overload, but for parsed contact info, using the tjp_1
		// descriptor.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, contactInfo);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

	
}
