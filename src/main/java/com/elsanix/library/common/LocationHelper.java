/*
 * Serves location utilities from a context registered through context(): the system
 * LocationManager, a label for which providers are on, a display name for a library Location, and
 * a deep copy of a platform Location. The context and the manager are held weakly. So without a
 * live registered context, the manager is null and the label is off.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.location.LocationManager;
import android.os.Parcel;
import android.text.TextUtils;

import com.elsanix.library.model.Location;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.lang.ref.WeakReference;

public final class LocationHelper
{

	private static WeakReference<Context> contextRef;

	public static void context(final Context context)
	{
		// A null argument is ignored, which keeps the last registered context.
		if (context != null)
		{
			contextRef = new WeakReference<Context>(context);
		}

	}

	private static LocationManager getLocationManagerRaw()
	{
		Context context = null;

		if (contextRef != null)
		{
			context = contextRef.get();
		}

		if (context != null)
		{
			return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
		else
		{
			return null;
		}

	}

	private static WeakReference<LocationManager> windowManagerRef;

	public static LocationManager getLocationManager()
	{
		LocationManager ret = windowManagerRef == null ? getLocationManagerRaw() : windowManagerRef.get();
		// A cleared or failed first attempt is retried once, and a non-null result is cached
		// weakly.
		if (ret == null)
		{
			ret = getLocationManagerRaw();
			if (ret != null)
			{
				windowManagerRef = new WeakReference<LocationManager>(ret);
			}
		}

		return ret;
	}
	
	public static String getLocationEnabledServices()
	{
		
		final LocationManager lm = getLocationManager();
		if (lm != null)
		{
			boolean gpsEnabled = false;
			boolean networkEnabled = false;

			// Each provider is queried separately so that one failure does not hide the other; a
			// failed query counts as disabled.
			try
			{
				gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			}
			catch (Exception ex)
			{
				;
			}

			try
			{
				networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			}
			catch (Exception ex)
			{
				;
			}

			return (gpsEnabled && networkEnabled) ? "gps+network" : gpsEnabled ? "gps" : networkEnabled ? "network" : "off";

		}

		return "off";
	}

	public static String buildLongName(final Location location)
	{
		final String name = location.getName();
		final String poly = location.getExtName();

		// With no extension, the name is returned as is, even if null. With both present, the
		// result is the trimmed name with the extension in parentheses, e.g. Park and north give
		// Park (north). An extension alone gives an empty string.
		if (TextUtils.isEmpty(poly))
		{
			return name;
		}
		else if (!TextUtils.isEmpty(name))
		{
			return new StringBuilder().append(StringTrimmer.trim(name, " ")).append(" (").append(poly).append(")").toString();
		}

		return "";
	}

	// Deep copy through a parcel round trip
	public static android.location.Location cloneLocation(final android.location.Location location)
	{
		if (location == null)
		{
			return null;
		}

		{
			final Parcel parcel = Parcel.obtain();
			location.writeToParcel(parcel, 0);
			// Marshalling to bytes lets the first parcel be recycled. The second parcel is rewound
			// after unmarshalling so that CREATOR reads from the start.
			final byte[] bytes = parcel.marshall();
			parcel.recycle();
			if (bytes == null || bytes.length == 0)
			{
				return null;
			}

			{
				final Parcel _parcel = Parcel.obtain();
				_parcel.unmarshall(bytes, 0, bytes.length);
				_parcel.setDataPosition(0);

				final android.location.Location ret = android.location.Location.CREATOR.createFromParcel(_parcel);
				_parcel.recycle();

				return ret;
			}
		}

	}
}
