/*
 * Keeps the favorite-ads table of the content provider in step with user actions through the
 * platform content resolver. The get and count methods read every row of the favorites URI. The
 * favorite method stores the marshalled ad and pins its image keys in the application's LRU cache,
 * and unfavorite deletes by posting id and releases those keys. Update rewrites a stored ad. The
 * three @ABackground methods each build a join point and pass a closure to the BackgroundAspectV2
 * around advice, while the matching *_aroundBody methods hold the real work. After an insert or
 * delete succeeds, the code reports analytics, refreshes the favorites-count user attribute and
 * notifies observers of the favorites URI.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.core.parser.extra.AdModifier;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import org.aspectj.runtime.internal.Conversions;

public final class FavoriteAdsContentProviderProxy {
    /**
     * Join point static parts, one per advised method, set by ajc$preClinit in the static
     * initializer so they exist before any advised call builds a join point from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FavoriteAdsContentProviderProxy.java", FavoriteAdsContentProviderProxy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateUserAttr", "com.elsanix.library.provider.proxies.FavoriteAdsContentProviderProxy", "java.lang.String:java.lang.String", "attribute:value", "", "void"), 98);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unfavorite", "com.elsanix.library.provider.proxies.FavoriteAdsContentProviderProxy", "com.elsanix.library.model.Ad", "ad", "", "void"), 121);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "favorite", "com.elsanix.library.provider.proxies.FavoriteAdsContentProviderProxy", "com.elsanix.library.model.Ad:java.lang.Runnable", "ad:clbk", "", "void"), 161);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "update", "com.elsanix.library.provider.proxies.FavoriteAdsContentProviderProxy", "com.elsanix.library.model.Ad:boolean", "ad:update", "", "void"), 219);
    }


    private static final String TAG = FavoriteAdsContentProviderProxy.class.getSimpleName();

    protected ContentResolver getContentResolver()
    {
        // The resolver comes from the SystemManager singleton on every call rather than being
        // cached in a field.
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Returns a new list that is empty when the query gives a null or already closed cursor. Rows
     * that Ad.fromCursor turns into null are skipped, and the finally block closes the cursor even
     * if parsing throws.
     */
    public List<Ad> get()
    {
        List<Ad> ads = new ArrayList<Ad>();
        Cursor cursor = null;
        try
        {
            cursor = getContentResolver().query(
                    Contract.FavoriteAd.contentUri,
                    null,
                    null,
                    null,
                    null);

            if (cursor == null || cursor.isClosed()) return ads;

            Ad ad;
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the body
            // never runs.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
            {
                ad = Ad.fromCursor(cursor);
                if (ad != null) ads.add(ad);
            }
        }
        finally
        {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return ads;
    }

    /**
     * Counts favorites by querying every row and reading the cursor size. It returns 0 when the
     * provider gives no usable cursor.
     */
    public int count()
    {
        Cursor cursor = getContentResolver().query(
                Contract.FavoriteAd.contentUri,
                null,
                null,
                null,
                null);
        if (cursor == null || cursor.isClosed()) return 0;
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private void updateUserAttr()
    {
        // Sends the current total as a string, e.g. three stored favorites become
        // ("favorites_count", "3"). Each call runs a full query through count().
        updateUserAttr("favorites_count", String.valueOf(count()));
    }

    /**
     * The annotation carries the string resource id for the receiver, and the attribute and value
     * reach the NotificationsAspect advice only as join point arguments.
     */
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String attribute, String value)
    {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, attribute, value);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
        // the work is done by the NotificationsAspect before advice
    }

    @ABackground
    public void unfavorite(Ad ad)
    {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, ad);
        // The ad, this and the join point are packed into a closure, and the around advice decides
        // how unfavorite_aroundBody0 is run through it.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new FavoriteAdsContentProviderProxy$AjcClosure1(new Object[] {this, ad, ajc$point}), ajc$point);
    }

    /**
     * A null ad is ignored. Otherwise the ad's image keys are unpinned and its row is deleted by
     * posting id.
     */
    static final void unfavorite_aroundBody0(FavoriteAdsContentProviderProxy ajc$this, Ad ad, JoinPoint ajc$point) {
        if (ad != null)
        {
            //get ad image keys
            HashSet<String> keys = AdModifier.extractAdImageKeys(ad);

            //remove image keys for ad copy from strong entries
            if (keys != null)
            {
                // This loop only logs each key in debug builds.
                for (String img : keys)
                {
                    if (VelvetroApplication.DEBUG)
                        Logger.d(TAG, "Remove image from strong entries: " + img);
                }
            }
            // The keys are released before the delete, so they are unpinned even when no favorite
            // row matched.
            CraigslistApplication_.getInstance().getMutableLruCache().removeStrongEntries(keys);
            int count = ajc$this.getContentResolver().delete(
                    Contract.FavoriteAd.contentUri,
                    "posting_id = ?",
                    new String[]{ad.getPostingId()});

            //analitics
            if (count > 0)
            {
                AllAnalyticsServices.getInstance().favoriteRemoved();
                ajc$this.updateUserAttr();
                LocalLoaderManager.notifyContentResolver(Contract.FavoriteAd.contentUri, null);
            }
        }
    }

    @ABackground
    public void favorite(Ad ad, Runnable clbk)
    {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, ad, clbk);
        // Same pattern as unfavorite: the arguments go into a closure that the around advice uses
        // to run favorite_aroundBody2.
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new FavoriteAdsContentProviderProxy$AjcClosure3(new Object[] {this, ad, clbk, ajc$point}), ajc$point);
    }

    /**
     * Needs a non-null ad with a non-empty posting id. The image keys are pinned before the
     * insert, so they stay pinned even if the insert fails.
     */
    static final void favorite_aroundBody2(FavoriteAdsContentProviderProxy ajc$this, Ad ad, Runnable clbk, JoinPoint ajc$point) {
        if ((ad != null) && !TextUtils.isEmpty(ad.getPostingId()))
        {
            //get ad image keys
            HashSet<String> keys = AdModifier.extractAdImageKeys(ad);

            //add image keys for ad copy as strong entries
            CraigslistApplication_.getInstance().getMutableLruCache().addStrongEntries(keys);

            ContentValues cv = new ContentValues();
            cv.put("posting_id", ad.getPostingId());
            // One clock reading fills both columns, so a new row starts with its update time equal
            // to its creation time.
            long timestamp = System.currentTimeMillis();
            cv.put("timestamp", timestamp);
            cv.put("updated_timestamp", timestamp);
            cv.put("object", ad.marshall());
            // A null URI means the provider rejected the insert, and then no analytics or
            // notifications are sent.
            Uri uri = ajc$this.getContentResolver().insert(Contract.FavoriteAd.contentUri, cv);

            //analitics
            if (uri != null)
            {
                AllAnalyticsServices.getInstance().favoriteAdded();
                ajc$this.updateUserAttr();
                LocalLoaderManager.notifyContentResolver(Contract.FavoriteAd.contentUri, null);
            }
            // The callback runs whether or not the insert succeeded, and before the image
            // downloads below start.
            if (clbk != null) clbk.run();

            //prefetch the ad images into the cache
            List<String> urls = ad.getImageURLs();
            // A null URL list gives a count of 0, so nothing is fetched.
            int count = urls != null ? urls.size() : 0;
            for (int i = 0; i < count; i++)
            {
                String url = urls.get(i);
                // Each fetch is wrapped on its own, so one failing URL is logged in debug builds
                // and the remaining images are still fetched.
                try
                {
                    CraigslistApplication.getImageFetcher().processBitmap(
                            url);
                }
                catch (Exception e)
                {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, null, e);
                }
            }
        }
    }

    @ABackground
    public void update(Ad ad, boolean update)
    {
        // The boolean is boxed through Conversions because join point arguments are objects.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_3, this, this, ad, Conversions.booleanObject(update));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new FavoriteAdsContentProviderProxy$AjcClosure5(new Object[] {this, ad, Conversions.booleanObject(update), ajc$point}), ajc$point);
    }

    /**
     * The guard checks the ad's link, not its posting id. The update matches by posting id and
     * leaves the original timestamp untouched, so only updated_timestamp and the stored object
     * change.
     */
    static final void update_aroundBody4(FavoriteAdsContentProviderProxy ajc$this, Ad ad, boolean update, JoinPoint ajc$point) {
        if ((ad != null) && !TextUtils.isEmpty(ad.getLink()))
        {
            ContentValues cv = new ContentValues();
            cv.put("posting_id", ad.getPostingId());
            cv.put("updated_timestamp", System.currentTimeMillis());
            cv.put("object", ad.marshall());
            int count = ajc$this.getContentResolver().update(
                    Contract.FavoriteAd.contentUri,
                    cv,
                    "posting_id = ?",
                    new String[]{ad.getPostingId()});

            // Observers are notified only if a stored favorite was rewritten and the caller asked
            // for it. The notified URI is the ad's page path, not the favorites URI.
            if (count > 0 && update)
            {
                String tag = ContentProvidersHelper.ads().getPageNameByAd(ad);
                if (!TextUtils.isEmpty(tag))
                {
                    LocalLoaderManager.notifyContentResolver(
                            Contract.Ad.contentUriWithPath(tag), null);
                }
            }
        }
    }

}
