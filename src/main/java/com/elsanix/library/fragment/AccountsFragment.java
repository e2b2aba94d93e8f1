/*
 * Shows the accounts list for the posting and account-management flows, and turns item taps into
 * sign-in, sign-out, add-account or follow-up page navigation. Each advised method builds a join
 * point and passes it to PitStopAspect and/or FragmentsNavigatorAspect around advice; the matching
 * $body method returns the Bundle handed to the target page, or null for none. Instance state is
 * shared across these paths: locationId, postLink and the postLinkAcquired flag, which activate
 * clears before asquirePostLink looks up the location's link and which setPostLink sets again.
 * accountsPageType is written through FieldAccessorAspect before-advice, but getAccountsPageType
 * reads it from the aspect's caches rather than from the field. Sign-in goes through
 * ApiClient.login, whose callback is routed through MainThreadAspect and branches on the response
 * type.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.MainThreadAspect;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.PitStopAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.analytics.Swrve;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.CraigslistCookieStore;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The page id in this annotation matches the value getPageId returns and the stack id put into the
 * web page bundle.
 */
@AFragmentPage(vvalue = R.string.page_my_accounts)
public class AccountsFragment extends BaseUniversalListFragment {

    /**
     * Used only for debug logging, which every call site guards with the DEBUG flag.
     */
    static final String TAG = AccountsFragment.class.getSimpleName();

    /**
     * Used both in saved state and in activation bundles; the value is an AccountsPageType
     * constant name parsed with valueOf, so an unknown name throws IllegalArgumentException and a
     * missing one throws NullPointerException.
     */
    public static final String EXTRA_ACCOUNTS_PAGE_TYPE = "EXTRA_ACCOUNTS_PAGE_TYPE";
    /**
     * The remaining keys are used only by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String EXTRA_POST_LINK = "EXTRA_POST_LINK";
    private static final String EXTRA_MULTI_LOCATION_MODE = "EXTRA_MULTI_LOCATION_MODE";
    private static final String EXTRA_PASSED_LOCATION_ID = "EXTRA_PASSED_LOCATION_ID";

    /**
     * Set from the "multi_locations_mode" activation extra; in POSTING mode it decides whether
     * going back opens the post locations page or the post page.
     */
    private boolean multiLocationsMode;
    /**
     * Stays 0 until activate or restore sets it; passed on under "location_id" to the login form
     * and manage account pages.
     */
    private int locationId;

    /**
     * Holds an AccountsPageType despite its Object type; persistent = true makes the getter
     * consult FieldsStatesStorage under the same resource-id key.
     */
    @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
    private Object accountsPageType;

    /**
     * Can stay null when the location has no link and its parent is missing or has none.
     */
    private String postLink;
    /**
     * Set by ACTION_LOAD_CANCELED and cleared at the start of each sign-in, so a login response
     * arriving after a cancel is ignored.
     */
    private boolean cancelled;

    /**
     * True once setPostLink has run, or after an activation bundle without "location_id"; false
     * from a location activation until the lookup stores a link. If the location row is not found
     * it stays false, and tap handlers then show the add-account error.
     */
    AtomicBoolean postLinkAcquired = new AtomicBoolean();

    private int getLocationId() {
        return locationId;
    }

    private void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    final String getPostLink() {
        return postLink;
    }

    /**
     * Marks the link as acquired even when the value is null, as happens after a parent lookup
     * with no link or a restore of a null link.
     */
    private void setPostLink(String postLink) {
        this.postLink = postLink;
        postLinkAcquired.set(true);
    }

    private boolean isMultiLocationsMode() {
        return multiLocationsMode;
    }

    private void setMultiLocationsMode(boolean multiLocationsMode) {
        this.multiLocationsMode = multiLocationsMode;
    }

    /**
     * Reads through FieldAccessorAspect rather than the field; a null result makes the switch
     * statements in notify, onViewCreated and onItemSelected throw NullPointerException.
     */
    final AccountsPageType getAccountsPageType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        return (AccountsPageType) accountsPageType_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object accountsPageType_aroundBody1$advice(AccountsFragment self, AccountsFragment target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // The cache key is the annotation's resource id, not the field name.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        // A weak reference found here ends the lookup even when its referent has been cleared, so
        // assignDefValue may receive null without persistent storage being tried.
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // With persistent = true this consults FieldsStatesStorage before the strong cache.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            // Strong cache is the last fallback, used only when the persistent store held nothing.
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    final boolean isCancelled() {
        return cancelled;
    }

    private void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public int getPageId() {
        return R.string.page_my_accounts;
    }

    @Override
    protected boolean enableActionBar() {
        return false;
    }

    @Override
    public Uri getContentUri() {
        return Contract.AccountItem.contentUri;
    }

    @Override
    public Object notify(Bundle args) {
        // Cancel and animation-end break out to super.notify; page-id and go-back return early
        // without reaching the base class.
        final int action = extractAction(args);
        switch (action) {
            case Constants.ACTION_LOAD_CANCELED:
                // Only flags the cancel; the response callback checks it and skips its work.
                setCancelled(true);
                break;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                hideProgress();
                break;
            case Constants.ACTION_GO_BACK:
                // Example: POSTING with multiLocationsMode true opens the post locations page;
                // POSTING with it false, or any other page type, opens the post page.
                switch (getAccountsPageType()) {
                    case POSTING:
                        if (isMultiLocationsMode()) {
                            showPostLocationsPage();
                        } else {
                            showPostPage();
                        }
                        break;
                    default:
                        showPostPage();
                        break;
                }
                // Returning true means the back action is handled here.
                return true;
        }
        return super.notify(args);
    }

    @ABackground
    private void asquirePostLink() {
        // Routed through BackgroundAspectV2 around advice; asquirePostLink_aroundBody28 is the
        // step that forwards to the body.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AccountsFragment$AjcClosure29(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void asquirePostLink_aroundBody28(AccountsFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.asquirePostLink$body();
    }

    private void asquirePostLink$body() {
        // Uses the locationId set by activate just before this call.
        final int locationId = getLocationId();
        final Location location = ContentProvidersHelper.locations().queryLocation(locationId);
        // A missing location sets nothing, leaving postLinkAcquired false.
        if (location != null) {
            final String postLink = location.getPostLink();

            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Location post link is: " + postLink);
            // An empty or null own link falls back to the parent location's link. Example:
            // location with an empty link whose parent has link L gives postLink L and
            // postLinkAcquired true.
            if (TextUtils.isEmpty(postLink)) {
                // Try to use regions post link
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Request location parent post link");
                final Location parentLocation = ContentProvidersHelper.locations().queryLocation(location.getParentId());
                if (parentLocation != null) {
                    final String parentPostLink = parentLocation.getPostLink();

                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Parent location post link is: " + parentPostLink);
                    // The parent's link is stored as is, even if empty or null, so the flag still
                    // becomes true.
                    setPostLink(parentPostLink);
                } else {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Parent location is null");
                }
            } else {
                setPostLink(postLink);
            }
        }
    }

    /**
     * Runs the task under the pit stop annotation.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    final void waitForPostingLink(final AtomicBoolean value, final Runnable task) {
        // The join point carries both arguments so PitStopAspect, keyed by the pit stop resource
        // id, can see the AtomicBoolean.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, value, task);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure27(new Object[]{this, value, task, joinPoint}), joinPoint);
    }

    static final void waitForPostingLink_aroundBody26(AccountsFragment ajc$this, final AtomicBoolean value, final Runnable task, JoinPoint joinPoint) {
        ajc$this.waitForPostingLink$body(value, task);
    }

    /**
     * Only runs a non-null task and never reads value itself, so each caller re-checks
     * postLinkAcquired inside its Runnable.
     */
    private void waitForPostingLink$body(final AtomicBoolean value, final Runnable task) {
        if (task != null) task.run();
    }

    @AFragmentsTransition(
            page = R.string.page_post_etc,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true,
            reverseAnimation = true,
            restoreState = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public Bundle showPostPage() {
        // Outer advice is PitStopAspect; showPostPage_aroundBody24 wraps FragmentsNavigatorAspect
        // advice around a closure, and showPostPage_aroundBody22 forwards to the body.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure25(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostPage_aroundBody22(AccountsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostPage$body();
    }

    static final Bundle showPostPage_aroundBody24(AccountsFragment ajc$this, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure23(new Object[]{ajc$this, joinPoint}), joinPoint);
    }

    /**
     * Returns null, so no argument Bundle is built for the post page.
     */
    private Bundle showPostPage$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_material_post_locations,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true,
            reverseAnimation = true,
            restoreState = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    public Bundle showPostLocationsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        // Same two-layer routing as showPostPage, targeting the post locations page.
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure21(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostLocationsPage_aroundBody18(AccountsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostLocationsPage$body();
    }

    static final Bundle showPostLocationsPage_aroundBody20(AccountsFragment ajc$this, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure19(new Object[]{ajc$this, joinPoint}), joinPoint);
    }

    /**
     * Returns null, so no arguments are passed to the locations page.
     */
    private Bundle showPostLocationsPage$body() {
        return null;
    }

    @AFragmentsTransition(
            page = R.string.page_post_login_form,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    final Bundle showPostLoginFormPage(PostResultContainer data, String url, boolean isAccountEmailsDisabled) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{data, url, Conversions.booleanObject(isAccountEmailsDisabled)});
        // The boolean is boxed with Conversions.booleanObject because join point arguments and
        // closure state are Object arrays.
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure17(new Object[]{this, data, url, Conversions.booleanObject(isAccountEmailsDisabled), joinPoint}), joinPoint);
    }

    static final Bundle showPostLoginFormPage_aroundBody14(AccountsFragment ajc$this, PostResultContainer data, String url, boolean isAccountEmailsDisabled, JoinPoint joinPoint) {
        return ajc$this.showPostLoginFormPage$body(data, url, isAccountEmailsDisabled);
    }

    static final Bundle showPostLoginFormPage_aroundBody16(AccountsFragment ajc$this, PostResultContainer data, String url, boolean isAccountEmailsDisabled, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure15(new Object[]{ajc$this, data, url, Conversions.booleanObject(isAccountEmailsDisabled), joinPoint}), joinPoint);
    }

    /**
     * The login form gets the server response, the post link (possibly null), the email-disabled
     * flag and the current location id.
     */
    private Bundle showPostLoginFormPage$body(PostResultContainer data, String url, boolean isAccountEmailsDisabled) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", data);
        bundle.putString("EXTRA_URL", url);
        bundle.putBoolean("isAccountEmailsDisabled", isAccountEmailsDisabled);
        bundle.putInt("location_id", getLocationId());
        return bundle;
    }

    @AFragmentsTransition(
            page = R.string.page_material_manage_account,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    final Bundle showManageAccountPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure13(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPage_aroundBody10(AccountsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPage$body();
    }

    static final Bundle showManageAccountPage_aroundBody12(AccountsFragment ajc$this, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure11(new Object[]{ajc$this, joinPoint}), joinPoint);
    }

    /**
     * Only the location id is passed to the manage account page.
     */
    private Bundle showManageAccountPage$body() {
        Bundle bundle = new Bundle();
        bundle.putInt("location_id", getLocationId());
        return bundle;
    }

    @AFragmentsTransition(page = R.string.page_add_account,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    private Bundle showAddAccountPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, url);
        // Private, but routed through the same pit stop and navigator advice as the public
        // navigation methods.
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure9(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final Bundle showAddAccountPage_aroundBody6(AccountsFragment ajc$this, String url, JoinPoint joinPoint) {
        return ajc$this.showAddAccountPage$body(url);
    }

    static final Bundle showAddAccountPage_aroundBody8(AccountsFragment ajc$this, String url, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure7(new Object[]{ajc$this, url, joinPoint}), joinPoint);
    }

    /**
     * The url is the post link obtained for the current location.
     */
    private Bundle showAddAccountPage$body(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    @AFragmentsTransition(
            page = R.string.page_material_universal_post,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true)
    @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
    final Bundle showUniversalPostPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, url);
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new AccountsFragment$AjcClosure5(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final Bundle showUniversalPostPage_aroundBody2(AccountsFragment ajc$this, String url, JoinPoint joinPoint) {
        return ajc$this.showUniversalPostPage$body(url);
    }

    static final Bundle showUniversalPostPage_aroundBody4(AccountsFragment ajc$this, String url, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure3(new Object[]{ajc$this, url, joinPoint}), joinPoint);
    }

    /**
     * Reached both from a successful sign-in in POSTING mode and from posting without an account.
     */
    private Bundle showUniversalPostPage$body(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    /**
     * Opens the terms of use web page with its own injected script.
     */
    @AFragmentsTransition(
            animationOut = R.animator.slide_in_back,
            animationIn = R.animator.slide_out_back,
            page = R.string.page_post_web,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true)
    final Bundle showPostWebPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, url);
        // Unlike the other navigation methods, there is no pit stop layer, only
        // FragmentsNavigatorAspect with its own slide animations.
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new AccountsFragment$AjcClosure1(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final Bundle showPostWebPage_aroundBody0(AccountsFragment ajc$this, String url, JoinPoint joinPoint) {
        return ajc$this.showPostWebPage$body(url);
    }

    /**
     * Besides the url, tells the web page which stack it belongs to and which script file to
     * override with.
     */
    private Bundle showPostWebPage$body(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putInt("EXTRA_STACK_ID", R.string.page_my_accounts);
        bundle.putString("EXTRA_OVERRIDE_JS", "tou_android.js");
        return bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // State is restored before the page type is read below, so a recreated fragment sets up
        // the matching action bar.
        if (hasRestoredState()) {
            onRestoreInstanceState(savedInstanceState);
        }

        // Excludes the list view itself from accessibility.
        getListView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Page types other than POSTING and MANAGE_ACCOUNT leave the action bar untouched.
        switch (getAccountsPageType()) {
            case POSTING:
                setupActionBar(R.string.page_my_accounts_post);
                break;
            case MANAGE_ACCOUNT:
                setupActionBar(getPageId());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the enum name, which onRestoreInstanceState turns back into a constant with
        // valueOf.
        outState.putString(EXTRA_ACCOUNTS_PAGE_TYPE, getAccountsPageType().toString());
        outState.putString(EXTRA_POST_LINK, getPostLink());
        outState.putBoolean(EXTRA_MULTI_LOCATION_MODE, isMultiLocationsMode());
        outState.putInt(EXTRA_PASSED_LOCATION_ID, getLocationId());

        // Keys are written before the base class saves its own state into the same Bundle.
        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null Bundle leaves all fields at their current values.
        if (savedInstanceState != null) {
            Object accountsPageTypeValue = AccountsPageType.valueOf(savedInstanceState.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
            // The restore and activate paths use separate field-set join point descriptors.
            JoinPoint accountsPageTypePoint = Factory.makeJP(ajc$tjp_9, this, this, accountsPageTypeValue);
            // The value goes to the before-advice of the aspect that owns the caches
            // getAccountsPageType reads, then to the field.
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(accountsPageTypeValue, accountsPageTypePoint);
            accountsPageType = accountsPageTypeValue;
            // Restoring the link marks it acquired, so no location lookup runs after recreation
            // even if the saved link was null.
            setPostLink(savedInstanceState.getString(EXTRA_POST_LINK));
            setMultiLocationsMode(savedInstanceState.getBoolean(EXTRA_MULTI_LOCATION_MODE));
            setLocationId(savedInstanceState.getInt(EXTRA_PASSED_LOCATION_ID));
        }
    }

    @Override
    public void activate(Bundle animationParams, Object... params) {
        // Every Bundle among params is applied in order, so a later Bundle overrides values from
        // an earlier one; non-Bundle entries are skipped.
        if (params != null && params.length > 0) {
            for (Object object : params) {
                if (object != null && object instanceof Bundle) {
                    final Bundle bundle = (Bundle) object;
                    if (bundle.containsKey("location_id")) {
                        setLocationId(bundle.getInt("location_id"));

                        // The flag is cleared before the lookup starts, so a quick setPostLink
                        // from the lookup is not overwritten afterwards.
                        postLinkAcquired.set(false);
                        asquirePostLink();
                    } else {
                        // Without a location id the current postLink, possibly null, is treated as
                        // acquired.
                        postLinkAcquired.set(true);
                    }
                    if (bundle.containsKey("multi_locations_mode")) {
                        setMultiLocationsMode(bundle.getBoolean("multi_locations_mode"));
                    }

                    // Example: a Bundle with location_id 5, multi_locations_mode true and page
                    // type "POSTING" sets locationId 5, starts the lookup, enables multi-location
                    // mode and switches to POSTING.
                    if (bundle.containsKey(EXTRA_ACCOUNTS_PAGE_TYPE)) {
                        Object accountsPageTypeValue = AccountsPageType.valueOf(bundle.getString(EXTRA_ACCOUNTS_PAGE_TYPE));
                        JoinPoint accountsPageTypePoint = Factory.makeJP(ajc$tjp_10, this, this, accountsPageTypeValue);
                        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(accountsPageTypeValue, accountsPageTypePoint);
                        accountsPageType = accountsPageTypeValue;
                    }
                }
            }
        }
        // Base activation runs after local state is set from the params.
        super.activate(animationParams, params);
    }

    @Override
    public void onItemSelected(UniversalListItem dataItem) {
        switch (dataItem.getId()) {
            case R.string.id_my_accounts_add_account:
                // Waits on the pit stop for the link; if it is still not acquired when the task
                // runs, shows an error toast instead of opening the add account page.
                waitForPostingLink(postLinkAcquired, new Runnable() {
                    @Override
                    public void run() {
                        if (!postLinkAcquired.get()) {
                            onAddAccountError();
                        } else {
                            showAddAccountPage(getPostLink());
                        }
                    }
                });
                break;
            case R.string.id_my_accounts_open_account:
                // Only currentAccount and accountSame act; the other callbacks are left empty.
                CraigslistAccountsManager.CraigslistAccountsManagerListener listener = new CraigslistAccountsManager.CraigslistAccountsManagerListener() {
                    @Override
                    public void accountState(AccountManager accountManager, Account account, String state) {

                    }

                    @Override
                    public void account(AccountManager accountManager, Account account) {

                    }

                    @Override
                    public void currentAccount(AccountManager accountManager, Account account) {
                        // A found account starts sign-in with its name, its stored password from
                        // AccountManager and its email-disabled flag.
                        if (account != null) {
                            boolean isAccountEmailsDisabled = CraigslistAccountsManager.isAccountEmailsDisabled(account);
                            AccountsFragment.this.account(account.name,
                                    accountManager.getPassword(account), isAccountEmailsDisabled);
                        }
                    }

                    @Override
                    public void currentAccountNotFound() {

                    }

                    @Override
                    public void noAccountsFound() {

                    }

                    @Override
                    public void accountSame(AccountManager accountManager, boolean same) {
                        // Signs out only when the cookie store reports a signed-in session and the
                        // manager reports a different account.
                        if (getCookieStore().isLoggedIn() && !same) {
                            CraigslistAccountsManager.signOut(false);
                        }
                    }
                };
                // The tapped item's text is the key used to find the account.
                new CraigslistAccountsManager(listener).iterateWithKey(dataItem.getText());
                break;
            case R.string.id_my_accounts_create_account:
                // Opens the signup address from a string resource in the browser.
                openInBrowser(getSafeString(R.string.craigslist_signup));
                break;
            case R.string.id_my_accounts_sign_out:
                CraigslistAccountsManager.signOut(true, true);
                break;
            case R.string.id_my_accounts_post_without_account:
                // Posting without an account signs out first; only in POSTING mode does it then
                // open the universal post page once the link is acquired.
                CraigslistAccountsManager.signOut(false, true);
                switch (getAccountsPageType()) {
                    case POSTING:
                        waitForPostingLink(postLinkAcquired, new Runnable() {
                            @Override
                            public void run() {
                                if (!postLinkAcquired.get()) {
                                    onAddAccountError();
                                } else {
                                    showUniversalPostPage(getPostLink());
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Shown whenever a posting link is needed but was never acquired.
     */
    private void onAddAccountError() {
        ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
    }

    @Override
    public void onItemRemoved(UniversalListItem dataItem) {
        // A null item is ignored; an item with null text still has its row deleted.
        if (dataItem == null) {
            return;
        }

        final String text = dataItem.getText();

        if (text != null) {
            // The saved set is changed in place and written back, so the removed email is no
            // longer offered for sharing.
            final Set<String> savedEmails = (Set<String>) Prefs.getInstance().getUserPreferences().savedEmailsToShare().get();
            savedEmails.remove(text);
            Prefs.getInstance().getUserPreferences().savedEmailsToShare().put(savedEmails);
        }

        // Deletes the account row from the content provider after the preference update.
        ContentProvidersHelper.accounts().delete(dataItem);
    }

    /**
     * The anonymous callback captures email, password and the flag so a login form response can be
     * prefilled and forwarded.
     */
    private void account(final String email, final String password, final boolean isAccountEmailsDisabled) {
        // Clears any earlier cancel so this request's response is handled.
        setCancelled(false);
        showProgressDialog();

        getApiClient().login(new ApiClient.ApiCallback<PostResultContainer>() {
            private static final JoinPoint.StaticPart ajc$tjp_onResult;

            static {
                // lookupClass yields the anonymous callback class itself, which is used as the
                // declaring type in the onResult signature.
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("AccountsFragment.java", type);
                ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"response"}, new Class[0], void.class), 628);
            }

            @Override
            @AMainThread
            public void onResult(final PostResultContainer response) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, response);
                // The closure runs onResult$body and returns null, since onResult is void.
                MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, response, joinPoint}) {
                    @Override
                    public Object run(Object[] args) {
                        onResult$body(response);
                        return null;
                    }
                }, joinPoint);
            }

            private void onResult$body(final PostResultContainer response) {
                // After a cancel the whole response is skipped, including hiding the progress
                // dialog.
                if (!isCancelled()) {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + response);
                    hideProgressDialog();

                    // A null response hides the dialog and does nothing else.
                    if (response != null) {
                        switch (response.getType()) {
                            case PostLoginForm:
                                final PostFormData model = response.getModel();
                                // Prefills the email and password fields of the returned form with
                                // the captured credentials; other field types are left unchanged.
                                if (model != null) {
                                    for (PostFieldData field : model.getFields()) {
                                        switch (field.getFieldType()) {
                                            case email:
                                                field.setValue(email);
                                                break;
                                            case password:
                                                field.setValue(password);
                                                break;
                                        }
                                    }
                                }

                                // The login form page opens only after the posting link pit stop,
                                // since the link is passed along as its url.
                                waitForPostingLink(postLinkAcquired, new Runnable() {
                                    public void run() {
                                        showPostLoginFormPage(response, getPostLink(), isAccountEmailsDisabled);
                                    }
                                });
                                break;
                            case PostLoggedIn:
                                switch (getAccountsPageType()) {
                                    case POSTING:
                                        // Reset posting navigation
                                        NavigationHelper.posting().clear();

                                        // Records the posting start on the analytics singleton
                                        // before waiting for the link.
                                        Swrve.getInstance().startedPosting();
                                        waitForPostingLink(postLinkAcquired, new Runnable() {
                                            @Override
                                            public void run() {
                                                showUniversalPostPage(getPostLink());
                                            }
                                        });
                                        break;
                                    case MANAGE_ACCOUNT:
                                        // Opens the manage account page directly, without waiting
                                        // on the posting link.
                                        showManageAccountPage();
                                        break;
                                }
                                break;
                            case TermsOfUse:
                                // Opens the web page at the url carried by the response.
                                showPostWebPage(response.getUrl());
                                break;
                            default:
                                // Any other response type counts as a failed sign-in.
                                ToastManager.getInstance().showToast(R.string.activity_authenticator_sign_in_account_error);
                        }
                    }
                }
            }
        });
    }

    /**
     * Obtains the cookie store from the application instance; used to check for a signed-in
     * session.
     */
    private CraigslistCookieStore getCookieStore() {
        return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Builds one static join point descriptor per advised point: a field-get, two field-sets for
     * restore and activate, and a method-execution for each advised method.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountsFragment.java", AccountsFragment.class);
        ajc$tjp_11 = factory.makeSJP("field-get", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.AccountsFragment", "java.lang.Object"), 99);
        ajc$tjp_9 = factory.makeSJP("field-set", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.AccountsFragment", "java.lang.Object"), 435);
        ajc$tjp_10 = factory.makeSJP("field-set", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.AccountsFragment", "java.lang.Object"), 469);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "asquirePostLink", "com.elsanix.library.fragment.AccountsFragment", "", "", "", "void"), 163);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "waitForPostingLink", "com.elsanix.library.fragment.AccountsFragment", "java.util.concurrent.atomic.AtomicBoolean:java.lang.Runnable", "value:task", "", "void"), 187);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPage", "com.elsanix.library.fragment.AccountsFragment", "", "", "", "android.os.Bundle"), 203);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostLocationsPage", "com.elsanix.library.fragment.AccountsFragment", "", "", "", "android.os.Bundle"), 208);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostLoginFormPage", "com.elsanix.library.fragment.AccountsFragment", "com.elsanix.library.model.PostResultContainer:java.lang.String:boolean", "data:url:isAccountEmailsDisabled", "", "android.os.Bundle"), 212);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showManageAccountPage", "com.elsanix.library.fragment.AccountsFragment", "", "", "", "android.os.Bundle"), 227);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAddAccountPage", "com.elsanix.library.fragment.AccountsFragment", "java.lang.String", "url", "", "android.os.Bundle"), 234);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showUniversalPostPage", "com.elsanix.library.fragment.AccountsFragment", "java.lang.String", "url", "", "android.os.Bundle"), 242);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostWebPage", "com.elsanix.library.fragment.AccountsFragment", "java.lang.String", "url", "", "android.os.Bundle"), 251);
    }

    /**
     * These fields have no initializers, so the values assigned by ajc$preClinit from the static
     * block below are not overwritten.
     */
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;

    private static JoinPoint.StaticPart ajc$tjp_11;

    static {
        // Runs once at class load, before any instance method builds join points from these
        // descriptors.
        ajc$preClinit();
    }
}
