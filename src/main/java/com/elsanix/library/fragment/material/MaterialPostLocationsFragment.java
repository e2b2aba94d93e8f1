/*
 * Shows the user's marked favorite locations as a list to post into, merging sub-areas into their
 * parent locations, and opens the posting page for the chosen location. The loader result goes
 * through proxiedCursor, which builds a header plus one row per distinct location. onLoadFinished
 * then decides how to proceed. With several locations the list is shown. With one, its id is
 * stored for animationEnd. With none, the fragment returns to the post page. animationEnd runs
 * from the actionsNotifier callback once the loader and the page animation each mark their action.
 * Navigation depends on ContentSourceConfig.postPageId: either the accounts page or an external
 * browser link, with a reopen button in single-location mode. locationId, multilocationsMode and
 * accountsPageType are saved to and restored from instance state.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.TwoActionsNotifier;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.fragment.AccountsPageType;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.extra.OverScreenLayout;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.HashSet;
import java.util.Set;

@AFragmentPage(vvalue = R.string.page_material_post_locations)
public class MaterialPostLocationsFragment extends BaseMaterialUniversalListFragment {

    /**
     * Pairs two events: the page animation ending (action1, marked in notify) and loader 1
     * finishing (action2, marked in onLoadFinished). Its callback, added in onViewCreated, calls
     * animationEnd.
     */
    private final TwoActionsNotifier actionsNotifier = new TwoActionsNotifier();
    /**
     * This key is read both from bundles passed to activate and from the saved instance state.
     */
    public static final String EXTRA_ACCOUNTS_PAGE_TYPE = "EXTRA_ACCOUNTS_PAGE_TYPE";
    private static final String EXTRA_LOCATION_ID = "EXTRA_LOCATION_ID";
    private static final String EXTRA_MULTI_LOCATION_MODE = "EXTRA_MULTI_LOCATION_MODE";
    /**
     * Reads go through isFragmentTransitionInProgress, which reports the navigator's global
     * animation flag rather than this field.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    /**
     * Held as Object. Reads go through getAccountsPageType and the FieldAccessorAspect lookup.
     * Each write first passes the value to the aspect's before advice.
     */
    @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
    private Object accountsPageType;

    /**
     * Builds the field-get join point and resolves the value through the advice below, never
     * reading the field directly; the result is cast to AccountsPageType.
     */
    private AccountsPageType getAccountsPageType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        return (AccountsPageType) accountsPageType_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object accountsPageType_aroundBody1$advice(MaterialPostLocationsFragment self, MaterialPostLocationsFragment target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // The annotation's resource id is the cache key, so any field annotated with the same id
        // resolves to the same value.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        // A weak entry wins even when its referent has been collected; assignDefValue then
        // receives null instead of falling through to the other caches.
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // This field is declared persistent, so FieldsStatesStorage is asked before the strong
        // cache.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    /**
     * Reflects any fragment transition in the navigator, not only one started by this fragment.
     */
    private boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress_aroundBody11$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean fragmentTransitionInProgress_aroundBody10(MaterialPostLocationsFragment fragment, MaterialPostLocationsFragment target) {
        return target.fragmentTransitionInProgress;
    }

    private static final boolean fragmentTransitionInProgress_aroundBody11$advice(MaterialPostLocationsFragment fragment, MaterialPostLocationsFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    /**
     * Set when the list is actually shown (more than one location, or one under BACKPAGE); passed
     * to the accounts page and used to skip the reopen stub.
     */
    private boolean multilocationsMode;

    private boolean isMultilocationsMode() {
        return multilocationsMode;
    }

    private void setMultilocationsMode(boolean multilocationsMode) {
        this.multilocationsMode = multilocationsMode;
    }

    /**
     * Assigned in onInitViews; the external-web branch looks up the view stub inside it, so views
     * must be initialised before that branch runs.
     */
    private OverScreenLayout content;

    /**
     * Id of the single location chosen in onLoadFinished, or restored from state; it stays 0 when
     * none was chosen, and navigation ignores ids that are not positive.
     */
    private int locationId;
    private int getLocationId() {
        return locationId;
    }
    private void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    private static final String TAG = MaterialPostLocationsFragment.class.getSimpleName();

    @Override
    protected void onInitViews() {
        super.onInitViews();
        this.content = (OverScreenLayout) findViewById(R.id.fragment_universal_content);
    }

    @Override
    public Uri getContentUri() {
        return Contract.FavoriteLocation.contentUri;
    }

    @Override
    public String getSelection() {
        return "marked = ? +actual";
    }

    @Override
    public String[] getSelectionArgs() {
        return new String[]{"1"};
    }

    @Override
    protected boolean enableActionBar() {
        return false;
    }

    @Override
    public int getPageId() {
        return R.string.page_material_post_locations;
    }

    @Override
    public void onItemSelected(UniversalListItem item) {
        if (!isFragmentTransitionInProgress()) {
            showMyAccountsPageWithCheck(item.getId());
        }
    }

    @Override
    public void onItemRemoved(UniversalListItem item) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Only loader 1 is handled. Results of other loaders are neither shown nor marked on
        // actionsNotifier.
        if (loader.getId() == 1) {
            // After this call the count includes the header row. Two distinct locations give
            // header plus 2 rows, so 3. One location gives no header, so 1.
            cursor = proxiedCursor(cursor);
            if (cursor != null) {
                final int valuesCount = cursor.getCount();
                // One row under any source other than BACKPAGE means the list is not shown. Only
                // the id is stored, and animationEnd navigates to it later. BACKPAGE always shows
                // the list.
                if (valuesCount == 1) {
                    ContentSource source = HidewayZoneHelper.get();
                    if (source != ContentSource.BACKPAGE) {
                        final UniversalListItem item = UniversalListItem.fromCursor(cursor);
                        setLocationId(item.getId());
                    } else {
                        setMultilocationsMode(true);
                        setupActionBar(R.string.page_material_post_locations);
                        super.onLoadFinished(loader, cursor);
                    }
                } else if (valuesCount > 1) {
                    setMultilocationsMode(true);
                    setupActionBar(R.string.page_material_post_locations);
                    super.onLoadFinished(loader, cursor);
                } else {
                    AllAnalyticsServices.getInstance().addLocHintInPostingShown();
                    showPostPage();
                    ToastManager.getInstance().showToast(R.string.dialog_auto_location_failed_message);
                }
            }
            // Marked for every loader-1 result, including a null cursor, so the animation-end
            // callback is not held back by an empty load.
            actionsNotifier.completeAction2();
            actionsNotifier.action();
        }
    }

    /**
     * Runs from the actionsNotifier callback. In multi-location mode locationId is normally still
     * 0, so only the progress is hidden and the user picks from the list.
     */
    private void animationEnd() {
        hideProgress();
        showMyAccountsPageWithCheck(getLocationId());
    }

    /**
     * Counts distinct locations the same way proxiedCursor lists them. Only rows of type 0 count,
     * and a sub-area counts as its parent. For example, a location 7 plus two sub-areas whose
     * parent is 7 count as 1. A sub-area whose parent is not stored still counts, although
     * proxiedCursor leaves it out.
     */
    private int cursorValidItemsCount(Cursor cursor) {
        final Set<Integer> itemsSet = new HashSet<Integer>();
        // The cursor is rewound here, and proxiedCursor rewinds it again afterwards, so the two
        // passes do not disturb each other.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            final int type = CursorHelper.intFromCursor(cursor, "type");
            if (type == 0) {
                final Location netLocation = Location.fromCursor(cursor);
                switch (netLocation.getAreaType()) {
                    case LOCATION: {
                        itemsSet.add(netLocation.getId());
                        break;
                    }
                    case SUBAREA: {
                        itemsSet.add(netLocation.getParentId());
                        break;
                    }
                }
            }
            cursor.moveToNext();
        }
        return itemsSet.size();
    }

    /**
     * Returns null for null input. Otherwise it copies the valid rows into a MatrixCursor and
     * closes the input. For rows LOCATION 7, SUBAREA with parent 7, and SUBAREA with parent 9
     * (stored), the count is 2, so the output is header, 7, 9.
     */
    private Cursor proxiedCursor(Cursor cursor) {
        if (cursor != null) {
            final MatrixCursor matrixCursor = new MatrixCursor(Contract.UniversalItem.COLUMNS);
            final int itemsCount = cursorValidItemsCount(cursor);
            // The header is added only when cursorValidItemsCount finds at least two distinct
            // locations, which is what makes onLoadFinished see more than one row.
            if (itemsCount > 1) {
                //add header
                joinItem(matrixCursor,
                        new UniversalListItem(R.string.id_unknown, 0,
                                R.string.fragment_post_locations_label,
                                UniversalListItem.UniversalListItemType.HEADER).uppercase()
                );
            }
            // Ids already listed, so a location reached both directly and through its sub-areas
            // appears once, at its first occurrence.
            final Set<Integer> itemsSet = new HashSet<Integer>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final int type = CursorHelper.intFromCursor(cursor, "type");
                if (type == 0) {
                    final Location netLocation = Location.fromCursor(cursor);
                    switch (netLocation.getAreaType()) {
                        case LOCATION: {
                            // Direct locations are labelled with LocationHelper.buildLongName,
                            // while parents found through sub-areas use the stored location's
                            // plain name.
                            int locationId = netLocation.getId();
                            if (!itemsSet.contains(locationId)) {
                                itemsSet.add(locationId);
                                joinItem(matrixCursor,
                                        new UniversalListItem(netLocation.getId(), 0,
                                                LocationHelper.buildLongName(netLocation),
                                                UniversalListItem.UniversalListItemType.ITEM_WITH_ARROW)
                                );
                            }
                            break;
                        }
                        case SUBAREA: {
                            // sub-areas are listed under their parent location
                            int locationId = netLocation.getParentId();
                            if (!itemsSet.contains(locationId)) {
                                // One store query per sub-area whose parent is not yet listed, run
                                // on whichever thread delivered the loader result.
                                final Location location = ContentProvidersHelper.locations().queryLocation(locationId);
                                // A sub-area whose parent is not in the location store has no
                                // location to be listed under, so it is left out.
                                if (location != null) {
                                    itemsSet.add(location.getId());
                                    joinItem(matrixCursor,
                                            new UniversalListItem(location.getId(), 0,
                                                    location.getName(),
                                                    UniversalListItem.UniversalListItemType.ITEM_WITH_ARROW)
                                    );
                                }
                            }
                            break;
                        }
                    }
                }
                cursor.moveToNext();
            }
            // The input cursor is closed after copying, so callers must only use the returned
            // cursor.
            if (!cursor.isClosed()) {
                cursor.close();
            }
            cursor = matrixCursor;
        }
        return cursor;
    }

    /**
     * Each row holds the item id as a string and the item's parcel bytes. The Parcel is recycled
     * only after marshall has copied its bytes into the row.
     */
    private void joinItem(MatrixCursor cursor, UniversalListItem item) {
        Parcel proxy = Parcel.obtain();
        item.writeToParcel(proxy, 0);
        cursor.newRow().add(Integer.toString(item.getId())).
                add(proxy.marshall());
        proxy.recycle();
    }

    private ContentSourceConfig getContentSourceConfig() {
        return ContentSourceConfig_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Builds a join point with the boxed id and hands a closure of the body to MainThreadAspect's
     * around advice, with a delay of 1.
     */
    @AMainThread(delay = 1)
    public void showMyAccountsPageWithCheck(final int locationId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(locationId));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialPostLocationsFragment$AjcClosure9(new Object[]{this, Conversions.intObject(locationId), joinPoint}), joinPoint);
    }

    static final void showMyAccountsPageWithCheck_aroundBody8(MaterialPostLocationsFragment ajc$this, final int locationId, JoinPoint joinPoint) {
        ajc$this.showMyAccountsPageWithCheck$body(locationId);
    }

    private void showMyAccountsPageWithCheck$body(final int locationId) {
        // Ids of 0 or less, such as an unset locationId, cause no navigation at all.
        if (locationId > 0) {
            ContentSourceConfig cfg = getContentSourceConfig();
            int pageId = cfg.postPageId();
            // The configured post page decides the route. Any page id other than these two cases
            // does nothing.
            switch (pageId) {
                case R.string.page_my_accounts: {
                    showMyAccountsPage(locationId);
                    break;
                }
                case R.string.page_post_external_web: {
                    // With the noContent preference set, a maintenance toast is shown and neither
                    // the browser nor the reopen stub is touched.
                    if ((Boolean) Prefs.getInstance().getUserPreferences().noContent().get()) {
                        ToastManager.getInstance().showToast(R.string.fragment_ads_app_is_temporary_under_maintenance);
                        return;
                    }
                    ToastManager.getInstance().showToast(R.string.common_please_wait);
                    // Runs through the background aspect, so the lookup and browser launch may
                    // finish after the stub handling below.
                    showExternalBrowserPage(locationId);
                    // Single-location mode has no list to return to, so a reopen button is offered
                    // instead.
                    if (!isMultilocationsMode()) {
                        ViewStub viewStub = (ViewStub) content.findViewById(R.id.view_stub);
                        // A stub whose inflated id is NO_ID (-1) gets the reopen layout and is
                        // inflated. Otherwise the stub itself is made visible.
                        if (viewStub.getInflatedId() == -1) {
                            viewStub.setLayoutResource(R.layout.fragment_post_locations_view_stub);
                            viewStub.inflate();
                            final Button reOpen = (Button) content.findViewById(R.id.reopen);
                            if (reOpen != null) {
                                reOpen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Repeats the full check with the same id, including the
                                        // maintenance test and the background lookup.
                                        showMyAccountsPageWithCheck(locationId);
                                    }
                                });
                            }
                        } else {
                            ViewHelper.setViewsVisibility(View.VISIBLE, viewStub);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * The body only builds the argument bundle, with location_id and multi_locations_mode. The
     * transition to the annotated holder and page is left to FragmentsNavigatorAspect's around
     * advice.
     */
    @AFragmentsTransition(target = R.id.detailed_view_fragment_holder, page = R.string.page_my_accounts, uniquePage = true)
    public Bundle showMyAccountsPage(int locationId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(locationId));
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostLocationsFragment$AjcClosure7(new Object[]{this, Conversions.intObject(locationId), joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPage_aroundBody6(MaterialPostLocationsFragment ajc$this, int locationId, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPage$body(locationId);
    }

    private Bundle showMyAccountsPage$body(int locationId) {
        Bundle args = new Bundle();
        args.putInt("location_id", locationId);
        args.putBoolean("multi_locations_mode", isMultilocationsMode());
        return args;
    }


    /**
     * Handed to BackgroundAspectV2 so the location-store query runs off the calling thread. The
     * browser is then opened through the main-thread method below.
     */
    @ABackground
    private void showExternalBrowserPage(int locationId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(locationId));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialPostLocationsFragment$AjcClosure5(new Object[]{this, Conversions.intObject(locationId), joinPoint}), joinPoint);
    }

    static final void showExternalBrowserPage_aroundBody4(MaterialPostLocationsFragment ajc$this, int locationId, JoinPoint joinPoint) {
        ajc$this.showExternalBrowserPage$body(locationId);
    }

    private void showExternalBrowserPage$body(int locationId) {
        final Location location = ContentProvidersHelper.locations().queryLocation(locationId);
        if (location != null) {
            showExternalBrowserPageUi(location.getPostLink());
        } else {
            // A location id not found in the store ends with a connectivity error toast and no
            // browser.
            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
        }
    }

    /**
     * The advice moves the openInBrowser call back to the main thread, with no delay attribute.
     */
    @AMainThread
    private void showExternalBrowserPageUi(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, url);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialPostLocationsFragment$AjcClosure3(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final void showExternalBrowserPageUi_aroundBody2(MaterialPostLocationsFragment ajc$this, String url, JoinPoint joinPoint) {
        ajc$this.showExternalBrowserPageUi$body(url);
    }

    private void showExternalBrowserPageUi$body(String url) {
        openInBrowser(url);
    }

    /**
     * The body returns null, so the transition to the post page carries no arguments. The
     * annotation asks for retries every 100 while animating, restored state and a reversed
     * animation.
     */
    @AFragmentsTransition(target = R.id.detailed_view_fragment_holder, page = R.string.page_post_etc, retryDelayWhenAnimating = 100, uniquePage = true, restoreState = true,
            reverseAnimation = true)
    public Bundle showPostPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostLocationsFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostPage_aroundBody0(MaterialPostLocationsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostPage$body();
    }

    private Bundle showPostPage$body() {
        return null;
    }

    @Override
    public Object notify(Bundle arguments) {
        switch (extractAction(arguments)) {
            // query of the current page id
            case Constants.ACTION_PAGE_ID: {
                return getPageId();
            }
            // return to the post page
            case Constants.ACTION_GO_BACK: {
                showPostPage();
                return true;
            }
            // page animation finished
            case Constants.ACTION_ANIMATION_END: {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                // Animation half of the pair; the loader half is marked in onLoadFinished.
                actionsNotifier.completeAction1();
                actionsNotifier.action();
                return true;
            }
            default: {
                return super.notify(arguments);
            }
        }
    }

    @Override
    public void activate(Bundle arguments, Object... data) {
        // Every Bundle among data is checked, so when several carry the key the last one wins.
        // valueOf throws if the string is not an AccountsPageType constant name.
        if (data != null && data.length > 0) {
            for (Object object : data) {
                if (object != null && object instanceof Bundle) {
                    final Bundle bundle = (Bundle) object;
                    if (bundle.containsKey(EXTRA_ACCOUNTS_PAGE_TYPE)) {
                        Object accountsPageTypeValue = AccountsPageType.valueOf(bundle.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
                        JoinPoint accountsPageTypePoint = Factory.makeJP(ajc$tjp_5, this, this, accountsPageTypeValue);
                        // The aspect's before advice sees the new value ahead of the field write,
                        // matching how getAccountsPageType resolves it through the aspect.
                        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(accountsPageTypeValue, accountsPageTypePoint);
                        this.accountsPageType = accountsPageTypeValue;
                    }
                }
            }
        }
        // Called after the page type is assigned, so the base activation runs with it in place.
        super.activate(arguments, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered before super.onViewCreated, so the callback exists before the base class can
        // start loading and marking actions.
        actionsNotifier.addCallback(new Runnable() {
            @Override
            public void run() {
                animationEnd();
            }
        });
        super.onViewCreated(view, savedInstanceState);
        // Fields are restored only when the base class reports restored state.
        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same three keys that onRestoreInstanceState reads back.
        outState.putString(EXTRA_ACCOUNTS_PAGE_TYPE, getAccountsPageType().toString());
        outState.putInt(EXTRA_LOCATION_ID, getLocationId());
        outState.putBoolean(EXTRA_MULTI_LOCATION_MODE, isMultilocationsMode());
        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle leaves all fields as they are. Missing keys give 0 and false, and a
        // missing page type makes valueOf throw.
        if (savedInstanceState != null) {
            Object accountsPageTypeValue = AccountsPageType.valueOf(savedInstanceState.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
            JoinPoint accountsPageTypePoint = Factory.makeJP(ajc$tjp_6, this, this, accountsPageTypeValue);
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(accountsPageTypeValue, accountsPageTypePoint);
            this.accountsPageType = accountsPageTypeValue;
            setLocationId(savedInstanceState.getInt(EXTRA_LOCATION_ID));
            setMultilocationsMode(savedInstanceState.getBoolean(EXTRA_MULTI_LOCATION_MODE));
        }
    }

    /**
     * Creates the static join-point parts for the field reads and writes and for the five advised
     * methods. The class initializer runs it before any instance builds a JoinPoint from them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostLocationsFragment.java", MaterialPostLocationsFragment.class);
        ajc$tjp_7 = factory.makeSJP("field-get", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "java.lang.Object"), 65);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "java.lang.Object"), 466);
        ajc$tjp_6 = factory.makeSJP("field-set", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "java.lang.Object"), 504);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageWithCheck", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "int", "locationId", "", "void"), 286);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "int", "locationId", "", "android.os.Bundle"), 331);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showExternalBrowserPage", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "int", "locationId", "", "void"), 345);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showExternalBrowserPageUi", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "java.lang.String", "url", "", "void"), 351);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPage", "com.elsanix.library.fragment.material.MaterialPostLocationsFragment", "", "", "", "android.os.Bundle"), 354);
    }

    /**
     * Each makeJP call above passes one of these parts, matching the site it was created for in
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    private static JoinPoint.StaticPart ajc$tjp_7;

    static {
        // Fills the join-point parts as the class loads.
        ajc$preClinit();
    }
}
