/*
 * A fragment that shows the selected account's drafts in a paged RecyclerView with a filter
 * header, and opens a tapped draft in the universal post page. onInitViews wires the adapter, the
 * DraftsAdapterListener header, item clicks and endless scrolling. notify receives navigation and
 * network events, and the first display or a restore either reuses saved data or calls reload.
 * reload fetches the first page and replaces postManageAccountData, while loadMore fetches the
 * next page and merges it; the loading flag keeps loadMore from starting while a fetch runs.
 * Filters and paging live on postManageAccountData as name=value strings, so they are saved and
 * restored with it. Sign-in failures while loading or opening a draft lead to a password dialog,
 * an error dialog, a fresh login or navigation back.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.PitStopAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostManageAccountDataAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.PostedListingData;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.receivers.PasswordDialogEventsReceiver;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.extra.VerticalSpaceItemDecoration;
import com.elsanix.library.view.extra.material.FragmentOnViewClickListener;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.elsanix.library.view.material.EndlessRecyclerOnScrollListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AExecMethod;
import com.velvetro.aspects.annotations.AExecMethodMeta;
import com.velvetro.aspects.annotations.AExecMethods;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

@AExecMethods(
        methods = @AExecMethodMeta(
                signature = R.string.method_signature_assign_recycler_view_listener,
                timeout = 3000
        )
)
@AFragmentPage(vvalue = R.string.page_material_manage_account_drafts)
public class MaterialManageAccountDraftsFragment extends MaterialBaseListFragment {
    /**
     * Also used by DraftsAdapterListener when it logs a colour parse failure.
     */
    final static String TAG = MaterialManageAccountDraftsFragment.class.getSimpleName();

    private static final String EXTRA_MANAGE_ACCOUNT_DATA =
            "EXTRA_MANAGE_ACCOUNT_DATA";

    /**
     * Held as Object so the field-accessor aspect can manage it. isCurrentPostCreated() reads
     * anything other than a Boolean as false.
     */
    @AFieldAccessor(persistent = true, weakReference = false,
            vvalue = R.string.field_post_current_created)
    private Object isCurrentPostCreated;
    /**
     * Written only in deactivate, with the page id or 0.
     */
    @AFieldAccessor(persistent = true, weakReference = false,
            vvalue = R.string.field_manage_account_page_id)
    private Object manageAccountPageId;

    protected EmptyRecyclerView recyclerView;
    protected BridgeTextView empty;
    protected View progressBottom;

    private PasswordDialogEventsReceiver passwordDialogEventsReceiver;

    /**
     * True from the start of reload or loadMore until a PostManageAccountData result or an error
     * arrives. loadMore and the scroll listener both check it.
     */
    private boolean loading;

    /**
     * Latest drafts result. It also carries the category, active and page filters sent with every
     * drafts request, and it is saved in the instance state.
     */
    private PostManageAccountData postManageAccountData;
    /**
     * Draft link kept while sign-in is unresolved. ACTION_SIGNED_IN_SILENTLY opens it instead of
     * reloading.
     */
    private String pendingUrl;

    public MaterialManageAccountDraftsFragment() {
    }

    private boolean isCurrentPostCreated() {
        Object result = this.isCurrentPostCreated;
        //noinspection SimplifiableIfStatement
        if (!(result instanceof Boolean)) {
            return false;
        }
        return (Boolean) this.isCurrentPostCreated;
    }


    /**
     * Boxes the flag and hands it to the field-accessor aspect's before advice, then assigns it,
     * so the aspect sees every write.
     */
    public void setCurrentPostCreated(boolean isCurrentPostCreated) {
        Object isCurrentPostCreatedValue = isCurrentPostCreated;
        JoinPoint isCurrentPostCreatedPoint = Factory.makeJP(ajc$tjp_4, this, this, isCurrentPostCreatedValue);
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(isCurrentPostCreatedValue, isCurrentPostCreatedPoint);
        this.isCurrentPostCreated = isCurrentPostCreatedValue;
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

    /**
     * Null while no data is loaded. CategorySpinnerListener relies on that to skip reloading on
     * its first selection.
     */
    final String getCategoryArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        String result = postManageAccountData != null ? postManageAccountData.getCategoryArg() : null;
        return result;
    }

    /**
     * Does nothing until data exists, so a filter chosen before the first load is dropped.
     */
    final void setCategoryArg(String categoryArg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setCategoryArg(categoryArg);
        }
    }

    final String getActiveArg() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        String result = postManageAccountData != null ? postManageAccountData.getActiveArg() : null;
        return result;
    }

    final void setActiveArg(String activeArg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setActiveArg(activeArg);
        }
    }

    /**
     * reload passes null to drop the page filter; the result handlers then set it from the data's
     * current page.
     */
    final void setPageArg(String pageArg) {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        if (postManageAccountData != null) {
            postManageAccountData.setPageArg(pageArg);
        }
    }

    protected BridgeTextView getEmpty() {
        return empty;
    }

    /**
     * Created lazily on first use and kept for the fragment's lifetime.
     */
    private PasswordDialogEventsReceiver getPasswordDialogEventsReceiver() {
        if (this.passwordDialogEventsReceiver == null) {
            this.passwordDialogEventsReceiver = new PasswordDialogEventsReceiver();
        }
        return this.passwordDialogEventsReceiver;
    }

    /**
     * Dispatches on the bundle's action. It returns true when handled, false to decline, the page
     * id for ACTION_PAGE_ID, or whatever the superclass returns.
     */
    @Override
    public Object notify(Bundle bundle) {
        int action = extractAction(bundle);
        switch (action) {
            case Constants.ACTION_LOAD_CANCELED: {
                PostManageAccountData postManageAccountData = getPostManageAccountData();
                // A cancel with drafts already loaded, meaning a raw total other than 0, keeps the
                // page. With nothing loaded, it goes back through ACTION_GO_BACK.
                if (postManageAccountData != null && postManageAccountData.getTotalRaw() != 0) {
                    return false;
                }
                return notify(buildBundle(Constants.ACTION_GO_BACK));
            }
            case Constants.ACTION_GO_BACK:
                // Passes a null adapter to performSafeCursorSwap before returning to the
                // manage-account page.
                performSafeCursorSwap((RecyclerView.Adapter) null);
                showManageAccountPageBack();
                return true;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_manage_account_drafts);
                // continues with the animation end handling
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }

                // Restored data is shown again and the scroll position restored without a network
                // call. Paging is attached here because onInitViews skips
                // assignRecyclerViewListener on restore. Without restored data a fresh load
                // starts.
                if (hasRestoredState()) {
                    final PostManageAccountData postManageAccountData = getPostManageAccountData();
                    if (postManageAccountData != null) {
                        setLoading(false);
                        hideProgressDialog();

                        final FragmentActivity activity = getActivity();
                        if (Compatibility.isActivityAlive(activity)) {
                            swapAdapterData(postManageAccountData);
                        }

                        restoreListViewState();
                        assignRecyclerViewListener();
                        return true;
                    } else {
                        return load();
                    }
                } else {
                    return load();
                }

            case Constants.ACTION_ERROR:
                // Ignored once the fragment is detached.
                if (!isAdded()) {
                    return false;
                }

                setLoading(false);
                hideBottomProgress();
                hideProgressDialog();

                // Falls back to the default connectivity message and to status -1 when the bundle
                // lacks them; -1 hits no case below, so the message dialog appears.
                String errorMessage = bundle.containsKey("EXTRA_MESSAGE") ?
                        bundle.getString("EXTRA_MESSAGE") :
                        getSafeString(R.string.connectivity_error_message_def);
                final int status = bundle.containsKey("EXTRA_STATUS_CODE") ?
                        bundle.getInt("EXTRA_STATUS_CODE") : -1;

                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "error status: " + status);
                }

                boolean showErrorMessage = true;
                boolean showPrevPage = false;

                // Status 0 shows nothing. Status 2 opens the password dialog for the last selected
                // mail. Statuses 4 and 5 swap in the deleted-account message and return to the
                // accounts list. Any other status shows the message.
                switch (status) {
                    case 0:
                        showErrorMessage = false;
                        break;
                    case 2:
                        DialogsManager.showPasswordDialog(
                                (String) Prefs.getInstance().getUserPreferences()
                                        .lastSelectedMail().get()
                        );
                        showErrorMessage = false;
                        break;
                    case 4:
                    case 5:
                        errorMessage = getSafeString(R.string.fragment_my_account_deleted_message);
                        showPrevPage = true;
                        break;

                }

                if (showErrorMessage) {
                    DialogsManager.showRequestFailedWithotRetryDialog(errorMessage);
                }
                if (showPrevPage) {
                    showMyAccountsPageBack();
                }

                // Every error still reaches the superclass after the local handling.
                return super.notify(bundle);

            case Constants.ACTION_PAGE_ID:
                // Returns the page's string resource id as a boxed Integer; deactivate casts it
                // back.
                return R.string.page_material_manage_account_drafts;

            case Constants.ACTION_DONE:
                // After ACTION_DONE the first page is fetched again before the superclass sees the
                // event.
                reload();
                return super.notify(bundle);

            case Constants.ACTION_SIGNED_IN_SILENTLY:
                if (!isAdded()) {
                    return false;
                }

                // A draft whose opening was interrupted by sign-in is retried; otherwise the list
                // is refreshed.
                if (!TextUtils.isEmpty(getPendingUrl())) {
                    openDraft(getPendingUrl());
                } else {
                    reload();
                }

                return true;

            default:
                return super.notify(bundle);
        }
    }


    @AFragmentsTransition(uniquePage = true, target = R.id.detailed_view_fragment_holder,
            page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true)
    public Bundle showMyAccountsPageBack() {
        // Navigation runs through FragmentsNavigatorAspect's around advice, using the annotation's
        // target and page. The caller gets whatever Bundle the advice returns, while the body
        // alone returns null.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountDraftsFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody6(MaterialManageAccountDraftsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    /**
     * Returns whether a reload was started, which is only while the fragment is attached.
     */
    private boolean load() {
        if (isAdded()) {
            reload();
            return true;
        }
        return false;
    }

    /**
     * Starts a first-page fetch. It marks loading, shows the blocking progress dialog and clears
     * the page filter before the request is built.
     */
    final void reload() {
        setLoading(true);
        showProgressDialog();

        setPageArg(null);

        ApiClient apiClient = getApiClient();
        // Sends the current data object, which is null before the first result, so the request
        // carries whatever filters are stored on it.
        apiClient.drafts(getPostManageAccountData(), new ApiClient.ApiCallback<BaseEntity>() {
            private static final JoinPoint.StaticPart ajc$tjp_onResult;

            static {
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("MaterialManageAccountDraftsFragment.java", type);
                ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{BaseEntity.class}, new String[]{"result"}, new Class[0], void.class), 394);
            }

            @AMainThread
            @Override
            public void onResult(final BaseEntity result) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, result);
                // onResult goes through MainThreadAspect's around advice, and the real handling
                // sits in onResult$body.
                MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, result, joinPoint}) {
                    @Override
                    public Object run(Object[] args) {
                        onResult$body(result);
                        return null;
                    }
                }, joinPoint);
            }

            private void onResult$body(BaseEntity result) {
                // A data result replaces the stored object, then its current page becomes the page
                // filter. A PostResultContainer is handed to account sign-in for the last selected
                // mail. Any other result changes nothing here.
                if (result instanceof PostManageAccountData) {
                    setLoading(false);
                    hideProgressDialog();

                    PostManageAccountData postManageAccountData = (PostManageAccountData) result;
                    setPostManageAccountData(postManageAccountData);
                    setPageArg(postFieldToPage(selectCurrentPage()));
                    final FragmentActivity activity = getActivity();
                    if (Compatibility.isActivityAlive(activity)) {
                        swapAdapterData(postManageAccountData);
                    }
                } else if (result instanceof PostResultContainer) {
                    CraigslistAccountsManager.signIn(
                            (String) Prefs.getInstance().getUserPreferences()
                                    .lastSelectedMail().get(),
                            (PostResultContainer) result
                    );
                }
            }
        });

    }

    /**
     * Joins name and value, so a field named p with value 2 gives p=2. A null field, or an empty
     * name or value, gives null, which clears the page filter.
     */
    final String postFieldToPage(PostFieldData postFieldData) {
        if (postFieldData != null) {
            String key = postFieldData.getName();
            String value = postFieldData.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                return key + "=" + value;
            }
        }
        return null;
    }

    /**
     * Null when no data is loaded or the data has no current page.
     */
    final PostFieldData selectCurrentPage() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        PostFieldData result = postManageAccountData != null ?
                postManageAccountData.selectCurrentPage() : null;
        return result;
    }

    /**
     * Null means there is no next page or no data yet; loadMore then does nothing.
     */
    private PostFieldData selectNextPage() {
        PostManageAccountData postManageAccountData = getPostManageAccountData();
        PostFieldData result = postManageAccountData != null ?
                postManageAccountData.selectNextPage() : null;
        return result;
    }

    /**
     * Skips while any fetch runs or when no next page exists. Otherwise it shows the small bottom
     * spinner instead of the dialog.
     */
    private void loadMore() {
        if (isLoading() || selectNextPage() == null) {
            return;
        }

        setLoading(true);
        showBottomProgress();

        ApiClient apiClient = getApiClient();
        apiClient.drafts(getPostManageAccountData(), new ApiClient.ApiCallback<BaseEntity>() {
            private static final JoinPoint.StaticPart ajc$tjp_onResult;

            static {
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("MaterialManageAccountDraftsFragment.java", type);
                ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{BaseEntity.class}, new String[]{"result"}, new Class[0], void.class), 485);
            }

            @AMainThread
            @Override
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

            private void onResult$body(BaseEntity result) {
                if (result instanceof PostManageAccountData) {
                    // Sets the page filter on the stored data, before the merge, from its current
                    // page selection.
                    setPageArg(postFieldToPage(selectCurrentPage()));

                    setLoading(false);
                    hideBottomProgress();

                    final PostManageAccountData postManageAccountData =
                            (PostManageAccountData) result;
                    // The new page is merged into the stored data, so the adapter receives the
                    // grown list. With nothing stored, the result is kept as it is.
                    PostManageAccountData postManageAccountDataPrev = getPostManageAccountData();
                    if (postManageAccountDataPrev != null) {
                        postManageAccountDataPrev.merge(postManageAccountData);
                    } else {
                        setPostManageAccountData(postManageAccountData);
                    }

                    final FragmentActivity activity = getActivity();
                    if (Compatibility.isActivityAlive(activity)) {
                        swapAdapterData(getPostManageAccountData());
                    }
                } else if (result instanceof PostResultContainer) {
                    CraigslistAccountsManager.signIn(
                            (String) Prefs.getInstance().getUserPreferences()
                                    .lastSelectedMail().get(),
                            (PostResultContainer) result
                    );
                }
            }
        });
    }

    /**
     * Does nothing when the list view is gone or the adapter is not a
     * PostManageAccountDataAdapter.
     */
    final void swapAdapterData(PostManageAccountData postManageAccountData) {
        final EmptyRecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter instanceof PostManageAccountDataAdapter) {
            ((PostManageAccountDataAdapter) adapter)
                    .setData(postManageAccountData);
        }

    }

    @AFragmentsTransition(uniquePage = true, target = R.id.detailed_view_fragment_holder,
            page = R.string.page_material_manage_account, restoreState = true, reverseAnimation = true)
    private Bundle showManageAccountPageBack() {
        // Same navigation pattern as showMyAccountsPageBack, aimed at the manage-account page.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountDraftsFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPageBack_aroundBody4(MaterialManageAccountDraftsFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPageBack$body();
    }

    private Bundle showManageAccountPageBack$body() {
        return null;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        // There is no body of its own. NotificationsAspect's before advice receives the join
        // point, and the annotation names receiver_activity_main.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);

    }

    /**
     * Attaches endless scrolling only when the layout manager is a LinearLayoutManager. Each call
     * adds another listener, so it is called once per view setup, from onInitViews or from the
     * restore path in notify.
     */
    @AExecMethod(signature = R.string.method_signature_assign_recycler_view_listener)
    public void assignRecyclerViewListener() {
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            getRecyclerView().addOnScrollListener(new EndlessRecyclerOnScrollListener(
                    (LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore() {
                    // Checks the flag here as well as inside loadMore.
                    if (!MaterialManageAccountDraftsFragment.this.isLoading()) {
                        MaterialManageAccountDraftsFragment.this.loadMore();
                    }
                }
            });
        }
    }

    /**
     * The order matters here: the layout manager must be set before assignRecyclerViewListener,
     * which attaches nothing without a LinearLayoutManager.
     */
    protected void onInitViews() {

        getPasswordDialogEventsReceiver().setListener(
                new PasswordDialogEventsReceiver.DialogListener() {
                    @Override
                    public void setLoading(boolean loading) {
                        MaterialManageAccountDraftsFragment.this.setLoading(loading);
                    }

                    @Override
                    public void showProgress() {
                        showProgressDialog();
                    }

                    @Override
                    public void hideProgress() {
                        hideProgressDialog();
                    }

                    // Follows the same rule as ACTION_LOAD_CANCELED: stay when drafts are loaded,
                    // otherwise go back.
                    @Override
                    public void onCancel() {
                        PostManageAccountData postManageAccountDataPrev =
                                getPostManageAccountData();
                        if (postManageAccountDataPrev != null &&
                                postManageAccountDataPrev.getTotalRaw() != 0) {
                            MaterialManageAccountDraftsFragment.this.setLoading(false);
                            hideProgressDialog();
                        } else {
                            MaterialManageAccountDraftsFragment.this.notify(buildBundle(Constants.ACTION_GO_BACK));
                        }
                    }

                    @Override
                    public void onDialogDismissed() {
                    }
                }
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        final EmptyRecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(linearLayoutManager);

        // On restore the saved data is read back now, and paging is attached later in notify.
        // Otherwise paging is attached immediately.
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        } else {
            assignRecyclerViewListener();
        }

        hideSearchActionBar();


        hideProgress();

        FragmentActivity activity = getActivity();

        getRecyclerView().setEmptyView(getEmpty());
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(1));

        // The adapter is created only while the activity is alive. Without it the list has no
        // adapter and swapAdapterData does nothing.
        if (Compatibility.isActivityAlive(activity)) {

            PostManageAccountDataAdapter postManageAccountDataAdapter =
                    new PostManageAccountDataAdapter(activity);
            // The header listener gets this fragment so its spinner and tabs can change filters
            // and call reload.
            postManageAccountDataAdapter.setListener(new DraftsAdapterListener(this, activity));
            recyclerView.setOnViewItemClickListener(postManageAccountDataAdapter, new
                    FragmentOnViewClickListener<MaterialManageAccountDraftsFragment,
                            PostedListingData>(this) {
                        @Override
                        public void onViewClick(int position,
                                                PostedListingData item,
                                                int groupPosition,
                                                int subPosition) {
                            MaterialManageAccountDraftsFragment fragment =
                                    getFragment();
                            // getFragment may return null once the fragment is gone; clicks are
                            // then ignored.
                            if (fragment != null) {
                                if (item != null) {
                                    fragment.openDraft(item);
                                }
                            }
                        }
                    });
            recyclerView.setAdapter(postManageAccountDataAdapter);
        }

    }

    private String getPendingUrl() {
        return pendingUrl;
    }

    private void setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }

    private void openDraft(PostedListingData item) {
        if (item == null) {
            return;
        }

        openDraft(item.getLink());
    }

    /**
     * Marks a post as created, then makes sure the last selected mail is signed in. On success it
     * clears the pending link and the posting navigation state and opens the universal post page.
     * On SignInException the link stays pending, so ACTION_SIGNED_IN_SILENTLY can open it after
     * sign-in.
     */
    private void openDraft(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        setCurrentPostCreated(true);

        final String email = (String) Prefs.getInstance().getUserPreferences()
                .lastSelectedMail().get();

        try {
            setPendingUrl(url);
            CraigslistAccountsManager.ensureUserSignIn(email);
            setLoading(false);
            hideProgressDialog();
            setPendingUrl(null);

            NavigationHelper.posting().clear();

            showUniversalPostPage(url);

        } catch (SignInException e) {
            final int status = e.getStatus();
            String errorMessage = getSafeString(R.string.connectivity_error_message_def);
            boolean showErrorMessage = true;
            boolean showPrevPage = false;

            // Uses the same mapping as ACTION_ERROR, plus status 8. Status 8 starts a fresh login
            // and passes its reply to signIn for the same mail; a failed login hides the dialog
            // and shows a toast.
            switch (status) {
                case 0:
                    showErrorMessage = false;
                    break;
                case 4:
                case 5:
                    errorMessage = getSafeString(R.string.fragment_my_account_deleted_message);
                    showPrevPage = true;
                    break;
                case 2:
                    DialogsManager.showPasswordDialog(
                            (String) Prefs.getInstance().getUserPreferences()
                                    .lastSelectedMail().get());
                    showErrorMessage = false;
                    break;
                case 8:
                    getApiClient().login(
                            new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
                                @Override
                                public void onResult(PostResultContainer result) {
                                    CraigslistAccountsManager.signIn(email, result);
                                }

                                @Override
                                public void onError(Exception e) {
                                    hideProgressDialog();
                                    ToastManager.getInstance().showToast(R.string
                                            .connectivity_error_message_def);
                                }
                            }
                    );
                    showErrorMessage = false;
                    break;
            }

            if (showErrorMessage) {
                DialogsManager.showRequestFailedWithotRetryDialog(errorMessage);
            }
            if (showPrevPage) {
                showMyAccountsPageBack();
            }
        }


    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public Bundle deactivate() {
        // Stores the page id in manageAccountPageId through the field-accessor aspect. It also
        // stores the id under EXTRA_STACK_ID in both the result and a nested EXTRA_BUNDLE_EX
        // bundle. Without an id, 0 is stored in the field and the nested bundle stays empty.
        Bundle result = super.deactivate();
        Bundle exBundle = new Bundle();
        if (result == null) {
            result = new Bundle();
        }

        // notify returns the boxed page id for this action.
        Integer pageId = (Integer) notify(buildBundle(Constants.ACTION_PAGE_ID));
        if (pageId != null) {
            Object manageAccountPageIdValue = pageId;
            JoinPoint manageAccountPageIdPoint = Factory.makeJP(ajc$tjp_5, this, this, manageAccountPageIdValue);
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(manageAccountPageIdValue, manageAccountPageIdPoint);
            manageAccountPageId = manageAccountPageIdValue;
            result.putInt("EXTRA_STACK_ID", pageId);

            exBundle.putInt("EXTRA_STACK_ID", pageId);
        } else {
            Object manageAccountPageIdValue = 0;
            JoinPoint manageAccountPageIdPoint = Factory.makeJP(ajc$tjp_6, this, this, manageAccountPageIdValue);
            FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(manageAccountPageIdValue, manageAccountPageIdPoint);
            manageAccountPageId = manageAccountPageIdValue;
        }

        result.putBundle("EXTRA_BUNDLE_EX", exBundle);
        return result;

    }

    /**
     * Deprecated in API 23.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The guard keeps this overload from repeating the action bar setup from API 23 on, where
        // the Context overload performs it.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_material_manage_account_drafts);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the whole data object, filters included; onRestoreInstanceState reads it back
        // under the same key.
        outState.putParcelable(EXTRA_MANAGE_ACCOUNT_DATA, getPostManageAccountData());

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A null bundle leaves the current data untouched.
        if (savedInstanceState != null) {
            setPostManageAccountData((PostManageAccountData) savedInstanceState
                    .getParcelable(EXTRA_MANAGE_ACCOUNT_DATA));
        }
    }

    @AFragmentsTransition(uniquePage = true, target = R.id.detailed_view_fragment_holder,
            page = R.string.page_material_universal_post)
    @APitStop(vvalue = R.string.pit_stop_universal_post_create)
    private Bundle showUniversalPostPage(String url) {
        // Runs through PitStopAspect's around advice first, and showUniversalPostPage_aroundBody2
        // passes the call on to FragmentsNavigatorAspect. The body supplies the page arguments:
        // the draft link and a flag preferring the login dialog.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, url);
        return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialManageAccountDraftsFragment$AjcClosure3(new Object[]{this, url, joinPoint}), joinPoint);
    }

    static final Bundle showUniversalPostPage_aroundBody0(MaterialManageAccountDraftsFragment ajc$this, String url, JoinPoint joinPoint) {
        return ajc$this.showUniversalPostPage$body(url);
    }

    static final Bundle showUniversalPostPage_aroundBody2(MaterialManageAccountDraftsFragment ajc$this, String url, JoinPoint joinPoint) {
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountDraftsFragment$AjcClosure1(new Object[]{ajc$this, url, joinPoint}), joinPoint);
    }

    private Bundle showUniversalPostPage$body(String url) {
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        args.putBoolean("EXTRA_LOGIN_DIALOG_PREFER", true);
        return args;
    }

    /**
     * Builds the static join-point descriptions for the advised field writes and methods. The
     * static initializer runs it once, so every ajc$tjp field is set before any advised call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountDraftsFragment.java", MaterialManageAccountDraftsFragment.class);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("2", "isCurrentPostCreated", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "java.lang.Object"), 114);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("2", "manageAccountPageId", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "java.lang.Object"), 768);
        ajc$tjp_6 = factory.makeSJP("field-set", factory.makeFieldSig("2", "manageAccountPageId", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "java.lang.Object"), 773);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "", "", "", "android.os.Bundle"), 345);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "", "", "", "android.os.Bundle"), 499);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "", "", "", "void"), 502);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showUniversalPostPage", "com.elsanix.library.fragment.material.MaterialManageAccountDraftsFragment", "java.lang.String", "url", "", "android.os.Bundle"), 783);
    }

    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        ajc$preClinit();
    }
}
