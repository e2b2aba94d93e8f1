package com.elsanix.library.view;

import android.webkit.WebViewClient;

/**
 * Web view client shared by the app's web pages.
 */
public class CraigslistWebViewClient extends WebViewClient {
}
