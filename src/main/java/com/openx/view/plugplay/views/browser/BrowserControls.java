package com.openx.view.plugplay.views.browser;

/**
 * The listener interface for receiving browser events.
 * The class that is interested in processing a browser
 * event implements this interface and passes it to a
 * {@link BrowserControlBar}. When the browser action occurs,
 * that object's appropriate method is invoked.
 */
public interface BrowserControls {

	/** Refresh the page. */
	public void refresh();

	/** Go forward in history. */
	public void goForward();

	/** Go back in history. */
	public void goBack();

	/** Get the URL of the current page. */
	public String getUrl();

	/** Close the browser. */
	public void close();

	/** Return true if going forward in history is possible. */
	public boolean canGoForward();

	/** Return true if going back in history is possible. */
	public boolean canGoBack();
}
