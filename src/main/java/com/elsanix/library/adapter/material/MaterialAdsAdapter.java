/*
 * Bridges a cursor-based AdsAdapter into a RecyclerView adapter: item count, ids, view types, view
 * creation and binding are forwarded to the wrapped adapter, so RecyclerView positions are the
 * wrapped adapter's positions. The constructor builds that adapter as an anonymous subclass whose
 * bindView fills each AdView and starts an AdExtInfoLoader, storing position and loader in the
 * view's tag. Each created view gets a touch listener that records the press point and a click
 * listener that reads the tag and reports it, with that point, to the OnViewClickListener. Cursor
 * swaps pass through an aspect's around advice before reaching the wrapped adapter.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.adapter.AdsAdapter;
import com.elsanix.library.adapter.BaseAdsAdapter;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.model.material.AdViewHolder;
import com.elsanix.library.view.extra.material.MaterialAdsViewsFactory;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Ads list adapter
 */
public final class MaterialAdsAdapter extends RecyclerView.Adapter<AdViewHolder> implements OnViewClickListenerParent<Category> {

    /**
     * Static join point description for swapCursor, filled in during class initialization and
     * reused by every swapCursor call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Wrapped adapter that holds the cursors and does the real work; the constructor sets it, and
     * most methods here call it directly, so they rely on it being set.
     */
    private AdsAdapter cursorAdapter;

    private Context context;

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready for the first swapCursor.
        ajc$preClinit();
    }

    // Static join point describing swapCursor for the main-thread aspect
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("MaterialAdsAdapter.java", MaterialAdsAdapter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "swapCursor", "com.elsanix.library.adapter.material.MaterialAdsAdapter",
                "android.database.Cursor", "cursor", "", "void"), 208);
    }

    /**
     * Like setCategoryHref and both splitAds methods, this checks the wrapped adapter for null:
     * with none set it returns null, and the setter does nothing.
     */
    public String getCategoryHref() {
        if (cursorAdapter != null) {
            return cursorAdapter.getCategoryHref();
        }
        return null;
    }

    public void setCategoryHref(String categoryHref) {
        if (cursorAdapter != null) {
            cursorAdapter.setCategoryHref(categoryHref);
        }
    }

    public void destroy() {
        getCursorAdapter().destroy();
    }

    /**
     * Empty means the wrapped adapter's getCount is zero, read through getItemCount.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public AdsAdapter getCursorAdapter() {
        return cursorAdapter;
    }

    public void setCursorAdapter(AdsAdapter cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean splitAds() {
        if (cursorAdapter != null) {
            return cursorAdapter.splitAds();
        }
        return false;
    }

    public void splitAds(boolean splitAds) {
        if (cursorAdapter != null) {
            cursorAdapter.splitAds(splitAds);
        }
    }

    /**
     * Context is stored before the wrapped adapter is built because onCreateViewHolder passes it
     * to newView; the cursor goes straight to the AdsAdapter.
     */
    public MaterialAdsAdapter(Context context, final Cursor c) {
        super();
        setContext(context);

        //<editor-fold desc="Cursor Adapter">
        setCursorAdapter(new AdsAdapter(context, c, 0) {

            // Built lazily on the first getViewsFactory call with the category href current at
            // that moment; later href changes do not rebuild it.
            private ViewsFactory viewsFactory;

            @Override
            public ViewsFactory getViewsFactory() {
                if (viewsFactory == null)
                    viewsFactory = new MaterialAdsViewsFactory(getCategoryHref());
                return viewsFactory;
            }

            @Override
            public void bindView(final int position, View convertView, final Ad ad) {

                // The cast requires every view made by newView to be an AdView.
                final AdView rowData = (AdView) convertView;

                // The view may be recycled from another row, so cancelLoader runs on it before new
                // data is set.
                cancelLoader(rowData);

                // Registers the row in the wrapped adapter's weak cache; the weak reference does
                // not keep the view from being collected.
                getWeakCache().add(new WeakReference<AdView>(rowData));

                boolean isFavorite = isAdFavorite(ad);

                // Progress shows only for a non-null ad that is not loaded and has an empty
                // description; a null ad, or an unloaded ad that has a description, hides it.
                if (ad != null && !ad.isLoaded() && TextUtils.isEmpty(ad.getDesc())) {
                    rowData.showProgressBar();
                } else {
                    rowData.hideProgressBar();
                }

                if (ad != null) {
                    rowData.setData(ad);
                }
                // Favorite state is set even when ad is null, using whatever isAdFavorite returns
                // for it.
                rowData.setFavorite(isFavorite);

                if (ad != null) {
                    AdExtInfoLoader loader = new AdExtInfoLoader(rowData, ad, getCategoryHref());
                    // The tag carries the position and loader that the click listener in
                    // onCreateViewHolder reads back.
                    convertView.setTag(new BaseAdsAdapter.ViewTag(position, loader));
                    loader.load(new AdExtInfoLoader.LoaderListener() {
                        @Override
                        public void onSuccess(Ad ad, boolean isFromCache) {
                            // Results from cache and from a fresh load are both passed to
                            // onAdLoaded.
                            onAdLoaded(ad);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

            }

        });
        //</editor-fold>

    }

    @Override
    public int getItemViewType(int position) {
        // View types come straight from the wrapped adapter and are handed back to its newView in
        // onCreateViewHolder.
        return getCursorAdapter().getItemViewType(position);
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View newView = getCursorAdapter().newView(getContext(), viewType, parent);

        newView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object vTag;
                // Views without a ViewTag ignore clicks; the ad comes from the loader rather than
                // the cursor, and a null ad also ends the click.
                if ((vTag = v.getTag()) instanceof BaseAdsAdapter.ViewTag) {
                    final BaseAdsAdapter.ViewTag viewTag = (BaseAdsAdapter.ViewTag) vTag;
                    Ad ad = viewTag.loader.getAd();
                    if (ad != null) {
                        // The listener is looked up on each click, so one set after views exist
                        // still applies.
                        OnViewClickListener listener = getOnViewClickListener();
                        if (listener != null)
                            listener.onViewClick(viewTag.position, ad, lastTouchedViewXCoord, lastTouchedViewYCoord);
                    }
                }
            }
        });

        newView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Down events arrive before the click fires, so these fields hold the press
                    // point when onClick runs; getX and getY are relative to the view, and adding
                    // its hit rect's left and top moves them into the parent's coordinates, e.g. a
                    // press at (10, 20) in a row whose hit rect starts at (0, 300) gives (10,
                    // 320).
                    lastTouchedViewXCoord = (int) event.getX();
                    lastTouchedViewYCoord = (int) event.getY();
                    Rect viewHitRect = new Rect();
                    v.getHitRect(viewHitRect);
                    int viewLeft = viewHitRect.left;
                    int viewTop = viewHitRect.top;
                    lastTouchedViewXCoord += viewLeft;
                    lastTouchedViewYCoord += viewTop;
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });

        return new AdViewHolder(newView);

    }

    public Ad getItem(int position) {
        return getCursorAdapter().getItem(position);
    }

    @Override
    public void onBindViewHolder(final AdViewHolder holder, int position) {
        // Binding goes through the wrapped adapter's bindView with the holder's itemView, the view
        // made in onCreateViewHolder.
        Ad item = getCursorAdapter().getItem(position);
        this.getCursorAdapter().bindView(position, holder.itemView, item);
    }

    @Override
    public int getItemCount() {
        return this.getCursorAdapter().getCount();
    }

    @Override
    public long getItemId(int position) {
        return this.getCursorAdapter().getItemId(position);
    }

    /**
     * See {@link AdsAdapter#swapCursor}
     *
     * @param newCursor new cursor
     */
    @AMainThread
    public void swapCursor(Cursor newCursor) {
        // The actual swap runs through the main-thread around advice
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, newCursor);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // The order adapter, cursor, join point must match the casts in
        // MaterialAdsAdapter$AjcClosure1.run.
        Object[] closureState = {this, newCursor, joinPoint};
        // The advice receives the closure; the wrapped adapter's cursor changes only when the
        // closure's run is called.
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdsAdapter$AjcClosure1(closureState),
                joinPoint);
    }

    /**
     * Body of swapCursor, reached from the closure's run; the join point argument is not used
     * here.
     */
    static final void swapCursor_aroundBody0(MaterialAdsAdapter adapter, Cursor newCursor, JoinPoint joinPoint) {
        adapter.getCursorAdapter().swapCursor(newCursor);
    }

    /**
     * Favorites and featured cursors go straight to the wrapped adapter without passing through
     * the aspect.
     */
    public void swapFavorites(Cursor favoritesCursor) {
        getCursorAdapter().swapFavorites(favoritesCursor);
    }

    public void swapFeatured(Cursor featuredCursor) {
        getCursorAdapter().swapFeatured(featuredCursor);
    }

    public void adsAdapterEmptyViewText(int emptyViewName) {
        getCursorAdapter().adsAdapterEmptyViewText(emptyViewName);
    }

    /**
     * @return Cursor
     */
    public Cursor cursor() {
        return getCursorAdapter().getCursor();
    }

    public Cursor featuredCursor() {
        return getCursorAdapter().featuredCursor();
    }

    public Cursor favoritesCursor() {
        return getCursorAdapter().favoritesCursor();
    }

    public int adsCount() {
        return getCursorAdapter().adsCount();
    }

    public int featuredAdsCount() {
        return getCursorAdapter().featuredAdsCount();
    }

    /**
     * Same lookup as getItem.
     */
    public Ad getAd(int position) {
        return getCursorAdapter().getItem(position);
    }

    private OnViewClickListener onViewClickListener;

    /**
     * Last press point in the parent's coordinates, written by the touch listener and read by the
     * click listener; both stay 0 until the first press.
     */
    private int lastTouchedViewXCoord, lastTouchedViewYCoord;

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }
}
