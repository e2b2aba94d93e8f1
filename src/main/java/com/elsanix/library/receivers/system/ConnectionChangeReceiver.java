/*
 * Broadcast receiver that treats every received intent as a network status change. Its only work
 * is the NotificationsAspect before advice that runs when onNetworkStatusChanged starts.
 */
package com.elsanix.library.receivers.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConnectionChangeReceiver extends BroadcastReceiver
{
	/**
	 * Signature of onNetworkStatusChanged, which takes no parameters, so its join points carry no
	 * arguments.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static
	{
		ajc$preClinit();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("ConnectionChangeReceiver.java", ConnectionChangeReceiver.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onNetworkStatusChanged",
						"com.elsanix.library.receivers.system.ConnectionChangeReceiver", "", "", "", "void"), 24);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The intent's action and extras are not examined, so any broadcast that reaches this
		// receiver triggers the notification.
		onNetworkStatusChanged();
	}

	@ANotify(vvalue = R.string.ev_network_status_changed)
	public void onNetworkStatusChanged()
	{
		// The method body is empty apart from this advice call, so the notification is its entire
		// effect.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
	}

}
