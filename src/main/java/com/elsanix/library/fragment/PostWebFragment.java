package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFragmentPage;

/**
 * Posting step that the site answers with a web page: the web page fragment under the posting
 * page id (same arguments: EXTRA_URL, EXTRA_HTML, EXTRA_STACK_ID, EXTRA_OVERRIDE_JS ...).
 */
@AFragmentPage(vvalue = R.string.page_post_web)
public class PostWebFragment extends WebViewFragment {
}
