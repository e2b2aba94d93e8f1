/*
 * Invocation handler for plugin proxies. Accessor calls (names starting with get or set) and calls
 * made on the main thread go straight to the plugin. Other calls on background threads poll once a
 * second until the plugin reports a client id, the timeout passes or breakCalls is invoked. The
 * volatile flag is shared between the waiting thread and whichever thread calls breakCalls.
 */
package com.elsanix.agents.plugin.proxy;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.plugin.BaseRestPlugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BaseNoClientIdRestPluginProxy implements InvocationHandler {

	private static final String TAG = BaseNoClientIdRestPluginProxy.class.getSimpleName();

	private BaseRestPlugin plugin;

	private long timeout;

	private volatile boolean breakCalls;

	private void setBreakCalls(boolean value) {
		breakCalls = value;
	}

	private boolean isBreakCalls() {
		return breakCalls;
	}

	private boolean hasClientId() {
		return plugin != null ? plugin.hasClientId() : false;
	}

	private boolean isDebug() {
		return plugin != null && plugin.getLLAgentsClient() != null ? plugin.getLLAgentsClient().isTestMode() : false;
	}

	public BaseNoClientIdRestPluginProxy(BaseRestPlugin plugin) {
		this(plugin, 0L);
	}

	public BaseNoClientIdRestPluginProxy(BaseRestPlugin plugin, long timeout) {
		this.plugin = plugin;
		this.timeout = timeout;
	}

	@Override
	public Object invoke(Object o, Method method, Object[] args) throws Throwable {
		try {
			if (method != null) {
				String methodName = method.getName();
				// breakCalls is handled here and is never forwarded to the plugin.
				if (TextUtils.equals(methodName, "breakCalls")) {
					setBreakCalls(true);
					return null;
				}
				if (!methodName.startsWith("get") && !methodName.startsWith("set")) {
					boolean isUI = Looper.myLooper() == Looper.getMainLooper();
					if (!hasClientId() && !isUI) {

						// Wait for registration and client_id
						setBreakCalls(false); // Activate the flag for external break
						long startTime = System.currentTimeMillis();
						// A timeout of zero or less waits indefinitely. With 3000 ms, the loop
						// stops once more than 3000 ms have passed since the start. A breakCalls
						// issued before the reset above does not end this wait.
						while (!hasClientId() && !isBreakCalls()
								&& (timeout <= 0L || System.currentTimeMillis() <= startTime + timeout)) {
							try {
								if (isDebug()) {
									Log.d(TAG, "Wait for client_id to call " + methodName);
								}
								Thread.sleep(1000);
							} catch (InterruptedException ex) {
								if (isDebug()) Log.e(TAG, null, ex);
							}
						}

						// Call
						if (hasClientId()) {
							try {
								return method.invoke(plugin, args);
							} catch (InvocationTargetException ex) {
								if (isDebug()) Log.e(TAG, null, ex);
							} catch (IllegalAccessException ex) {
								if (isDebug()) Log.e(TAG, null, ex);
							}
						}
						return null;
					} else {
						return method.invoke(plugin, args);
					}
				} else {
					return method.invoke(plugin, args);
				}
			}
		} catch (InvocationTargetException ex) {
			// Unwraps the reflection wrapper so callers see the plugin's own exception.
			throw ex.getTargetException();
		}
		return null;
	}

}
