/*
 * Builds a comma-separated, HTML-converted list of favorite location names and hands it to a
 * listener. It reloads whenever either favorite-locations URI reports a change. attached registers
 * ChangeObserver on both URIs, detached removes it, and each onChange calls load. load passes its
 * body, load_aroundBody0, to BackgroundAspectV2 as a closure, and the resulting text goes through
 * loaded, which MainThreadAspect routes to loaded_aroundBody2 and the listener.
 */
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
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;

/**
 * Prepares a comma-separated string of favorite location names and reloads it when favorite locations change
 *
 */
public final class FavoriteLocationsStringifyLoader 
{
    /**
     * Static join-point descriptors for the load and loaded executions are filled once by
     * ajc$preClinit during class initialization and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FavoriteLocationsStringifyLoader.java", FavoriteLocationsStringifyLoader.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "load", "com.elsanix.library.common.FavoriteLocationsStringifyLoader", "", "", "", "void"), 65);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loaded", "com.elsanix.library.common.FavoriteLocationsStringifyLoader", "java.lang.String", "text", "", "void"), 99);
    }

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
		// notifyForDescendants is false, so only changes reported on these exact URIs trigger a
		// reload.
		getContentResolver().registerContentObserver(Contract.FavoriteLocation.contentUri, false, getChangeObserver());
		getContentResolver().registerContentObserver(Contract.FavoriteLocation.fastContentUri, false, getChangeObserver());
	}
	
	
	public void detached() 
	{
		// A single unregister call detaches the observer from both URIs it was registered on.
		getContentResolver().unregisterContentObserver(getChangeObserver());
	}
	
	
	@ABackground ( priority = ABackground.Priority.HIGH, network = true )
	public void load()
	{
	    // The real work is in load_aroundBody0, reached only through the closure given to
	    // BackgroundAspectV2's around advice; the annotation requests high priority and network
	    // access.
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this);
	    BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new FavoriteLocationsStringifyLoader$AjcClosure1(new Object[] {this, ajc$point}), ajc$point);
	}

	static final void load_aroundBody0(FavoriteLocationsStringifyLoader ajc$this, JoinPoint ajc$point) {
		Location[] locations = ContentProvidersHelper.flocations().get();
		
		// A null result ends the load without calling the listener.
		if ( locations == null ) return;
		
		StringBuilder builder = new StringBuilder();
		
		for ( Location location : locations ) 
		{
			if ( location != null ) builder.append( location.getName() + ", " );
		}
		
		// Each name gets a trailing ", " and the last one is trimmed off, so names Home and Work
		// give "Home, Work"; an empty array still delivers an empty string.
		String text = StringTrimmer.trimRight( "" + HtmlHelper.fromHtml( builder.toString() ), ", ");
		
		ajc$this.loaded(text);
	}
	
	
	@AMainThread
	private void loaded( final String text )
	{
	    JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, text);
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new FavoriteLocationsStringifyLoader$AjcClosure3(new Object[] {this, text, ajc$point}), ajc$point);
	}

	static final void loaded_aroundBody2(FavoriteLocationsStringifyLoader ajc$this, String text, JoinPoint ajc$point) {
		// The listener is read when the text is delivered rather than when load started; if none
		// is set, the text is dropped.
		LocationsStringifyLoaderListener listener = ajc$this.getListener();
		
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
			// The Handler is bound to the main looper, so onChange runs on the main thread.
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
			// Returning true lets changes flagged as made by this observer trigger a reload too.
			return true;
		}
		
	}
}
