/*
 * Wraps DataMapsFileObserver so that each instance carries a Context. getInstance_ builds a new
 * object on every call, and both the constructor and rebind store the Context and then copy it
 * into the inherited context field.
 */
package com.elsanix.library.common;

import android.content.Context;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue=R.string.receiver_data_maps_file_observer)
public final class DataMapsFileObserver_ extends DataMapsFileObserver
{
	private Context context_ ;
	
	
	private DataMapsFileObserver_(final Context context) 
	{
		context_ = context;
		init_();
	}

	public static DataMapsFileObserver_ getInstance_(final Context context)
	{
		return new DataMapsFileObserver_(context);
	}

	private void init_() 
	{
		context = context_;
	}

	public void rebind(final Context context)
	{
		context_ = context;
		init_();
	}
}
