/*
 * A one-row toolbar for the in-app browser: back, forward, refresh and open-in-browser buttons in
 * a left panel, and a close button in a right panel. init builds the buttons, wires each click to
 * the BrowserControls listener passed to the constructor, and lays out the row; the left panel
 * stays hidden until showPanel is called. The owner calls updateNavigationButtons after page loads
 * to switch the back and forward drawables between active and inactive, and openInExternalBrowser
 * to hand a URL to the system. Every click handler logs failures through Logger2 instead of
 * letting them escape.
 */
package com.openx.view.plugplay.views.browser;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.openx.resources.ResourceIds.DrawableIds;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.theme.Palette;

/**
 * The panel for controlling the {@link AdBrowserActivity} display.
 */
final class BrowserControlBar extends TableLayout {

	private LinearLayout toolPanel;
	private LinearLayout closePanel;
	/**
	 * Created in init on the constructing thread, so posted work runs on that thread's looper.
	 */
	private Handler handler;
	/**
	 * May be null; each button checks it and then does nothing.
	 */
	private BrowserControls listener;
	private Button closeButton;
	private Button backButton;
	private Button forwardButton;
	private Button refreshButton;
	private Button openButton;

	private static String TAG = "a";

	/**
	 * Constructor
	 * 
	 * Creates a new BrowserControlBar instance for the given {@link Context},
	 * with UI resources loaded from its {@link Resources}. <br>
	 * 
	 * @param context
	 *            The Context
	 * @param listener
	 *            The BrowserControls
	 */
	public BrowserControlBar(final Context context,
			final BrowserControls listener) {
		super(context);
		init(context.getResources(), listener);
	}

	/**
	 * Updates the state of the Back and Forward buttons as the page changes.
	 */
	public void updateNavigationButtons() {

		// Posting defers the update to the handler's thread, so WebViewClient callbacks can call
		// this method; the listener is queried when the runnable runs, not when it is posted.
		this.handler.post(new Runnable() {

			public void run() {
				try {
					if (listener != null) {
						// Each drawable mirrors the listener's answer; when the activity has no
						// WebView its listener answers false, so both buttons show inactive.
						if (listener.canGoBack()) {
							backButton.setBackgroundResource(DrawableIds.openx_res_back_active);
						} else {
							backButton.setBackgroundResource(DrawableIds.openx_res_back_inactive);
						}
						if (listener.canGoForward()) {
							forwardButton.setBackgroundResource(DrawableIds.openx_res_forth_active);
						} else {
							forwardButton.setBackgroundResource(DrawableIds.openx_res_forth_inactive);
						}
					}
				} catch (Exception e) {
					Logger2.error(getContext(), BrowserControlBar.TAG, "Could not handle controls on browser:"
							+ Log.getStackTraceString(e));
				}
			}
		});
	}

	/**
	 * Register listeners for the various buttons and indicators.
	 */
	private void bindListeners() {

		// Each handler forwards to the listener only when one is set and logs any exception with
		// its stack trace.
		this.closeButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(final View v) {
				try {
					if (BrowserControlBar.this.listener != null) {
						BrowserControlBar.this.listener.close();
					}
				} catch (Exception e) {
					Logger2.error(BrowserControlBar.this.getContext(), BrowserControlBar.TAG,
							"Close button click failed: " + Log.getStackTraceString(e));
				}
			}
		});

		this.backButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(final View v) {
				try {
					if (BrowserControlBar.this.listener != null) {
						BrowserControlBar.this.listener.goBack();
					}
				} catch (Exception e) {
					Logger2.error(BrowserControlBar.this.getContext(), BrowserControlBar.TAG,
							"Back button click failed:" + Log.getStackTraceString(e));
				}
			}
		});

		this.forwardButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(final View v) {
				try {
					if (BrowserControlBar.this.listener != null) {
						BrowserControlBar.this.listener.goForward();
					}
				} catch (Exception e) {
					Logger2.error(BrowserControlBar.this.getContext(), BrowserControlBar.TAG,
							"Forward button click failed:" + Log.getStackTraceString(e));
				}
			}
		});

		this.refreshButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(final View v) {
				try {
					if (BrowserControlBar.this.listener != null) {
						BrowserControlBar.this.listener.refresh();
					}
				} catch (Exception e) {
					Logger2.error(BrowserControlBar.this.getContext(), BrowserControlBar.TAG,
							"Refresh button click failed:" + Log.getStackTraceString(e));
				}
			}
		});

		this.openButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(final View view) {

				String url = null;
				try {
					if (BrowserControlBar.this.listener != null) {
						url = BrowserControlBar.this.listener.getUrl();
					}
					// A null URL, as before any page has loaded or when there is no listener,
					// leaves the button with no effect.
					if (url == null) {
						return;
					}
					openInExternalBrowser(url);
				} catch (Exception e) {
					Logger2.error(BrowserControlBar.this.getContext(), BrowserControlBar.TAG,
							"Failed to open in an external browser:" + Log.getStackTraceString(e));
				}

			}
		});
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets the view intent start from any Context, not only an Activity. If
	 * no app can handle the URI, the exception from startActivity is logged and nothing else
	 * happens.
	 */
	public void openInExternalBrowser(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			getContext().startActivity(intent);
		} catch (Exception e) {
			Logger2.error(getContext(), BrowserControlBar.TAG, "Could not handle intent: "
					+ url + " : "
					+ Log.getStackTraceString(e));
		}
	}

	/**
	 * Style a button according to the default styles specified in this class.
	 * 
	 * @param button
	 *            The button to style.
	 */
	private void styleButton(final Button button) {

		// Buttons are 50 units scaled by AdUtils.density, so density 2.0 gives 100 by 100 pixels;
		// the int cast drops fractions, so 1.33 gives 66.
		button.setHeight((int) (50 * AdUtils.density));
		button.setWidth((int) (50 * AdUtils.density));
	}

	/**
	 * Init the control bar
	 * 
	 */
	private void init(final Resources res, final BrowserControls listener) {

		// handler and listener are set before anything else so later calls find them; the view
		// tree is built only when a Context exists.
		this.handler = new Handler();
		this.listener = listener;
		if (getContext() != null) {
			TableRow row = new TableRow(getContext());

			this.toolPanel = new LinearLayout(getContext());
			this.closePanel = new LinearLayout(getContext());

			// Hidden by default; showPanel reveals it, so a bar that is never shown offers only
			// the close button.
			this.toolPanel.setVisibility(View.GONE);
			this.closePanel.setGravity(Gravity.RIGHT);

			this.setBackgroundColor(Palette.defaultColor);

			// createButtons must come before bindListeners and the addView calls, which all
			// dereference the button fields.
			this.createButtons();
			this.bindListeners();

			this.toolPanel.addView(backButton);

			this.toolPanel.addView(forwardButton);

			this.toolPanel.addView(refreshButton);

			this.toolPanel.addView(openButton);

			this.closePanel.addView(closeButton);

			// The weights 3 and 5 share the row between the two panels, and the close panel's
			// right gravity keeps its button at the right edge.
			row.addView(this.toolPanel, new TableRow.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 3.0f));

			row.addView(this.closePanel, new TableRow.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 5.0f));

			this.addView(row);
		}
	}

	/**
	 * creates and styles the buttons
	 * 
	 * 
	 */
	private void createButtons() {
		this.closeButton = new Button(getContext());
		this.styleButton(this.closeButton);
		this.closeButton.setBackgroundResource(DrawableIds.openx_res_close);

		this.backButton = new Button(getContext());
		this.styleButton(this.backButton);
		this.backButton.setBackgroundResource(DrawableIds.openx_res_back_inactive);

		this.forwardButton = new Button(getContext());
		this.styleButton(this.forwardButton);
		this.forwardButton.setBackgroundResource(DrawableIds.openx_res_forth_inactive);

		this.refreshButton = new Button(getContext());
		this.styleButton(this.refreshButton);
		this.refreshButton.setBackgroundResource(DrawableIds.openx_res_refresh);

		this.openButton = new Button(getContext());
		this.styleButton(this.openButton);
		this.openButton.setBackgroundResource(DrawableIds.openx_res_open_in_browser);
	}

	/**
	 * Only changes visibility; the buttons were already created and bound in init.
	 */
	public void showPanel() {
		toolPanel.setVisibility(View.VISIBLE);
	}
}
