/*
 * Keeps the load-more links for one href. swapLoadMoreUrls replaces the stored array only when the
 * event's origin href matches the href set here. The array is written to a Bundle under
 * EXTRA_LOAD_MORE_LINKS on save and read back on restore. Links from events go through
 * ArrayHelper.optimizeArray with a BubbleLinkComparator before being stored, while setLinks stores
 * its argument directly. Constructing an instance passes a constructor join point to
 * NotificationsAspect.
 */
package com.elsanix.library.receivers;

import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.LinksHelper;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinksArray;
import com.elsanix.library.model.extra.BubbleLinkComparator;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.ArrayHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AReceiver(vvalue = R.string.receiver_ads_load_more_links_keeper)
public final class LoadMoreLinksKeeper {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoadMoreLinksKeeper.java", LoadMoreLinksKeeper.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.receivers.LoadMoreLinksKeeper", "", "", ""), 0);
    }

	/**
	 * The save and restore methods share this Bundle key; restore only finds the links if both use
	 * the same key.
	 */
	public static final String EXTRA_LOAD_MORE_LINKS = "EXTRA_LOAD_MORE_LINKS";

	@SuppressWarnings("unused")
	private static final String TAG = LoadMoreLinksKeeper.class.getSimpleName();

	private String href;

	private Link[] links;

	public LoadMoreLinksKeeper() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(joinPoint);
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setLinks(Link[] links) {
		this.links = links;
	}

	public Link[] getLinks() {
		return this.links;
	}

	public void swapLoadMoreUrls(Object sender, String originHref,
								 LinksArray loadMoreLinks) {
		if (TextUtils.equals(getHref(), originHref)) {
			// loadMoreLinks is dereferenced without a check, so a matching href with a null
			// LinksArray throws. Its items are cast to Link[] before being handed to
			// optimizeArray.
			links = ArrayHelper.optimizeArray((Link[]) loadMoreLinks.getItems(), Link.class, new BubbleLinkComparator());
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		if (VelvetroApplication.DEBUG) {
			Logger.d("LoadMoreLinksKeeper/LinksHelper", "onSaveInstanceState(" + outState + ")");
		}
		LinksHelper.writeLinksToBundle(LoadMoreLinksKeeper.EXTRA_LOAD_MORE_LINKS, getLinks(), outState);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (VelvetroApplication.DEBUG) {
			Logger.d("LoadMoreLinksKeeper/LinksHelper", "onRestoreInstanceState(" + savedInstanceState + ")");
		}
		// A null bundle leaves the current links untouched.
		if (savedInstanceState != null) {
			setLinks(LinksHelper.readLinksFromBundle(LoadMoreLinksKeeper.EXTRA_LOAD_MORE_LINKS, savedInstanceState));
		}
	}

}
