/*
 * Web view client for MaterialInAppBrowserFragment. When a page finishes loading, it hides the
 * fragment's progress, shows the web view and calls updateHistoryButtons. The constructor passes
 * its boolean flag to CraigslistWebViewClient, then reports a constructor-execution join point,
 * carrying the fragment and the boxed flag, to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.view.View;
import android.webkit.WebView;

import com.elsanix.library.view.CraigslistWebViewClient;
import com.velvetro.aspects.NotificationsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MaterialInAppBrowserFragment$3 extends CraigslistWebViewClient {
	private static JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * Enclosing fragment, set before the join point is built so it can be passed as an argument.
	 */
	final MaterialInAppBrowserFragment this$0;

	static {
		ajc$preClinit();
	}

	MaterialInAppBrowserFragment$3(MaterialInAppBrowserFragment this$0, boolean $anonymous0) {
		super($anonymous0);
		this.this$0 = this$0;
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this$0, Conversions.booleanObject($anonymous0));
		NotificationsAspect.aspectOf()
				.ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
	}

	public void onPageFinished(WebView view, String url) {
		// The superclass handling runs before the fragment's progress, visibility and
		// history-button updates.
		super.onPageFinished(view, url);
		this.this$0.hideProgress();
		// The web view is shown only after a load finishes.
		view.setVisibility(View.VISIBLE);
		this.this$0.updateHistoryButtons();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("MaterialInAppBrowserFragment.java", MaterialInAppBrowserFragment$3.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialInAppBrowserFragment$3", "com.elsanix.library.fragment.material.MaterialInAppBrowserFragment:boolean", "arg0:$anonymous0", ""), 373);
	}
}
