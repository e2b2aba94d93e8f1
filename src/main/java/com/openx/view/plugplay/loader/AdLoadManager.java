/*
 * Loads ads one at a time and schedules repeat loads. loadAd builds an AdQueueItem from
 * refreshState and starts it, with this manager as the item's callback. A successful item is
 * appended to the queue, its refresh settings are copied into refreshState, and its response is
 * passed to the listener. A failed item is reported to the listener and triggers scheduleRefresh.
 * Each timer firing calls loadAd and then increments refreshCount.
 */
package com.openx.view.plugplay.loader;

import android.content.Context;
import android.util.Log;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.models.AdQueueItem;
import com.openx.view.plugplay.models.AdQueueListener;
import com.openx.view.plugplay.models.AdRequest;
import com.openx.view.plugplay.models.RefreshSettings;
import com.openx.view.plugplay.refresh.RefreshListener;
import com.openx.view.plugplay.refresh.RefreshTimer;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.views.AdController;

import java.util.ArrayList;

/*
 * Ad request manager
 * 
 * Controls the ad loading queue.
 */
public class AdLoadManager implements AdQueueListener {
	private static String TAG = "AdLoadManager" ;
	private Context context ;

	/**
	 * Shared mutable state: it holds the refresh interval, the refresh limit and the refresh count
	 * that the timer callback increments.
	 */
	public AdRequest refreshState = new AdRequest() ;

	/**
	 * Successful items are appended here, and nothing in this class removes them.
	 */
	private ArrayList<AdQueueItem> queue = null ;
	private AdLoadManagerListener listener = null ;
	
	private RefreshTimer refreshTimer ;
	private Integer refreshInterval ;

	// Subtracted from the refresh interval when scheduling the next load
	private int refreshDelay = 5000 ;
	
	private AdQueueItem currentLoader ;
	
	/**
	 * Both arguments are required, so a null context or listener fails construction with an
	 * AdException.
	 */
	public AdLoadManager(Context context, AdLoadManagerListener listener) throws AdException {
		if(context==null) {	
			Logger2.error(TAG, "Context is null") ;
			throw new AdException("SDK internal error","Context is null");
		}
		if(listener==null) {
			Logger2.errorWithContext(context, TAG, "AdLoadManagerListener is null") ;
			throw new AdException("SDK internal error","AdLoadManagerListener is null");
		}
		this.listener = listener ;
		this.context = context ;
		queue = new ArrayList<AdQueueItem>() ;	
		
    }
			
	/*
	 * load an ad item using refresh state 
	 */
	public void loadAd() {
		if(refreshState==null) {
			Logger2.warning(TAG,"No ad request configuration to load") ;
			return ;
		}
		
		try {
			// Replaced on every call, so stopLoading cancels only the most recent item.
			currentLoader = new AdQueueItem(context,refreshState,this);
			currentLoader.load();
		} catch (AdException e) {
			// An exception here is only logged: the listener is not told, and no refresh is
			// scheduled.
			Logger2.errorWithContext(context, TAG, "Load failed: "+Log.getStackTraceString(e));	
		}
	}
	
	// next ad is available
	@Override
	public void onItemLoaded(AdQueueItem item) {
		// add loaded item to the queue
		queue.add(item) ;
		
		// take refresh settings from the loaded item
		RefreshSettings rs = item.settings ;
		if(rs!=null) {
			// Later scheduling uses the loaded item's settings instead of the request's original
			// values.
			refreshState.refreshInterval = rs.autoRefreshDelay ;
			refreshState.maxRefreshes = rs.autoRefreshMax ;
		}
		
		listener.onResponseReceived(item.response) ;
	}

	// something prevented loading ad
	@Override
	public void onItemLoadFailed(AdException exp, AdQueueItem item) {
		Logger2.error(TAG, "AdQueueItemFailedToLoad with "+exp.getMessage()) ;
		
		listener.onManagerFailed(exp) ;
		scheduleRefresh() ;
	}

	public void scheduleRefresh() {
		if(refreshState==null)
			return ;
		this.refreshInterval = this.refreshState.refreshInterval ;
		// Integer.MAX_VALUE means refresh is disabled.
		if(refreshInterval == Integer.MAX_VALUE) {
			return ;
		}
		int mr = this.refreshState.maxRefreshes ; 
		// Uses > rather than >=, so with maxRefreshes 3, loads keep being scheduled until
		// refreshCount reaches 4.
		if(refreshState.refreshCount > mr) {
			Logger2.debug(TAG, "End of refresh - no more load");
			refreshState.refreshInterval=0;
			return ;
		}

		// For example, a 30000 ms interval gives a 25000 ms delay, while 3000 ms gives max(-2000,
		// 1000) = 1000 ms.
		int delay = Math.max(this.refreshInterval.intValue()-refreshDelay ,1000) ;
		Logger2.debug(TAG, "scheduling refresh timer to load at "+delay);
		
		refreshTimer = new RefreshTimer(new RefreshListener()
		{
			@Override
			public void onRefresh()
			{
				Logger2.debug(TAG, "refresh triggered: load() being called ");
				loadAd();
				refreshState.refreshCount++ ;
			}
		});
		if(listener!=null){
			if((AdController)listener!=null){
				// The timer is armed only when the listener's autoDisplayOnLoad flag is set.
				if(((AdController)listener).autoDisplayOnLoad){
					refreshTimer.scheduleRefresh(delay);
				}
			}
		}
	}
		
	public void stopLoading() {
		if(refreshTimer!=null)
			refreshTimer.stop();
		if(currentLoader!=null)
			currentLoader.cancel();
	}

	public void resumeRefresh() {
		Logger2.debug(TAG, "Resume refresh timer");
		// Builds a fresh timer with the full computed delay rather than the time that was left.
		scheduleRefresh() ;
	}

	public void pauseRefresh() {
		Logger2.debug(TAG, "Pause refresh timer");
		if(refreshTimer==null)
			return ;
		// Cancels only the pending firing and keeps the timer object for later use.
		refreshTimer.cancelPending() ;
	}	
	
	
	
	
}
