/*
 * Shows favorite locations from a cursor in a RecyclerView through an anonymous
 * FavoriteLocationsAdapter, which supplies counts, view types, views and row binding. Each row has
 * a long-click handler for the areas dialog and a touch listener that records the last touch point
 * in parent coordinates. Its click handler either toggles automatic location or favorites and
 * unfavorites a location, then reports the click. Turning automatic location on first checks
 * location services and, from Android M, both location permissions. Cursor changes reach
 * RecyclerView through swapCursor and swapFavorites, which refresh everything, or through a
 * DataSetObserver proxy tied to the latest registered observer.
 */
package com.elsanix.library.adapter.material;

import org.aspectj.runtime.internal.Conversions;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.elsanix.library.R;
import com.elsanix.library.adapter.FavoriteLocationsAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.elsanix.library.model.material.LocationViewHolder;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.FontView_;
import com.elsanix.library.view.MaterialFavoriteLocationView;
import com.elsanix.library.view.MaterialLocationHeaderView;
import com.elsanix.library.view.MaterialLocationView;
import com.elsanix.library.view.extra.MaterialFavoriteLocationsViewsFactory;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

/** A {@link RecyclerView.Adapter} which uses as a data source the favorite locations {@link Cursor}. */
public final class MaterialFavoriteLocationsAdapter extends RecyclerView.Adapter<LocationViewHolder> implements OnViewClickListenerParent<Location>
{
    /**
     * Owns the location cursor and favorites data, and every count, type, view and row bind is
     * delegated to it.
     */
    private FavoriteLocationsAdapter cursorAdapter;
    private Context context;
    private OnViewClickListener onViewClickListener;
    /**
     * Last ACTION_DOWN point in parent coordinates, shared by all rows and sent with each click
     * callback.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;

    /**
     * Wraps the most recently registered RecyclerView observer; null when none is registered.
     */
    private AdapterDataObserverProxy internalDataSetObserver;
    
    public FavoriteLocationsAdapter getCursorAdapter() {
		return cursorAdapter;
	}

    public void setCursorAdapter(FavoriteLocationsAdapter cursorAdapter) {
		this.cursorAdapter = cursorAdapter;
	}
    
    public Context getContext() {
		return context;
	}
    
    public void setContext(Context context) {
		this.context = context;
	}

    private PermissionManager getPermissionChecker() {
        return PermissionManager.getInstance();
    }

    public MaterialFavoriteLocationsAdapter(Context context, Cursor c)
    {
        setContext(context);
    	
    	setCursorAdapter(new FavoriteLocationsAdapter(context, c, false)
    	{
    	    private ViewsFactory viewsFactory;

			@Override
			public ViewsFactory getViewsFactory()
            {
                // Created on the first request and reused on later calls.
                if (viewsFactory == null)
                {
                    viewsFactory = new MaterialFavoriteLocationsViewsFactory();
                }

                return viewsFactory;
            }
    		
    	    @Override
    	    public void bindView(View view, Context context, Cursor cursor)
    	    {
                // MaterialFavoriteLocationView is checked first, so a view matching it never
                // reaches the later branches; other view types are left unbound.
                if (view instanceof MaterialFavoriteLocationView)
                {
                    Location location = Location.fromCursor(cursor);
                    MaterialFavoriteLocationView favoriteView = (MaterialFavoriteLocationView) view;
                    favoriteView.setData(location);
                    favoriteView.setFavorite(isFavorite(location));
                }
                else if (view instanceof MaterialLocationView)
                {
                    Location location = Location.fromCursor(cursor);
                    MaterialLocationView favoriteView = (MaterialLocationView) view;
                    favoriteView.setData(location);
                    favoriteView.setFavorite(isFavorite(location));
                    // Only this row type also gets the typeface from FontView_.
                    favoriteView.setTypeface(FontView_.build(context).getFontTypeface());
                }
                else if (view instanceof MaterialLocationHeaderView)
                {
                    // Header rows read a LocationHeader instead of a Location from the same cursor
                    // row.
                    LocationHeader locationHeader = LocationHeader.fromCursor(cursor);
                    MaterialLocationHeaderView headerView = (MaterialLocationHeaderView) view;
                    headerView.setData(locationHeader);
                }
              
            }
    	});
    }

    private void autoLocationModeChanged(boolean autoLocationEnabled)
    {
        final boolean[] _autoLocationEnabled = {autoLocationEnabled};
        final Map<String, String> attrs = new HashMap<String, String>();
        // The preference is stored before anything is reported, so the attributes below describe
        // the new mode.
        Prefs.getInstance().getUserPreferences().autoLocationModeEnabled().put(_autoLocationEnabled[0]);
        attrs.put("is_autolocation", String.valueOf(_autoLocationEnabled[0]));
        // The location count is reported from its own callback using the value from getState,
        // separately from the attrs map.
        ContentProvidersHelper.flocations().count(new StateRunnable<Integer>() {
            @Override
            public void run() {
                updateUserAttr("locations_count", String.valueOf(getState()));
            }
        });

        updateUserAttrs(attrs);

        // Enabling calls auto(true) on the favorites provider; disabling only notifies observers
        // of both favorite location URIs, and skips even that when there is no context.
        if (_autoLocationEnabled[0])
        {
            ContentProvidersHelper.flocations().auto(true);
        }
        else
        {
            if (getContext() != null) {
                LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
                LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
            }
        }
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String attrName, String attrValue) {
        // The join point carries this adapter and both arguments, which is how the values reach
        // the advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, attrName, attrValue);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        // Left empty; the notifications aspect does the work.
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map<String, String> attrs) {
        // Same pattern, with the whole attrs map as the single argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, attrs);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        // Left empty; the notifications aspect does the work.
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The view type is passed straight to the delegate, which builds the row view for it.
        View view = getCursorAdapter().newView(getContext(), viewType, parent);

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true in every case, which consumes the long press so no click follows;
                // the automatic location row does nothing here.
                Object tag = v.getTag();
                if (tag instanceof Location)
                {
                    Location rate = (Location) tag;
                    if (rate.getId()==R.string.id_locations_auto)
                    {
                        return true;
                    }
                    if (rate.observeable())
                    {
                        // Only observeable locations open the areas dialog, keyed by their link.
                        DialogsManager.showAreasDialog(rate.getLink());
                    }
                }
                return true;
            }
        });

        view.setOnClickListener(new View.OnClickListener()
        {
            // Static part for requestLocationPermission, built once when this anonymous class
            // loads; 0x2 is the private modifier in the signature.
            private static final JoinPoint.StaticPart ajc$tjp_requestLocationPermission;

            static {
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("MaterialFavoriteLocationsAdapter.java", type);
                ajc$tjp_requestLocationPermission = factory.makeSJP("method-execution", factory.makeMethodSig(0x2, "requestLocationPermission", type, new Class[]{int.class}, new String[]{"requestCode"}, new Class[0], void.class), 210);
            }

            @ANotify(vvalue = R.string.receiver_activity_main)
            private void requestLocationPermission(int requestCode) {
                // The request code is boxed so it can travel in the join point's argument array.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_requestLocationPermission, this, this, Conversions.intObject(requestCode));
                NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
                // Left empty; the notifications aspect does the work.
            }

            @Override
            public void onClick(View v)
            {
            	Object tag = v.getTag();
            	// Rows without a Location tag are ignored and report no click.
            	if (!(tag instanceof Location))
            	{
            		return;
            	}
            	Location location = (Location) tag;
            	if (location.getId() == R.string.id_locations_auto)
                {
            		// Only a Switch toggles the mode; the automatic row in another kind of view
            		// just reports the click.
            		if (v instanceof Switch)
            		{
            		Switch autoLocationSwitch = (Switch) v;
            		// A Switch has already flipped its checked state when onClick runs, so this is
            		// the state the user asked for.
            		final boolean autoLocationEnabled = autoLocationSwitch.isChecked();

            		if (autoLocationEnabled)
                    {
                        String enabledServices = LocationHelper.getLocationEnabledServices();

                        // With services off the switch is turned back and the method returns
                        // before the click callback, so the listener hears nothing.
                        if ("off".equals(enabledServices))
                        {
                            autoLocationSwitch.setChecked(false);

                            DialogsManager.showLocationServicesDisabledDialog();

                            return;
                        }
                        else {

                            // Both permissions are required. Example: fine granted and coarse
                            // denied makes !bCoarse true, so the switch is turned back.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                boolean bFine = getPermissionChecker().isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION);
                                boolean bCoarse = getPermissionChecker().isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION);

                                if (((!bFine) || (!bCoarse))) {
                                    autoLocationSwitch.setChecked(false);

                                    // After the permission request the listener still gets the
                                    // click, then the method returns without changing the mode.
                                    requestLocationPermission(Constants.LOCATION_PERMISSION_REQUEST_CODE);

                                    OnViewClickListener onViewClickListener = getOnViewClickListener();
                                    if (onViewClickListener != null) {
                                        onViewClickListener.onViewClick(-1, location, lastTouchedViewXCoord, lastTouchedViewYCoord);
                                    }

                                    return;
                                }
                            }
                        }
                    }

					// Reached when disabling, or when enabling passed the checks; below M only the
					// services check applies.
					autoLocationModeChanged(autoLocationEnabled);
            		}
                }
            	else {
                	// Favoriting applies to non-observeable locations and to LOCATION area rows;
                	// other observeable rows only report the click.
                	if (!location.observeable() ||location.getAreaType()== Location.AreaType.LOCATION){
						if (getCursorAdapter().isFavorite(location))
						{
                            // The accessibility announcement naming the location is sent before
                            // the provider call.
                            VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_location_checkbox_unfavorite, location.getName());
							ContentProvidersHelper.flocations().unfavorite(location);

                        }
						else
						{
                            VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_location_checkbox_favorite, location.getName());
                            ContentProvidersHelper.flocations().favorite(location);

                        }
					}
				}

                // Every path that does not return early ends here, including the favorite toggle
                // and the mode change.
                OnViewClickListener onViewClickListener = getOnViewClickListener();
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(-1, location, lastTouchedViewXCoord, lastTouchedViewYCoord);
                }
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Example: a touch at (10, 5) in a row whose hit rect starts at (0, 120)
                    // stores (10, 125).
                    lastTouchedViewXCoord = (int)event.getX();
                    lastTouchedViewYCoord = (int)event.getY();
                    Rect hitRect = new Rect();
                    v.getHitRect(hitRect);
                    int viewH = hitRect.left;
                    int viewV = hitRect.top;
                    lastTouchedViewXCoord+=viewH;
                    lastTouchedViewYCoord+=viewV;
                }
                // Returning false keeps the event unconsumed, so the click and long-click handlers
                // still run.
                return false;
            }
        });

        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position)
    {
        Cursor cursor = getCursorAdapter().getCursor();
        // Positions the cursor before getItem and bindView read the row.
        cursor.moveToPosition(position);

        Object object = getCursorAdapter().getItem(position);

        if (object instanceof Location) {
            // Non-Location items skip holder binding and rely on bindView alone.
            holder.bindItem((Location) object);
        }

        getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
    }

    @Override
    public int getItemCount()
    {
        return getCursorAdapter().getCount();
    }


    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        // Calling super keeps RecyclerView's own notifications working; the proxy adds forwarding
        // of cursor changes.
        super.registerAdapterDataObserver(observer);

        // Only one proxy exists at a time: registering a second observer detaches the first one's
        // proxy, so only the newest observer hears cursor changes.
        if (internalDataSetObserver != null)
        {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
        }

        internalDataSetObserver = new AdapterDataObserverProxy(observer);
        getCursorAdapter().registerDataSetObserver(internalDataSetObserver);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        super.unregisterAdapterDataObserver(observer);

        // The proxy is removed whatever observer is passed. Example: register A, then B, then
        // unregister A, and B's proxy is dropped as well.
        if (internalDataSetObserver != null)
        {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
            internalDataSetObserver = null;
        }
    }
    
    @AMainThread
    public void swapCursor(Cursor cursor)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, cursor);
        // The swap happens only when MainThreadAspect's advice invokes the closure's run.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialFavoriteLocationsAdapter$SwapCursorClosure(new Object[]{this, cursor, joinPoint}), joinPoint);
    }

    // Body of swapCursor as run through MaterialFavoriteLocationsAdapter$SwapCursorClosure.
    static final void swapCursorBody(MaterialFavoriteLocationsAdapter adapter, Cursor cursor, JoinPoint point)
    {
        adapter.getCursorAdapter().swapCursor(cursor);
        // A full refresh is needed since the new cursor can change every row and the count.
        adapter.notifyDataSetChanged();
    }
    
	public void swapFavorites(Cursor favoritesCursor) {
		
		getCursorAdapter().swapFavorites(favoritesCursor);
		
    	// Every row is rebound after the favorites change, since each bind reads isFavorite.
    	notifyDataSetChanged();
	}

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType later handed to newView in onCreateViewHolder.
        return getCursorAdapter().getItemViewType(position);
    }

    private static final class AdapterDataObserverProxy extends DataSetObserver
    {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        private final RecyclerView.AdapterDataObserver observer;

        @SuppressWarnings({ "unchecked", "rawtypes" })
        public AdapterDataObserverProxy(RecyclerView.AdapterDataObserver observer)
        {
            this.observer = observer;
        }

        @Override
        public void onChanged()
        {
            super.onChanged();
            
            if (observer != null)
            {
                // A data change becomes a full RecyclerView change, with no item ranges passed.
                observer.onChanged();
            }
        }

        @Override
        public void onInvalidated()
        {
            // Invalidation is not forwarded, so RecyclerView is not told when the cursor becomes
            // invalid.
            super.onInvalidated();
        }
    }

    private static void ajc$preClinit() {
        // Builds the static parts for the two attribute methods and swapCursor; the static block
        // runs this at class load, before any of them is called.
        Factory factory = new Factory("MaterialFavoriteLocationsAdapter.java", MaterialFavoriteLocationsAdapter.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.adapter.material.MaterialFavoriteLocationsAdapter", "java.lang.String:java.lang.String", "attrName:attrValue", "", "void"), 163);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserAttrs", "com.elsanix.library.adapter.material.MaterialFavoriteLocationsAdapter", "java.util.Map", "attrs", "", "void"), 165);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swapCursor", "com.elsanix.library.adapter.material.MaterialFavoriteLocationsAdapter", "android.database.Cursor", "cursor", "", "void"), 363);
    }

    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
