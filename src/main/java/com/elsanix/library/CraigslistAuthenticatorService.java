/*
 * Hands the binding client the binder of a new authenticator whose context is this service, so
 * each onBind call builds a fresh authenticator.
 */
package com.elsanix.library;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elsanix.library.authenticator.CraigslistAuthenticator;

/**
 * A bound Service that instantiates the authenticator
 * when bound.
 */
public final class CraigslistAuthenticatorService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		CraigslistAuthenticator craigslistAuthenticator = new CraigslistAuthenticator(this);
		return craigslistAuthenticator.getIBinder();
	}
}
