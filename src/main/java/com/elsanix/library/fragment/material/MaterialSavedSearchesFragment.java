/*
 * Lists saved searches from a content provider in a RecyclerView and lets the user open a search's
 * ads page, edit its filters, rename it or delete it. A CursorLoader feeds the adapter, and the
 * empty view's visibility drives the progress indicator. Deleting removes the local row and asks
 * the search REST plugin to delete the server agent. A filter edit starts in editFilters, which
 * snapshots the search's field state into `state` and STATE_ACCESSOR. It ends when notify receives
 * ACTION_UPDT_FILTERS: the new state is stored on the row and sent to the agent only if it differs
 * from the snapshot. Many methods only build a JoinPoint and pass it to an aspect's advice, with
 * the real work in the matching `$body` method; the static parts come from ajc$preClinit in the
 * static initializer.
 */
package com.elsanix.library.fragment.material;

import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.R;
import com.elsanix.library.activity.MaterialSearchFiltersActivity_;
import com.elsanix.library.adapter.material.MaterialSavedSearchesAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.SearchFiltersActivatorListener;
import com.elsanix.library.plugin.search.SearchRestPlugin;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentResponse;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

/**
 * Only the loader id SAVED_SEARCHES_LOADER is handled by the loader callbacks below; any other id
 * gets a null loader and is ignored on finish and reset.
 */
@AFragmentPage(vvalue = R.string.page_material_saved_searches)
@AReceiver(vvalue = R.string.receiver_saved_searches_page)
public class MaterialSavedSearchesFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Final and assigned in the constructor, so the null checks on it in editFilters and notify
     * always pass; it holds the filter-editing logic for the search being edited.
     */
    private final SearchFiltersActivatorListener onShowSearchFiltersListener;

    /**
     * Snapshot of the edited search's field state, its own clone made in editFilters;
     * updateSearchAgent$body compares the saved state against it to decide whether to contact the
     * server.
     */
    SearchFieldsState state;
    /**
     * Static and shared by all instances: editFilters puts a second clone here, and
     * onSearchFiltersChanged reads the current state back from it.
     */
    static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();
    protected EmptyRecyclerView listView;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected BridgeTextView emptyView;

    /**
     * Passed to initLoader and matched in every loader callback.
     */
    protected static final int SAVED_SEARCHES_LOADER = 1;
    /**
     * Bundle key under which the layout manager's state is written in onSaveInstanceState and read
     * back in onRestoreInstanceState.
     */
    public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";
    private MaterialSavedSearchesAdapter savedSearchesAdapter;

    /**
     * Read only through isUpAsArrow, which looks the value up through FieldAccessorAspect by this
     * annotation's resource id instead of reading the field directly.
     */
    @AFieldAccessor(vvalue = R.string.field_force_up_as_arrow, persistent = true, weakReference = false)
    private static Object upAsArrow;

    public MaterialSavedSearchesFragment() {
        super();
        onShowSearchFiltersListener = new SearchFiltersActivatorListener() {
            // Static part of the join point for updateSearchAgent, built once in the static block
            // from the anonymous class's own runtime type.
            private static final JoinPoint.StaticPart ajc$tjp_updateSearchAgent;

            static {
                Class<?> type = MethodHandles.lookup().lookupClass();
                Factory factory = new Factory("MaterialSavedSearchesFragment.java", type);
                ajc$tjp_updateSearchAgent = factory.makeSJP("method-execution", factory.makeMethodSig(0x2, "updateSearchAgent", type, new Class[]{Search.class}, new String[]{"search"}, new Class[0], void.class), 112);
            }


            // Tag for the debug-only log lines in updateSearchAgent$body.
            private final String TAG = SearchFiltersActivatorListener.class.getSimpleName();

            @Override
            public void showSearchFilters() {
                if (isAdded() && search != null) {
                    MaterialSearchFiltersActivity_.intent(MaterialSavedSearchesFragment.this).href(search.getHref())
                            .restoreBurger(!isUpAsArrow()).edit(true).start();
                }
            }

            @Override
            public void onSearchFiltersChanged() {
                final Search search = getSearch();
                if (search != null) {

                    MaterialSavedSearchesFragment.this.saveSearchFieldValue("query", new JSONValue(search.getQuery()), false);
                    SearchFieldsState searchFieldsState = STATE_ACCESSOR.get();
                    // A null state is stored on the search as null rather than cloned.
                    search.setSearchFieldsState(searchFieldsState != null? searchFieldsState.clone() : null);
                    MaterialSavedSearchesFragment.this.clearAllSearchFieldValues();
                    // The local row gets the new state here, independent of whether the agent
                    // update below sends anything.
                    ContentProvidersHelper.savedSearches().update(search);

                    updateSearchAgent(search);
                }
            }

            // Builds a join point carrying the search and passes BackgroundAspectV2's around
            // advice a closure whose run calls updateSearchAgent$body; where and when the body
            // runs is decided by that advice.
            @ABackground(network = true)
            private void updateSearchAgent(final Search search) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_updateSearchAgent, this, this, search);
                BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new AroundClosure(new Object[]{this, search, joinPoint}) {
                    @Override
                    public Object run(Object[] args) {
                        // The method is void, so the closure reports null as its result.
                        updateSearchAgent$body(search);
                        return null;
                    }
                }, joinPoint);
            }

            // filtersChanged is true when the search has a state and either no snapshot exists in
            // state or the snapshot is not equal to it; a null search state never sends anything.
            // Example: snapshot S1 and new state equal to S1 gives false; no snapshot and new
            // state S2 gives true.
            private void updateSearchAgent$body(Search search) {
                SearchFieldsState searchFieldsState = search.getSearchFieldsState();

                boolean filtersChanged = false;
                if(searchFieldsState != null){
                    // without a previous state any present state counts as a change
                    filtersChanged = true;
                    if(MaterialSavedSearchesFragment.this.state != null){
                        filtersChanged = !MaterialSavedSearchesFragment.this.state.equals(searchFieldsState);
                    }
                }

                if(filtersChanged){
                    if(VelvetroApplication.DEBUG){
                        Logger.d(TAG, "Filters were changed. Send update to server.");
                    }

                    // The plugin is looked up on each call rather than kept in a field.
                    SearchRestPluginInterface client = (SearchRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SearchRestPlugin.class);
                    // Only positive agent ids are sent; zero or below leaves the change local and
                    // is only logged in debug builds.
                    if(search.getAgentId() > 0){
                        client.update(search.getAgentId(), search);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d(TAG, "agentId is empty, cant send update so server.");
                        }
                    }
                }
            }
        };
    }

    protected BridgeTextView getEmptyView() {
        return emptyView;
    }

    private MaterialSavedSearchesAdapter getSavedSearchesAdapter() {
        return savedSearchesAdapter;
    }

    private void setSavedSearchesAdapter(MaterialSavedSearchesAdapter savedSearchesAdapter) {
        this.savedSearchesAdapter = savedSearchesAdapter;
    }

    protected EmptyRecyclerView getListView() {
        return listView;
    }

    /**
     * The layout manager is set first so the restored list state has a target. The adapter starts
     * empty and is filled in onLoadFinished. The loader is started only after the adapter is on
     * the list.
     */
    protected void onInitViews() {
        setDefaultTitle(R.string.fragment_saved_searches_title);
        final EmptyRecyclerView listView = getListView();
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The saved scroll state is applied to the layout manager before any data has arrived.
        if(hasRestoredState()){
            // restore the saved list state immediately
            onRestoreInstanceState(getSavedInstanceState());
        }

        // Created with a null cursor; onLoadFinished swaps in the real data.
        final MaterialSavedSearchesAdapter savedSearchesAdapter = new MaterialSavedSearchesAdapter(getActivity(), null);

        setSavedSearchesAdapter(savedSearchesAdapter);

        {
            final BridgeTextView emptyView = getEmptyView();
            // Progress follows the empty view: VISIBLE shows progress, and any other visibility
            // hides it.
            emptyView.setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
                @Override
                public void setVisibility(int visibility) {
                    if(visibility == View.VISIBLE){
                        showProgress();
                    }else{
                        hideProgress();
                    }
                }
            });
            listView.setEmptyView(emptyView);
        }

        listView.setAdapter(savedSearchesAdapter);
        // Started once the adapter is set: a loader that already holds data delivers it at once.
        getLoaderManager().initLoader(SAVED_SEARCHES_LOADER, null, this);
        listView.setOnViewItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(int viewType, Object item, int position, int outerId) {
                // Only Search items open the ads page; clicks on any other item type are ignored.
                if (item instanceof Search) {
                    showAdsPage((Search) item);
                }
            }
        });
        hideSearchActionBar();
    }

    /**
     * Reads upAsArrow through the field-get join point ajc$tjp_8 and the accessor advice; a null
     * result counts as false.
     */
    protected static boolean isUpAsArrow(){
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, null, null);
        // Self and target are null because the field is static.
        final Boolean value = (Boolean) upAsArrow_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
        return value != null? value : false;
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object upAsArrow_aroundBody1$advice(MaterialSavedSearchesFragment self, MaterialSavedSearchesFragment target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // The key comes from the annotation found through fieldPoint, so for upAsArrow it is
        // R.string.field_force_up_as_arrow.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        // A weak entry, once present, decides the result even if its referent was collected;
        // reference.get() may then be null, and assignDefValue produces the final value.
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // Persistent storage is consulted only when the annotation says persistent, as it does for
        // upAsArrow; a null there falls through to the strong cache.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    @Override
    public void onPause() {
        // The popup is dismissed after the base class has handled the pause.
        super.onPause();
        dismissPopup();
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void saveSearchFieldValue(String key, JSONValue value, boolean multiple) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, new Object[]{key, value, Conversions.booleanObject(multiple)});
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearAllSearchFieldValues() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Clears the field values, then, when the search has a state, keeps one clone in state as the
     * comparison snapshot and gives another to STATE_ACCESSOR, so changes to one never reach the
     * other. A search without a state leaves state with whatever value it already held.
     */
    public void editFilters(Object sender, Search search) {
        if(onShowSearchFiltersListener != null) {
            final SearchFieldsState searchFieldsState = search.getSearchFieldsState();
            clearAllSearchFieldValues();
            if (searchFieldsState != null) {
                state = searchFieldsState.clone();
                STATE_ACCESSOR.set(searchFieldsState.clone());
            }
            onShowSearchFiltersListener.showSearchFilters(search);
        }
    }

    public void editSearch(Object sender, Search search) {
        // Renaming is delegated entirely to the dialog; nothing here reloads the list.
        DialogsManager.showEditSearchDialog(search);
    }

    /**
     * A null search does nothing. Otherwise the agent delete is requested and the local row is
     * removed whatever the server result, which is reported only by a toast on failure.
     */
    public void deleteSavedSearch(Object sender, Search search) {
        if (search != null) {
            final int agentId = search.getAgentId();
            deleteSearchAgent(agentId);

            ContentProvidersHelper.savedSearches().remove(search.getId());
        }
    }

    @ABackground(network = true)
    protected void deleteSearchAgent(int agentId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, Conversions.intObject(agentId));
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialSavedSearchesFragment$AjcClosure5(new Object[]{this, Conversions.intObject(agentId), joinPoint}), joinPoint);
    }

    /**
     * Static entry point that takes the instance explicitly and forwards to
     * deleteSearchAgent$body.
     */
    static final void deleteSearchAgent_aroundBody4(MaterialSavedSearchesFragment ajc$this, int agentId, JoinPoint joinPoint) {
        ajc$this.deleteSearchAgent$body(agentId);
    }

    private void deleteSearchAgent$body(int agentId) {
        // Ids of zero or below skip the server call and show no toast.
        if (agentId > 0) {
            SearchRestPluginInterface client = (SearchRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(
                    SearchRestPlugin.class);

            DeleteSearchAgentResponse response = client.delete(agentId);

            // A null response and a response that reports itself invalid are both treated as a
            // failed delete.
            if (response == null || !response.isValid()) {
                showCantDeleteSearchAgentToast();
            }
        }
    }

    /**
     * Routed through MainThreadAspect's around advice; the toast itself is shown in the $body
     * method.
     */
    @AMainThread
    private void showCantDeleteSearchAgentToast() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialSavedSearchesFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void showCantDeleteSearchAgentToast_aroundBody2(MaterialSavedSearchesFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.showCantDeleteSearchAgentToast$body();
    }

    private void showCantDeleteSearchAgentToast$body() {
        ToastManager.getInstance().showToast(R.string.fragment_saved_searches_cant_delete_search_agent);
    }

    /**
     * Returns whatever FragmentsNavigatorAspect's around advice returns; the annotation names the
     * holder view, the target page and the back stack flag.
     */
    @AFragmentsTransition(target = R.id.detailed_view_fragment_holder, page = R.string.page_material_saved_search_ads, stack = true)
    public Bundle showAdsPage(Search search) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, search);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSavedSearchesFragment$AjcClosure1(new Object[]{this, search, joinPoint}), joinPoint);
    }

    /**
     * Static entry point used by the closure; it forwards to the body that builds the page
     * arguments.
     */
    static final Bundle showAdsPage_aroundBody0(MaterialSavedSearchesFragment ajc$this, Search search, JoinPoint joinPoint) {
        return ajc$this.showAdsPage$body(search);
    }

    private Bundle showAdsPage$body(Search search) {
        Bundle extras = new Bundle();
        // The target page receives the clicked search under the key EXTRA_SEARCH.
        extras.putParcelable("EXTRA_SEARCH", search);
        return extras;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        Loader<Cursor> loader = null;
        switch (loaderId) {
            case SAVED_SEARCHES_LOADER:
                // Rows are sorted by href descending, then by newest timestamp within the same
                // href; projection and selection args are null, and the selection comes from
                // Contract.SavedSearch.SELECT_WITH_HEADERS.
                final String sortOrder = "href DESC, timestamp DESC";
                loader = new CursorLoader(getActivity(), Contract.SavedSearch.contentUri, null, Contract.SavedSearch.SELECT_WITH_HEADERS, null, sortOrder);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case SAVED_SEARCHES_LOADER:
                final MaterialSavedSearchesAdapter savedSearchesAdapter = getSavedSearchesAdapter();
                // The cursor is swapped first, and then the same adapter is set on the list again.
                savedSearchesAdapter.swapCursor(data);
                getListView().setAdapter(savedSearchesAdapter);
                // Only an empty result hides progress and sets the empty message; otherwise
                // progress is left to the empty view's visibility listener.
                if (savedSearchesAdapter.isEmpty()) {
                    hideProgress();
                    getEmptyView().setText(R.string.fragment_saved_searches_empty_message);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case SAVED_SEARCHES_LOADER:
                final EmptyRecyclerView listView = getListView();
                if(listView != null){
                    listView.setEmptyView(null);
                }
                final MaterialSavedSearchesAdapter savedSearchesAdapter = getSavedSearchesAdapter();
                if (savedSearchesAdapter != null) {
                    savedSearchesAdapter.swapCursor(null);
                }
                performSafeCursorSwap(listView, savedSearchesAdapter);
                break;
        }
    }

    @Override
    public void activate(Bundle savedInstanceState, Object... dispatchedArgs) {
        super.activate(savedInstanceState, dispatchedArgs);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        final EmptyRecyclerView listView = getListView();
        if(listView != null){
            final RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
            if(layoutManager != null){
                Parcelable listState = layoutManager.onSaveInstanceState();
                outState.putParcelable(EXTRA_RECYCLER_VIEW_STATE, listState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void onRestoreInstanceState(Bundle savedInstanceState){
        if(savedInstanceState != null) {
            final EmptyRecyclerView listView = getListView();
            if (listView != null) {
                final RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                if (layoutManager != null) {
                    // Bundle.getParcelable returns null for a missing key, and that null goes to
                    // the layout manager as it is.
                    layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(EXTRA_RECYCLER_VIEW_STATE));
                }
            }
        }
    }

    @ANotify(vvalue = R.string.receiver_popup_listener)
    private void dismissPopup(){
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(int titleResId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(titleResId));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    public Object notify(Bundle message) {
        int action = extractAction(message);
        switch (action) {
            case Constants.ACTION_GO_BACK:
                switchToCategoriesPage();
                return true;
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_saved_searches);
                break;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_saved_searches;
            case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
                return true;
            case Constants.ACTION_UPDT_FILTERS:
                if(onShowSearchFiltersListener != null){
                    onShowSearchFiltersListener.onSearchFiltersChanged();
                }
                return true;
        }

        return super.notify(message);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(!Compatibility.atLeastM23()){
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    /**
     * Shared action bar setup for both onAttach overloads.
     */
    private void onAttachAction(){
        setupActionBar(R.string.page_material_saved_searches);
    }

    /**
     * Creates the static parts for all nine join points, eight method executions and one field
     * get, that the makeJP calls use; it must run before any of those methods does, which is why
     * the static block calls it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSavedSearchesFragment.java", MaterialSavedSearchesFragment.class);
        ajc$tjp_8 = factory.makeSJP("field-get", factory.makeFieldSig("2", "upAsArrow", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "java.lang.Object"), 212);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveSearchFieldValue", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "java.lang.String:com.elsanix.library.model.JSONValue:boolean", "key:value:multiple", "", "void"), 216);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearAllSearchFieldValues", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 217);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "deleteSearchAgent", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "int", "agentId", "", "void"), 247);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showCantDeleteSearchAgentToast", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 261);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAdsPage", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "com.elsanix.library.model.Search", "search", "", "android.os.Bundle"), 269);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dismissPopup", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 349);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "int", "titleResId", "", "void"), 350);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.material.MaterialSavedSearchesFragment", "", "", "", "void"), 352);
    }

    /**
     * Each is assigned only in ajc$preClinit and stays null until the class has been initialized.
     */
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_8;

    static {
        // Runs once at class initialization, before any advised method can build its join point.
        ajc$preClinit();
    }
}
