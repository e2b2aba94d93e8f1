/*
 * Connects callers to the ads content provider through the system ContentResolver. It bulk-inserts
 * fetched ads per page, rewrites an ad by link, deletes ads per page or all at once, and records
 * read marks. It also answers lookups by link, posting id, read state and page count. Each
 * @ABackground method hands its body to BackgroundAspectV2 as an AspectJ closure, while callbacks
 * go back through runOnUiThread, which MainThreadAspect wraps. Query helpers run on the calling
 * thread and close their cursor in finally, and writes notify per-page URIs so observers of that
 * page reload.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdGroupingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.RegexHelper;
import com.velvetro.utils.common.helpers.string.Md5ValueGenerator;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.Date;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;

public final class AdsContentProviderProxy {
    /**
     * One static join-point descriptor per advised method, built once and reused by every
     * Factory.makeJP call for that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Descriptors must exist before any advised method runs, so they are built in the static
        // initializer.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AdsContentProviderProxy.java", AdsContentProviderProxy.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "add", "com.elsanix.library.provider.proxies.AdsContentProviderProxy", "[Lcom.elsanix.library.model.Ad;:java.lang.String:java.lang.Runnable", "ads:pageName:runnable", "", "void"), 40);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "update", "com.elsanix.library.provider.proxies.AdsContentProviderProxy", "com.elsanix.library.model.Ad:boolean", "ad:notifyResolver", "", "void"), 172);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clear", "com.elsanix.library.provider.proxies.AdsContentProviderProxy", "java.lang.Runnable:[Ljava.lang.String;", "runnable:pageNames", "", "void"), 218);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearAll", "com.elsanix.library.provider.proxies.AdsContentProviderProxy", "java.lang.Runnable", "runnable", "", "void"), 260);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "runOnUiThread", "com.elsanix.library.provider.proxies.AdsContentProviderProxy", "java.lang.Runnable", "runnable", "", "void"), 290);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "read", "com.elsanix.library.provider.proxies.AdsContentProviderProxy", "java.lang.String", "id", "", "void"), 306);
    }


	private static final String TAG = AdsContentProviderProxy.class.getSimpleName();

    /**
     * The resolver is looked up on every call rather than cached.
     */
    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }
    
    @ABackground
    public synchronized void add(final Ad[] ads, final String pageName, final Runnable runnable) {
        // The public method only packs its arguments into a join point and closure;
        // BackgroundAspectV2 decides where add_aroundBody0 actually runs.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {ads, pageName, runnable});
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdsContentProviderProxy$AjcClosure1(new Object[] {this, ads, pageName, runnable, ajc$point}), ajc$point);
    }

    /**
     * Returns early on an empty ads array or empty pageName, but the finally still runs runnable
     * on whatever thread executes the body, so callers get their callback after early returns and
     * exceptions too.
     */
    static final void add_aroundBody0(AdsContentProviderProxy ajc$this, Ad[] ads, String pageName, Runnable runnable, JoinPoint ajc$point) {
    	try {
    		if (ads == null || ads.length == 0) {
    			return;
    		}
    		
            if (TextUtils.isEmpty(pageName)) {
            	return;
            }
            
            final ContentValues[] values = new ContentValues[ads.length];
            int index = 0;
            // Review mode is read once per batch; while it is on, ads whose title contains a whole
            // word from the case-insensitive restricted list are left out of the insert.
            final boolean inReview = ContentProvidersHelper.config().inReview();
            for (final Ad ad : ads) {
                final String title = ad.getTitle();

                if (inReview) {
                    final boolean isRestricted = !TextUtils.isEmpty(title) && RegexHelper.regexFind(title,
                            "\\b(?i)(adult|porn|gonzo|massage|cuties|babes|asian|latina|strip|dancers|exotic|erotic|sex|ass|breast|tits|cock|anal|gay|girl|fun|escort|dom|fetish|body|date|dating|video|entrepreneur|businessman|businessmen|sasha|masturbat|geysha|busty|cum|model|dick|pussy|sexy|hot|fuck|fisting|daddy|swing|masturbation|oral|boy|girls|blowjob)\\b");
                    if (isRestricted) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG, "Ad skipped with restricted title: " + title);
                        }
                        continue;
                    }
                }
            	
            	final ContentValues value = new ContentValues();
            	
            	final AdGroupingInfo groupingInfo = ad.getAdGroupingInfo();
            	
            	// The key is stored only when grouping info exists and does not ignore title
            	// duplicates; e.g. title "Bike" on page "sale" keys on the MD5 of "Bikesale", so
            	// the same title on another page gets a different key.
            	if (groupingInfo != null && !groupingInfo.isIgnoreTitleDuplicates()) {
            		final String adTitle = ad != null ? ad.getTitle() : null;
            		if (!TextUtils.isEmpty(adTitle)){
                		final String uniqueFilterKey = Md5ValueGenerator.generate(adTitle + pageName);
                		value.put("unique_filter_key", uniqueFilterKey);
            		}
            	}
            	
                value.put("link", ad.getLink());
                value.put("place", ad.getPlace());
                // A missing ad date is stored as 0 rather than null.
                value.put("date", ad.getDate() != null ? ad.getDate().getTime() : 0L);

                final AdGroupingInfo adGroupingInfo = ad.getAdGroupingInfo();
				final Date grDate = adGroupingInfo != null ? adGroupingInfo.getDate() : null;
				final long grTimestamp = grDate != null ? grDate.getTime() : 0;
                // timestamp is the insertion time, while gr_timestamp is the grouping date or 0.
                value.put("timestamp", System.currentTimeMillis());
                value.put("page_name", pageName);
                value.put("object", ad.marshall());
                value.put("title", title);
                value.put("gr_timestamp", grTimestamp);
				value.put("is_near_by", adGroupingInfo != null ? adGroupingInfo.isNearBy() : false);
                
                // ad_id is stored only for numeric posting ids
                final String adId = ad.getPostingId();
                if (!TextUtils.isEmpty(adId)) {
                    try {
						// A non-numeric id such as "abc" throws here; the catch keeps the ad in
						// the batch without ad_id and logs only in debug builds.
						final long postingId = Long.parseLong(adId);
						value.put("ad_id", postingId);
					} catch (final Exception e) {
						if (VelvetroApplication.DEBUG) {
							Logger.e(TAG, null, e);
						}
					}
                }
                
                values[index] = value;
                index++;
            }
            // The whole batch goes to the provider in a single bulkInsert.
            ajc$this.getContentResolver().bulkInsert(Contract.Ad.contentUri, values);
            
    	} finally {
    		if (runnable != null) {
    			runnable.run();
    		}
    	}
    }

    /**
     * Runs on the caller's thread and needs a non-null ad. Returns page_name from the first row
     * with this exact link, or null when no row matches or the projection lacks page_name.
     */
    public String getPageNameByAd(final Ad ad) {
        String pageName = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Contract.Ad.contentUri,
                    Contract.FavoriteAd.COLUMNS,
                    "link = ?",
                    new String[]{ad.getLink()},
                    null);

            if (cursor != null && !cursor.isClosed()) {
            	cursor.moveToFirst();
            	while(!cursor.isAfterLast()) {
            		final int pageNameIndex = cursor.getColumnIndex("page_name");
            		if (pageNameIndex >= 0) {
            			pageName = cursor.getString(pageNameIndex);
            			break;
            		}
                    cursor.moveToNext();
            	}
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return pageName;
    }

    @ABackground
    public void update(final Ad ad, final boolean notifyResolver) {
        // The boolean is boxed so it can travel in the closure's Object array.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_1, this, this, ad, Conversions.booleanObject(notifyResolver));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdsContentProviderProxy$AjcClosure3(new Object[] {this, ad, Conversions.booleanObject(notifyResolver), ajc$point}), ajc$point);
    }

    /**
     * Ads without a link are ignored. Every row with the same link gets its place, date and
     * marshalled object rewritten. When notifyResolver is set and a row changed, the page is found
     * through ContentProvidersHelper.ads() and only that page's URI is notified.
     */
    static final void update_aroundBody2(AdsContentProviderProxy ajc$this, Ad ad, boolean notifyResolver, JoinPoint ajc$point) {
        if (ad == null || TextUtils.isEmpty(ad.getLink())) {
            return;
        }

        final ContentValues values = new ContentValues();
        values.put("link", ad.getLink());
        values.put("place", ad.getPlace());
        values.put("date", ad.getDate() != null ? ad.getDate().getTime() : 0L);
        values.put("object", ad.marshall());

        final int updatedRows = ajc$this.getContentResolver().update(Contract.Ad.contentUri, values,
                "link = ?",
                new String[]{ad.getLink()});

        if (updatedRows > 0 && notifyResolver) {
            final String pageName = ContentProvidersHelper.ads().getPageNameByAd(ad);
            if (!TextUtils.isEmpty(pageName)) {
                LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUriWithPath(pageName), null);
            }
        }
    }

    public void clear(final String pageName) {
    	// The single-page overloads funnel into the varargs clear; the argument order flips so the
    	// one name binds to pageNames.
    	clear(pageName, null);
    }
    
    public void clear(final String pageName, final Runnable runnable) {
    	clear(runnable, pageName);
    }
    
    @ABackground(network = true, priority = ABackground.Priority.HIGH)
    public void clear(final Runnable runnable, final String... pageNames) {
        // The annotation asks for a high-priority network background task; the work itself is
        // clear_aroundBody4.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_2, this, this, runnable, pageNames);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdsContentProviderProxy$AjcClosure5(new Object[] {this, runnable, pageNames, ajc$point}), ajc$point);
    }

    /**
     * Does nothing, not even the callback, when pageNames is null or empty. All deletes finish
     * before any notification, so observers reload the cleared state.
     */
    static final void clear_aroundBody4(AdsContentProviderProxy ajc$this, Runnable runnable, String[] pageNames, JoinPoint ajc$point) {
        if (pageNames == null || pageNames.length <= 0) {
        	return;
        }
        
        for (final String pageName : pageNames) {
        	// Null names are skipped here, but an empty name still issues a delete; empty names
        	// are filtered only in the notify loop below.
        	if (pageName == null) {
        		continue;
        	}
	        
            final int deletedRows = ajc$this.getContentResolver().delete(Contract.Ad.contentUri,
	                "ads.page_name = ?",
	                new String[]{pageName});
	
	        if (VelvetroApplication.DEBUG) {
	            Logger.d(TAG, "Clear ads for '" + pageName + "' page " + deletedRows + " were deleted");
	        }
        }
        
        for (final String pageName : pageNames) {
        	if (TextUtils.isEmpty(pageName)) {
        		continue;
        	}
        	
	        final Uri contentUri = Contract.Ad.contentUriWithPath(pageName);
	        LocalLoaderManager.notifyContentResolver(contentUri, null);
        }
	    
	    if (runnable != null) {
	    	// The callback is routed through runOnUiThread rather than run on the background
	    	// thread.
	    	ajc$this.runOnUiThread(runnable);
	    }
    }

    @ABackground
    public void clearAll(final Runnable runnable) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_3, this, this, runnable);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdsContentProviderProxy$AjcClosure7(new Object[] {this, runnable, ajc$point}), ajc$point);
    }

    static final void clearAll_aroundBody6(AdsContentProviderProxy ajc$this, Runnable runnable, JoinPoint ajc$point) {
        // The SQL builds a suffix pattern, '%' || ?, so the href is bound as a parameter; e.g.
        // href "/best" keeps "city/best" and deletes "city/new".
        final String bestOfHref = ResourcesManager.getInstance().getString(R.string.common_best_of_href);
        // Keeps ads of pages whose name ends with the best-of href
        final int deletedRows = ajc$this.getContentResolver().delete(Contract.Ad.contentUri,
                "page_name NOT LIKE '%' || ?",
                new String[]{bestOfHref});
        
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Clear all ads: " + deletedRows + " were deleted");
        }

        // With a callback, notifying is left to the caller; without one, the base ads URI is
        // notified so every page observer reloads.
        if (runnable != null) {
            ajc$this.runOnUiThread(runnable);
        } else {
            LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUri, null);
        }
    }
    
    @AMainThread
    public void runOnUiThread(final Runnable runnable) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_4, this, this, runnable);
        // MainThreadAspect decides the thread that runs runOnUiThread_aroundBody8, which only
        // guards against a null runnable.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AdsContentProviderProxy$AjcClosure9(new Object[] {this, runnable, ajc$point}), ajc$point);
    }

    static final void runOnUiThread_aroundBody8(AdsContentProviderProxy ajc$this, Runnable runnable, JoinPoint ajc$point) {
    	if (runnable != null) {
    		runnable.run();
    	}
    }
    
    @ABackground
    @ASkipExceptions
    public void read(final String id) {
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_5, this, this, id);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AdsContentProviderProxy$AjcClosure11(new Object[] {this, id, ajc$point}), ajc$point);
    }

    static final void read_aroundBody10(AdsContentProviderProxy ajc$this, String id, JoinPoint ajc$point) {
    	if (!TextUtils.isEmpty(id)) {
            final ContentValues values = new ContentValues();
            values.put("_id", Long.parseLong(id));
            values.put("read", true);
            ajc$this.getContentResolver().insert(Contract.ReadAd.contentUri, values);
    	}
    }

    /**
     * Matches the numeric ad_id column, which add fills only for numeric posting ids; returns null
     * when no row matches.
     */
    public Ad get(final String adId) {
        Ad ad = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Contract.Ad.contentUri,
                    Contract.Ad.COLUMNS,
                    "ads.ad_id = ?",
                    new String[]{adId},
                    null);

            if (cursor != null && !cursor.isClosed()) {
                if (cursor.getCount() > 0) {
                    ad = Ad.fromCursor(cursor);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return ad;
    }
    
    /**
     * A null projection fetches all columns. The result is true only when the first matching row
     * has a read value above 0, and false when no row or no read column exists.
     */
    public boolean isRead(final String id) {
    	boolean isRead = false;
    	
        Cursor cursor = null;
        try  {
            cursor = getContentResolver().query(Contract.ReadAd.contentUri,
					null,
					"_id = ?",
					new String[]{id},
                    null);
            
            if (cursor != null && !cursor.isClosed()) {
            	if (cursor.getCount() > 0) {
					final int readIndex = cursor.getColumnIndex("read");
                	if (readIndex >= 0) {
                		cursor.moveToFirst();
                		final int readCursorValue = cursor.getInt(readIndex);
                		isRead = readCursorValue > 0;
                	}
                }
            }
            
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    	
    	return isRead;
    }
    
    /**
     * Counts by fetching every column of the page's rows and taking getCount; 0 when the query
     * returns null.
     */
    public int count(final String pageName) {
    	int count = 0;

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Contract.Ad.contentUri,
                    null,
                    "ads.page_name = ?",
                    new String[]{pageName},
                    null);

            if (cursor != null && !cursor.isClosed()) {
                count = cursor.getCount();
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return count;
    }
}
