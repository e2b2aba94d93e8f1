/*
 * Records ad posting ids with the time they were added in the known-ads table through the platform
 * content resolver. The add method bulk-inserts one row per ad whose posting id parses as a
 * number. The truncate method is marked @ABackground and runs through the BackgroundAspectV2
 * around advice; it deletes rows older than a fixed window, so the table holds only recent ids.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;

public final class KnownAdsContentProviderProxy {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("KnownAdsContentProviderProxy.java", KnownAdsContentProviderProxy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "truncate", "com.elsanix.library.provider.proxies.KnownAdsContentProviderProxy", "", "", "", "void"), 66);
    }


    private static final String TAG = KnownAdsContentProviderProxy.class.getSimpleName();

    protected ContentResolver getContentResolver()
    {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Returns the provider's bulkInsert count, or 0 for a null or empty array. A posting id of
     * "12345" is stored as the long 12345, while an empty id is skipped and a non-numeric id like
     * "abc" throws NumberFormatException, which is logged and leaves that row out. Each row reads
     * the clock separately.
     */
    public int add(Ad[] ads)
    {
        int count = ads != null ? ads.length : 0;
        if (count == 0) return 0;

        ArrayList<ContentValues> cvs = new ArrayList<ContentValues>();
        for (Ad ad : ads)
        {
            ContentValues cv = new ContentValues();
            String postingId = ad.getPostingId();
            if (!TextUtils.isEmpty(postingId))
            {
                try
                {
                    cv.put("timestamp", System.currentTimeMillis());
                    cv.put("posting_id", Long.parseLong(postingId));
                    cvs.add(cv);
                }
                catch (Exception e)
                {
                    if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                }
            }
        }

        // If every ad was skipped, an empty array is still passed to bulkInsert.
        int inserted = getContentResolver().bulkInsert(
                Contract.KnownAd.contentUri,
                cvs.toArray(new ContentValues[cvs.size()]));

        return inserted;
    }

    @ABackground
    public void truncate()
    {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new KnownAdsContentProviderProxy$AjcClosure1(new Object[] {this, ajc$point}), ajc$point);
    }

    /**
     * Example: with now = 200,000,000 ms the cutoff is 27,200,000, so every row with a smaller
     * timestamp is deleted. The cutoff is passed as a string selection argument.
     */
    static final void truncate_aroundBody0(KnownAdsContentProviderProxy ajc$this, JoinPoint ajc$point) {
        long now = System.currentTimeMillis();
        // two days
        long period = 172800000L;
        long timestamp = now - period;
        int deleted = ajc$this.getContentResolver().delete(
                Contract.KnownAd.contentUri,
                "timestamp < ?",
                new String[] { String.valueOf(timestamp) });
        Logger.d(TAG, String.valueOf(deleted) + " know posting ids were deleted");
    }

}
