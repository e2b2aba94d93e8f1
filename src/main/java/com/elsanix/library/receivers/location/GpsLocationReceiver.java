/*
 * Listens for location provider broadcasts and pushes the current auto-location state and the
 * saved location count as user attributes. When location is off, it also turns off the
 * auto-location preference and notifies observers of the favourite-location content. Neither
 * method runs its work directly. onReceiveIsOn passes its body to BackgroundAspectV2's around
 * advice through AjcClosure1. updateUserAttrs first calls NotificationsAspect's before advice and
 * then passes its empty body to MainThreadAspect through AjcClosure3.
 */
package com.elsanix.library.receivers.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.elsanix.library.R;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GpsLocationReceiver extends BroadcastReceiver
{
	/**
	 * These describe the signatures of onReceiveIsOn and updateUserAttrs. Each call pairs them
	 * with its runtime arguments in a JoinPoint.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;

	static
	{
		// This must fill both static parts before any instance method builds a join point from
		// them.
		ajc$preClinit();
	}

	private static final String TAG = GpsLocationReceiver.class.getSimpleName();

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("GpsLocationReceiver.java", GpsLocationReceiver.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "onReceiveIsOn", "com.elsanix.library.receivers.location.GpsLocationReceiver",
						"android.content.Context", "context", "", "void"), 34);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.receivers.location.GpsLocationReceiver",
						"java.util.Map", "attrs", "", "void"), 64);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (VelvetroApplication.DEBUG)
			Logger.d(TAG, "Provider state changed received");

		// The action is tested with String.matches, so the constant acts as a regular expression.
		// Any other action is only logged.
		if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION))
			onReceiveIsOn(context);
	}

	@ABackground()
	private void onReceiveIsOn(Context context)
	{
		// The join point carries the context as its only argument. Whether and when the body runs
		// depends on the advice calling run() on the closure.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context);
		BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
		Object[] state = {this, context, point};
		aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new GpsLocationReceiver$AjcClosure1(state),
				point);
	}

	static final void onReceiveIsOn_aroundBody0(GpsLocationReceiver receiver, Context context, JoinPoint point)
	{
		// Location counts as on unless the helper returns exactly "off". A null or any other
		// string gives true.
		boolean isOn = !"off".equals(LocationHelper.getLocationEnabledServices());
		int count = ContentProvidersHelper.flocations().count();

		Map<String, String> attrs = new HashMap<>();

		// Both values are stored as text. For example, enabled with three saved locations gives
		// "true" and "3".
		attrs.put("is_autolocation", String.valueOf(isOn));
		attrs.put("locations_count", String.valueOf(count));
		receiver.updateUserAttrs(attrs);

		// Only the attribute update happens while location is on.
		if (isOn)
			return;

		// The context is supplied before getInstance so that the preferences can be reached from
		// this background body.
		Prefs.ensureContext(context);
		Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().put(false);
		// Both favourite-location URIs are notified so observers of either one reload after the
		// flag is cleared.
		LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
		LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
	}

	@AMainThread()
	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttrs(Map<String, String> attrs)
	{
		// The map travels as the join point's argument. This lets the before advice see the
		// attributes even though the body does nothing.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, attrs);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
		MainThreadAspect aspect = MainThreadAspect.aspectOf();
		Object[] state = {this, attrs, point};
		aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new GpsLocationReceiver$AjcClosure3(state),
				point);
	}

	static final void updateUserAttrs_aroundBody2(GpsLocationReceiver receiver, Map<String, String> attrs, JoinPoint point)
	{
		// Intentionally empty; the notification advice runs before this body
	}
}
