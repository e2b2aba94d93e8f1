/*
 * Closure passed to PitStopAspect's around advice. run ignores its parameter and calls
 * notifyFavoriteLocationsProviderBody with the seven state slots in order: proxy, uri, projection,
 * selection, selectionArgs, sortOrder, join point.
 */
package com.elsanix.library.provider.proxies;

import android.net.Uri;

import com.elsanix.library.model.StringsArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotifyClosure extends AroundClosure {
	public NotifyClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		Object[] state$ = this.state;
		FavoriteLocationsContentProviderProxy.notifyFavoriteLocationsProviderBody((FavoriteLocationsContentProviderProxy ) state$[0], (Uri) state$[1], (StringsArray) state$[2], (String) state$[3], (StringsArray) state$[4], (String) state$[5], (JoinPoint) state$[6]);
		return null;
	}
}
