/*
 * Subclass that adds nothing and behaves exactly like ConnectionChangeReceiver.
 */
package com.elsanix.library.receivers.system;

public final class ConnectionChangeReceiver_ extends ConnectionChangeReceiver
{
}
