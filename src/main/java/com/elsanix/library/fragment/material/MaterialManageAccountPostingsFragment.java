/*
 * Shows one account's postings as a scrolling list under a header of filter spinners, status tabs,
 * a search box and a color legend, and fetches them through the ApiClient postings call. All
 * requests, filters and paging state live in one PostManageAccountData object that the network
 * callbacks replace or merge into and the header reads back through the category, month, day,
 * active and page argument accessors. Lifecycle events arrive as action codes in notify, which
 * decides whether to load afresh, restore saved data or navigate away. Several methods build a
 * JoinPoint and pass control to aspect advice instead of running their own bodies. A plain loading
 * flag keeps the endless scroll listener from starting a second page request while one is still
 * running.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.interfaces.CallbackWithArg;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostAccountColorData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.receivers.PasswordDialogEventsReceiver;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.extra.HeaderViewHolder;
import com.elsanix.library.view.extra.PostFieldDataSpinnerAdapter;
import com.elsanix.library.view.extra.VerticalSpaceItemDecoration;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.material.EndlessRecyclerOnScrollListener;
import com.elsanix.library.view.navigation.UserActionBarItemView;
import com.elsanix.library.view.navigation.UserActionBarView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AExecMethod;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The class annotation ties this fragment to its page string and lists the signature under which
 * assignRecyclerViewListener is registered for AExecMethod execution. The same page string is what
 * notify returns for ACTION_PAGE_ID and what deactivate stores as the stack id.
 */
@AFragmentPage(vvalue = R.string.page_material_manage_account_postings)
@AExecMethods(methods = {
        @AExecMethodMeta(signature = R.string.method_signature_assign_recycler_view_listener, timeout = 3000)
})
public class MaterialManageAccountPostingsFragment extends MaterialBaseListFragment {

    // Used as the log tag by every Logger call in this class, including the anonymous listeners
    // and callbacks.
    static final String TAG = MaterialManageAccountPostingsFragment.class.getSimpleName();

    // Key under which onSaveInstanceState stores the current PostManageAccountData as a Parcelable
    // and onRestoreInstanceState reads it back, so both sides must keep using this same constant.
    private static final String EXTRA_MANAGE_ACCOUNT_DATA = "EXTRA_MANAGE_ACCOUNT_DATA";

    // Declared as Object but assigned only in deactivate, to either the Integer page id or 0. Each
    // assignment is first passed to FieldAccessorAspect's before advice together with a field-set
    // join point.
    @AFieldAccessor(vvalue = R.string.field_manage_account_page_id, weakReference = false, persistent = true)
    private Object manageAccountPageId;

    // Cached lazily by getInputMethodManager; it stays null until a call finds the activity alive.
    private InputMethodManager inputMethodManager;

    protected EmptyRecyclerView recyclerView;

    // Footer spinner shown only while loadMore waits for a further page; the first load uses the
    // progress dialog instead.
    protected View progressBottom;
    protected BridgeTextView empty;

    // Created on first use by getPasswordDialogEventsReceiver, and onInitViews attaches the
    // listener that forwards the dialog's events into this fragment.
    private PasswordDialogEventsReceiver passwordDialogEventsReceiver;

    // Holds the whole screen state: filter arguments, search terms, paging fields and the
    // listings. It is replaced after reload, merged after loadMore, and saved and restored through
    // the instance state bundle. Every accessor below treats null as no data.
    private PostManageAccountData postManageAccountData;

    // True from the moment a request starts until its result arrives or an error or cancel clears
    // it. loadMore and the scroll listener check it so only one request runs at a time.
    private boolean loading;

    public MaterialManageAccountPostingsFragment() {
    }

    protected View getProgressBottom() {
        return progressBottom;
    }

    protected void showBottomProgress() {
        ViewHelper.setViewsVisibility(View.VISIBLE, getProgressBottom());
    }

    protected void hideBottomProgress() {
        ViewHelper.setViewsVisibility(View.GONE, getProgressBottom());
    }

    protected boolean isLoading() {
        return loading;
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    final PostManageAccountData getPostManageAccountData() {
        return postManageAccountData;
    }

    final void setPostManageAccountData(PostManageAccountData postManageAccountData) {
        this.postManageAccountData = postManageAccountData;
    }

    protected BridgeTextView getEmpty() {
        return empty;
    }

    private PasswordDialogEventsReceiver getPasswordDialogEventsReceiver() {
        if (passwordDialogEventsReceiver == null) {
            passwordDialogEventsReceiver = new PasswordDialogEventsReceiver();
        }
        return passwordDialogEventsReceiver;
    }

    // Each argument accessor below forwards to the held data object. Getters return null and
    // setters do nothing when no data has been loaded or restored yet, so filter changes made
    // before the first result are dropped.
    final String getCategoryArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        return postManageAccountData != null ? postManageAccountData.getCategoryArg() : null;
    }

    final void setCategoryArg(String arg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setCategoryArg(arg);
        }
    }

    final String getMonthArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        return postManageAccountData != null ? postManageAccountData.getMonthArg() : null;
    }

    final void setMonthArg(String arg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setMonthArg(arg);
        }
    }

    final void setDayArg(String arg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setDayArg(arg);
        }
    }

    // Called by the month spinner's callback before the new month is stored, so choosing a month
    // always drops the day filter chosen earlier.
    final void resetDayArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.resetDayArg();
        }
    }

    final String getDayArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        return postManageAccountData != null ? postManageAccountData.getDayArg() : null;
    }

    final String getActiveArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        return postManageAccountData != null ? postManageAccountData.getActiveArg() : null;
    }

    final void setActiveArg(String arg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setActiveArg(arg);
        }
    }

    // Passing null, as reload does, clears the page field so the next request asks for the first
    // page again.
    final void setPageArg(String arg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setPageArg(arg);
        }
    }

    // Handles this fragment's action codes and then falls through to the parent's notify unless a
    // case returns early. Cases that only change state break out so the parent still sees the
    // bundle.
    @Override
    public Object notify(Bundle bundle) {
        // ACTION_SET_QUERY only writes the new search text into the post terms and does not
        // reload; the new text is sent with the next request that some other action starts.
        final int action = extractAction(bundle);
        switch (action) {
            case Constants.ACTION_SET_QUERY:
                if (postManageAccountData != null && bundle.containsKey("data")) {
                    final String query = bundle.getString("data");
                    PostFieldData postTerms = postManageAccountData.getPostTerms();
                    postTerms.setValue(query);
                    postManageAccountData.setPostTerms(postTerms);
                }
                break;
            // After a restore the action bar is set up again, and then the same restore-or-load
            // logic as ACTION_ANIMATION_END runs.
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_manage_account_postings);
                // falls through to the animation end handling
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) Logger.d(TAG, this + " ACTION_ANIMATION_END");
                // onInitViews skips the scroll listener when state was restored, so both restored
                // branches attach it here. With saved data the list is rebuilt without a network
                // call. Without saved data it falls back to a full load, and a fresh start only
                // needs load because onInitViews already attached the listener.
                if (hasRestoredState()) {
                    if (postManageAccountData != null) {
                        setLoading(false);
                        hideProgressDialog();
                        if (Compatibility.isActivityAlive(getActivity())) {
                            swapAdapterData(getPostManageAccountData());
                        }
                        restoreListViewState();
                        assignRecyclerViewListener();
                        return true;
                    } else {
                        assignRecyclerViewListener();
                        return load();
                    }
                } else {
                    return load();
                }
            // A silent sign-in reloads the list, but only while the fragment is attached; a
            // detached fragment returns false and skips the parent's notify.
            case Constants.ACTION_SIGNED_IN_SILENTLY:
                if (!isAdded()) {
                    return false;
                }
                reload();
                return true;
            case Constants.ACTION_SEND_DATA:
            case Constants.ACTION_DONE:
                reload();
                break;
            // The value returned here is the same page id that deactivate asks for and saves as
            // EXTRA_STACK_ID.
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_manage_account_postings;
            // The adapter is swapped to null before navigating back to the manage account page, so
            // the list no longer holds the old postings adapter.
            case Constants.ACTION_GO_BACK:
                performSafeCursorSwap((RecyclerView.Adapter) null);
                showManageAccountPageBack();
                return true;
            // A cancel with no category filter yet, for example when the first load was cancelled,
            // is turned into ACTION_GO_BACK and leaves the page. With a category already chosen it
            // just stops loading and keeps the current list.
            case Constants.ACTION_LOAD_CANCELED:
                if (TextUtils.isEmpty(getCategoryArg())) {
                    return notify(buildBundle(Constants.ACTION_GO_BACK));
                } else {
                    setLoading(false);
                    hideProgressDialog();
                    return false;
                }
            // Every request error clears the loading flag and both progress indicators before any
            // dialog opens. Without that, the loading flag would keep blocking loadMore for good.
            case Constants.ACTION_ERROR:
                if (!isAdded()) {
                    return false;
                }
                setLoading(false);
                hideBottomProgress();
                hideProgressDialog();
                String message = null;
                if (bundle.containsKey("EXTRA_MESSAGE")) {
                    message = bundle.getString("EXTRA_MESSAGE");
                } else {
                    message = getSafeString(R.string.connectivity_error_message_def);
                }
                // The status code defaults to -1 when the bundle has none, which lands in the
                // default branch. For example, a bundle holding only EXTRA_MESSAGE shows that
                // message in the failure dialog, and a bundle holding neither shows the default
                // connectivity text.
                int statusCode = -1;
                if (bundle.containsKey("EXTRA_STATUS_CODE")) {
                    statusCode = bundle.getInt("EXTRA_STATUS_CODE");
                }
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "error status: " + statusCode);
                switch (statusCode) {
                    case 0:
                        break;
                    // Status 2 asks for the password of the last selected mail. Statuses 4 and 5
                    // show the account deleted message and navigate back to the accounts list.
                    // Status 0 shows nothing.
                    case 2:
                        DialogsManager.showPasswordDialog((String) Prefs.getInstance().getUserPreferences().lastSelectedMail().get());
                        break;
                    case 4:
                    case 5:
                        DialogsManager.showRequestFailedWithotRetryDialog(getSafeString(R.string.fragment_my_account_deleted_message));
                        showMyAccountsPageBack();
                        break;
                    default:
                        DialogsManager.showRequestFailedWithotRetryDialog(message);
                        break;
                }
                break;
        }
        return super.notify(bundle);
    }

    // The annotation names the manage account page as the target, with a reverse animation and
    // restored state. The method builds a join point and passes a closure around its own body to
    // FragmentsNavigatorAspect's around advice, and returns whatever that advice returns.
    @AFragmentsTransition(page = R.string.page_material_manage_account, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true)
    private Bundle showManageAccountPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountPostingsFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    // Static entry point that the closure calls to run the real body for this instance.
    static final Bundle showManageAccountPageBack_aroundBody2(MaterialManageAccountPostingsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPageBack$body();
    }

    // The body itself adds no arguments and returns null; everything about the transition comes
    // from the annotation values the advice receives.
    private Bundle showManageAccountPageBack$body() {
        return null;
    }

    // Same shape as showManageAccountPageBack, but the annotation targets the my accounts page. It
    // is public, and the error handler uses it after an account deleted status.
    @AFragmentsTransition(page = R.string.page_my_accounts, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true, restoreState = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountPostingsFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody0(MaterialManageAccountPostingsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    // The body only builds a join point and runs NotificationsAspect's before advice with it.
    // Everything the call does comes from that advice and the receiver named in the annotation.
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    // Returns false without starting a request when the fragment is not attached, and notify
    // passes that result back to its caller.
    private boolean load() {
        if (isAdded()) {
            reload();
            return true;
        } else {
            return false;
        }
    }

    // Starts a full reload. The progress dialog and loading flag are raised first, and the page
    // argument is cleared so the server returns the first page under the current filters. When the
    // result arrives the whole data object is replaced, not merged.
    final void reload() {
        setLoading(true);
        showProgressDialog();
        setPageArg(null);
        getApiClient().postings(getPostManageAccountData(), new ApiClient.ApiCallback<BaseEntity>() {
            // Static part describing onResult's execution, built once per callback class and used
            // to create a join point on every call.
            private static final JoinPoint.StaticPart ajc$tjp_onResult;

            static {
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("MaterialManageAccountPostingsFragment.java", type);
                ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{BaseEntity.class}, new String[]{"result"}, new Class[0], void.class), 377);
            }

            // The real work in onResult$body is wrapped in a closure and handed to
            // MainThreadAspect's around advice with a join point. The view updates inside
            // therefore depend on that advice choosing the thread.
            @Override
            @AMainThread
            public void onResult(final BaseEntity result) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, result);
                MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, result, joinPoint}) {
                    @Override
                    public Object run(Object[] args) {
                        onResult$body(result);
                        return null;
                    }
                }, joinPoint);
            }

            // A PostManageAccountData result replaces the held data, and the page argument is then
            // set from the page that data marks as current. A PostResultContainer result is passed
            // with the last selected mail to the accounts manager's signIn, and the list is left
            // unchanged. Any other result type is ignored.
            private void onResult$body(BaseEntity result) {
                if (result instanceof PostManageAccountData) {
                    setLoading(false);
                    hideProgressDialog();
                    PostManageAccountData deal = (PostManageAccountData) result;
                    setPostManageAccountData(deal);
                    setPageArg(postFieldToPage(selectCurrentPage()));
                    // The adapter is updated only while the activity is alive. A result that
                    // arrives after the activity is gone still becomes the held data, so a later
                    // restore can use it.
                    if (Compatibility.isActivityAlive(getActivity())) {
                        swapAdapterData(deal);
                    }
                } else if (result instanceof PostResultContainer) {
                    CraigslistAccountsManager.signIn(
                            (String) Prefs.getInstance().getUserPreferences().lastSelectedMail().get(),
                            (PostResultContainer) result);
                }
            }
        });
    }

    // Turns a paging field into a "name=value" argument. For example, name "page" and value "2"
    // give "page=2". A null field, or an empty name or value, gives null, which clears the page
    // argument.
    final String postFieldToPage(PostFieldData postFieldData) {
        if (postFieldData != null) {
            final String name = postFieldData.getName();
            final String value = postFieldData.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                return name + "=" + value;
            }
        }
        return null;
    }

    // Both page selectors delegate to the held data object. selectNextPage returning null is what
    // loadMore takes to mean there is nothing more to fetch.
    final PostFieldData selectCurrentPage() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        return postManageAccountData != null ? postManageAccountData.selectCurrentPage() : null;
    }

    private PostFieldData selectNextPage() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        return postManageAccountData != null ? postManageAccountData.selectNextPage() : null;
    }

    // Fetches the next page only when no request is running and the data offers a next page.
    // Unlike reload, it shows the bottom spinner instead of the dialog, and the result is merged
    // into the existing data.
    private void loadMore() {
        if (!isLoading()) {
            PostFieldData postField = selectNextPage();
            if (postField != null) {
                setLoading(true);
                showBottomProgress();
                getApiClient().postings(getPostManageAccountData(), new ApiClient.ApiCallback<BaseEntity>() {
                    // Same static part setup as in reload's callback, describing this callback's
                    // onResult execution.
                    private static final JoinPoint.StaticPart ajc$tjp_onResult;

                    static {
                        Class<?> type = MethodHandles.lookup().lookupClass();
                        Factory factory = new Factory("MaterialManageAccountPostingsFragment.java", type);
                        ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{BaseEntity.class}, new String[]{"result"}, new Class[0], void.class), 453);
                    }

                    // Also routed through MainThreadAspect's around advice, exactly as in reload's
                    // callback.
                    @Override
                    @AMainThread
                    public void onResult(final BaseEntity result) {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, result);
                        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, result, joinPoint}) {
                            @Override
                            public Object run(Object[] args) {
                                onResult$body(result);
                                return null;
                            }
                        }, joinPoint);
                    }

                    // The page argument is taken from the held data's current page before the new
                    // page is merged in. The merge keeps the rows already shown and adds the new
                    // ones; only when no data is held does the result become the data outright.
                    // The adapter then receives the held object, not the raw page.
                    private void onResult$body(BaseEntity result) {
                        if (result instanceof PostManageAccountData) {
                            setPageArg(postFieldToPage(selectCurrentPage()));
                            setLoading(false);
                            hideBottomProgress();
                            PostManageAccountData deal = (PostManageAccountData) result;
                            PostManageAccountData currentData = getPostManageAccountData();
                            if (currentData != null) {
                                currentData.merge(deal);
                            } else {
                                setPostManageAccountData(deal);
                            }
                            if (Compatibility.isActivityAlive(getActivity())) {
                                swapAdapterData(getPostManageAccountData());
                            }
                        } else if (result instanceof PostResultContainer) {
                            CraigslistAccountsManager.signIn(
                                    (String) Prefs.getInstance().getUserPreferences().lastSelectedMail().get(),
                                    (PostResultContainer) result);
                        }
                    }
                });
            }
        }
    }

    // Pushes data only into a PostManageAccountDataAdapter. A missing RecyclerView or any other
    // adapter type makes this a no-op.
    final void swapAdapterData(PostManageAccountData data) {
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof PostManageAccountDataAdapter) {
                ((PostManageAccountDataAdapter) adapter).setData(data);
            }
        }
    }

    // Attaches a new endless-scroll listener each time it is called, but only when the layout
    // manager is a LinearLayoutManager. Called before onInitViews sets the layout manager, it
    // therefore does nothing. onLoadMore checks the loading flag once more before calling
    // loadMore.
    @AExecMethod(signature = R.string.method_signature_assign_recycler_view_listener)
    public void assignRecyclerViewListener() {
        final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            getRecyclerView().addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore() {
                    if (!isLoading()) {
                        loadMore();
                    }
                }
            });
        }
    }

    // Builds the list screen. It wires the password dialog receiver, sets the layout manager,
    // attaches the scroll listener or restores state, hides the search bar and progress, then
    // creates the adapter with its header logic and click handling. The layout manager has to be
    // set before assignRecyclerViewListener runs, or no scroll listener is attached.
    protected void onInitViews() {
        // Lets the password dialog drive this fragment's loading flag and progress dialog. A
        // cancel in the dialog becomes ACTION_LOAD_CANCELED through notify.
        getPasswordDialogEventsReceiver().setListener(new PasswordDialogEventsReceiver.DialogListener() {
            @Override
            public void setLoading(boolean loading) {
                MaterialManageAccountPostingsFragment.this.setLoading(loading);
            }

            @Override
            public void showProgress() {
                showProgressDialog();
            }

            @Override
            public void hideProgress() {
                hideProgressDialog();
            }

            @Override
            public void onCancel() {
                MaterialManageAccountPostingsFragment.this.notify(MaterialManageAccountPostingsFragment.this.buildBundle(Constants.ACTION_LOAD_CANCELED));
            }

            @Override
            public void onDialogDismissed() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getRecyclerView().setLayoutManager(layoutManager);

        // On a restore only the saved data is read back here; notify later rebuilds the list from
        // it and attaches the scroll listener.
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        } else {
            assignRecyclerViewListener();
        }

        hideSearchActionBar();
        hideProgress();

        final Activity activity = getActivity();

        getRecyclerView().setEmptyView(getEmpty());
        getRecyclerView().addItemDecoration(new VerticalSpaceItemDecoration(1));

        // The adapter, its header listener and the click listener are created only while the
        // activity is alive; otherwise the RecyclerView is left without an adapter.
        if (Compatibility.isActivityAlive(activity)) {
            final PostManageAccountDataAdapter adapter = new PostManageAccountDataAdapter(activity);
            adapter.setListener(new PostManageAccountDataAdapter.PostManageAccountAdapterListener() {

                // The inflated header view is cached so every createHeaderViewHolder call wraps
                // the same view instead of inflating a new one.
                private View header;

                // Returns the items of a spinner whose adapter is a PostFieldDataSpinnerAdapter,
                // and null for a spinner with no adapter or another adapter type.
                private PostFieldData[] extractData(Spinner spinner) {
                    SpinnerAdapter spinnerAdapter = spinner.getAdapter();
                    PostFieldDataSpinnerAdapter fieldSpinnerAdapter = spinnerAdapter instanceof PostFieldDataSpinnerAdapter ? (PostFieldDataSpinnerAdapter) spinnerAdapter : null;
                    if (fieldSpinnerAdapter != null) {
                        return fieldSpinnerAdapter.getData();
                    }
                    return null;
                }

                // Decides whether a spinner needs a new adapter. Both null means no, exactly one
                // null means yes, and a length difference means yes; otherwise entries are
                // compared in order with equals. For example, 3 shown items against 4 new ones
                // returns true, and identical arrays return false, so the spinner and its
                // selection stay as they are.
                private boolean needToSetData(PostFieldData[] adapterData, PostFieldData[] sourceData) {
                    if (adapterData == null && sourceData == null) {
                        return false;
                    } else if (adapterData == null && sourceData != null) {
                        return true;
                    } else if (adapterData != null && sourceData == null) {
                        return true;
                    } else if (adapterData.length != sourceData.length) {
                        return true;
                    } else {
                        for (int i = 0; i < adapterData.length; i++) {
                            if (!adapterData[i].equals(sourceData[i])) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean hasHeader() {
                    return true;
                }

                @Override
                public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
                    if (header == null) {
                        header = LayoutInflater.from(activity).inflate(R.layout.fragment_manage_account_header, getRecyclerView(), false);
                    }
                    return new HeaderViewHolder(header);
                }

                // Reads colorAccent from the live activity's styled attributes and recycles the
                // TypedArray. It returns 0 when the activity is not alive or the attribute gives
                // no color.
                private int getAccentColor() {
                    int color = 0;
                    Activity currentActivity = getActivity();
                    if (Compatibility.isActivityAlive(currentActivity)) {
                        TypedValue value = new TypedValue();
                        TypedArray a = currentActivity.obtainStyledAttributes(value.data, new int[]{R.attr.colorAccent});
                        color = a.getColor(0, 0);
                        a.recycle();
                    }
                    return color;
                }

                // Fills one filter spinner, hiding its container when there are no items. The
                // adapter is then attached only if it has items. The stored argument's value part
                // preselects the matching item, and a selection listener keeps the argument in
                // step.
                private void setupSpinner(final View container, final Spinner spinner, final PostFieldData[] data, String arg, final Callable<String> callable, final CallbackWithArg<String> callback) {
                    if (spinner != null) {
                        PostFieldDataSpinnerAdapter adapter = new PostFieldDataSpinnerAdapter(activity, data);
                        if (adapter.isEmpty()) {
                            ViewHelper.setViewsVisibility(View.GONE, container);
                        } else {
                            ViewHelper.setViewsVisibility(View.VISIBLE, container);
                            spinner.setAdapter(adapter);
                        }
                        // Only the text between the first and second "=" is matched,
                        // case-insensitively, against item values. For example, "cat=abc" selects
                        // the first item whose value is "ABC" or "abc". An argument without "="
                        // selects nothing.
                        if (!TextUtils.isEmpty(arg)) {
                            String[] splitedArg = arg.split("=");
                            if (splitedArg != null && splitedArg.length > 1) {
                                String fieldValue = splitedArg[1];
                                int position = -1;
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    PostFieldData postField = adapter.getItem(i);
                                    if (postField != null) {
                                        if (StringAnalyzer.equalIgnoreCase(postField.getValue(), fieldValue)) {
                                            position = i;
                                            break;
                                        }
                                    }
                                }
                                if (position >= 0) {
                                    spinner.setSelection(position);
                                }
                            }
                        }
                        // On each selection the old argument is read through the callable, the new
                        // "name=value" is stored through the callback, and a reload runs only if
                        // they differ. If the callable throws, the old value stays "" and any new
                        // value triggers a reload. If it returns null, nothing is reloaded.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                SpinnerAdapter spinnerAdapter = spinner.getAdapter();
                                if (spinnerAdapter != null) {
                                    Object item = spinnerAdapter.getItem(position);
                                    if (item instanceof PostFieldData) {
                                        PostFieldData postField = (PostFieldData) item;
                                        String name = postField.getName();
                                        String value = postField.getValue();

                                        String currentCategoryArg = "";
                                        try {
                                            currentCategoryArg = callable.call();
                                        } catch (Exception e) {
                                            Logger.d(TAG, null, e);
                                        }

                                        String newCategoryArg = name + "=" + value;
                                        callback.onSuccess(newCategoryArg);

                                        if (currentCategoryArg != null && !TextUtils.equals(currentCategoryArg, newCategoryArg)) {
                                            reload();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }

                // Rebinds the header from the data: search box, empty message, the three filter
                // spinners, the status tabs and the color legend. The spinners are rebuilt only
                // when their items changed, and the tabs only while they are empty, so selections
                // survive repeated binds.
                @Override
                public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data) {
                    if (holder instanceof HeaderViewHolder) {
                        if (data != null) {
                            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                            headerViewHolder.searchPostingsView.applySearchableInfo(activity);
                            headerViewHolder.searchPostingsView.setIconifiedByDefault(false);

                            int total = data.getTotal();
                            int totalRaw = data.getTotalRaw();

                            // The empty message shows only when both total and totalRaw are zero
                            // or less; a positive count in either one hides it.
                            boolean empty = total <= 0 && totalRaw <= 0;
                            if (headerViewHolder.emptyView != null) {
                                headerViewHolder.emptyView.setText(R.string.fragment_my_account_no_postings_found_message);
                            }
                            ViewHelper.setViewsVisibility(empty ? View.VISIBLE : View.GONE, headerViewHolder.emptyView);
                            ViewHelper.setViewsVisibility(View.VISIBLE, headerViewHolder.searchPostingsView);
                            // The search box shows the stored terms and uses the placeholder as
                            // its hint. With no post terms it keeps whatever it showed before.
                            PostFieldData postTerms = data.getPostTerms();
                            if (postTerms != null) {
                                headerViewHolder.searchPostingsView.setQuery(postTerms.getValue(), false);
                                headerViewHolder.searchPostingsView.setQueryHint(postTerms.getPlaceholder());
                            }

                            final Activity currentActivity = getActivity();
                            if (Compatibility.isActivityAlive(currentActivity)) {
                                boolean categoriesNeedToSet = needToSetData(extractData(headerViewHolder.categoriesSpinner), data.getPostCategories());
                                boolean monthsNeedToSet = needToSetData(extractData(headerViewHolder.monthsSpinner), data.getPostMonths());
                                boolean daysNeedToSet = needToSetData(extractData(headerViewHolder.daysSpinner), data.getPostDays());

                                if (categoriesNeedToSet) {
                                    setupSpinner(
                                            headerViewHolder.postCategoriesSpinnerContainer,
                                            headerViewHolder.categoriesSpinner,
                                            data.getPostCategories(),
                                            getCategoryArg(),
                                            new Callable<String>() {
                                                @Override
                                                public String call() {
                                                    return getCategoryArg();
                                                }
                                            },
                                            new CallbackWithArg<String>() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    setCategoryArg(data);
                                                }

                                                @Override
                                                public void onFail() {
                                                }
                                            });
                                }

                                if (monthsNeedToSet) {
                                    setupSpinner(
                                            headerViewHolder.postMonthsSpinnerContainer,
                                            headerViewHolder.monthsSpinner,
                                            data.getPostMonths(),
                                            getMonthArg(),
                                            new Callable<String>() {
                                                @Override
                                                public String call() {
                                                    return getMonthArg();
                                                }
                                            },
                                            new CallbackWithArg<String>() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    // The day argument is reset before the new month is
                                                    // stored, so the day filter is cleared whenever a
                                                    // month is picked.
                                                    resetDayArg();
                                                    setMonthArg(data);
                                                }

                                                @Override
                                                public void onFail() {
                                                }
                                            });
                                }

                                if (daysNeedToSet) {
                                    setupSpinner(
                                            headerViewHolder.postDaysSpinnerContainer,
                                            headerViewHolder.daysSpinner,
                                            data.getPostDays(),
                                            getDayArg(),
                                            new Callable<String>() {
                                                @Override
                                                public String call() {
                                                    return getDayArg();
                                                }
                                            },
                                            new CallbackWithArg<String>() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    setDayArg(data);
                                                }

                                                @Override
                                                public void onFail() {
                                                }
                                            });
                                }

                                // The tabs are filled only once, while they have no items; later
                                // binds keep the existing tabs and their listener.
                                boolean needToInitData = headerViewHolder.postActivesTabs != null && !headerViewHolder.postActivesTabs.hasItems();

                                if (needToInitData) {
                                    final PostFieldData[] activesData = data.getPostActives();
                                    if (headerViewHolder.postActivesTabs != null) {
                                        headerViewHolder.postActivesTabs.removeAllItems();
                                        headerViewHolder.postActivesTabs.setBottomBarDrawable(adActionBarBackground);
                                        headerViewHolder.postActivesTabs.setSoftTabsMode(true);
                                        headerViewHolder.postActivesTabs.setSelectionColor(getAccentColor());
                                        headerViewHolder.postActivesTabs.setOnActionListener(new UserActionBarView.OnActionListener() {
                                            @Override
                                            public void itemSelected(UserActionBarItemView item, int position, Bundle bundle) {
                                                if (item != null) {
                                                    Object tag = item.getTag();
                                                    if (tag instanceof PostFieldData) {
                                                        PostFieldData postField = (PostFieldData) tag;
                                                        String name = postField.getName();
                                                        String value = postField.getValue();
                                                        String currentActiveArg = getActiveArg();
                                                        String newActiveArg = TextUtils.isEmpty(value) ? "" : name + "=" + value;
                                                        setActiveArg(newActiveArg);
                                                        if (!TextUtils.equals(currentActiveArg, newActiveArg)) {
                                                            reload();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        // The value part of the stored active argument, taken as
                                        // in setupSpinner, picks the tab to select. It is compared
                                        // case-insensitively with each tab's value.
                                        String activeArg = getActiveArg();
                                        String activeValue = null;
                                        if (!TextUtils.isEmpty(activeArg)) {
                                            String[] splitArg = activeArg.split("=");
                                            if (splitArg != null && splitArg.length > 1) {
                                                activeValue = splitArg[1];
                                            }
                                        }
                                        int selectedPosition = -1;
                                        if (activesData != null) {
                                            int i = 0;
                                            // The index counts only non-null entries, so it
                                            // matches the tab's position in the bar. With no
                                            // break, the last matching tab wins when several
                                            // match.
                                            for (PostFieldData postField : activesData) {
                                                if (postField != null) {
                                                    UserActionBarItemView item = new UserActionBarItemView(currentActivity, null,
                                                            postField.getName(),
                                                            postField.getDisplayName(), true);
                                                    item.setTag(postField);
                                                    headerViewHolder.postActivesTabs.addItem(item);
                                                    if (StringAnalyzer.equalIgnoreCase(activeValue, postField.getValue())) {
                                                        selectedPosition = i;
                                                    }
                                                    i++;
                                                }
                                            }
                                            if (selectedPosition >= 0) {
                                                headerViewHolder.postActivesTabs.setCurrentItem(selectedPosition, false);
                                            }
                                        }
                                    }
                                }

                                // The legend is cleared and rebuilt on every bind, with one row
                                // per distinct color name among the listings. Listings without
                                // color data or with an empty color name add nothing.
                                if (headerViewHolder.postingsHistory != null) {
                                    headerViewHolder.postingsHistory.removeAllViews();
                                    PostedListingData[] postedListings = data.getPostedListings();
                                    if (postedListings != null) {
                                        HashMap<String, String> colorNames = new HashMap<>();
                                        String countLabel = getSafeString(R.string.view_postings_count_label);
                                        if (!TextUtils.isEmpty(countLabel)) {
                                            // For 5 listings both texts get "1-5" and "from 1 to
                                            // 5". For exactly one listing they get the number 1,
                                            // and for none the number 0.
                                            headerViewHolder.postingsHistoryLabel.setText(String.format(countLabel, postedListings.length > 1 ? "1-" + postedListings.length : postedListings.length));
                                            headerViewHolder.postingsHistoryLabel.setContentDescription(String.format(countLabel, postedListings.length > 1 ? "from 1 to " + postedListings.length : postedListings.length));
                                        }
                                        for (PostedListingData postedListingData : postedListings) {
                                            PostAccountColorData colorData = postedListingData.getColorData();
                                            if (colorData != null) {
                                                String colorDisplayName = colorData.getDisplayName();
                                                String colorName = colorData.getColorName();
                                                // The name is recorded before parsing, so a color
                                                // string that Color.parseColor rejects with
                                                // IllegalArgumentException is logged once and
                                                // skipped for the rest of the listings too. The
                                                // first display name seen for each color is the one
                                                // shown.
                                                if (!TextUtils.isEmpty(colorName)
                                                        && !colorNames.containsKey(colorName)) {
                                                    colorNames.put(colorName, colorDisplayName);
                                                    try {
                                                        int color = Color.parseColor(colorName);
                                                        TextView postingsHistoryItem = (TextView) LayoutInflater.from(currentActivity).inflate(R.layout.view_posing_history_item, headerViewHolder.postingsHistory, false);
                                                        postingsHistoryItem.setText(colorDisplayName);
                                                        postingsHistoryItem.setCompoundDrawables(coloredCircleDrawable(color), null, null, null);
                                                        headerViewHolder.postingsHistory.addView(postingsHistoryItem);
                                                    } catch (IllegalArgumentException e) {
                                                        if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Theme drawable resolved from the annotated attribute and used as the status
                // tabs' bottom bar background; nothing in this listener assigns it directly.
                @AThemeDrawable(vvalue = R.attr.themeAdActionBarBackground)
                private Drawable adActionBarBackground;

                // Draws a filled, anti-aliased circle in the given color on a square bitmap 10 dp
                // wide. Its bounds are set because setCompoundDrawables uses a drawable's existing
                // bounds and does not size it.
                private Drawable coloredCircleDrawable(int color) {
                    int imgDimension = ResourcesManager.getInstance().dpiToPixels(10.0F);
                    Bitmap bitmap = Bitmap.createBitmap(imgDimension, imgDimension, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, imgDimension, imgDimension);
                    RectF rectF = new RectF(rect);

                    paint.setAntiAlias(true);
                    paint.setColor(color);
                    canvas.drawOval(rectF, paint);

                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                    bitmapDrawable.setBounds(rect);

                    return bitmapDrawable;
                }

                @Override
                public boolean hasFooter() {
                    return false;
                }

                @Override
                public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position, PostManageAccountData data) {

                }
            });
            // The click listener holds this fragment through getFragment, which can return null. A
            // tap then does nothing, and a tap with no listing data also does nothing.
            getRecyclerView().setOnViewItemClickListener(adapter,
                    new FragmentOnViewClickListener<MaterialManageAccountPostingsFragment, PostedListingData>(this) {
                        @Override
                        public void onViewClick(final int position, final PostedListingData vo, final int x, final int y) {
                            final MaterialManageAccountPostingsFragment fragment = getFragment();
                            if (fragment != null) {
                                if (vo != null) {
                                    fragment.showPostingDialog(vo);
                                }
                            }
                        }
                    });
            // The adapter is set last, after its header listener and click handling are in place.
            getRecyclerView().setAdapter(adapter);
        }
    }

    private void showPostingDialog(PostedListingData postedListingData) {
        DialogsManager.showPostingActionsDialog(postedListingData);
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    // Hides the keyboard, then adds this page's id to the parent's bundle or a new one. The id is
    // saved as EXTRA_STACK_ID both at the top level and in the nested EXTRA_BUNDLE_EX bundle,
    // which is always added even when empty. The id comes from this fragment's own notify with
    // ACTION_PAGE_ID.
    @Override
    public Bundle deactivate() {
        hideKeyboardInternal();
        Bundle bundle = super.deactivate();
        Bundle extras = new Bundle();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The Integer cast relies on notify returning the page string id for ACTION_PAGE_ID, as
        // the switch above does.
        Integer manageAccountPageId = (Integer) notify(buildBundle(Constants.ACTION_PAGE_ID));
        if (manageAccountPageId != null) {
            Object manageAccountPageIdValue = manageAccountPageId;
            JoinPoint manageAccountPageIdPoint = Factory.makeJP(ajc$tjp_3, this, this, manageAccountPageIdValue);
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(manageAccountPageIdValue, manageAccountPageIdPoint);
            this.manageAccountPageId = manageAccountPageIdValue;
            bundle.putInt("EXTRA_STACK_ID", manageAccountPageId);
            extras.putInt("EXTRA_STACK_ID", manageAccountPageId);
        } else {
            // With no page id the field is set to 0, still through the FieldAccessorAspect before
            // advice, and no EXTRA_STACK_ID is written.
            Object manageAccountPageIdValue = 0;
            JoinPoint manageAccountPageIdPoint = Factory.makeJP(ajc$tjp_4, this, this, manageAccountPageIdValue);
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(manageAccountPageIdValue, manageAccountPageIdPoint);
            this.manageAccountPageId = manageAccountPageIdValue;
        }
        bundle.putBundle("EXTRA_BUNDLE_EX", extras);
        return bundle;
    }

    // The Activity overload sets up the action bar only below API 23, and the Context overload
    // sets it up on every call.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_material_manage_account_postings);
    }

    // Saving the whole data object lets a restore rebuild the list and its filters without a
    // network request.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_MANAGE_ACCOUNT_DATA, getPostManageAccountData());
    }

    // A restore without a saved bundle leaves the held data unchanged.
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            setPostManageAccountData((PostManageAccountData) savedInstanceState.getParcelable(EXTRA_MANAGE_ACCOUNT_DATA));
        }
    }

    // When the activity is not alive this returns null and leaves the cache empty, so a later call
    // tries again.
    private InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            final Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        return inputMethodManager;
    }

    private void hideKeyboardInternal() {
        final RecyclerView recyclerView = getRecyclerView();
        final InputMethodManager manager = getInputMethodManager();
        if (recyclerView != null && manager != null) {
            // getInputMethodManager returns null when the activity is not alive, and nothing is
            // hidden then.
            manager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }

    // Builds, once per class load, the static parts used for the join points in this class: the
    // two assignments to manageAccountPageId in deactivate, and the executions of the two
    // navigation methods and hideSearchActionBar.
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountPostingsFragment.java", MaterialManageAccountPostingsFragment.class);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("2", "manageAccountPageId", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "java.lang.Object"), 987);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("2", "manageAccountPageId", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "java.lang.Object"), 991);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "", "android.os.Bundle"), 319);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "", "android.os.Bundle"), 321);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.material.MaterialManageAccountPostingsFragment", "", "", "", "void"), 321);
    }

    // The static part fields are assigned by ajc$preClinit from the static initializer below;
    // until then they are null.
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Runs when the class is initialized, so every static part exists before any instance
        // method builds a join point from it.
        ajc$preClinit();
    }
}
