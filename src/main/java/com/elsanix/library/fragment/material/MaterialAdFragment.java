/*
 * Shows one classified ad in full: title, price, dates, location and distance, attribute columns,
 * photo pager, an HTML body with clickable links and inline images, an optional map, and contact
 * and reply actions. activate() takes the ad and page context from parameter bundles and starts
 * the reply-info request. onInitViews() restores saved state and calls load(), which fills the
 * data already known, starts the favorite and config cursor loaders, and ends with loadBodyData().
 * The body is parsed and linkified in fillBodyData(); its images are fetched on the main thread
 * while a background call waits on a CountDownLatch before showing the text. Reply-info and
 * contact-info requests can come back asking for a captcha; captchaPendingType records which flow
 * is waiting, and captchaSolved() resumes it. Annotated methods build a JoinPoint and hand it to
 * an aspect's advice, and navigation methods return the Bundle that becomes the next page's
 * arguments.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.geo.mapsv2.util.AmazonMapsRuntimeUtil;
import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.adapter.PortableGalleryAdapter;
import com.elsanix.library.adapter.material.ContactInfoAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.common.CancelableRunnable;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.URLBuilder;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.manager.BannerController;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.ReplyToEmailHelper;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdReplyInfo;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.Captcha;
import com.elsanix.library.model.CaptchaPendingType;
import com.elsanix.library.model.ConfigValuesHelper;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.ImageSpans;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.model.material.AdProxy;
import com.elsanix.library.model.material.ContactInfoItem;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.CaptchaDialogEventsReceiver;
import com.elsanix.library.receivers.PersonalsStateWatcher;
import com.elsanix.library.view.AdExpiredView;
import com.elsanix.library.view.ImageViewEx;
import com.elsanix.library.view.extra.material.AttributesDataViewMediator;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.elsanix.library.view.material.MaterialFixedSizeAdapterView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.StringSpanHelper;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.helpers.string.WordCapitalize;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The page and receiver ids in these annotations are the ones the aspects key on; notify() also
 * returns R.string.page_material_ad for ACTION_PAGE_ID, so both ids must stay in step.
 */
@AFragmentPage(vvalue = R.string.page_material_ad)
@AReceiver(vvalue = R.string.receiver_ad_actions)
public class MaterialAdFragment extends BaseManageableFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Key for the Ad parcelable, read in activate() and written into every page bundle this
     * fragment builds for the browser, gallery and reply-template pages.
     */
    public static final String EXTRA_AD = "EXTRA_AD";
    /**
     * Gallery position handed in through activate(); it is copied into pagerLastItem and applied
     * once by adjustGalleryPosition() after the pager gets its adapter.
     */
    public static final String EXTRA_PAGER_LAST_ITEM_VAL = "EXTRA_PAGER_LAST_ITEM_VAL";
    public static final String EXTRA_PAGER_LAST_ITEM_KEY = "EXTRA_PAGER_LAST_ITEM_KEY";
    /**
     * Key for the Search parcelable in activation bundles; in saved state the same key holds the
     * Search marshalled to a byte array instead.
     */
    public static final String EXTRA_SEARCH_ARG = "EXTRA_SEARCH_ARG";
    /**
     * Loader ids; onCreateLoader and onLoadFinished switch on them, so a new loader needs a new
     * distinct id and a case in both methods.
     */
    protected static final int CONFIG_VALUES_LOADER = 0;
    protected static final int AD_LOADER = 1;
    /**
     * Only the posting id is saved; onRestoreInstanceState reloads the whole Ad from the ads
     * provider with it, so an ad that is not in that provider comes back as no ad.
     */
    public static final String EXTRA_AD_POSTING_ID = "EXTRA_AD_POSTING_ID";
    /**
     * Saved-state key for stackPageId, which is separate from the "EXTRA_STACK_ID" key read from
     * activation bundles.
     */
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    static final String TAG = MaterialAdFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance: the page made visible last stores its ad here,
     * deactivate() clears it, and the delayed mark-as-read only proceeds while it still equals
     * that fragment's ad.
     */
    private static Ad adToMark;
    /**
     * Not read directly; isBackStackEmpty() returns
     * FragmentsBackStackStatesStorage.getInstance().empty() instead of this field's value.
     */
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;
    /**
     * Current ad; null until activate() or a restore supplies one, and most methods return early
     * or do nothing while it is null.
     */
    Ad ad;
    /**
     * Never assigned in this class; isMapLoaded() and setMapLoaded() use it only when it holds a
     * HashMap, keyed by posting id with Boolean values, and otherwise read false and ignore
     * writes.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_map_was_loaded_hashmap, weakReference = false)
    private Object mapLoadedHashMap;
    /**
     * Never assigned in this class; getAutoLocationRaw() casts it to Location, so null just skips
     * the distance, while a value of any other type would throw ClassCastException.
     */
    @AFieldAccessor(vvalue = R.string.field_autolocation_raw)
    private Object locationRaw;
    /**
     * Remembered by setSupportActionBar() so that setUserVisibleHint(true) can hand the toolbar to
     * the activity later; held weakly so this fragment does not keep the activity or toolbar
     * reachable.
     */
    private WeakReference<AppCompatActivity> ownerRef;
    private WeakReference<Toolbar> toolbarRef;
    private CaptchaDialogEventsReceiver captchaDialogEventsReceiver;
    /**
     * Favorites cursor from AD_LOADER; swapCursor() closes the previous one whenever a different
     * cursor replaces it.
     */
    private Cursor cursor;
    /**
     * True when the ad is a favorite; set by onLoadFinished() and by the favorite() callback, and
     * read by updateMenuItems() to choose which menu item is visible.
     */
    private boolean favorite;
    /**
     * Latch of the latest loadImgsThenShow run; onDetach() counts it down to zero so a waiting
     * background thread is not left blocked for the full timeout.
     */
    private CountDownLatch barrier;
    /**
     * Parsed and linkified body; iterateImgs$body replaces its image spans in place as bitmaps
     * arrive, and updateDescription() puts it into descriptionView.
     */
    private SpannableStringBuilder htmlSpannable;
    /**
     * Page id from the activation bundle; on back from FROM_MANAGE_ACCOUNTS it picks the drafts
     * page, the postings page or the accounts page.
     */
    private int stackPageId;
    private Search search;
    private int imagesCount;
    /**
     * Completion callback of a request retried after a captcha; notify(ACTION_LOAD_CANCELED)
     * cancels it, after which its run() does nothing and the captchaRequired handlers skip showing
     * a new dialog.
     */
    private CancelableRunnable requestWithCaptchaRunnable;
    private MenuItem favoriteMenuItem;
    private MenuItem unfavoriteMenuItem;
    /**
     * Which flow is waiting on a captcha; set just before each captcha dialog is shown, read by
     * captchaSolved$body, and reset to NONE at the end of that method.
     */
    private CaptchaPendingType captchaPendingType = CaptchaPendingType.NONE;
    private final PersonalsStateWatcher personalsStateWatcher = new PersonalsStateWatcher();
    private FromPageType fromPageType = FromPageType.UNKNOWN;
    /**
     * Gallery page to restore; -1 means none, and adjustGalleryPosition() sets it back to -1 after
     * using it so it is applied only once.
     */
    private int pagerLastItem = -1;
    private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();
    /**
     * Set to true at the end of activate(); passed to load() and markAdAsRead() together with an
     * AtomicBooleanTimeout, and both methods run through PitStopAspect's advice.
     */
    private AtomicBoolean activated = new AtomicBoolean();
    /**
     * From the config loader; while true, showBrowserForAd() opens every link in an external
     * browser instead of the in-app browser page.
     */
    boolean inReview;
    /**
     * Guards against overlapping reply-info requests and, through updateContactOwnerButtonState(),
     * disables the contact button while one is running.
     */
    AtomicBoolean replyInfoLoading = new AtomicBoolean();
    /**
     * Guards against overlapping contact-info requests; loadBodyData() and
     * onRestoreInstanceState() skip the request while it is set.
     */
    AtomicBoolean contactInfoLoading = new AtomicBoolean();
    /**
     * Captcha from the last reply-info response; while non-null, contactOwnerInternal() shows the
     * captcha dialog instead of using the stored contact data.
     */
    Captcha replyCaptcha;
    /**
     * Captcha from the last contact-info response; while non-null, contact-info link taps and
     * contactOwnerInternal() show the captcha dialog instead of loading anything.
     */
    Captcha contactInfoCaptcha;
    protected TextView adTitle;
    protected TextView adCreatedDate;
    protected TextView adUpdatedDate;
    protected LinearLayout attributesColumn1View;
    protected LinearLayout attributesColumn2View;
    protected View attributesColumnsView;
    protected View progressBody;
    protected View progressMap;
    protected View headerContent;
    protected View scrimBottom;
    protected View scrimTop;
    protected View motionEventsParent;
    protected TextView original;
    protected ViewPager imagesPager;
    protected TextView imagesCountView;
    protected TextView descriptionView;
    protected Toolbar toolbar;
    protected TextView contactOwnerName;
    protected TextView distance;
    protected ViewGroup nestedScrollableContainer;
    protected FrameLayout mapContainer;
    protected View divider1;
    protected View divider2;
    protected TextView locationView;
    protected MaterialFixedSizeAdapterView contactOwnerFixedSizeAdapterView;
    protected View contactOwnerProgress;
    protected Button contactOwner;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected AdExpiredView adExpiredView;
    /**
     * Holds a strong reference to every ImageViewEx created in iterateImgs$body until onDetach()
     * clears the set.
     */
    private HashSet<ImageViewEx> loadingImgsSet = new HashSet<>();
    /**
     * Created in onViewCreated(); fillKnownData() calls it whenever the ad has attributes, so that
     * path needs the view to exist first.
     */
    private AttributesDataViewMediator attributesDataViewMediator;

    /**
     * False when there is no ad yet, so the expired overlay is never shown without one.
     */
    private boolean isDeleted() {
        return ad != null ? ad.isDeleted() : false;
    }

    private PersonalsStateWatcher getPersonalsStateWatcher() {
        return personalsStateWatcher;
    }

    protected MaterialFixedSizeAdapterView getContactOwnerFixedSizeAdapterView() {
        return contactOwnerFixedSizeAdapterView;
    }

    protected TextView getOriginal() {
        return original;
    }

    protected TextView getContactOwnerName() {
        return contactOwnerName;
    }

    protected TextView getDistance() {
        return distance;
    }

    protected ViewGroup getNestedScrollableContainer() {
        return nestedScrollableContainer;
    }

    protected FrameLayout getMapContainer() {
        return mapContainer;
    }

    protected View getDivider1() {
        return divider1;
    }

    protected View getDivider2() {
        return divider2;
    }

    protected TextView getLocationView() {
        return locationView;
    }

    protected TextView getDescriptionView() {
        return descriptionView;
    }

    protected View getAttributesColumnsView() {
        return attributesColumnsView;
    }

    protected LinearLayout getAttributesColumn1View() {
        return attributesColumn1View;
    }

    protected LinearLayout getAttributesColumn2View() {
        return attributesColumn2View;
    }

    protected TextView getAdTitle() {
        return adTitle;
    }

    protected TextView getAdUpdatedDate() {
        return adUpdatedDate;
    }

    protected TextView getAdCreatedDate() {
        return adCreatedDate;
    }

    protected CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    protected View getScrimTop() {
        return scrimTop;
    }

    protected View getScrimBottom() {
        return scrimBottom;
    }

    protected Button getContactOwner() {
        return contactOwner;
    }

    protected TextView getImagesCountView() {
        return imagesCountView;
    }

    protected View getHeaderContent() {
        return headerContent;
    }

    protected ViewPager getImagesPager() {
        return imagesPager;
    }

    final Ad getAd() {
        return ad;
    }

    private void setAd(Ad ad) {
        this.ad = ad;
    }

    private FromPageType getFromPageType() {
        return fromPageType;
    }

    private void setFromPageType(FromPageType fromPageType) {
        this.fromPageType = fromPageType;
    }

    /**
     * Has no body of its own: it wraps the title in a JoinPoint and passes it to
     * NotificationsAspect's before advice, which is where any effect of the call happens.
     */
    @ANotify(vvalue = R.string.receiver_main_title)
    public void setMainTitle(String title) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_35, this, this, title);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Same before-advice pattern as setMainTitle, with a title string and the receiver id given in
     * the annotation.
     */
    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(String title) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_34, this, this, title);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    /**
     * Resource-id form of setDefaultTitle; the int is boxed with Conversions.intObject so that it
     * can travel as a JoinPoint argument.
     */
    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(int titleResId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_33, this, this, Conversions.intObject(titleResId));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    private int getImagesCount() {
        return imagesCount;
    }

    private void setImagesCount(int imagesCount) {
        this.imagesCount = imagesCount;
    }

    /**
     * Reads the per-ad flag. For example, with the map holding "123"→true and an ad whose posting
     * id is "123", the result is true; a missing entry, a non-Boolean value, an empty posting id
     * or no ad all give false.
     */
    private boolean isMapLoaded() {
        if (mapLoadedHashMap instanceof HashMap) {
            Ad ad = getAd();
            if (ad != null) {
                String postingId = ad.getPostingId();
                if (!TextUtils.isEmpty(postingId)) {
                    Object value = ((HashMap) mapLoadedHashMap).get(postingId);
                    if (value instanceof Boolean) {
                        return (Boolean) value;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Writes the per-ad flag only when the map, the ad and a non-empty posting id all exist; in
     * any other case the call does nothing. notify() writes false on back or home.
     */
    private void setMapLoaded(Boolean value) {
        if (mapLoadedHashMap instanceof HashMap) {
            Ad ad = getAd();
            if (ad != null) {
                String postingId = ad.getPostingId();
                if (!TextUtils.isEmpty(postingId)) {
                    ((HashMap) mapLoadedHashMap).put(postingId, value);
                }
            }
        }
    }

    /**
     * Created lazily on first use; load$body then sets its listener to the one that routes solved
     * captchas into captchaSolved().
     */
    private CaptchaDialogEventsReceiver getCaptchaDialogEventsReceiver() {
        if (captchaDialogEventsReceiver == null) {
            captchaDialogEventsReceiver = new CaptchaDialogEventsReceiver();
        }
        return captchaDialogEventsReceiver;
    }

    /**
     * The flag is set before setupNestedMap() so a second tap finds it set and does not add
     * another map fragment; an ad without coordinates only gets a toast.
     */
    protected void onLoadMapClick(View view) {
        Ad ad = getAd();
        if (ad != null) {
            if (ad.hasCoordinates()) {
                if (!isMapLoaded()) {
                    setMapLoaded(true);
                    setupNestedMap();
                }
            } else {
                ToastManager.getInstance().showToast(R.string.fragment_ad_material_toast_map_unavailable);
            }
        }
    }

    /**
     * Builds an Ad that carries just a title, the given link and the current ad's personals flag,
     * so showBrowserForAd() sends the link down the same route the current ad would take.
     */
    private Ad wrapUrlWithAd(String url) {
        Ad ad = new Ad();
        Ad originalAd = getAd();
        if (originalAd != null) {
            ad.setPersonals(originalAd.isPersonals());
        }
        ad.setTitle(getString(R.string.fragment_post_web_title));
        ad.setLink(url);
        return ad;
    }

    /**
     * Convenience form that allows the proxy; only taps on absolute links in the body go through
     * the two-argument form with false.
     */
    final void showBrowserForAd(Ad ad) {
        showBrowserForAd(ad, true);
    }

    /**
     * Personals ads, or any ad while inReview is set, open in an external browser, and only while
     * the activity is alive; all other ads open in the in-app browser page, with the proxy flag
     * passed on in its bundle.
     */
    private void showBrowserForAd(Ad ad, boolean isUberProxyAvailable) {
        if (ad.isPersonals() || inReview) {
            String url = ad.getLink();
            Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                openInBrowser(url);
            }
        } else {
            showInAppBrowserPage(ad, isUberProxyAvailable);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attributesDataViewMediator = new AttributesDataViewMediator(view);
    }


    /**
     * The button is disabled and the progress shown exactly while replyInfoLoading is set;
     * loadAdReplyInfo() calls this at the start and in finish() so the two stay in step.
     */
    final void updateContactOwnerButtonState() {
        if (contactOwner != null) {
            if (replyInfoLoading.get()) {
                ViewHelper.setViewsVisibility(View.VISIBLE, contactOwnerProgress);
                contactOwner.setEnabled(false);
                // Dimmed text colour for the disabled state; it is set back to plain white below
                // when loading ends.
                contactOwner.setTextColor(Color.parseColor("#33ffffff"));
            } else {
                ViewHelper.setViewsVisibility(View.GONE, contactOwnerProgress);
                contactOwner.setEnabled(true);
                contactOwner.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * Restoring state comes before load() so that the ad, fromPageType and search from the saved
     * bundle are in place when the views are filled. The button text is uppercased once here, and
     * the expired overlay is given the toolbar so it can catch toolbar events.
     */
    protected void onInitViews() {
        VoiceAccessibilityManager.getInstance().setClickActionText(getDistance(), R.string.accessibility_action_show_map);
        updateContactOwnerButtonState();
        if (contactOwner != null) {
            CharSequence title = contactOwner.getText();
            contactOwner.setText(title != null ? title.toString().toUpperCase() : title);
        }
        getDescriptionView().setMovementMethod(LinkMovementMethod.getInstance());
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }
        // The timeout passed is Long.MAX_VALUE milliseconds, which in practice never runs out.
        load(activated, new AtomicBooleanTimeout(Long.MAX_VALUE));
        if (isDeleted()) {
            showAdExpiredView();
        }
        if (adExpiredView != null) {
            adExpiredView.setToolbarEventCatchView(toolbar);
        }
        if (FromPageType.FROM_FAVORITES == getFromPageType()) {
            // updates ad in overall if necessary
            Ad ad = getAd();
            if (ad != null){
                // Refresh interval: 12 hours (43,200,000 ms) normally, 5 minutes (300,000 ms) in
                // debug builds. Example: an ad last updated 13 hours ago gives an offset of about
                // 46,800,000, which is above 43,200,000, so it is refreshed.
                final long UPDATE_AD_SPAN = VelvetroApplication.DEBUG ? 1000 * 60 * 5 : 1000 * 60 * 60 * 12;
                long offset = System.currentTimeMillis() - ad.getUpdateTimestamp();
                if (offset > UPDATE_AD_SPAN) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "Update favorite ad, after " + offset + "ms");
                    }

                    // The loader works on the object returned by ad.copy() with isLoaded cleared,
                    // not on this.ad, so what is already on screen is left as it is.
                    final Ad adToUpdate = ad.copy();
                    adToUpdate.setIsLoaded(false);
                    AdExtInfoLoader loader = new AdExtInfoLoader(
                            null, adToUpdate, null
                    );
                    loader.load(new AdExtInfoLoader.LoaderListener() {
                        @Override
                        public void onSuccess(Ad result, boolean online) {
                            // The new timestamp is written before the favorites provider update,
                            // so the next visit measures its offset from this refresh; a failed
                            // load leaves everything unchanged and will be retried on the next
                            // visit.
                            result.setUpdateTimestamp(System.currentTimeMillis());

                            ContentProvidersHelper.fads().
                                    update(result, false);

                            if (result.isDeleted()) {
                                showAdExpiredView();
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Does nothing before the view exists; activate() and onInitViews() both call it, so a deleted
     * ad shows expired whichever runs first.
     */
    private void showAdExpiredView() {
        if (adExpiredView != null) {
            adExpiredView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routed through PitStopAspect's around advice with the activation flag and timeout as
     * arguments; the advice decides whether and when markAdAsRead$body runs.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void markAdAsRead(AtomicBoolean activated, AtomicBooleanTimeout timeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, activated, timeout);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure9(new Object[]{this, activated, timeout, joinPoint}), joinPoint);
    }

    /**
     * Static method that forwards to the body; every annotated method below follows the same
     * wrapper, advice, static method, $body chain.
     */
    static final void markAdAsRead_aroundBody8(MaterialAdFragment ajc$this, AtomicBoolean activated, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        ajc$this.markAdAsRead$body(activated, timeout);
    }

    /**
     * Writes the read state to the ads provider once; setting it on the ad too makes repeated
     * calls do nothing.
     */
    private void markAdAsRead$body(AtomicBoolean activated, AtomicBooleanTimeout timeout) {
        if (ad != null && !ad.isRead()) {
            ContentProvidersHelper.ads().read(ad.getPostingId());
            ad.setRead(true);
        }
    }

    /**
     * Routed through MainThreadAspect's advice with the 1000 ms delay given in the annotation.
     */
    @AMainThread(delay = 1000l)
    private void markAdAsReadWithTimeout() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_32, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$AjcClosure87(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void markAdAsReadWithTimeout_aroundBody86(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.markAdAsReadWithTimeout$body();
    }

    /**
     * Runs only if adToMark still equals this ad. Example: page A becomes visible and sets
     * adToMark to A; the user swipes to B before the delayed call runs, so adToMark is B, A's call
     * sees B differs from A, and A stays unread. Clearing adToMark first lets only one call mark
     * the ad.
     */
    private void markAdAsReadWithTimeout$body() {
        if (adToMark != null && adToMark.equals(ad)) {
            adToMark = null;
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Mark " + ad.getTitle() + " as read");
            }
            markAdAsRead(activated, new AtomicBooleanTimeout(Long.MAX_VALUE));
        }
    }

    /**
     * Becoming visible starts the delayed mark-as-read and applies the toolbar stored by
     * setSupportActionBar(); becoming hidden cancels any gallery image loads still running.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            adToMark = ad;
            markAdAsReadWithTimeout();

            super.setSupportActionBar(ownerRef != null ? ownerRef.get() : null, toolbarRef != null ? toolbarRef.get() : null);
        } else {
            ViewPager imgs = getImagesPager();
            if (imgs != null) {
                PagerAdapter adapter = imgs.getAdapter();
                if (adapter instanceof PortableGalleryAdapter) {
                    ((PortableGalleryAdapter) adapter).cancelImageLoad();
                }
            }
        }
    }

    @Override
    protected void setSupportActionBar(AppCompatActivity activity, Toolbar toolbar) {
        if (activity != null) {
            ownerRef = new WeakReference<>(activity);
        } else {
            ownerRef = null;
        }
        if (toolbar != null) {
            toolbarRef = new WeakReference<>(toolbar);
        } else {
            toolbarRef = null;
        }
        if (getUserVisibleHint()) {
            super.setSupportActionBar(activity, toolbar);
        }
    }

    /**
     * Routed through PitStopAspect's advice like markAdAsRead, with the same activation flag and
     * timeout.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void load(AtomicBoolean activated, AtomicBooleanTimeout timeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_31, this, this, activated, timeout);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure85(new Object[]{this, activated, timeout, joinPoint}), joinPoint);
    }

    static final void load_aroundBody84(MaterialAdFragment ajc$this, AtomicBoolean activated, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        ajc$this.load$body(activated, timeout);
    }

    /**
     * Order matters: the views are filled from the data already known, then the toolbar, gallery,
     * banner parameters and watchers are set up, and loadBodyData() comes last. Several early
     * returns when a view is missing leave out everything after them, including loadBodyData().
     */
    private void load$body(AtomicBoolean activated, AtomicBooleanTimeout timeout) {
        if (!isAdded()) {
            return;
        }

        // show body
        ViewHelper.setViewsVisibility(View.VISIBLE,
                findViewById(R.id.ad_details),
                findViewById(R.id.contact_owner));
        ViewHelper.setViewsVisibility(View.GONE,
                findViewById(R.id.progress));

        if (!isAdded()) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "MaterialAdFragment has been detached");
            }
            return;
        }

        LoaderManager loaderManager = getLoaderManager();
        // initLoader reuses an existing loader with the same id, so calling load again does not
        // start duplicate queries; the results arrive in onLoadFinished.
        loaderManager.initLoader(CONFIG_VALUES_LOADER, null, this);
        loaderManager.initLoader(AD_LOADER, null, this);

        Ad ad = getAd();
        if (ad != null) {
            getCaptchaDialogEventsReceiver().setListener(new CaptchaDialogEventsReceiver.DialogListener() {
                @Override
                public void onCaptchaSolved(AdReplyInfo info) {
                    // Each callback wraps its payload under the key captchaSolved$body reads; the
                    // third passes only the field list, with no field name, token or result.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_CAPTCHA_REPLY_INFO", info);
                    captchaSolved(bundle);
                }

                @Override
                public void onCaptchaSolved(Ad contactInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_CAPTCHA_CONTACT_INFO", contactInfo);
                    captchaSolved(bundle);
                }

                @Override
                public void onCaptchaSolved(String email, String message, ArrayList<HashMap<String, String>> params) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_CAPTCHA_FIELDS", params);
                    captchaSolved(bundle);
                }
            });

            AllAnalyticsServices.getInstance().viewedPosting();

            // Fill known data, in order to have instant data while
            // we're loading more detailed data
            fillKnownData(ad);

            // Ads in these two category hrefs get their price replaced by the localized "free"
            // string, which then feeds the toolbar title and the content description below.
            if ("zip".equalsIgnoreCase(ad.getCategoryHref()) || "free_stuff_top".equalsIgnoreCase(ad.getCategoryHref())) {
                ad.setPrice(ResourcesManager.getInstance(getContext()).getString(R.string.common_free_uc));
            }

            // The price, HTML-encoded, is what appears as the toolbar title; the ad title only
            // goes into the content description.
            String title = HtmlHelper.safeHtmlEncode(ad.getPrice());
            String address = ad.getPlace();

            // <content-description-text>
            String titleText = ad.getTitle();
            // Example: title "Bike" with price "$50" gives "Bike. " followed by the
            // content_description_ad_price string formatted with "$50"; a price of "free" in any
            // letter case uses the free wording instead.
            if (!TextUtils.isEmpty(title)) {
                if (title.equalsIgnoreCase("free")) {
                    titleText += ". " + ResourcesManager.getInstance().
                            getString(R.string.content_description_ad_price_free);
                } else {
                    titleText += ". " + ResourcesManager.getInstance().
                            getString(R.string.content_description_ad_price, title);
                }
            }
            // </content-description-text>
                
            TextView adTitle = getAdTitle();
            // A missing title view ends load$body here, so the body, gallery and banner setup
            // below never run.
            if (adTitle == null) {
                return;
            }
            // <content-description-text>
            adTitle.setContentDescription(titleText);
            // </content-description-text>

            TextView original = getOriginal();
            if (original == null) {
                return;
            }
            original.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBrowserForAd(MaterialAdFragment.this.getAd());
                }
            });

            // Location is shown only when the ad has a place; the distance is added only when the
            // ad has coordinates and a device location is available.
            if (!TextUtils.isEmpty(address)) {
                // <content-description-text>
                String distanceDescriptionText = null;
                // </content-description-text>
                if (ad.hasCoordinates()) {
                    Location autoLocation = getAutoLocationRaw();
                    if (autoLocation != null) {
                        // calculate distance
                        float results[] = new float[1];
                        Location.distanceBetween(autoLocation.getLatitude(), autoLocation.getLongitude(),
                                ad.getLatitude(), ad.getLongitude(), results);

                        // meters to miles
                        float distance = results[0] * 0.0006213712f;

                        DecimalFormat decimalFormat = new DecimalFormat("#.#");
                        String distanceStr = decimalFormat.format(distance) + "mi";
                        
                        // <content-description-text>
                        distanceDescriptionText = ResourcesManager.getInstance().
                                getString(R.string.content_description_ad_distance, distanceStr);
                        // </content-description-text>
                        
                        getDistance().setText(distanceStr);
                        // <content-description-text>
                        getDistance().setContentDescription(distanceDescriptionText);
                        // </content-description-text>
                    }
                    address = ad.getPlace();
                }
                TextView locationView = getLocationView();
                if (locationView == null) {
                    return;
                }
                locationView.setText(address);
                // <content-description-text>
                if (!TextUtils.isEmpty(distanceDescriptionText)) {
                    // The location's content description is the place followed by the distance
                    // description, for example the place, ". ", then the
                    // content_description_ad_distance text.
                    address += ". " + distanceDescriptionText;
                }
                locationView.setContentDescription(address);
                // </content-description-text>
            }

            // When neither the updated nor the created date exists, one primary date is shown in
            // the "posted" view; otherwise each date fills its own view or hides it. All of them
            // are shown as relative times in minute steps, with abbreviated wording.
            Date updatedDate = ad.getDate();
            Date createdDate = ad.getCreated();
            TextView adCreatedDate = getAdCreatedDate();
            TextView adUpdatedDate = getAdUpdatedDate();
            if (adCreatedDate == null || adUpdatedDate == null) {
                return;
            }
            if (updatedDate == null && createdDate == null) {
                // Whether the ad is in a best-of category decides which date getPrimaryDate
                // returns.
                boolean isBestOf = AdHelper.isAdCategoryBestOf(ad);
                Date primaryDate = ad.getPrimaryDate(isBestOf);
                if (primaryDate != null) {
                    ViewHelper.setViewsVisibility(View.VISIBLE, adCreatedDate);
                    ViewHelper.setViewsVisibility(View.GONE, adUpdatedDate);
                    CharSequence dateStr = DateUtils.getRelativeTimeSpanString(primaryDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                    adCreatedDate.setText(String.format(getSafeString(R.string.fragment_ad_material_posted), dateStr));
                } else {
                    ViewHelper.setViewsVisibility(View.GONE, adCreatedDate, adUpdatedDate);
                }
            } else {
                if (updatedDate != null) {
                    CharSequence dateStr = DateUtils.getRelativeTimeSpanString(updatedDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                    adUpdatedDate.setText(String.format(getSafeString(R.string.fragment_ad_material_updated), dateStr));
                } else {
                    ViewHelper.setViewsVisibility(View.GONE, adUpdatedDate);
                }

                if (createdDate != null) {
                    CharSequence dateStr = DateUtils.getRelativeTimeSpanString(createdDate.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                    adCreatedDate.setText(String.format(getSafeString(R.string.fragment_ad_material_posted), dateStr));
                } else {
                    ViewHelper.setViewsVisibility(View.GONE, adCreatedDate);
                }
            }
            
            // set the price onto the toolbar
            getCollapsingToolbarLayout().setTitle(title);
            // The toolbar field is used directly here, without the null check the other views get.
            toolbar.setTitle(title);
            // refresh the toolbar
            getToolbarNotifier().action();

            ArrayList<String> images = ad.getImageURLs();
            // No image list counts as zero images; the count drives updateImagesNumOf(), which
            // hides the counter when it is zero.
            int imgCount = images != null ? images.size() : 0;
            setImagesCount(imgCount);

            updateImagesNumOf();

            // Ads with personals photos never get a gallery adapter, even when they have image
            // URLs; they fall into the else branch and lose the scrims and header.
            if (!ad.hasPersonalsPhotos() && images != null && imgCount > 0) {
                ViewPager imagesPager = getImagesPager();
                PagerAdapter adapter = new PortableGalleryAdapter(getChildFragmentManager(),
                        images, ad.hasPersonalsPhotos());
                imagesPager.setAdapter(adapter);
                
                // <content-description-text>
                if (imgCount == 1) {
                    imagesPager.setContentDescription(ResourcesManager.getInstance().
                            getString(R.string.content_description_ad_image_for, ad.getTitle()));
                } else {
                    imagesPager.setContentDescription(ResourcesManager.getInstance().
                            getString(R.string.content_description_ad_images_for, ad.getTitle()));
                }
                // </content-description-text>
                
                adjustGalleryPosition();
            } else {
                // hide gallery scrims if there are no photos to show
                ViewHelper.setViewsVisibility(View.GONE,
                        getScrimTop(), getScrimBottom(), getHeaderContent());
            }

            // The page listener is added whether or not a gallery was set up; it reaches the
            // fragment through a weak reference and does nothing once that is gone.
            getImagesPager().addOnPageChangeListener(new ImagesOnPageChangeListener(this) {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    MaterialAdFragment fragment = getFragment();
                    if (fragment != null) {
                        fragment.updateImagesNumOf(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Fill extra MoPub params
            String category = getAd().getCategoryHref();
            if (category != null) {
                // An empty string stands in for the query when there is no search or no query, so
                // the parameter helper always gets a non-null query.
                String query = getSearch() != null && getSearch().hasQuery() ? getSearch().getQuery() : "";
                moPubLocalParametersHelper.consumeExtraLocalParams(category, query, true, new Runnable() {
                    @Override
                    public void run() {
                        // extra params are ready, refresh the banner
                        if (isAdded()) {
                            // Only refreshes the banner if the fragment is still added when the
                            // parameters become ready.
                            BannerController.regular();
                        }
                    }
                });
            }
        }

        // When the personals state changes while a personals ad is shown, the fragment navigates
        // back to the category ads page.
        getPersonalsStateWatcher().setListener(new PersonalsStateWatcher.OnActionistener() {
            @Override
            public void onPersonalsStateChanged(Boolean developerModeEnabled) {
                Ad ad = getAd();
                if (ad != null && ad.isPersonals()) {
                    showCategoryAdsPageBack();
                }
            }
        });

        hideSearchActionBar();

        loadBodyData();
    }

    /**
     * One-shot restore of the gallery position. Example: pagerLastItem 3 jumps to page 3 without
     * animation, the counter is refreshed for position 3 (shown as 4), and pagerLastItem goes back
     * to -1.
     */
    private void adjustGalleryPosition() {
        if (pagerLastItem >= 0) {
            ViewPager pager = getImagesPager();
            if (pager != null) {
                pager.setCurrentItem(pagerLastItem, false);
                pagerLastItem = -1;
                updateImagesNumOf();
            }
        }
    }

    /**
     * Routed through PitStopAspect's advice; the body opens the gallery page only for ads without
     * personals photos, with a non-empty URL and a live activity.
     */
    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void onPortableGalleryImageSelected(Object sender, String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_30, this, this, sender, url);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure83(new Object[]{this, sender, url, joinPoint}), joinPoint);
    }

    static final void onPortableGalleryImageSelected_aroundBody82(MaterialAdFragment ajc$this, Object sender, String url, JoinPoint joinPoint) {
        ajc$this.onPortableGalleryImageSelected$body(sender, url);
    }

    private void onPortableGalleryImageSelected$body(Object sender, String url) {
        Ad ad = getAd();
        if (ad != null && !ad.hasPersonalsPhotos()) {
            Activity activity = getActivity();
            if (!TextUtils.isEmpty(url) && Compatibility.isActivityAlive(activity)) {
                showGalleryPage(url, ad);
            }
        }
    }

    private void updateImagesNumOf() {
        // Uses the pager's current page; it throws NullPointerException if the pager view is
        // missing.
        updateImagesNumOf(getImagesPager().getCurrentItem());
    }

    /**
     * Example: position 0 with 5 images passes 1 and 5 to the common_num_of format and to the
     * content description. A count of zero, an empty format or a formatting exception all fall
     * through to hiding the counter view.
     */
    final void updateImagesNumOf(int position) {
        int imagesCount = getImagesCount();
        if (imagesCount > 0) {
            String format = getSafeString(R.string.common_num_of);
            if (!TextUtils.isEmpty(format)) {
                int currentPosition = position + 1;
                try {
                    getImagesCountView().setText(
                            String.format(format, currentPosition, imagesCount));
                    
                    // <content-description-text>
                    String a_format = ResourcesManager.getInstance().
                            getString(R.string.content_description_details_image_counter,
                                    currentPosition, imagesCount);
                    getImagesCountView().setContentDescription(a_format);
                    // </content-description-text>
                    
                    return;
                } catch (Exception e) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, e);
                    }
                }
            }
        }
        getImagesCountView().setVisibility(View.GONE);
    }

    private Search getSearch() {
        return search;
    }

    private void setSearch(Search search) {
        this.search = search;
    }

    private Location getAutoLocationRaw() {
        return (Location) locationRaw;
    }

    /**
     * Clearing adToMark stops a pending delayed mark-as-read from marking this page's ad once it
     * is no longer active.
     */
    @Override
    public Bundle deactivate() {
        adToMark = null;
        hideProgress();
        Bundle bundle = super.deactivate();
        return bundle;
    }

    /**
     * Body progress: shown by fillBodyData() when there is neither text nor images, hidden by
     * updateDescription() and deactivate().
     */
    protected View getProgressBody() {
        return progressBody;
    }

    @Override
    public void showProgress() {
        ViewHelper.setViewsVisibility(View.VISIBLE, getProgressBody());
    }

    @Override
    public void hideProgress() {
        ViewHelper.setViewsVisibility(View.GONE, getProgressBody());
    }

    /**
     * Map progress: shown before the map fragment is added and hidden when the map is ready.
     */
    protected View getProgressMap() {
        return progressMap;
    }

    protected void showMapProgress() {
        ViewHelper.setViewsVisibility(View.VISIBLE, getProgressMap());
    }

    protected void hideMapProgress() {
        ViewHelper.setViewsVisibility(View.GONE, getProgressMap());
    }

    /**
     * Below the API 17 check the map is refused with a toast; otherwise the progress is shown
     * before the map fragment is added.
     */
    private void setupNestedMap() {
        if (!Compatibility.atLeastJellyBean17()) {
            ToastManager.getInstance().showToast("Map is not supported");
            return;
        }
        Ad ad = getAd();
        if (ad != null && ad.hasCoordinates()) {
            Activity activity = getActivity();
            if (!isAdded() || !Compatibility.isActivityAlive(activity)) {
                return;
            }
            showMapProgress();
            setupMapFragment();
        }
    }

    /**
     * Routed through BackgroundAspectV2's advice with the 100 ms delay given in the annotation;
     * the body checks again that the fragment is still added and the activity alive.
     */
    @ABackground(delay = 100l)
    private void setupMapFragment() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialAdFragment$AjcClosure81(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void setupMapFragment_aroundBody80(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.setupMapFragment$body();
    }

    private void setupMapFragment$body() {
        Activity activity = getActivity();
        if (isAdded() && Compatibility.isActivityAlive(activity)) {
            SupportMapFragment mapFragment = SupportMapFragment.a();
            // The fragment goes into map_container under the "google_map_tag" tag;
            // removeMapFragment() looks it up by that same tag.
            getChildFragmentManager().
                    beginTransaction().
                    replace(R.id.map_container, mapFragment, "google_map_tag").
                    commit();
            setupGoogleMap(mapFragment);
        }
    }

    /**
     * Called at the end of onRestoreInstanceState(); it adds the map again only if this ad's flag
     * in the shared map was set.
     */
    @ABackground(delay = 100l)
    private void restoreMapState() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialAdFragment$AjcClosure79(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void restoreMapState_aroundBody78(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.restoreMapState$body();
    }

    /**
     * Reads the flag on whatever thread the background advice uses, then calls setupMapFragment(),
     * which is routed through the same aspect again.
     */
    private void restoreMapState$body() {
        boolean mapLoaded = isMapLoaded();
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Restore map. Map was loaded = " + mapLoaded);
        }
        if (mapLoaded) {
            setupMapFragment();
        }
    }

    /**
     * Routed through MainThreadAspect's advice; the body shows the map container, places a marker
     * and moves the camera without animation at zoom 13.
     */
    @AMainThread
    private void setupAmazonMap(com.amazon.geo.mapsv2.SupportMapFragment mapFragment) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, mapFragment);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$AjcClosure77(new Object[]{this, mapFragment, joinPoint}), joinPoint);
    }

    static final void setupAmazonMap_aroundBody76(MaterialAdFragment ajc$this, com.amazon.geo.mapsv2.SupportMapFragment mapFragment, JoinPoint joinPoint) {
        ajc$this.setupAmazonMap$body(mapFragment);
    }

    private void setupAmazonMap$body(com.amazon.geo.mapsv2.SupportMapFragment mapFragment) {
        if (mapFragment != null) {
            ViewHelper.setViewsVisibility(View.VISIBLE, getMapContainer());
            mapFragment.getMapAsync(new com.amazon.geo.mapsv2.OnMapReadyCallback() {
                @Override
                public void onMapReady(com.amazon.geo.mapsv2.AmazonMap map) {
                    // Progress is hidden first, so it goes away even when the ad has no
                    // coordinates to mark.
                    hideMapProgress();
                    Ad ad = getAd();
                    if (ad != null && ad.hasCoordinates()) {
                        com.amazon.geo.mapsv2.model.LatLng position =
                                new com.amazon.geo.mapsv2.model.LatLng(ad.getLatitude(), ad.getLongitude());
                        com.amazon.geo.mapsv2.model.MarkerOptions options =
                                new com.amazon.geo.mapsv2.model.MarkerOptions()
                                        .position(position);
                        map.addMarker(options);
                        map.moveCamera(com.amazon.geo.mapsv2.CameraUpdateFactory.newLatLngZoom(position, 13));
                    }
                }
            });
            // the map can't be shown without the runtime
            if (AmazonMapsRuntimeUtil.isAmazonMapsRuntimeAvailable(getActivity()) != 0) {
                // A non-zero result from the runtime availability check hides the progress
                // straight away instead of waiting for onMapReady.
                hideMapProgress();
            }
        }
    }

    /**
     * Routed through MainThreadAspect's advice so the map container and callback are set on the
     * main thread after the background setup.
     */
    @AMainThread
    private void setupGoogleMap(SupportMapFragment mapFragment) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this, mapFragment);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$AjcClosure75(new Object[]{this, mapFragment, joinPoint}), joinPoint);
    }

    static final void setupGoogleMap_aroundBody74(MaterialAdFragment ajc$this, SupportMapFragment mapFragment, JoinPoint joinPoint) {
        ajc$this.setupGoogleMap$body(mapFragment);
    }

    private void setupGoogleMap$body(SupportMapFragment mapFragment) {
        if (mapFragment != null) {
            ViewHelper.setViewsVisibility(View.VISIBLE, getMapContainer());
            mapFragment.a(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    // Progress is hidden before anything else; with coordinates, a marker is added
                    // and the camera animates to it at zoom 13.
                    hideMapProgress();
                    Ad ad = getAd();
                    if (ad != null && ad.hasCoordinates()) {
                        MarkerOptions options = new MarkerOptions()
                                .position(new LatLng(ad.getLatitude(), ad.getLongitude()));
                        map.addMarker(options);

                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(ad.getLatitude(), ad.getLongitude()))
                                .zoom(13)
                                .build();
                        map.animateCamera(CameraUpdateFactory
                                .newCameraPosition(cameraPosition));
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is torn down first; the map fragment tagged "google_map_tag" is then removed so
        // it does not outlive this view.
        removeMapFragment();
    }

    /**
     * Marked with ASkipExceptions; the lookup and removal use getFragmentManager(), not the child
     * manager the map was added with.
     */
    @ASkipExceptions
    private void removeMapFragment() {
        Fragment mapFragment = getFragmentManager().findFragmentByTag("google_map_tag");
        if (mapFragment != null) {
            getFragmentManager().beginTransaction().remove(mapFragment).commit();
        }
    }

    /**
     * Has no body of its own: it only builds a JoinPoint and passes it to NotificationsAspect's
     * before advice.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @Override
    public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case CONFIG_VALUES_LOADER:
                return new CursorLoader(getActivity(),
                        Contract.ConfigValue.contentUri, null, "inReviewGoogleVersionCode2",
                        null, null);
            case AD_LOADER:
                return new CursorLoader(getActivity(),
                        Contract.FavoriteAd.contentUri,
                        null,
                        "posting_id = ?",
                        ad != null && !TextUtils.isEmpty(ad.getPostingId()) ?
                                new String[]{ad.getPostingId()} : null,
                        null);
        }
        return null;
    }

    /**
     * Routed through PitStopAspect's advice; the body adds the ad to favorites only while the
     * fragment is added.
     */
    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void favorite(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure73(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void favorite_aroundBody72(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.favorite$body(sender);
    }

    private void favorite$body(Object sender) {
        if (isAdded()) {
            ContentProvidersHelper.fads().favorite(getAd(), new Runnable() {
                @Override
                public void run() {
                    // the ad is in favorites now
                    enableUnFavoriteAction();
                }
            });
        }
    }

    /**
     * Before-advice only: the action id travels as the JoinPoint argument to NotificationsAspect.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    private void broadcastAction(Integer actionId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, actionId);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void unfavorite(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure71(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void unfavorite_aroundBody70(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.unfavorite$body(sender);
    }

    /**
     * The dialog itself does the removal; when the ad was opened from favorites an extra int
     * argument is passed to the dialog.
     */
    private void unfavorite$body(Object sender) {
        if (isAdded()) {
            if (fromPageType == FromPageType.FROM_FAVORITES) {
                DialogsManager.showUnfavoriteDialog(getAd(), 45);
            } else {
                DialogsManager.showUnfavoriteDialog(getAd());
            }
        }
    }

    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void print(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure33(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void print_aroundBody32(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.print$body(sender);
    }

    /**
     * Printing is not supported; the call only shows a toast.
     */
    private void print$body(Object sender) {
        ToastManager.getInstance().showToast(R.string.common_not_supported);
    }

    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void flag(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure35(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void flag_aroundBody34(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.flag$body(sender);
    }

    /**
     * Opens the flag dialog for the current ad; nothing happens when the fragment is detached.
     */
    private void flag$body(Object sender) {
        if (isAdded()) {
            DialogsManager.showFlagDialog(getAd());
        }
    }

    private void showNoReplyInfoDialog() {
        if (isAdded()) {
            DialogsManager.showNoReplyDialog();
        }
    }

    /**
     * Entry point for the contact button: while reply info is still loading it only shows a toast,
     * so stale or partial contact data is never offered.
     */
    public void contactOwner() {
        if (!replyInfoLoading.get()) {
            contactOwnerInternal();
        } else {
            ToastManager.getInstance().showToast(R.string.fragment_ad_reply_info_loading);
        }
    }

    /**
     * Order of checks: a pending reply captcha wins; then the ad's stored phones and mail; with
     * neither, a pending contact-info captcha; then contacts found in the description links; then
     * the reply URL; and last the no-reply dialog.
     */
    public void contactOwnerInternal() {
        Ad ad = getAd();
        if (ad != null) {
            if (replyCaptcha != null) {
                captchaPendingType = CaptchaPendingType.REPLY;
                DialogsManager.showCaptchaDialogV2(ad.getLink(), captchaPendingType);
            } else {
                AdProxy adProxy = new AdProxy(ad);
                String[] phones = adProxy.getReplyPhones();
                String mail = ad.getReplyMail();
                String[] mails = mail != null ? new String[]{mail} : null;
                if (phones == null || phones.length == 0) {
                    if (mails == null || mails.length == 0) {
                        if (contactInfoCaptcha != null) {
                            captchaPendingType = CaptchaPendingType.CONTACT_INFO_REPLY;
                            DialogsManager.showCaptchaDialogV2(ad.getLink(), captchaPendingType);
                            return;
                        }
                        TextView descriptionView = getDescriptionView();
                        CharSequence text = descriptionView != null ? descriptionView.getText() : null;
                        SpannableString spannableString = text instanceof SpannableString ? (SpannableString) text : null;
                        // Collects every span in the description; links made by applyLinks return
                        // their URL from toString(), which is what getContactByScheme reads.
                        Object[] spans = spannableString != null ? spannableString.getSpans(0, text.length(), Object.class) : null;
                        if (spans != null) {
                            // LinkedHashSet drops repeated contacts but keeps the order they
                            // appear in the text.
                            Set<String> phonesSet = new LinkedHashSet<>();
                            Set<String> mailsSet = new LinkedHashSet<>();
                            for (Object span : spans) {
                                String spanStr = span.toString();
                                String mailStr = StringSpanHelper.getContactByScheme("mailto", spanStr);
                                if (mailStr != null) {
                                    mailsSet.add(mailStr);
                                }
                                String phoneStr = StringSpanHelper.getContactByScheme("tel", spanStr);
                                if (phoneStr != null) {
                                    phonesSet.add(phoneStr);
                                }
                            }
                            // The contacts from the text are used only when the ad had no phone
                            // array or no mail at all; an empty but non-null phone array is kept
                            // as it is.
                            if (phones == null) {
                                phones = phonesSet.toArray(new String[phonesSet.size()]);
                            }
                            if (mails == null) {
                                mails = mailsSet.toArray(new String[mailsSet.size()]);
                            }
                        }
                    }
                }
                String mailsStr = null;
                // Joins the mails with commas and writes the result back onto the ad. Example:
                // {"A","B"} becomes "A,B"; empty entries are skipped.
                if (mails != null && mails.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mails.length; i++) {
                        String str = mails[i];
                        if (!TextUtils.isEmpty(str)) {
                            builder.append(str);
                            if (i < mails.length - 1) {
                                builder.append(',');
                            }
                        }
                    }
                    mailsStr = builder.toString();
                    ad.setReplyMail(mailsStr);
                }
                // With no phone and no mail the user is sent to the reply URL in the browser, or
                // gets the no-reply dialog when there is none.
                if ((phones == null || phones.length == 0) && TextUtils.isEmpty(mailsStr)) {
                    String replyUrl = AdHelper.getReplyUrl(ad);
                    if (TextUtils.isEmpty(replyUrl)) {
                        showNoReplyInfoDialog();
                    } else {
                        showBrowserForAd(wrapUrlWithAd(replyUrl));
                    }
                } else {
                    String contactName = ad.getReplyContactName();
                    String preferredContactMethod = ad.getReplyPreferredContactMethod();
                    // The capitalized name is put into the contact-name format; if formatting
                    // throws, the plain capitalized name is kept, and an empty name falls back to
                    // the generic contact title.
                    contactName = WordCapitalize.capitalizeEveryWord(contactName);
                    if (!TextUtils.isEmpty(contactName)) {
                        String format = getSafeString(R.string.fragment_ad_material_contact_name);
                        if (!TextUtils.isEmpty(format)) {
                            try {
                                contactName = String.format(format, contactName);
                            } catch (Exception e) {
                                if (VelvetroApplication.DEBUG) {
                                    Logger.e(TAG, null, e);
                                }
                            }
                        }
                    } else {
                        contactName = null;
                    }
                    DialogsManager.showContactOwnerDialog(
                            TextUtils.isEmpty(contactName) ? getSafeString(R.string.fragment_ad_material_contact) : contactName,
                            phones, mailsStr, preferredContactMethod);
                }
            }
        }
    }

    /**
     * Routed through PitStopAspect's advice; the body opens the reply-template page for the
     * current ad while the fragment is added.
     */
    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void replyWithTemplate(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure37(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void replyWithTemplate_aroundBody36(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.replyWithTemplate$body(sender);
    }

    private void replyWithTemplate$body(Object sender) {
        if (isAdded()) {
            showReplyTemplatePage(getAd());
        }
    }

    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_reply_templates_chooser, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showReplyTemplatePage(Ad ad) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, ad);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure39(new Object[]{this, ad, joinPoint}), joinPoint);
    }

    static final Bundle showReplyTemplatePage_aroundBody38(MaterialAdFragment ajc$this, Ad ad, JoinPoint joinPoint) {
        return ajc$this.showReplyTemplatePage$body(ad);
    }

    /**
     * Arguments for the reply-template page: the ad, an EXTRA_IS_REPLY flag set to true, and the
     * source page type as a string.
     */
    private Bundle showReplyTemplatePage$body(Ad ad) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_AD, ad);
        bundle.putBoolean("EXTRA_IS_REPLY", true);
        if (getFromPageType() != null) {
            bundle.putString("EXTRA_FROM_PAGE_TYPE", getFromPageType().toString());
        }
        return bundle;
    }

    /**
     * Routed through PitStopAspect's advice; the body replies to the ad's stored reply mail.
     */
    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void reply(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure41(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void reply_aroundBody40(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.reply$body(sender);
    }

    private void reply$body(Object sender) {
        Ad ad = getAd();
        if (ad != null) {
            reply(sender, ad.getReplyMail());
        }
    }

    /**
     * Sends analytics with the cat and subcat parameters, then replies by email. An empty mail
     * falls back to the reply URL or the no-reply dialog. Subject and body fall back to the ad
     * title and link; for example, with no reply subject and title "Bike" the subject is "Bike".
     */
    public void reply(Object sender, String mail) {
        if (isAdded()) {
            Ad ad = getAd();
            if (ad != null) {
                String cat = moPubLocalParametersHelper.extraLocalParams("cat");
                String subcat = moPubLocalParametersHelper.extraLocalParams("subcat");
                AllAnalyticsServices.getInstance().adReplyClicked(cat, subcat);

                if (TextUtils.isEmpty(mail)) {
                    String replyUrl = AdHelper.getReplyUrl(ad);
                    if (TextUtils.isEmpty(replyUrl)) {
                        showNoReplyInfoDialog();
                    } else {
                        showBrowserForAd(wrapUrlWithAd(replyUrl));
                    }
                    return;
                }

                String replySubject = ad.getReplySubject();
                String subject = TextUtils.isEmpty(replySubject) ? ad.getTitle() : replySubject;

                String replyBody = ad.getReplyBody();
                String body = TextUtils.isEmpty(replyBody) ? ad.getLink() : replyBody;

                reply(mail, subject, body);
            } else {
                showNoReplyInfoDialog();
            }
        }
    }

    /**
     * Hands the mail, subject and body to ReplyToEmailHelper together with the no-email-apps
     * message id and a runnable that shows the no-reply dialog.
     */
    private void reply(String mail, String subject, String body) {
        Ad ad = getAd();
        if (ad != null) {
            ReplyToEmailHelper.reply(getActivity(), mail, subject, null, body,
                    R.string.fragment_ad_no_email_apps_message, new Runnable() {
                @Override
                public void run() {
                    showNoReplyInfoDialog();
                }
            });
        } else {
            showNoReplyInfoDialog();
        }
    }

    /**
     * Routed through PitStopAspect's advice; the body shares the current ad through AdHelper.
     */
    @APitStop(vvalue = R.string.pitstop_execute_on_visible_fragment_only)
    public void share(Object sender) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, sender);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialAdFragment$AjcClosure43(new Object[]{this, sender, joinPoint}), joinPoint);
    }

    static final void share_aroundBody42(MaterialAdFragment ajc$this, Object sender, JoinPoint joinPoint) {
        ajc$this.share$body(sender);
    }

    private void share$body(Object sender) {
        AdHelper.shareAd(getActivity(), getAd());
    }

    private boolean isActivityAlive(Activity activity) {
        return Compatibility.isActivityAlive(activity);
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case CONFIG_VALUES_LOADER:
                inReview = ConfigValuesHelper.inReview(cursor);
                break;
            case AD_LOADER:
                swapCursor(cursor);
                if (cursor != null && cursor.getCount() > 0) {
                    enableUnFavoriteAction();
                } else {
                    enableFavoriteAction();
                }
                updateMenuItems();
                break;
        }
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
        // Closes the held cursor through swapCursor, since the loader is releasing its data.
        swapCursor(null);
    }

    /**
     * The previous cursor is closed only when it differs from the new one and is still open, so
     * passing the same cursor twice never closes it.
     */
    private void swapCursor(Cursor cursor) {
        // disposes this.cursor, if it isn't null
        if (this.cursor != cursor &&
                this.cursor != null && !this.cursor.isClosed()) {
            this.cursor.close();
        }
        this.cursor = cursor;
    }

    private boolean isFavorite() {
        return favorite;
    }

    private void enableFavoriteAction() {
        favorite = false;
    }

    private void enableUnFavoriteAction() {
        favorite = true;
    }

    /**
     * Routed through FragmentsNavigatorAspect's advice with the page, animations and target given
     * in the annotation; the returned Bundle carries the ad, the proxy flag and the source page
     * type.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_inapp_browser, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showInAppBrowserPage(Ad ad, boolean isUberProxyAvailable) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, ad, Conversions.booleanObject(isUberProxyAvailable));
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure45(new Object[]{this, ad, Conversions.booleanObject(isUberProxyAvailable), joinPoint}), joinPoint);
    }

    static final Bundle showInAppBrowserPage_aroundBody44(MaterialAdFragment ajc$this, Ad ad, boolean isUberProxyAvailable, JoinPoint joinPoint) {
        return ajc$this.showInAppBrowserPage$body(ad, isUberProxyAvailable);
    }

    private Bundle showInAppBrowserPage$body(Ad ad, boolean isUberProxyAvailable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_AD, ad);
        bundle.putBoolean("EXTRA_IS_UBERPROXY_AVAILABLE", isUberProxyAvailable);
        if (getFromPageType() != null) {
            bundle.putString("EXTRA_FROM_PAGE_TYPE", getFromPageType().toString());
        }
        return bundle;
    }

    /**
     * The body returns null, so no arguments go with the back navigation to favorites; the
     * annotation asks for restoreState.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_favorite_ads, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showFavoriteAdsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure47(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showFavoriteAdsPageBack_aroundBody46(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showFavoriteAdsPageBack$body();
    }

    private Bundle showFavoriteAdsPageBack$body() {
        return null;
    }

    /**
     * Back to category ads, with a bundle whose EXTRA_CLEAR flag is false.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_category_ads, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showCategoryAdsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure49(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showCategoryAdsPageBack_aroundBody48(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showCategoryAdsPageBack$body();
    }

    private Bundle showCategoryAdsPageBack$body() {
        return buildAdsPageBundle();
    }

    /**
     * Back to the categories page with no arguments; used for top-level sources and for home from
     * outside the app.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_categories, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showCategoriesPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure51(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showCategoriesPageBack_aroundBody50(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showCategoriesPageBack$body();
    }

    private Bundle showCategoriesPageBack$body() {
        return null;
    }

    /**
     * Back to saved-search ads with the same non-clearing bundle as the category page.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_material_saved_search_ads, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showSavedSearchAdsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure53(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showSavedSearchAdsPageBack_aroundBody52(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showSavedSearchAdsPageBack$body();
    }

    private Bundle showSavedSearchAdsPageBack$body() {
        return buildAdsPageBundle();
    }

    /**
     * Back to the accounts page, with slide-in animations instead of slide-back ones.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_in, animationOut = R.animator.slide_out, page = R.string.page_my_accounts, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure55(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody54(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    /**
     * Manage-account postings page, chosen on back when the stack page id matches it.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_in, animationOut = R.animator.slide_out, page = R.string.page_material_manage_account_postings, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure57(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody56(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPostingsPage$body();
    }

    private Bundle showManageAccountPostingsPage$body() {
        return null;
    }

    /**
     * Manage-account drafts page, chosen on back when the stack page id matches it.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_in, animationOut = R.animator.slide_out, page = R.string.page_material_manage_account_drafts, restoreState = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure59(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody58(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountDraftsPage$body();
    }

    private Bundle showManageAccountDraftsPage$body() {
        return null;
    }

    /**
     * Opens the gallery with the tapped image URL under EXTRA_URL and the ad under EXTRA_DATA.
     */
    @AFragmentsTransition(animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back, page = R.string.page_gallery, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showGalleryPage(String url, Ad ad) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, url, ad);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialAdFragment$AjcClosure61(new Object[]{this, url, ad, joinPoint}), joinPoint);
    }

    static final Bundle showGalleryPage_aroundBody60(MaterialAdFragment ajc$this, String url, Ad ad, JoinPoint joinPoint) {
        return ajc$this.showGalleryPage$body(url, ad);
    }

    private Bundle showGalleryPage$body(String url, Ad ad) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putParcelable("EXTRA_DATA", ad);
        if (getFromPageType() != null) {
            bundle.putString("EXTRA_FROM_PAGE_TYPE", getFromPageType().toString());
        }
        return bundle;
    }

    /**
     * The EXTRA_CLEAR flag set to false is the only argument for the category and saved-search
     * back navigation.
     */
    private Bundle buildAdsPageBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_CLEAR", false);
        return bundle;
    }

    /**
     * Resolves the ad's contact-info path against the ad link with URLBuilder; null when the ad,
     * the path or the resolved URL is missing.
     */
    private String getContactInfoUrl(Ad ad) {
        if (ad != null) {
            String pathPart = ad.getUnhiddenContactInfoUrl();
            if (!TextUtils.isEmpty(pathPart)) {
                URL url = URLBuilder.resolveURL(ad.getLink(), pathPart);
                return url != null ? url.toString() : null;
            }
        }
        return null;
    }

    private void loadAdReplyInfo() {
        loadAdReplyInfo(null, null, null, null);
    }

    /**
     * Clears any earlier reply captcha and marks loading before the request. Success stores the
     * reply fields on the ad and saves it. A captcha response shows the captcha dialog unless the
     * retry was cancelled. Every outcome ends in finish(), which clears the flag, updates the
     * button and runs the callback.
     */
    private void loadAdReplyInfo(String captchaFieldName, String captchaToken, ArrayList<HashMap<String, String>> captchaFields, Runnable runnable) {
        replyCaptcha = null;
        replyInfoLoading.set(true);
        updateContactOwnerButtonState();
        getApiClient().requestAdReplyInfo(ad, captchaFieldName, captchaToken, captchaFields, new ApiClient.AdReplyInfo() {
            @Override
            public void success(AdReplyInfo replyInfo) {
                if (ad != null) {
                    fillKnownData(replyInfo);
                    updateAdInDb();
                }
                finish();
            }

            @Override
            public void captchaRequired(Captcha captcha) {
                // A cancelled retry does not open another captcha dialog; it only finishes.
                if (runnable instanceof CancelableRunnable && ((CancelableRunnable) runnable).isCanceled()) {
                    finish();
                    return;
                }
                hideProgressDialog();
                replyCaptcha = captcha;
                captchaPendingType = CaptchaPendingType.REPLY;
                DialogsManager.showCaptchaDialogV2(ad.getLink(), captchaPendingType);
                finish();
            }

            @Override
            public void error(int code) {
                finish();
            }

            @Override
            public void error(Throwable throwable) {
                finish();
            }

            private void finish() {
                replyInfoLoading.set(false);
                updateContactOwnerButtonState();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Requests the unhidden body only when a contact-info URL can be built. On success the new
     * body replaces the old one, the ad is saved and the body is shown again. An exception thrown
     * while the request is set up still runs the callback so a progress dialog can close.
     */
    private void loadAdContactInfo(String captchaFieldName, String captchaToken, Runnable runnable) {
        try {
            String link = ad != null ? ad.getLink() : null;
            String contactInfoUrl = getContactInfoUrl(getAd());
            if (!TextUtils.isEmpty(contactInfoUrl)) {
                contactInfoCaptcha = null;
                contactInfoLoading.set(true);
                getApiClient().requestAdContactInfo(contactInfoUrl, link, captchaFieldName, captchaToken, new ApiClient.AdContactInfo() {
                    @Override
                    public void success(Ad result) {
                        if (ad != null) {
                            ad.setBody(result.getBody());
                            updateAdInDb();
                            fillBodyData();
                        }
                        finish();
                    }

                    @Override
                    public void captchaRequired(Captcha captcha) {
                        // The captcha is stored and shown only while the activity is alive; a
                        // cancelled retry stores it but skips the dialog.
                        if (Compatibility.isActivityAlive(getActivity())) {
                            contactInfoCaptcha = captcha;
                            captchaPendingType = CaptchaPendingType.CONTACT_INFO;
                            if (runnable instanceof CancelableRunnable && ((CancelableRunnable) runnable).isCanceled()) {
                                finish();
                                return;
                            }
                            hideProgressDialog();
                            DialogsManager.showCaptchaDialogV2(ad.getLink(), captchaPendingType);
                        }
                        finish();
                    }

                    @Override
                    public void error(int code) {
                        finish();
                    }

                    @Override
                    public void error(Throwable throwable) {
                        finish();
                    }

                    private void finish() {
                        contactInfoLoading.set(false);
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public void activate(Bundle savedState, Object... params) {
        // Clears the category, subcategory and keyphrase banner parameters before reading the new
        // ad, so load$body fills them again for this ad.
        super.activate(savedState, params);

        hideCompatibeToolbar();

        moPubLocalParametersHelper.deleteExtraLocalParams("cat", "subcat", "keyphrase");

        // Every Bundle among the params is read in turn, so a later bundle overrides keys set by
        // an earlier one. An unknown page-type string makes FromPageType.valueOf throw
        // IllegalArgumentException.
        if (params != null && params.length > 0) {
            for (Object param : params) {
                if (param != null && param instanceof Bundle) {
                    Bundle bundle = (Bundle) param;

                    if (bundle.containsKey(EXTRA_AD)) {
                        Ad ad = bundle.getParcelable(EXTRA_AD);
                        setAd(ad);

                        if (ad != null) {
                            // Reply info starts loading as soon as an ad arrives, so the contact
                            // button may already be disabled when the views are first filled.
                            loadAdReplyInfo();
                        }
                        // a deleted ad handed on once the views are made (an ads page's ad loaded late) shows expired too
                        if (isDeleted()) {
                            showAdExpiredView();
                        }
                    }

                    if (bundle.containsKey("EXTRA_FROM_PAGE_TYPE")) {
                        String fromPageType = bundle.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString());
                        setFromPageType(FromPageType.valueOf(fromPageType));
                    }

                    if (bundle.containsKey(EXTRA_SEARCH_ARG)) {
                        setSearch((Search) bundle.getParcelable(EXTRA_SEARCH_ARG));
                    }

                    if (bundle.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(bundle.getInt("EXTRA_STACK_ID"));
                    }

                    if (bundle.containsKey(EXTRA_PAGER_LAST_ITEM_VAL)) {
                        // Example: a value of 2 stores 2 here, and adjustGalleryPosition() later
                        // opens the gallery on page 2.
                        pagerLastItem = bundle.getInt(EXTRA_PAGER_LAST_ITEM_VAL, -1);
                    }
                }
            }
        }

        // Set only after all the params are read.
        activated.set(true);
        // the page shown first gets its ad only now, after setUserVisibleHint(true) found none to mark
        if (getUserVisibleHint()) {
            adToMark = ad;
            markAdAsReadWithTimeout();
        }
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    private int getStackPageId() {
        return stackPageId;
    }

    /**
     * Shows whatever body is already known, then requests the unhidden contact-info body unless
     * that request is already running; on success the body is filled a second time.
     */
    private void loadBodyData() {
        loadBodyData(null, null, null);
    }

    private void loadBodyData(String captchaFieldName, String captchaToken, Runnable runnable) {
        fillBodyData();
        if (!contactInfoLoading.get()) {
            loadAdContactInfo(captchaFieldName, captchaToken, runnable);
        }
    }

    final SpannableStringBuilder getHtmlSpannable() {
        return htmlSpannable;
    }

    private void setHtmlSpannable(SpannableStringBuilder htmlSpannable) {
        this.htmlSpannable = htmlSpannable;
    }

    /**
     * Returns null for a span with an empty URL, and callers then leave that range without a
     * clickable span. The span remembers whether it came from a contact-info link.
     */
    private ClickableSpan createClickableSpan(URLSpan span) {
        String url = span != null ? span.getURL() : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new ClickableSpanWithInfo(span) {
            // Set when the span is created, so a tap within the first second after that is ignored
            // too. Example: span made at t=0, tap at 400 ms is skipped; tap at 1500 ms is handled
            // and the timestamp resets.
            private long clickTimestamp = System.currentTimeMillis();

            @Override
            public void onClick(View widget) {
                long offset = System.currentTimeMillis() - clickTimestamp;
                if (offset < 1000) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "ClickableSpan.onClick: the second event received to fast, so skip it (" + offset + "ms)");
                    }
                    return;
                }
                clickTimestamp = System.currentTimeMillis();

                // A relative link is completed from the ad link using the first two parts of
                // UrlHelper.splitUrl joined with "://"; contact-info links instead run the
                // loading, captcha or contact URL path.
                Uri uri = Uri.parse(url);
                if (uri.isRelative()) {
                    Ad ad = getAd();
                    String adUrlStr = ad != null ? ad.getLink() : null;
                    if (adUrlStr != null) {
                        String[] splitUrl = UrlHelper.splitUrl(adUrlStr);
                        if (splitUrl != null && adUrlStr.length() > 1) {
                            if (isContactInfoSpan()) {
                                if (contactInfoLoading.get()) {
                                    ToastManager.getInstance().showToast(R.string.fragment_ad_contact_info_loading);
                                } else {
                                    if (contactInfoCaptcha != null) {
                                        captchaPendingType = CaptchaPendingType.CONTACT_INFO;
                                        DialogsManager.showCaptchaDialogV2(ad.getLink(), captchaPendingType);
                                    } else {
                                        String contactInfoUrl = getContactInfoUrl(ad);
                                        if (!TextUtils.isEmpty(contactInfoUrl)) {
                                            showBrowserForAd(wrapUrlWithAd(contactInfoUrl));
                                        } else {
                                            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                                        }
                                    }
                                }
                            } else {
                                showBrowserForAd(wrapUrlWithAd(splitUrl[0] + "://" + splitUrl[1] + url));
                            }
                        }
                    }
                } else if (uri.getScheme().toLowerCase().startsWith("tel")
                        || uri.getScheme().toLowerCase().startsWith("mailto")
                        || uri.getScheme().toLowerCase().startsWith("geo")) {
                    Activity activity = getActivity();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, activity.getPackageName());
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.w(TAG, "Activity was not found for intent, " + intent.toString());
                        }
                    }
                } else {
                    // Every other absolute link opens in the browser page with the proxy turned
                    // off.
                    showBrowserForAd(wrapUrlWithAd(url), false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links keep the colour the link style gives them but drop the underline.
                ds.setUnderlineText(false);
            }

            @Override
            public String toString() {
                return url;
            }
        };
    }

    /**
     * Linkify.addLinks removes the URLSpans already in the text, so the HTML links are recorded
     * first, with "show contact info" anchors wrapped as ContactInfoSpan. Linkify then adds its
     * own links, each of which is turned into a ClickableSpan. Last, each recorded link is put
     * back unless a ClickableSpan already covers exactly the same range.
     */
    private void applyLinks(SpannableStringBuilder spannableStringBuilder) {
        Object[] urlSpansOrig = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), Object.class);
        List<URLSpanInfo> urlSpansInfo = new ArrayList<>();

        if (urlSpansOrig != null) {
            for (Object span : urlSpansOrig) {
                if (span instanceof URLSpan) {
                    int start = spannableStringBuilder.getSpanStart(span);
                    int end = spannableStringBuilder.getSpanEnd(span);
                    int flags = spannableStringBuilder.getSpanFlags(span);

                    CharSequence sequence = spannableStringBuilder.subSequence(start, end);
                    if ("show contact info".equalsIgnoreCase("" + sequence)) {
                        urlSpansInfo.add(new URLSpanInfo(new ContactInfoSpan(
                                ((URLSpan) span).getURL()), start, end, flags));
                    } else {
                        urlSpansInfo.add(new URLSpanInfo((URLSpan) span, start, end, flags));
                    }
                }
            }
        }

        // Example: an anchor over "show contact info" is dropped by Linkify and not matched again
        // because the text is not a link, so the restore pass gives it back as a contact-info
        // clickable span.
        Linkify.addLinks(spannableStringBuilder, Linkify.ALL);

        Object[] newSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), Object.class);
        if (newSpans != null) {
            for (Object newSpan : newSpans) {
                int start = spannableStringBuilder.getSpanStart(newSpan);
                int end = spannableStringBuilder.getSpanEnd(newSpan);
                int flags = spannableStringBuilder.getSpanFlags(newSpan);

                if (newSpan instanceof URLSpan) {
                    spannableStringBuilder.removeSpan(newSpan);
                    ClickableSpan clickableSpan = createClickableSpan((URLSpan) newSpan);
                    if (clickableSpan != null) {
                        // The new span keeps the exact start, end and flags of the URLSpan it
                        // replaces.
                        spannableStringBuilder.setSpan(newSpan = clickableSpan, start, end, flags);
                    }
                }
            }
        }

        for (URLSpanInfo spanInfo : urlSpansInfo) {
            if (spanInfo.span == null) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG + ":applyLinks", "Skip span adding, because the origin span is null");
                }
            } else {
                boolean clickalbeAreaHasAlreadyOccupied = false;

                Object[] tempSpans = spannableStringBuilder.getSpans(spanInfo.start, spanInfo.end, Object.class);
                if (tempSpans != null) {
                    for (Object span : tempSpans) {
                        if (span instanceof ClickableSpan) {
                            int start = spannableStringBuilder.getSpanStart(span);
                            int end = spannableStringBuilder.getSpanEnd(span);
                            // Only an exact range match counts as taken; a clickable span that
                            // merely overlaps the range does not stop the restore.
                            if (start == spanInfo.start && end == spanInfo.end) {
                                clickalbeAreaHasAlreadyOccupied = true;
                                break;
                            }
                        }
                    }
                }

                if (clickalbeAreaHasAlreadyOccupied) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG + ":applyLinks", spanInfo.span.getURL() + " skip span restoring");
                    }
                } else {
                    ClickableSpan clickableSpan = createClickableSpan(spanInfo.span);
                    if (clickableSpan != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG + ":applyLinks", spanInfo.span.getURL() + " span has been restored");
                        }
                        spannableStringBuilder.setSpan(clickableSpan, spanInfo.start, spanInfo.end, spanInfo.flags);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d(TAG + ":applyLinks", "Skip span restoring, because created clickable span is null");
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty body is parsed as "", so the description is cleared rather than left stale.
     * Progress shows only when there is no text and no images. Image loading is posted to the
     * description view's queue so it starts after this pass.
     */
    final void fillBodyData() {
        Ad ad = getAd();
        TextView descriptionView = getDescriptionView();
        if (ad == null || descriptionView == null) {
            return;
        }
        String body = ad.getBody();
        Spanned spanned = HtmlHelper.fromHtml(TextUtils.isEmpty(body) ? "" : body);
        // The parsed result is used directly when it is already a SpannableStringBuilder;
        // otherwise it is copied into one, so spans can be changed in place.
        SpannableStringBuilder textToTest = spanned instanceof SpannableStringBuilder ? (SpannableStringBuilder) spanned : new SpannableStringBuilder(spanned);
        applyLinks(textToTest);
        setHtmlSpannable(textToTest);
        updateDescription();

        if (TextUtils.isEmpty(descriptionView.getText()) && getImagesCount() == 0) {
            showProgress();
        }

        descriptionView.post(new Runnable() {
            @Override
            public void run() {
                loadImgsThenShow();
            }
        });
    }

    private CountDownLatch getBarrier() {
        return barrier;
    }

    private void setBarrier(CountDownLatch barrier) {
        this.barrier = barrier;
    }

    /**
     * Routed through BackgroundAspectV2's advice with the network and high-priority settings from
     * the annotation, so the latch wait below does not run inline.
     */
    @ABackground(network = true, priority = ABackground.Priority.HIGH)
    public void loadImgsThenShow() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialAdFragment$AjcClosure63(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void loadImgsThenShow_aroundBody62(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.loadImgsThenShow$body();
    }

    /**
     * Personals ads and bodies without images return at once. Otherwise a latch counts one per
     * image span, the fetches start on the main thread, and this thread waits up to 30,000 ms.
     * Example: 3 images where only 2 arrive show the text after the timeout with those 2 in place.
     */
    private void loadImgsThenShow$body() {
        ImageSpan[] imgSpans = getHtmlSpannable().getSpans(0, getHtmlSpannable().length(), ImageSpan.class);

        Ad ad = getAd();
        if (ad != null && ad.isPersonals()) {
            return;
        }

        if (imgSpans == null ||
                imgSpans.length == 0) {
            return;
        }

        CountDownLatch barrier = new CountDownLatch(imgSpans.length);
        setBarrier(barrier);
        iterateImgs(barrier, new ImageSpans(imgSpans));
        try {
            barrier.await(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
        // Runs after every image is in, after the timeout, or after onDetach releases the latch,
        // whichever comes first.
        updateDescription();
    }

    private HashSet<ImageViewEx> getLoadingImgsSet() {
        return loadingImgsSet;
    }

    /**
     * Routed through MainThreadAspect's advice because it creates views and starts image fetches.
     */
    @AMainThread
    public void iterateImgs(final CountDownLatch barrier, final ImageSpans imgs) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, barrier, imgs);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$AjcClosure65(new Object[]{this, barrier, imgs, joinPoint}), joinPoint);
    }

    static final void iterateImgs_aroundBody64(MaterialAdFragment ajc$this, final CountDownLatch barrier, final ImageSpans imgs, JoinPoint joinPoint) {
        ajc$this.iterateImgs$body(barrier, imgs);
    }

    /**
     * Each image span gets its own ImageViewEx whose bitmap callback swaps the span and counts the
     * latch down, whether a bitmap came back or not. If the activity is gone nothing is fetched,
     * and the latch is then released only by the timeout or by onDetach.
     */
    private void iterateImgs$body(final CountDownLatch barrier, final ImageSpans imgs) {
        Activity activity = getActivity();
        if (!isActivityAlive(activity)) {
            return;
        }
        ImageSpan[] imgsFixed = imgs != null ? imgs.getItems() : null;
        if (imgsFixed == null) {
            return;
        }
        for (final ImageSpan image : imgsFixed) {
            ImageViewEx imageView = new ImageViewEx(activity) {
                @Override
                public void setImageBitmap(Bitmap bitmap) {
                    super.setImageBitmap(bitmap);
                    // replaces the placeholder span with the loaded image
                    SpannableStringBuilder spannable = getHtmlSpannable();
                    if (bitmap != null && spannable != null) {
                        int start = spannable.getSpanStart(image);
                        int end = spannable.getSpanEnd(image);
                        // A negative start or end means the span is no longer in the text, so no
                        // new span is added.
                        if (start >= 0 && end >= 0) {
                            spannable.removeSpan(image);
                            spannable.setSpan(new ImageSpan(activity, bitmap), start, end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    barrier.countDown();
                }
            };
            getLoadingImgsSet().add(imageView);
            // Fetched at a size of 2048 by 2048.
            CraigslistApplication.getImageFetcher().loadImage(image.getSource(),
                    2048, 2048, imageView);
        }
    }

    /**
     * Routed through MainThreadAspect's advice because both the background image wait and
     * fillBodyData call it.
     */
    @AMainThread
    public void updateDescription() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$AjcClosure67(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void updateDescription_aroundBody66(MaterialAdFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.updateDescription$body();
    }

    /**
     * Hides the body progress; an empty spannable hides the description and its divider instead of
     * setting empty text.
     */
    private void updateDescription$body() {
        if (isAdded()) {
            hideProgress();
            SpannableStringBuilder s = getHtmlSpannable();
            if (TextUtils.isEmpty(s)) {
                ViewHelper.setViewsVisibility(View.GONE,
                        getDivider2(),
                        getDescriptionView());
            } else {
                getDescriptionView().setText(s);
            }
        }
    }

    /**
     * Uses all six reply fields, including the subject and body.
     */
    void fillKnownData(AdReplyInfo adReplyInfo) {
        if (adReplyInfo != null) {
            fillKnownData(adReplyInfo.getEmail(), adReplyInfo.getPreferredContactMethod(),
                    adReplyInfo.getContactName(), adReplyInfo.getPhone(), adReplyInfo.getSubject(), adReplyInfo.getBody());
        }
    }

    /**
     * Subject and body are not passed, so the four-argument form writes null into both on the ad.
     */
    private void fillKnownData(Ad ad) {
        if (ad != null) {
            fillKnownData(ad.getReplyMail(), ad.getReplyPreferredContactMethod(),
                    ad.getReplyContactName(), ad.getReplyPhone());
        }
    }

    private void fillKnownData(String mail, String preferredContactMethod, String contactName, String phone) {
        fillKnownData(mail, preferredContactMethod, contactName, phone, null, null);
    }

    /**
     * Returns without doing anything while detached. Shows or hides the title and attribute
     * columns, then writes all six reply fields onto the ad, nulls included, and finally rebuilds
     * the contact section.
     */
    private void fillKnownData(String mail, String preferredContactMethod, String contactName, String phone, String subject, String body) {
        if (!isAdded()) {
            return;
        }

        Ad ad = getAd();
        if (ad != null) {
            TextView adTitle = getAdTitle();
            if (adTitle == null) {
                return;
            }
            String title = ad.getTitle();
            if (!TextUtils.isEmpty(title)) {
                adTitle.setText(ad.getTitle());
            } else {
                adTitle.setVisibility(View.GONE);
            }

            List adAttributes = getAd().getAttributes();
            if (adAttributes == null || adAttributes.isEmpty()) {
                // With no attributes the first divider and the columns are hidden; the mediator is
                // only used when there is something to show.
                ViewHelper.setViewsVisibility(View.GONE, getDivider1(), getAttributesColumnsView());
            } else {
                attributesDataViewMediator.setAttributes(adAttributes);
                attributesDataViewMediator.notifyDataHasChanged();
            }
            ad.setReplyMail(mail);
            ad.setReplyPreferredContactMethod(preferredContactMethod);
            ad.setReplyContactName(contactName);
            ad.setReplyPhone(phone);
            ad.setReplySubject(subject);
            ad.setReplyBody(body);
        }
        fillContactOwnerInfo();
    }

    /**
     * The name line is shown only for a non-empty contact name, formatted when the format string
     * exists. The contact list gets a dial and an SMS entry for each phone, then a mail and a
     * template entry for the mail. Example: two phones plus a mail make six entries.
     */
    private void fillContactOwnerInfo() {
        Ad ad = getAd();
        if (ad != null) {
            TextView contactOwnerName = getContactOwnerName();
            String contactName = ad.getReplyContactName();
            if (contactOwnerName != null) {
                if (!TextUtils.isEmpty(contactName)) {
                    contactOwnerName.setVisibility(View.VISIBLE);
                    String contactNameFormat = getSafeString(R.string.fragment_ad_material_contact_name);
                    if (!TextUtils.isEmpty(contactNameFormat)) {
                        try {
                            contactOwnerName.setText(String.format(contactNameFormat, WordCapitalize.capitalizeEveryWord(contactName)));
                        } catch (Exception e) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.e(TAG, null, e);
                            }
                        }
                    } else {
                        contactOwnerName.setText(WordCapitalize.capitalizeEveryWord(contactName));
                    }
                } else {
                    contactOwnerName.setVisibility(View.GONE);
                }
            }
            MaterialFixedSizeAdapterView contactOwnerFixedSizeAdapterView = getContactOwnerFixedSizeAdapterView();
            if (contactOwnerFixedSizeAdapterView != null) {
                final Activity activity = getActivity();
                if (Compatibility.isActivityAlive(activity)) {
                    List<ContactInfoItem> contactInfoItems = new ArrayList<>();
                    AdProxy adProxy = new AdProxy(ad);
                    String[] phones = adProxy.getReplyPhones();
                    String mail = ad.getReplyMail();
                    if (phones != null) {
                        for (String phone : phones) {
                            contactInfoItems.add(
                                    new ContactInfoItem(ContactInfoItem.ContactInfoItemType.PHONE_DIAL, phone)
                            );
                            contactInfoItems.add(
                                    new ContactInfoItem(ContactInfoItem.ContactInfoItemType.PHONE_SMS, phone)
                            );
                        }
                    }
                    if (!TextUtils.isEmpty(mail)) {
                        contactInfoItems.add(
                                new ContactInfoItem(ContactInfoItem.ContactInfoItemType.MAIL, mail)
                        );
                        contactInfoItems.add(
                                new ContactInfoItem(ContactInfoItem.ContactInfoItemType.TEMPLATE, mail)
                        );
                    }
                    ContactInfoAdapter adapter = new ContactInfoAdapter(activity, contactInfoItems, new ContactInfoAdapter.ModifiedOnClickListener() {
                        @Override
                        public void onClick(View view, int position, int id) {
                            if (view != null && view.getTag() instanceof ContactInfoItem) {
                                ContactInfoItem item = (ContactInfoItem) view.getTag();
                                switch (item.getType()) {
                                    case PHONE_DIAL:
                                        if (item.getValue() instanceof String) {
                                            OpenActivityHelper.dial(activity, (String) item.getValue());
                                        }
                                        break;
                                    case PHONE_SMS:
                                        if (item.getValue() instanceof String) {
                                            OpenActivityHelper.sms(activity, (String) item.getValue());
                                        }
                                        break;
                                    case MAIL:
                                        if (item.getValue() instanceof String) {
                                            // The sender passed here is the adapter listener, not
                                            // the fragment; reply() only passes it on.
                                            reply(this, (String) item.getValue());
                                        }
                                        break;
                                    case TEMPLATE:
                                        if (item.getValue() instanceof String) {
                                            replyWithTemplate(this);
                                        }
                                        break;
                                }
                            }
                        }
                    });
                    contactOwnerFixedSizeAdapterView.setAdapter(adapter);
                    contactOwnerFixedSizeAdapterView.render();
                }
            }
        }
    }

    /**
     * Routed through MainThreadAspect's advice; reached from the captcha receiver's listener and
     * from notify(ACTION_CAPTCHA_SOLVED).
     */
    @AMainThread
    private void captchaSolved(Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this, bundle);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialAdFragment$AjcClosure69(new Object[]{this, bundle, joinPoint}), joinPoint);
    }

    static final void captchaSolved_aroundBody68(MaterialAdFragment ajc$this, Bundle bundle, JoinPoint joinPoint) {
        ajc$this.captchaSolved$body(bundle);
    }

    /**
     * With a field name and token, the request matching captchaPendingType is sent again with
     * those values and a cancelable callback that closes the progress dialog. Without them, a
     * solved result in the bundle is applied directly. In every case the pending type is reset to
     * NONE at the end.
     */
    private void captchaSolved$body(Bundle bundle) {
        AdReplyInfo replyInfo = bundle.getParcelable("EXTRA_CAPTCHA_REPLY_INFO");
        Ad contactInfo = bundle.getParcelable("EXTRA_CAPTCHA_CONTACT_INFO");

        String fieldName = (bundle.getString("EXTRA_CAPTCHA_FIELD_NAME", ""));
        String token = (bundle.getString("EXTRA_CAPTCHA_TOKEN", ""));

        ArrayList<HashMap<String, String>> fieldsData =
                (ArrayList<HashMap<String, String>>) bundle.getSerializable("EXTRA_CAPTCHA_FIELDS");

        if (!TextUtils.isEmpty(fieldName) && !TextUtils.isEmpty(token)) {
            switch (captchaPendingType) {
                case REPLY:
                    showProgressDialog();
                    requestWithCaptchaRunnable = new CancelableRunnable() {
                        @Override
                        public void run() {
                            if (isCanceled()) {
                                return;
                            }
                            hideProgressDialog();
                            requestWithCaptchaRunnable = null;
                        }
                    };
                    // The retry runs with the captcha values; if it asks for a captcha again, its
                    // captchaRequired handler sets the pending type anew after this method has
                    // reset it.
                    loadAdReplyInfo(fieldName, token, fieldsData, requestWithCaptchaRunnable);
                    break;
                case CONTACT_INFO:
                    showProgressDialog();
                    requestWithCaptchaRunnable = new CancelableRunnable() {
                        @Override
                        public void run() {
                            if (isCanceled()) {
                                return;
                            }
                            hideProgressDialog();
                            requestWithCaptchaRunnable = null;
                        }
                    };
                    // The contact-info and contact-info-reply cases both reload the body; neither
                    // one calls contactOwner() again on this path.
                    loadBodyData(fieldName, token, requestWithCaptchaRunnable);
                    break;
                case CONTACT_INFO_REPLY:
                    showProgressDialog();
                    requestWithCaptchaRunnable = new CancelableRunnable() {
                        @Override
                        public void run() {
                            if (isCanceled()) {
                                return;
                            }
                            hideProgressDialog();
                            requestWithCaptchaRunnable = null;
                        }
                    };
                    loadBodyData(fieldName, token, requestWithCaptchaRunnable);
                    break;
            }
        } else {
            if (replyInfo != null || contactInfo != null) {
                switch (captchaPendingType) {
                    case REPLY:
                        if (replyInfo != null) {
                            // The reply info is applied, shown and saved, and the captcha is
                            // cleared before contactOwner() runs again so that it does not show
                            // the dialog a second time.
                            ad.setAdReplyInfo(replyInfo);
                            fillContactOwnerInfo();
                            updateAdInDb();
                            replyCaptcha = null;
                            contactOwner();
                        }
                        break;
                    case CONTACT_INFO:
                        if (contactInfo != null) {
                            ad.setBody(contactInfo.getBody());
                            updateAdInDb();
                            contactInfoCaptcha = null;
                            fillBodyData();
                        }
                        break;
                    case CONTACT_INFO_REPLY:
                        if (contactInfo != null) {
                            // The body is replaced but, unlike the CONTACT_INFO case, not saved to
                            // the providers before contactOwner() runs again.
                            ad.setBody(contactInfo.getBody());
                            contactInfoCaptcha = null;
                            contactOwner();
                        }
                        break;
                }
            }
        }
        captchaPendingType = CaptchaPendingType.NONE;
    }

    /**
     * Before-advice only: the sender and motion event travel as JoinPoint arguments to
     * NotificationsAspect.
     */
    @ANotify(vvalue = R.string.receiver_motion_event)
    private void onMotionEvent(Object sender, MotionEvent motionEvent) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, sender, motionEvent);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    @Override
    public Object notify(Bundle bundle) {
        int action = extractAction(bundle);

        switch (action) {
            case Constants.ACTION_LOAD_CANCELED:
                if (requestWithCaptchaRunnable != null) {
                    requestWithCaptchaRunnable.cancel();
                    requestWithCaptchaRunnable = null;
                }
                return true;
            case Constants.ACTION_CAPTCHA_SOLVED:
                captchaSolved(bundle);
                return true;
            case Constants.ACTION_GO_BACK:
            case Constants.ACTION_HOME:
                // The map flag is cleared so returning to this ad later does not add the map
                // again.
                setMapLoaded(false);
                switch (getFromPageType()) {
                    case FROM_FAVORITES:
                        showFavoriteAdsPageBack();
                        break;
                    case FROM_SAVED_SEARCHES:
                        showSavedSearchAdsPageBack();
                        break;
                    case FROM_TOP_LEVEL:
                        showCategoriesPageBack();
                        break;
                    case FROM_OUTSIDE_OF_APP:
                        // For an ad opened from outside the app, only home is handled; back
                        // returns false so the event is left to other handlers.
                        if (Constants.ACTION_HOME == action) {
                            showCategoriesPageBack();
                            return true;
                        }
                        return false;
                    case FROM_MANAGE_ACCOUNTS:
                        // The collapsing toolbar is hidden before the account pages are shown.
                        ViewHelper.setViewsVisibility(View.GONE, getCollapsingToolbarLayout());
                        switch (getStackPageId()) {
                            case R.string.page_material_manage_account_drafts:
                                showManageAccountDraftsPage();
                                break;
                            case R.string.page_material_manage_account_postings:
                                showManageAccountPostingsPage();
                                break;
                            default:
                                showMyAccountsPageBack();
                        }
                        break;
                    default:
                        showCategoryAdsPageBack();
                }
                // Refreshes the banner after every handled back or home navigation.
                BannerController.regular();
                return true;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_ad;
            case Constants.ACTION_MOTION_EVENT:
                MotionEvent motionEvent = bundle.getParcelable("EXTRA_DATA");
                onMotionEvent(motionEventsParent, motionEvent);
                return true;
        }
        return super.notify(bundle);
    }

    /**
     * Writes the ad to both the ads and the favorites providers, the second argument false in
     * both.
     */
    final void updateAdInDb() {
        ContentProvidersHelper.ads().update(ad, false);
        ContentProvidersHelper.fads().update(ad, false);
    }

    private boolean isBackStackEmpty() {
        // Returns the back-stack storage state, not the value of backStackEmpty.
        return backStackEmpty_aroundBody89$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmpty_aroundBody88(MaterialAdFragment fragment, MaterialAdFragment target) {
        return target.backStackEmpty;
    }

    private static final boolean backStackEmpty_aroundBody89$advice(MaterialAdFragment fragment, MaterialAdFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // For ads from outside the app, the "outside" group is cleared and this ad is added back
        // in the clear callback, since onRestoreInstanceState looks the ad up in the ads provider
        // by posting id. The search is saved as a marshalled byte array.
        Ad ad = getAd();
        if (ad != null) {
            if (fromPageType == FromPageType.FROM_OUTSIDE_OF_APP) {
                ContentProvidersHelper.ads().
                        clear("outside", new Runnable() {
                            @Override
                            public void run() {
                                ContentProvidersHelper.ads().
                                        add(new Ad[]{ad}, "outside", null);
                            }
                        });
            }
            outState.putString(EXTRA_AD_POSTING_ID, ad.getPostingId());
        } else {
            // not necessary line (i.e. by default value is null), but lets be explicit
            outState.putString(EXTRA_AD_POSTING_ID, null);
        }
        outState.putString("EXTRA_FROM_PAGE_TYPE", getFromPageType().toString());
        if (getSearch() != null) {
            outState.putByteArray(EXTRA_SEARCH_ARG, getSearch().marshall());
        }
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the ad, source page, search and stack id, then starts the reply and contact
     * requests unless they are already running. restoreMapState() runs even when there is no saved
     * state.
     */
    private void onRestoreInstanceState(Bundle savedState) {
        if (savedState != null) {
            String postingId = savedState.getString(EXTRA_AD_POSTING_ID);
            if (!TextUtils.isEmpty(postingId)) {
                setAd(ContentProvidersHelper.ads().get(postingId));
            }
            String fromPageType = savedState.getString("EXTRA_FROM_PAGE_TYPE", FromPageType.UNKNOWN.toString());
            setFromPageType(FromPageType.valueOf(fromPageType));
            if (savedState.containsKey(EXTRA_SEARCH_ARG)) {
                byte[] blob = savedState.getByteArray(EXTRA_SEARCH_ARG);
                // Reads the byte array written by onSaveInstanceState, not the Search parcelable
                // that activate() reads under the same key.
                search = Search.fromBlob(blob);
            }
            setStackPageId(savedState.getInt(EXTRA_PASSED_STACK_ID));
            if (!replyInfoLoading.get()) {
                loadAdReplyInfo();
            }
            if (!contactInfoLoading.get()) {
                loadAdContactInfo(null, null, null);
            }
        }
        restoreMapState();
    }

    @Override
    public void onDetach() {
        if (getFromPageType() == FromPageType.FROM_FAVORITES) {
            // restores default title
            setDefaultTitle(R.string.fragment_fav_ads_title);
        }
        // Counts the latch down to zero so a background thread waiting in loadImgsThenShow$body is
        // released at once instead of after 30 s.
        CountDownLatch barrier = getBarrier();
        if (barrier != null) {
            while (barrier.getCount() > 0) {
                barrier.countDown();
            }
        }
        getLoadingImgsSet().clear();
        super.onDetach();
    }

    private String getPostingId() {
        Ad ad = getAd();
        return ad != null ? ad.getPostingId() : null;
    }

    /**
     * Sends a flag request with a fixed code for this posting; nothing happens when the posting id
     * is empty.
     */
    void menuFlagProhibitedSelected() {
        String postingId = getPostingId();
        if (!TextUtils.isEmpty(postingId)) {
            getApiClient().flagAd("28", postingId);
        }
    }

    /**
     * Same flag request with a different fixed code.
     */
    void menuFlagBestOfSelected() {
        String postingId = getPostingId();
        if (!TextUtils.isEmpty(postingId)) {
            getApiClient().flagAd("9", postingId);
        }
    }

    void menuShareSelected() {
        share(this);
    }

    void menuFavoriteSelected() {
        favorite(this);
    }

    void menuUnfavoriteSelected() {
        unfavorite(this);
    }

    /**
     * Turns on the options menu for this fragment, so onCreateOptionsMenu() is called.
     */
    protected void onInit() {
        setHasOptionsMenu(true);
    }

    public MenuItem getFavoriteMenuItem() {
        return favoriteMenuItem;
    }

    public MenuItem getUnfavoriteMenuItem() {
        return unfavoriteMenuItem;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating, so only this fragment's items remain.
        menu.clear();
        inflater.inflate(R.menu.fragment_material_ad, menu);

        favoriteMenuItem = menu.findItem(R.id.action_fav);
        unfavoriteMenuItem = menu.findItem(R.id.action_unfav);

        updateMenuItems();

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * With both items present exactly one is visible, chosen by the favorite flag; when only one
     * of them exists, it is hidden.
     */
    private void updateMenuItems() {
        MenuItem mFavoriteMenuItem = getFavoriteMenuItem();
        MenuItem mUnfavoriteMenuItem = getUnfavoriteMenuItem();
        if (mFavoriteMenuItem != null && mUnfavoriteMenuItem != null) {
            if (isFavorite()) {
                mFavoriteMenuItem.setVisible(false);
                mUnfavoriteMenuItem.setVisible(true);
            } else {
                mFavoriteMenuItem.setVisible(true);
                mUnfavoriteMenuItem.setVisible(false);
            }
        } else {
            if (mFavoriteMenuItem != null) {
                mFavoriteMenuItem.setVisible(false);
            } else if (mUnfavoriteMenuItem != null) {
                mUnfavoriteMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Sets a back arrow built for this fragment's own toolbar, whatever toolbar is passed in.
     */
    @Override
    protected void assignNavigationIcon(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(getToolbar()));
        }
    }

    /**
     * Before-advice only, sent during activate().
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    private void hideCompatibeToolbar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Decides once, at construction, whether the source link was a ContactInfoSpan; the click
     * handler reads this to pick the contact-info path.
     */
    private static abstract class ClickableSpanWithInfo extends ClickableSpan {
        private boolean contactInfoSpan;

        public ClickableSpanWithInfo(URLSpan span) {
            contactInfoSpan = span instanceof ContactInfoSpan;
        }

        public boolean isContactInfoSpan() {
            return contactInfoSpan;
        }
    }

    /**
     * Marker type: only applyLinks creates it, for anchors whose text is "show contact info".
     */
    private static final class ContactInfoSpan extends URLSpan {
        public ContactInfoSpan(String url) {
            super(url);
        }
    }

    /**
     * Snapshot of an original link and its range and flags, taken before Linkify removes that link
     * from the text.
     */
    private static final class URLSpanInfo {
        public final URLSpan span;
        public final int start;
        public final int end;
        public final int flags;

        public URLSpanInfo(URLSpan span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

    /**
     * Holds the fragment weakly; getFragment() returns null once the fragment has been collected
     * or when it was created with null.
     */
    private abstract static class ImagesOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private WeakReference<MaterialAdFragment> fragmentRef;

        public MaterialAdFragment getFragment() {
            return fragmentRef != null ? fragmentRef.get() : null;
        }

        public ImagesOnPageChangeListener(MaterialAdFragment fragment) {
            if (fragment != null) {
                fragmentRef = new WeakReference<>(fragment);
            }
        }
    }

    /**
     * Builds the static join-point data for each advised method: its name, modifiers, owning
     * class, parameter types and names, and return type. The makeJP calls above pair one of these
     * with the runtime target and arguments.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment.class);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMainTitle", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.String", "title", "", "void"), 324);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.String", "title", "", "void"), 325);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.material.MaterialAdFragment", "int", "titleResId", "", "void"), 326);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markAdAsReadWithTimeout", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 513);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "load", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout", "activated:timeout", "", "void"), 550);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPortableGalleryImageSelected", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object:java.lang.String", "sender:url", "", "void"), 807);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupMapFragment", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 893);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "restoreMapState", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 902);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupAmazonMap", "com.elsanix.library.fragment.material.MaterialAdFragment", "com.amazon.geo.mapsv2.SupportMapFragment", "mapFragment", "", "void"), 916);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupGoogleMap", "com.elsanix.library.fragment.material.MaterialAdFragment", "com.google.android.gms.maps.SupportMapFragment", "mapFragment", "", "void"), 968);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 1006);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favorite", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1024);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "broadcastAction", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Integer", "actionId", "", "void"), 1031);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unfavorite", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1033);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onMotionEvent", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object:android.view.MotionEvent", "sender:motionEvent", "", "void"), 2219);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hideCompatibeToolbar", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 2394);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "print", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1052);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "flag", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1066);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyWithTemplate", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1189);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showReplyTemplatePage", "com.elsanix.library.fragment.material.MaterialAdFragment", "com.elsanix.library.model.Ad", "ad", "", "android.os.Bundle"), 1205);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reply", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1225);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "share", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.Object", "sender", "", "void"), 1288);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showInAppBrowserPage", "com.elsanix.library.fragment.material.MaterialAdFragment", "com.elsanix.library.model.Ad:boolean", "ad:isUberProxyAvailable", "", "android.os.Bundle"), 1350);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showFavoriteAdsPageBack", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1370);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCategoryAdsPageBack", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1384);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCategoriesPageBack", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1398);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSavedSearchAdsPageBack", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1412);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1426);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPostingsPage", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1440);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "android.os.Bundle"), 1454);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGalleryPage", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.lang.String:com.elsanix.library.model.Ad", "url:ad", "", "android.os.Bundle"), 1468);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadImgsThenShow", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 1876);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "iterateImgs", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.util.concurrent.CountDownLatch:com.elsanix.library.model.ImageSpans", "barrier:imgs", "", "void"), 1916);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDescription", "com.elsanix.library.fragment.material.MaterialAdFragment", "", "", "", "void"), 1960);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "captchaSolved", "com.elsanix.library.fragment.material.MaterialAdFragment", "android.os.Bundle", "bundle", "", "void"), 2124);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markAdAsRead", "com.elsanix.library.fragment.material.MaterialAdFragment", "java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout", "activated:timeout", "", "void"), 498);
    }

    /**
     * Each field is assigned once in ajc$preClinit and read by one method's makeJP call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;

    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_20;

    static {
        // Runs when the class is initialized, before any advised method can build its JoinPoint; a
        // method called earlier would pass a null static part.
        ajc$preClinit();
    }
}
