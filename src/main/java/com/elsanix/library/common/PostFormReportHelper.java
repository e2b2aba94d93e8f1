/*
 * Builds plain-text status lines for a report: whether the proxy plugin is in its blocked-address
 * mode, and the automatic location both as a named library Location and as raw platform
 * coordinates. Both locations are cast from annotated static fields on each read. A missing piece
 * turns a line into Undefined or into a null-plugin message.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.aspects.annotations.AFieldAccessor;

public final class PostFormReportHelper
{

	// Read from the shared field storage on access
	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private static Object location;

	/**
	 * Read the same way; it holds the platform Location that rawLocationString formats.
	 */
	@AFieldAccessor(vvalue = R.string.field_autolocation_raw)
	private static Object locationRaw;

	private static UberProxyRestPluginV2Interface getUberProxyRestPlugin()
	{
		// The plugin is picked by class from the agents client singleton; uberProxyString reports
		// a null result rather than throwing.
		return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
	}

	private static Location getAutoLocation()
	{
		return (Location) location;
	}

	private static android.location.Location getAutolocationRaw()
	{
		return (android.location.Location) locationRaw;
	}

	public static String uberProxyString()
	{

		final UberProxyRestPluginV2Interface plugin = getUberProxyRestPlugin();

		if (plugin != null)
		{
			return (plugin.isUberProxyMode()) ? "UberProxy is activate (IP has been blocked)" : "UberProxy deactivated";
		}
		else
		{
			return "UberProxy plugin is null";
		}

	}

	public static String locationString()
	{

		final Location autoLocation = getAutoLocation();
		if (autoLocation != null)
		{
			final String name = autoLocation.getName();
			final LocationGeocodingInfo info = autoLocation.getGeocodingInfo();

			// Both a non-empty name and geocoding info are needed, e.g. name Park at 40.1, -75.2
			// gives Park [40.1, -75.2].
			if (!TextUtils.isEmpty(name) && info != null)
			{
				return new StringBuilder().append(name).append(" [").append(info.getLat()).append(", ").append(info.getLng()).append("]").toString();
			}
		}

		return "Undefined";
	}

	public static String rawLocationString()
	{
		final android.location.Location location = getAutolocationRaw();

		if (location != null)
		{
			return new StringBuilder().append("[").append(location.getLatitude()).append(", ").append(location.getLongitude()).append("]").toString();
		}

		return "Undefined";
	}

}
