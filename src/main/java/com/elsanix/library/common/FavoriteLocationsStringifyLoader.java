package com.elsanix.library.common;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.SystemManager;

/**
 * Prepares a comma-separated string of favorite location names and reloads it when favorite locations change
 *
 */
public final class FavoriteLocationsStringifyLoader 
{
	private LocationsStringifyLoaderListener 	listener;
	
	private final ChangeObserver				changeObserver	= new ChangeObserver();
	
	
	
	public LocationsStringifyLoaderListener getListener() {
		return listener;
	}


	public void setListener(LocationsStringifyLoaderListener listener) {
		this.listener = listener;
	}


	private ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}
	
	
	private ChangeObserver getChangeObserver() {
		return changeObserver;
	}
	
	
	public void attached() 
	{
		// Both the normal and the fast URI are watched through the same observer, so one
		// unregister call removes both.
		getContentResolver().registerContentObserver(Contract.FavoriteLocation.contentUri, false, getChangeObserver());
		getContentResolver().registerContentObserver(Contract.FavoriteLocation.fastContentUri, false, getChangeObserver());
	}
	
	
	public void detached() 
	{
		getContentResolver().unregisterContentObserver(getChangeObserver());
	}
	
	
	@ABackground ( priority = ABackground.Priority.HIGH, network = true )
	public void load()
	{
		// Runs on a background thread because the provider query may block.
		Location[] locations = ContentProvidersHelper.flocations().get();
		
		// A null result leaves the listener without a call, so it keeps its previous text.
		if ( locations == null ) return;
		
		StringBuilder builder = new StringBuilder();
		
		for ( Location location : locations ) 
		{
			// Every name gets a trailing separator; the last one is trimmed afterwards, for
			// example "A, B, " becomes "A, B".
			if ( location != null ) builder.append( location.getName() + ", " );
		}
		
		// Names are decoded from HTML before trimming; with no locations the result is an empty
		// string.
		String text = StringTrimmer.trimRight( "" + HtmlHelper.fromHtml( builder.toString() ), ", ");
		
		loaded(text);
	}
	
	
	/**
	 * The listener is always called on the main thread, whichever thread load ran on.
	 */
	@AMainThread
	private void loaded( final String text )
	{
		LocationsStringifyLoaderListener listener = getListener();
		
		if ( listener != null ) listener.loaded(text);
	}
	
	
	/**
	 * Interface for outer component listeners
	 */
	public interface LocationsStringifyLoaderListener 
	{
		public void 	loaded( String text );     
	}
	
	
	/**
	 * Content observer that re-prepares the string when favorite locations change
	 */
	private class ChangeObserver extends ContentObserver 
	{
		public ChangeObserver() 
		{
			// Change callbacks arrive on the main looper, and load then moves the work off it
			// again.
			super( new Handler( Looper.getMainLooper() ) );
		}
		
		@Override
        public void 	onChange( final boolean selfChange )
        {
			 load();
		}
		
		
		@Override
	    public boolean 	deliverSelfNotifications() 
		{
			// Changes this process makes itself also trigger a reload.
			return true;
		}
		
	}
}
