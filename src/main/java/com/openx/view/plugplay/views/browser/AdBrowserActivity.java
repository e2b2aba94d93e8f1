/*
 * Shows an ad click-through either as a full-window video with media controls or as a web page in
 * a WebView with a BrowserControlBar on top. onCreate reads the launching intent and builds a
 * layout only when the intent asks for video or carries a URL; buildLayout then picks the video or
 * the browser branch from the video extra. In browser mode the activity gives the bar an anonymous
 * BrowserControls that forwards each button to the WebView, and the WebViewClient calls back into
 * the bar after each page load. Closing from the bar finishes the activity and notifies the
 * PlugPlayManager's ad listener; destroying a video activity notifies the manager itself.
 */
package com.openx.view.plugplay.views.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.openx.view.plugplay.core.AdEventListener;
import com.openx.view.plugplay.dialog.PlugPlayManager;
import com.openx.view.plugplay.refresh.AdUtils;

/**
 * The Activity that shows a link in a {@link WebView} with a control bar,
 * or plays a video.
 */
@SuppressLint("NewApi")
public final class AdBrowserActivity extends Activity {

	/**
	 * Created only in browser mode with a non-empty URL; every use is null-checked because it
	 * stays null in video mode.
	 */
	private WebView webView;
	private BrowserControlBar controlBar;
	/**
	 * Requested content size in pixels; zero means fill the parent (see buildLayout).
	 */
	private int width;
	private int height;
	/**
	 * While false, the tool panel is shown and the content is laid out below the bar.
	 */
	private boolean fullScreen;
	/**
	 * Set from the video extra in buildLayout and read again in onDestroy and onBackPressed.
	 */
	private boolean videoMode;

	/**
	 * Non-null only in video mode; onPause, onResume and onDestroy suspend and resume playback
	 * through it.
	 */
	private VideoView videoView;

	private boolean isFullScreen() {
		return this.fullScreen;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// For Back, the WebView steps back one page but the activity finishes anyway, so Back
		// closes the browser instead of walking its history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null) {
				webView.goBack();
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Suspending on pause and resuming in onResume keeps playback tied to the activity being
		// visible.
		if (videoView != null) {
			videoView.suspend();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.resume();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		final Bundle extras = intent.getExtras();

		// Only build a layout when there is a video or a URL to show
		if (extras.getBoolean("EXTRA_IS_VIDEO") ||
				extras.containsKey("EXTRA_URL")) {
			buildLayout();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void buildLayout() {

		final Intent intent = getIntent();
		final Bundle extras = intent.getExtras();

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

		if (AdUtils.isHoneycombOrNewer()) {
			this.getWindow().setFlags(16777216, 16777216);
		}

		getWindow().setSoftInputMode(6);

		String url = null;
		// url stays null when the extra is absent; the browser branch then shows only the bar,
		// because TextUtils.isEmpty treats null and "" alike.
		if (intent.hasExtra("EXTRA_URL")) {
			url = extras.getString("EXTRA_URL");
		}

		if (intent.hasExtra("EXTRA_IS_VIDEO")) {
			videoMode = extras.getBoolean("EXTRA_IS_VIDEO");
		}

		if (videoMode) {

			// The VideoView fills a centred RelativeLayout, the attached MediaController gives
			// play and seek controls, and playback starts at once from the URL.
			videoView = new VideoView(this);
			RelativeLayout rl = new RelativeLayout(this);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);

			rl.addView(videoView, lp);
			setContentView(rl);

			MediaController mc = new MediaController(this);
			videoView.setMediaController(mc);
			videoView.setVideoURI(Uri.parse(url));
			videoView.start();

		} else {
			// createControls must run before the layout is assembled, since the toolbar rules and
			// the final addView both read controlBar.
			createControls();

			RelativeLayout mainLayout = new RelativeLayout(this);

			// Example: width 0 and height 0 give FILL_PARENT on both axes, while a width of 320
			// would fix the content at 320 pixels wide.
			RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
					(this.width == 0 ? RelativeLayout.LayoutParams.FILL_PARENT
							: this.width),
					(this.height == 0 ? RelativeLayout.LayoutParams.FILL_PARENT
							: this.height));
			RelativeLayout.LayoutParams toolBarParams = null;
			View content = null;

			if (!TextUtils.isEmpty(url)) {

				this.webView = new WebView(this);
				this.configureWebView();
				this.webView.loadUrl(url);
				this.webView.setWebViewClient(new WebViewClient() {

					// After every page load the bar refreshes its back and forward drawables from
					// the WebView's history.
					@Override
					public void onPageFinished(WebView view, String url) {
						if (controlBar != null) {
							controlBar.updateNavigationButtons();
						}
						super.onPageFinished(view, url);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						boolean result = false;
						// The "http" prefix also matches "https", so both load inside the WebView
						// through the default handling; any other scheme, such as "tel:" or
						// "market:", goes to the system through the bar and the WebView does not
						// load it.
						if (url.startsWith("http")) {
							result = super.shouldOverrideUrlLoading(view, url);
						} else {
							if (controlBar != null) {
								controlBar.openInExternalBrowser(url);
								result = true;
							} else
								result = super.shouldOverrideUrlLoading(view, url);
						}
						return result;
					}
				});

				content = this.webView;

				// Outside full screen the tool panel is made visible and the content is anchored
				// BELOW id 235799, the id that createControls gives the bar.
				if (!this.isFullScreen()) {
					toolBarParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					if (this.controlBar != null) {
						this.controlBar.showPanel();
					}
					// Place the content below the control bar
					contentParams.addRule(RelativeLayout.BELOW, 235799);
				}
			}

			if (content != null) {
				content.setId(235678);
				mainLayout.addView(content, contentParams);
			}

			if (this.controlBar != null) {
				// toolBarParams is still null when the URL is empty or the activity is full
				// screen, so the bar then gets default full-width params.
				if (toolBarParams == null) {
					toolBarParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
				}
				mainLayout.addView(this.controlBar, toolBarParams);
			}

			setContentView(mainLayout);
		}
	}

	/**
	 * Turns on JavaScript but blocks scripts from opening windows, turns plugins off, skips the
	 * cache so each load fetches afresh, allows pinch zoom with on-screen zoom buttons hidden on
	 * Honeycomb and later, and uses a wide viewport with overview mode so a page first fits the
	 * screen width.
	 */
	private void configureWebView() {
		if (this.webView != null) {
			this.webView.getSettings()
			.setJavaScriptEnabled(true);
			this.webView.getSettings()
			.setJavaScriptCanOpenWindowsAutomatically(false);
			this.webView.getSettings()
			.setPluginState(WebSettings.PluginState.OFF);
			this.webView.setHorizontalScrollBarEnabled(false);
			this.webView.setVerticalScrollBarEnabled(false);
			this.webView.getSettings()
			.setCacheMode(WebSettings.LOAD_NO_CACHE);
			this.webView.getSettings()
			.setBuiltInZoomControls(true);
			if (AdUtils.isHoneycombOrNewer()) {
				this.webView.getSettings()
				.setDisplayZoomControls(false);
			}
			this.webView.getSettings()
			.setLoadWithOverviewMode(true);
			this.webView.getSettings()
			.setUseWideViewPort(true);
		}
	}

	/**
	 * Each BrowserControls method acts on the current WebView and does nothing, or returns null or
	 * false, while there is none.
	 */
	private void createControls() {
		BrowserControlBar controls = new BrowserControlBar(this,
				new BrowserControls() {

			@Override
			public void refresh() {
				if (AdBrowserActivity.this.webView != null) {
					AdBrowserActivity.this.webView.reload();
				}
			}

			@Override
			public void goForward() {
				if (AdBrowserActivity.this.webView != null) {
					AdBrowserActivity.this.webView.goForward();
				}
			}

			@Override
			public void goBack() {
				if (AdBrowserActivity.this.webView != null) {
					AdBrowserActivity.this.webView.goBack();
				}
			}

			@Override
			public String getUrl() {
				String url = null;
				if (AdBrowserActivity.this.webView != null) {
					url = AdBrowserActivity.this.webView.getUrl();
				}
				return url;
			}

			@Override
			public void close() {
				// The activity finishes first and the listener is notified afterwards; the
				// listener is looked up on each close, and a null listener just skips the notice.
				finish();
				// Notify the ad listener that the browser was closed
				AdEventListener adListener = PlugPlayManager.getInstance().adEventListener;
				if (adListener != null) {
					adListener.onBrowserClosed();
				}
			}

			@Override
			public boolean canGoForward() {
				boolean value = false;
				if (AdBrowserActivity.this.webView != null) {
					value = AdBrowserActivity.this.webView.canGoForward();
				}
				return value;
			}

			@Override
			public boolean canGoBack() {
				boolean value = false;
				if (AdBrowserActivity.this.webView != null) {
					value = AdBrowserActivity.this.webView.canGoBack();
				}
				return value;
			}
		});
		controls.setId(235799);
		this.controlBar = controls;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only a video activity reports its destruction to the manager, and only if its VideoView
		// was created.
		if (videoMode) {
			if (videoView != null) {
				videoView.suspend();
				PlugPlayManager.getInstance().onVideoActivityDestroyed();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// In browser mode the default Back handling is not called here, which leaves Back to
		// onKeyDown.
		if (videoMode) {
			super.onBackPressed();
		}
	}
}
