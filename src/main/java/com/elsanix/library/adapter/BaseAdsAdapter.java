/*
 * Lays out one list from up to three cursors: the common cursor held by the base CursorAdapter, a
 * featured cursor of which at most two rows are shown, and a favorites cursor used only to mark
 * ads as favorite. getCount, getItemViewType and getItem share one position layout. With featured
 * rows and splitting on, a title row, the featured rows and a view more row come first, plus an
 * empty row when there are no common rows; without splitting, the featured rows simply lead. Ads
 * reported through onAdLoaded are kept by link so later reads return the loaded copy, and weakly
 * held views are revisited when favorites change or the adapter is destroyed.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class BaseAdsAdapter extends BaseCursorAdapter {
    private static final String TAG = "BaseAdsAdapter";


    /**
     * Stored as a view's tag so cancelLoader can find the loader that was started for that view.
     */
    public static final class ViewTag {
        public final int position;
        public final AdExtInfoLoader loader;

        public ViewTag(int position, AdExtInfoLoader loader) {
            this.position = position;
            this.loader = loader;
        }
    }

    /**
     * View type ids; each must stay below getViewTypeCount, which returns 5.
     */
    private static final int AD_VIEW_ITEM = 0;
    private static final int AD_FEATURED_ITEM = 1;
    private static final int AD_VIEW_ITEMS_TITLE = 2;
    private static final int AD_VIEW_MORE = 3;
    private static final int AD_EMPTY = 4;


    private Cursor featuredCursor;
    private Cursor favoritesCursor;
    private String[] favoriteAdsLinks;
    private String categoryHref;
    /**
     * Weak references to bound views, so favorite refreshes and destroy can reach views that are
     * still alive without keeping them from being collected.
     */
    private HashSet<WeakReference<AdView>> weakCache = new HashSet<WeakReference<AdView>>();
    private int emptyViewText;
    /**
     * Ads delivered through onAdLoaded, keyed by link; cleared when the common cursor is swapped
     * to null.
     */
    private HashMap<String, Ad> loadedAdsByPostIds = new HashMap<String, Ad>();
    private boolean splitAds = true;

    public BaseAdsAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public BaseAdsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public BaseAdsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    public boolean splitAds() {
        return splitAds;
    }

    public void splitAds(boolean splitAds) {
        this.splitAds = splitAds;
    }

    /**
     * @return only 'common' ads, without featured items
     */
    public int adsCount() {
        return super.getCount();
    }

    /**
     * @return only featured ads
     */
    public int featuredAdsCount() {
        return getFeaturedCount();
    }

    /**
     * Ads without a link are not stored, since exchangeAd looks them up by link.
     */
    public void onAdLoaded(Ad ad) {
        if (ad != null) {
            String postingId = ad.getLink();
            if (!TextUtils.isEmpty(postingId)) {
                loadedAdsByPostIds.put(postingId, ad);
            }
        }
    }

    /**
     * Returns the copy recorded under the same link if there is one, otherwise the ad as given;
     * for example, a row freshly read from the cursor is replaced by the fuller loaded ad.
     */
    protected Ad exchangeAd(Ad ad) {
        if (ad != null) {
            String postingId = ad.getLink();
            Ad loadedAd = loadedAdsByPostIds.get(postingId);
            if (loadedAd != null) {
                return loadedAd;
            }
        }
        return ad;
    }

    /**
     * Should return the common cursor
     *
     * @return cursor, containing common list
     */
    public Cursor cursor() {
        return super.getCursor();
    }

    /**
     * Should return cursor with featured items
     */
    public Cursor featuredCursor() {
        return featuredCursor;
    }

    public Cursor favoritesCursor() {
        return favoritesCursor;
    }

    /**
     * Sets the featured cursor
     *
     * @param carsors
     */
    public void swapFeatured(Cursor carsors) {
        // The old featured cursor is closed only when it differs from the new one, so passing the
        // same cursor again keeps it open.
        if (featuredCursor != carsors) {
            if (featuredCursor != null && !featuredCursor.isClosed()) {
                featuredCursor.close();
            }
        }
        featuredCursor = carsors;
    }

    public void swapFavorites(Cursor carsors) {
        if (favoritesCursor != carsors) {
            if (favoritesCursor != null && !favoritesCursor.isClosed()) {
                favoritesCursor.close();
            }
        }

        favoritesCursor = carsors;

        if (carsors != null && !carsors.isClosed()) {
            List<String> ads = new ArrayList<String>();
            // Walks every row and reads the serialized ad from the object column. Rows without
            // that column, or whose blob yields no link, are skipped, and the cursor is left past
            // its last row.
            carsors.moveToFirst();
            while (!carsors.isAfterLast()) {
                int column = carsors.getColumnIndex("object");
                if (column >= 0) {
                    byte[] bytes = carsors.getBlob(column);
                    Ad ad = Ad.fromBlob(bytes);
                    String id = ad != null ? ad.getLink() : null;
                    if (id != null) {
                        ads.add(id);
                    }
                }
                carsors.moveToNext();
            }
            setFavoriteAds(ads.toArray(new String[ads.size()]));

            // Views already on screen are updated at once rather than at their next bind.
            for (WeakReference<AdView> ref : getWeakCache()) {
                if (ref != null) {
                    AdView view = ref.get();
                    if (view != null) {
                        Ad ad = view.getData();
                        if (ad != null) {
                            view.setFavorite(isAdFavorite(ad));
                        }
                    }
                }
            }

        } else {
            setFavoriteAds(null);
        }
    }

    public void adsAdapterEmptyViewText(int emptyViewText) {
        this.emptyViewText = emptyViewText;
    }

    /**
     * The array is sorted in place, which the binary search in isAdFavorite relies on; null clears
     * all favorites.
     */
    public void setFavoriteAds(String[] favoriteAds) {
        if (favoriteAds != null) {
            Arrays.sort(favoriteAds);
        }
        this.favoriteAdsLinks = favoriteAds;
    }

    protected boolean isAdFavorite(Ad ad) {
        String postingId = ad != null ? ad.getLink() : null;
        return favoriteAdsLinks != null && postingId != null && Arrays.binarySearch(favoriteAdsLinks, postingId) >= 0;
    }

    public String getCategoryHref() {
        return categoryHref;
    }

    public void setCategoryHref(String categoryHref) {
        this.categoryHref = categoryHref;
    }

    protected HashSet<WeakReference<AdView>> getWeakCache() {
        return weakCache;
    }

    /**
     * Featured rows shown are capped at two: a featured cursor of five rows gives 2, one of one
     * row gives 1, and no cursor gives 0.
     */
    private int getFeaturedCount() {
        return featuredCursor != null ? (featuredCursor.getCount() >= 2 ? 2 : featuredCursor.getCount()) : 0;
    }

    /**
     * @param position position of item in the adapter
     * @return id of the ad by position in the adapter
     */
    @Override
    public long getItemId(int position) {
        // Parses the posting id as a long; an empty id, or one that fails to parse, gives -1.
        Ad item = getItem(position);
        String id = item != null ? item.getPostingId() : null;
        if (!TextUtils.isEmpty(id)) {
            try {
                return Long.valueOf(id);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with two featured rows, splitting on and N common rows: position 0 is the title,
        // 1 and 2 are featured, 3 is view more, and 4 onward are common ads. With no common rows,
        // position 4 becomes the empty row and the count is 5.
        int featuredCount = getFeaturedCount();
        if (featuredCount > 0) {
            if (splitAds) {
                if (adsCount() > 0) {
                    if (position == 0) {
                        return AD_VIEW_ITEMS_TITLE;
                    }

                    if (position == featuredCount + 1) {
                        return AD_VIEW_MORE;
                    }

                    if (position < featuredCount + 2) {
                        return AD_FEATURED_ITEM;
                    }
                } else {
                    if (position == 0) {
                        return AD_VIEW_ITEMS_TITLE;
                    }

                    if (position == featuredCount + 1) {
                        return AD_VIEW_MORE;
                    }

                    if (position == featuredCount + 2) {
                        return AD_EMPTY;
                    }

                    if (position < featuredCount + 3) {
                        return AD_FEATURED_ITEM;
                    }
                }
            } else {
                // Without splitting, featured rows occupy positions 0 to featuredCount-1, and
                // common rows follow.
                if (position < featuredCount) {
                    return AD_FEATURED_ITEM;
                }
            }
        }

        return AD_VIEW_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getCount() {
        int featuredCount = getFeaturedCount();
        if (featuredCount > 0) {
            // The extra rows match getItemViewType: a title and a view more row, plus the empty
            // row when there are no common ads.
            int splitCount = 0;
            if (splitAds) {
                if (adsCount() > 0) {
                    splitCount = 2; // 2 banners
                } else {
                    splitCount = 3;
                }
            }
            return splitCount + featuredCount + super.getCount();
        }
        return super.getCount();
    }

    @Override
    public Ad getItem(int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == AD_VIEW_ITEM) {
            // Strips the leading title, featured and view more rows. For example, two featured
            // rows with splitting and common ads give an offset of 4, so position 4 reads common
            // row 0.
            int featuredCount = getFeaturedCount();
            int splitCount = 0;
            if (featuredCount > 0) {
                if (splitAds) {
                    if (adsCount() > 0) {
                        splitCount = 2;
                    } else {
                        splitCount = 3;
                    }
                }
                splitCount += featuredCount;
            }

            Object item = null;
            Cursor cursor = super.getCursor();
            if (cursor != null && !cursor.isClosed()) {
                item = super.getItem(position - splitCount);
            }
            if (item != null && item instanceof Cursor) {
                Ad ad = Ad.fromCursor((Cursor) item);
                return exchangeAd(ad);
            }
        } else if (itemViewType == AD_FEATURED_ITEM) {
            if (featuredCursor != null && !featuredCursor.isClosed()) {
                // Skips the title row when splitting, so adapter position 1 reads featured row 0.
                featuredCursor.moveToPosition(position - (splitAds ? 1 : 0));
                Ad ad = Ad.fromCursor(featuredCursor);
                return exchangeAd(ad);
            }
        } else if (itemViewType == AD_VIEW_ITEMS_TITLE) {
            return titledAd(R.string.fragment_ads_featured_items_title);
        } else if (itemViewType == AD_VIEW_MORE) {
            return titledAd(R.string.fragment_ads_featured_items_view_more);
        } else if (itemViewType == AD_EMPTY) {
            return titledAd(emptyViewText > 0 ? emptyViewText : R.string.common_empty);
        }
        return null;
    }

    /**
     * Builds a placeholder ad whose title comes from the string resource and whose posting id is
     * the resource id as text, which getItemId then parses; a non-positive id gives an empty Ad.
     */
    private Ad titledAd(int resId) {
        Ad ad = new Ad();

        if (resId > 0) {
            ad.setTitle(ResourcesManager.getInstance().getString(resId));
            ad.setPostingId(String.valueOf(resId));
            ad.setIsLoaded(true);
        }

        return ad;
    }

    /**
     * Cancels the loaders of every bound view that is still reachable; views already collected are
     * skipped.
     */
    public void destroy() {
        for (WeakReference<AdView> ref : getWeakCache()) {
            if (ref != null) {
                AdView view = ref.get();
                cancelLoader(view);
            }
        }
    }

    /**
     * Cancels both the view's own work and the loader recorded in its ViewTag, when the tag is
     * one.
     */
    protected void cancelLoader(AdView view) {
        if (view != null) {
            view.cancel();
            Object tag = view.getTag();
            if (tag instanceof ViewTag) {
                ViewTag viewTag = (ViewTag) tag;
                if (viewTag.loader != null) {
                    viewTag.loader.cancel();
                }
            }
        }
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // Swapping to null drops every cached loaded ad, so a later cursor starts without them.
        if (newCursor == null) {
            loadedAdsByPostIds.clear();
        }
        Cursor cursor = super.swapCursor(newCursor);
        // Unlike a plain CursorAdapter swap, the previous common cursor is closed here when it is
        // replaced, so the returned cursor is already closed whenever it differs from the new one.
        if (cursor != newCursor) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return cursor;
    }
}
