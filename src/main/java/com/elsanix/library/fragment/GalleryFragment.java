/*
 * Shows an ad's images in a swipeable pager and leaves either to an ads list page or to a single
 * ad page. activate receives the ad, a starting image URL and the origin page type as bundles;
 * onInitViews then builds the adapter and picks the first image, either from that URL or from the
 * restored pager index. The screen may rotate freely while the gallery is open and is locked back
 * to sensor portrait on the way out. Back navigation goes through annotated methods whose
 * execution is routed to FragmentsNavigatorAspect's around advice; each supplies the bundle from
 * buildBackBundle. The ad, pager index and origin type survive recreation through
 * onSaveInstanceState and onRestoreInstanceState.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.adapter.GalleryAdapter;
import com.elsanix.library.adapter.material.ContactInfoAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.ViewPagerHelper;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.view.LockableViewPager;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;

import java.util.ArrayList;

@AFragmentPage(vvalue = com.elsanix.library.R.string.page_gallery)
@AReceiver(vvalue = com.elsanix.library.R.string.receiver_fragment_gallery)
public class GalleryFragment extends BaseManageableFragment {
    private static final String TAG = GalleryFragment.class.getSimpleName();
    protected Toolbar regularToolbar;
    protected LockableViewPager pager;
    protected Ad ad;
    protected String url;
    private static final String EXTRA_AD = "EXTRA_AD";
    private static final String EXTRA_PAGER_LAST_ITEM = "EXTRA_PAGER_LAST_ITEM";
    /**
     * -1 means no remembered position; onInitViews skips setCurrentItem for any negative index.
     */
    private int pagerLastItem = -1;
    /**
     * UNKNOWN falls into the else branch of showPageBack, so the ads list page is the default
     * destination.
     */
    private FromPageType fromPageType = FromPageType.UNKNOWN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (Compatibility.isActivityAlive(activity)) {
            // Unlocks rotation so images can be viewed in landscape; showPageBack later restores
            // sensor portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Allow landscape");
            }
        }

        // Restoring here, before GalleryFragment_.onViewChanged calls onInitViews, lets that
        // method see the restored ad and pager index.
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }
    }

    protected void onInitViews() {
        hideSearchActionBar();
        getToolbarNotifier().action();

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // A tap on the toolbar's navigation icon leaves the gallery; getToolbar also sets that
            // icon to a back arrow.
            toolbar.setNavigationOnClickListener(new ContactInfoAdapter.ModifiedOnClickListener() {
                @Override
                public void onClick(View v, int nextItem, int currentItem) {
                    showPageBack();
                }
            });
        }

        // Without an ad, the pager gets no adapter and only the toolbar and analytics steps run.
        Ad ad = getAd();
        if (ad != null) {
            ArrayList<String> urls = ad.getImageURLs();
            GalleryAdapter galleryAdapter = new GalleryAdapter(getChildFragmentManager(), urls, ad.getTitle());
            int currentItem;
            // An explicit URL wins over the restored index, e.g. urls [a, b, c] with url "b" gives
            // 1; a URL missing from the list gives -1, and the pager then keeps its default
            // position.
            if (TextUtils.isEmpty(getUrl())) {
                currentItem = getPagerLastItem();
            } else {
                currentItem = urls.indexOf(getUrl());
            }
            getPager().setAdapter(galleryAdapter);
            if (currentItem >= 0) {
                getPager().setCurrentItem(currentItem, false);
            }
        }

        AllAnalyticsServices.getInstance().galleryOpened();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save-image action goes to the page currently visible in the pager, and only if that
        // page is a ManageableFragment; the item counts as handled either way.
        if (item != null && item.getItemId() == com.elsanix.library.R.id.action_save_image) {
            Fragment fragment = ViewPagerHelper.getActiveFragment(getChildFragmentManager(), getPager());
            if (fragment instanceof ManageableFragment) {
                ((ManageableFragment) fragment).notify(buildBundle(Constants.ACTION_SAVE));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Object notify(Bundle params) {
        // Actions not listed here fall through to the base class's notify.
        int action = extractAction(params);
        switch (action) {
            case Constants.ACTION_GO_BACK:
            case Constants.ACTION_HOME:
                showPageBack();
                return true;
            case Constants.ACTION_SWIPE_GESTURE:
                // -1 is the default when no direction is given, so the swipe is consumed but does
                // nothing; only direction 1 navigates back.
                int direction = -1;
                if (params.containsKey("direction")) {
                    direction = params.getInt("direction");
                }
                if (direction == 1) {
                    showPageBack();
                }
                return true;
            case Constants.ACTION_PAGE_ID:
                // Answers a page-id query with this page's string resource id, boxed as the
                // returned Object.
                return com.elsanix.library.R.string.page_gallery;
            default:
                return super.notify(params);
        }
    }

    @Override
    public void activate(Bundle params, Object... data) {
        // Every Bundle in data may carry the ad, URL and origin type; a later bundle overwrites
        // values from an earlier one, and non-Bundle items are skipped.
        if (data != null && data.length > 0) {
            for (Object object : data) {
                if (object != null && object instanceof Bundle) {
                    Bundle b = (Bundle) object;
                    if (b.containsKey("EXTRA_DATA")) {
                        Parcelable p = b.getParcelable("EXTRA_DATA");
                        // A parcelable that is not an Ad leaves the current ad unchanged.
                        if (p instanceof Ad) {
                            ad = (Ad) p;
                        }
                    }
                    if (b.containsKey("EXTRA_URL")) {
                        url = b.getString("EXTRA_URL");
                    }
                    if (b.containsKey("EXTRA_FROM_PAGE_TYPE")) {
                        // The UNKNOWN default applies only when the key maps to null; a string
                        // that names no enum constant makes valueOf throw
                        // IllegalArgumentException.
                        fromPageType = FromPageType.valueOf(b.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString()));
                    }
                }
            }
        }
        // The base class is activated only after this fragment's fields are filled.
        super.activate(params, data);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ad = savedInstanceState.getParcelable(EXTRA_AD);
        // getInt yields 0, not -1, when the key is absent, so a bundle without it starts at the
        // first image.
        pagerLastItem = savedInstanceState.getInt(EXTRA_PAGER_LAST_ITEM);
        fromPageType = FromPageType.valueOf(savedInstanceState.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString()));
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Restore ad: " + ad + " and last image idx: " + pagerLastItem);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putParcelable(EXTRA_AD, getAd());
            // With no pager, for example after its view was destroyed, -1 is stored, so a later
            // restore leaves the position alone.
            outState.putInt(EXTRA_PAGER_LAST_ITEM, getPager() != null ? getPager().getCurrentItem() : -1);
            outState.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
            fromPageType = FromPageType.valueOf(outState.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString()));
        }
    }

    @Override
    public Toolbar getToolbar() {
        if (regularToolbar != null) {
            // The back arrow is applied on every call; before views are bound, and after
            // GalleryFragment_.onDestroyView, this returns null.
            regularToolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(regularToolbar));
        }
        return regularToolbar;
    }

    // The notification is sent by the aspect bound to @ANotify.
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        // Builds a join point from this method's static part and runs NotificationsAspect's before
        // advice on it; the method has no other body.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Opens the ads list page in detailed_view_fragment_holder. Execution goes to the navigator's
     * around advice with a closure; proceeding reaches showMaterialAdsPageBack_aroundBody2, which
     * yields buildBackBundle, and the advice's result is returned.
     */
    @AFragmentsTransition(page = R.string.page_material_ads, target = R.id.detailed_view_fragment_holder, restoreState = true, animationIn = R.anim.slide_in_right, animationOut = R.anim.slide_game_out_right, uniquePage = true)
    public Bundle showMaterialAdsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new GalleryFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Static entry point the closure calls to run the real method body for the given instance.
     */
    static final Bundle showMaterialAdsPageBack_aroundBody2(GalleryFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialAdsPageBack$body();
    }

    private Bundle showMaterialAdsPageBack$body() {
        return buildBackBundle();
    }

    /**
     * Same routing as showMaterialAdsPageBack, but targets the single ad page; showPageBack picks
     * it only for FROM_OUTSIDE_OF_APP.
     */
    @AFragmentsTransition(page = R.string.page_material_ad, target = R.id.detailed_view_fragment_holder, restoreState = true, animationIn = R.anim.slide_in_right, animationOut = R.anim.slide_game_out_right, uniquePage = true)
    public Bundle showMaterialAdPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new GalleryFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialAdPageBack_aroundBody0(GalleryFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialAdPageBack$body();
    }

    private Bundle showMaterialAdPageBack$body() {
        return buildBackBundle();
    }

    private Bundle buildBackBundle() {
        Bundle params = new Bundle();
        // Pairs a key with the current pager index: the ad link, or this fragment's toString when
        // there is no ad.
        params.putString("EXTRA_PAGER_LAST_ITEM_KEY", ad != null ? ad.getLink() : toString());
        params.putInt("EXTRA_PAGER_LAST_ITEM_VAL", getPager().getCurrentItem());
        return params;
    }

    public void disableTouchEventsOnViewTab(Object id, Boolean disable) {
        // Passes the flag to the pager, so its parent views stop intercepting touch events while
        // disable is true.
        getPager().requestDisallowInterceptTouchEvent(disable);
    }

    protected LockableViewPager getPager() {
        return pager;
    }

    protected Ad getAd() {
        return ad;
    }

    protected String getUrl() {
        return url;
    }

    protected int getPagerLastItem() {
        return pagerLastItem;
    }

    private void showPageBack() {
        Activity activity = getActivity();
        if (Compatibility.isActivityAlive(activity)) {
            // Orientation is locked back to portrait before leaving, undoing the sensor mode set
            // in onCreate.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Only portrait");
            }
        }

        // Only FROM_OUTSIDE_OF_APP leads to the single ad page; every other type, UNKNOWN
        // included, leads to the ads list.
        if (fromPageType == FromPageType.FROM_OUTSIDE_OF_APP) {
            showMaterialAdPageBack();
        } else {
            showMaterialAdsPageBack();
        }
    }

    private static void ajc$preClinit() {
        // Creates the static join-point parts for the three advised methods; they must exist
        // before any of those methods runs, so this is called from the static initializer.
        Factory factory = new Factory("GalleryFragment.java", GalleryFragment.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.GalleryFragment", "", "", "", "void"), 214);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdsPageBack", "com.elsanix.library.fragment.GalleryFragment", "", "", "", "android.os.Bundle"), 223);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdPageBack", "com.elsanix.library.fragment.GalleryFragment", "", "", "", "android.os.Bundle"), 226);
    }

    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once at class load.
        ajc$preClinit();
    }
}
