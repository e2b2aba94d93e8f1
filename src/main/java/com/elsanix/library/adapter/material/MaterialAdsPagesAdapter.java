/*
 * Serves ad detail pages to a view pager. Each page is a fresh ad fragment that receives its ad
 * through a fragment transition once the ad at that position has its details. Page count, titles
 * and ads come from an inner MaterialAdsAdapter, which is fed by the cursors swapped in through
 * this class. When a page is instantiated, its ad is first replaced by any fully loaded copy
 * cached under the same link. An unloaded ad is fetched with AdExtInfoLoader, cached, and only
 * then passed on. The host activity is read from two shared fields served by FieldAccessorAspect,
 * preferring the front one.
 */
package com.elsanix.library.adapter.material;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.MaterialAdFragment_;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransition;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

public final class MaterialAdsPagesAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = MaterialAdsPagesAdapter.class.getSimpleName();

    // Reads of these fields are served by FieldAccessorAspect
    @AFieldAccessor(vvalue = R.string.field_back_activity)
    private static Object backActivity;
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    private FromPageType fromPageType;
    private String categoryHref;
    private MaterialAdsAdapter adsAdapter;
    /**
     * Fully loaded ads keyed by their link; onAdLoaded fills it and exchangeAd reads it, so a page
     * revisited after its details arrived does not start another load.
     */
    private HashMap<String, Ad> loadedAdsByPostIds = new HashMap<String, Ad>();
    /**
     * Optional; while it is null the transition bundle carries no last pager position.
     */
    private ImagesPagerStateProvider imagesPagerStateProvider;

    public void setImagesPagerStateProvider(ImagesPagerStateProvider imagesPagerStateProvider) {
        this.imagesPagerStateProvider = imagesPagerStateProvider;
    }

    public String getCategoryHref() {
        return categoryHref;
    }

    public FromPageType getFromPageType() {
        return fromPageType;
    }

    public void setFromPageType(FromPageType fromPageType) {
        this.fromPageType = fromPageType;
    }

    public void setCategoryHref(String categoryHref) {
        this.categoryHref = categoryHref;
    }

    /**
     * getActivity is static, so it can run before this adapter is fully built; the inner adapter
     * starts with a null cursor, so getCount is 0 until swapCursor supplies data.
     */
    public MaterialAdsPagesAdapter(FragmentManager fm) {
        super(fm);
        adsAdapter = new MaterialAdsAdapter(getActivity(), null);
        adsAdapter.splitAds(false);
    }

    /**
     * Every position gets a new fragment built with no arguments; its ad is handed over later by
     * performFragmentTransition from instantiateItem.
     */
    public Fragment getItem(int position) {
        return MaterialAdFragment_.builder().build();
    }

    public int getCount() {
        return adsAdapter.getItemCount();
    }

    /**
     * Falls back to the literal "Ad" when the inner adapter has no ad for the position.
     */
    public CharSequence getPageTitle(int position) {
        Ad page = getItemByIndex(position);
        return (page != null) ? page.getTitle() : "Ad";
    }

    public Ad getItemByIndex(int index) {
        return adsAdapter.getItem(index);
    }

    public interface ImagesPagerStateProvider {
        int getPosition(String postId);
    }

    /**
     * The front activity is used only when its class name contains "MainActivity"; otherwise the
     * back activity is returned, which may itself be null.
     */
    private static Activity getActivity() {
        Activity f = getFrontActivity();
        if (f != null && f.getClass().getName().contains("MainActivity")) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Return front activity");
            return f;
        }

        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Return back activity instead of front one");
        return getBackActivity();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The base class returns the fragment it already holds for this position or creates one
        // through getItem; in either case the ad is delivered again below.
        Object object = super.instantiateItem(container, position);
        final Fragment f = (object instanceof Fragment) ? (Fragment) object : null;

        if (f == null) return object;

        final Activity activity = getActivity();

        // With no live activity nothing is delivered, but the fragment is still returned so the
        // pager keeps its page.
        if (Compatibility.isActivityAlive(activity)) {

            // A copy loaded earlier for the same link replaces the adapter's ad, so the isLoaded
            // check below sees details that were already fetched.
            Ad page = exchangeAd(getItemByIndex(position));

            if (page == null) {
                return object;
            }

            // Unloaded ads are fetched asynchronously; the transition runs only in onSuccess, with
            // the loaded result and after it has been cached.
            if (!page.isLoaded()) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Details page is not loaded");
                Fragment fragment = f;
                new AdExtInfoLoader(null, page, categoryHref)
                        .load(new AdExtInfoLoader.LoaderListener() {
                            @Override
                            public void onSuccess(Ad result, boolean fromCache) {
                                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Details page has been loaded");
                                onAdLoaded(result);

                                performFragmentTransition(activity, fragment, result);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
            } else {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Details page is loaded");
                performFragmentTransition(activity, f, page);
            }
        }

        return f;
    }

    /**
     * Null ads and ads whose link is null or empty are ignored; a later ad with the same link
     * replaces the earlier one.
     */
    public void onAdLoaded(Ad ad) {
        if (ad == null) return;
        String postId = ad.getLink();
        if (!TextUtils.isEmpty(postId)) {
            loadedAdsByPostIds.put(postId, ad);
        }
    }

    /**
     * Returns the cached loaded copy for the ad's link, or the ad itself when none is cached; a
     * null ad is returned unchanged.
     */
    protected Ad exchangeAd(Ad ad) {
        if (ad != null) {
            String postId = ad.getLink();
            Ad newInstance = loadedAdsByPostIds.get(postId);
            return (newInstance != null) ? newInstance : ad;
        }
        return ad;
    }

    // FragmentsNavigatorAspect hands the returned bundle to the sender's interceptors
    @AFragmentTransition
    public Bundle performFragmentTransition(Object sender, Fragment fragment, Object params) {
        // The adapter and the three arguments are packed in call order for the closure, which goes
        // with the arguments to FragmentsNavigatorAspect; the aspect's result is what the caller
        // receives as the bundle.
        Object[] state = {this, sender, fragment, params};
        return FragmentsNavigatorAspect.aspectOf().aroundCallInterceptors(sender, fragment, params, new MaterialAdsPagesAdapter$AjcClosure1(state));
    }

    /**
     * Builds the transition bundle for the given adapter by delegating to buildTransitionArgs.
     */
    static final Bundle performFragmentTransition_aroundBody0(MaterialAdsPagesAdapter ajc$this, Object sender, Fragment fragment, Object params) {
        Bundle bundle = buildTransitionArgs(ajc$this, sender, fragment, params);
        return bundle;
    }

    private static final Bundle buildTransitionArgs(MaterialAdsPagesAdapter t, Object sender, Fragment fragment, Object params) {
        // params must be an Ad or null; fromPageType must be set before any transition, since its
        // toString is stored unconditionally.
        Ad ad = (Ad) params;

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_AD", ad);
        args.putString("EXTRA_FROM_PAGE_TYPE", t.fromPageType.toString());
        args.putBoolean("EXTRA_VIEW_PAGER_CHILD", true);
        // The last pager position is added only when a state provider is set and there is an ad
        // whose link can be looked up.
        if (t.imagesPagerStateProvider != null && ad != null) {
            Integer val = t.imagesPagerStateProvider.getPosition(ad.getLink());
            if (val != null) {
                args.putInt("EXTRA_PAGER_LAST_ITEM_VAL", val);
            }
        }

        return args;
    }

    public Cursor cursor() {
        return adsAdapter.cursor();
    }

    public Cursor featuredCursor() {
        return adsAdapter.featuredCursor();
    }

    public Cursor favoritesCursor() {
        return adsAdapter.favoritesCursor();
    }

    /**
     * Replacing the cursor changes what getCount and getItemByIndex return; this method does not
     * call notifyDataSetChanged on the pager.
     */
    public void swapCursor(Cursor cursor) {
        adsAdapter.swapCursor(cursor);
    }

    public void swapFeatured(Cursor featured) {
        adsAdapter.swapFeatured(featured);
    }

    public boolean isEmpty() {
        return adsAdapter.isEmpty();
    }

    public boolean hasAds() {
        return adsAdapter.adsCount() > 0;
    }

    public boolean hasFeaturedAds() {
        return adsAdapter.featuredAdsCount() > 0;
    }

    /**
     * Builds a field-get join point from ajc$tjp_0 and passes it, with the aspect instance, to the
     * accessor advice; the result is cast to Activity, so the stored value must be an Activity or
     * null.
     */
    private static Activity getFrontActivity() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        return (Activity) frontActivity_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object frontActivity_aroundBody1$advice(MaterialAdsPagesAdapter self, MaterialAdsPagesAdapter target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // The annotation's vvalue is the integer key into the caches, so any field annotated with
        // the same vvalue reads the same entry.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        // A weak entry ends the lookup even when its referent has been cleared; assignDefValue
        // then receives null for that key.
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // Persistent storage is consulted only for persistent accessors, and the strong cache only
        // when that step gives null.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    /**
     * Same path as getFrontActivity, but uses ajc$tjp_1, so the advice reads the back-activity
     * annotation and key.
     */
    private static Activity getBackActivity() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null);
        return (Activity) backActivity_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object backActivity_aroundBody1$advice(MaterialAdsPagesAdapter self, MaterialAdsPagesAdapter target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // Same three-step lookup as the front-activity advice, keyed by the back activity's
        // vvalue.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }


    /**
     * Runs from the static initializer, so both static parts exist before the constructor reaches
     * getFrontActivity or getBackActivity through getActivity.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdsPagesAdapter.java", MaterialAdsPagesAdapter.class);
        // ajc$tjp_1 describes reads of backActivity and ajc$tjp_0 reads of frontActivity; each
        // getter must use the part for its own field to reach that field's annotation.
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "backActivity", "com.elsanix.library.adapter.material.MaterialAdsPagesAdapter", "java.lang.Object"), 284);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.adapter.material.MaterialAdsPagesAdapter", "java.lang.Object"), 257);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }
}
